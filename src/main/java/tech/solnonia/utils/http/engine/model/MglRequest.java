package tech.solnonia.utils.http.engine.model;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import tech.solnonia.core.utils.http.MGLRequestCallBack;

/**
 * 统一的请求对象模型
 * <p>
 * 提供流式 Builder API。
 */
public class MglRequest {

    // 预定义通用的 Content-Type 常量，开发者可直接引用或使用 builder 提供的快捷方法
    public static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    public static final String CONTENT_TYPE_XML = "application/xml; charset=utf-8";
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

    /**
     * 标准的 HTTP 方法枚举
     */
    public enum Method {
        GET, POST, PUT, DELETE, HEAD, OPTIONS, PATCH, TRACE, CONNECT;
    }

    private String url;

    private Method method = Method.GET;

    // 请求头
    private final Map<String, String> headers = new HashMap<>();

    // 查询参数 (GET 请求或表单提交) - 使用 Object 以支持基本数据类型
    private final Map<String, Object> params = new HashMap<>();

    // 请求体 (支持任意对象，通常配合 JSON/XML 使用)
    private Object body;

    // SSL/TLS 证书流
    private InputStream cert;

    // 证书密码
    private String certPwd;

    // 连接超时时间(秒)
    private Integer connectTimeout;

    // 读取超时时间(秒)
    private Integer readTimeout;

    // 明确的内容类型定义
    private MglContentType contentType;

    // 异步请求回调函数
    private MGLRequestCallBack callBack;


    /**
     * 创建请求构建器
     *
     * @return Builder 实例
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 流式请求构建器
     */
    public static class Builder {

        /**
         * Every setter writes straight into this one instance, and build returns that same object,
         * so calling build twice yields one shared request.
         */
        private final MglRequest req = new MglRequest();

        /**
         * 设置请求地址 (必填)
         *
         * @param url 目标地址，例如 "https://api.example.com/data"
         * @return Builder 实例
         */
        public Builder url(String url) {
            // Only build checks for a null or empty URL; a blank "  " passes here and is rejected
            // later by the engine's trimmed check.
            req.url = url;
            return this;
        }

        /**
         * 设置请求方法
         *
         * @param method Http 请求方法 (GET, POST, PUT, DELETE 等)
         * @return Builder 实例
         */
        public Builder method(Method method) {
            // Passing null replaces the GET default, and execute does not check the method.
            req.method = method;
            return this;
        }

        /**
         * 快捷设置为 GET 请求
         *
         * @return Builder 实例
         */
        public Builder get() {
            return method(Method.GET);
        }

        /**
         * 快捷设置为 POST 请求
         *
         * @return Builder 实例
         */
        public Builder post() {
            return method(Method.POST);
        }

        /**
         * 快捷设置为 PUT 请求
         *
         * @return Builder 实例
         */
        public Builder put() {
            return method(Method.PUT);
        }

        /**
         * 快捷设置为 DELETE 请求
         *
         * @return Builder 实例
         */
        public Builder delete() {
            return method(Method.DELETE);
        }

        /**
         * 添加单个 HTTP 请求头
         *
         * @param name  头名称
         * @param value 头值
         * @return Builder 实例
         */
        public Builder header(String name, String value) {
            // Later calls with the same name overwrite the earlier value; the HashMap keys are
            // case-sensitive, so "content-type" and "Content-Type" coexist.
            req.headers.put(name, value);
            return this;
        }

        /**
         * 批量添加 HTTP 请求头
         *
         * @param headers 请求头集合
         * @return Builder 实例
         */
        public Builder header(Map<String, String> headers) {
            // A null map throws a NullPointerException from putAll.
            req.headers.putAll(headers);
            return this;
        }

        /**
         * 添加请求参数 (对于 GET 是 Query 参数，对于 POST 可能是 Form 参数或 Multipart 文本字段)
         *
         * @param name  参数名
         * @param value 参数值 (支持 String, Integer, Boolean 等)
         * @return Builder 实例
         */
        public Builder param(String name, Object value) {
            // Same key replaces the earlier value; HashMap allows a null value here, so adapters
            // must handle null entries.
            req.params.put(name, value);
            return this;
        }

        /**
         * 批量添加请求参数
         *
         * @param map 参数集合
         * @return Builder 实例
         */
        public Builder params(Map<String, Object> map) {
            req.params.putAll(map);
            return this;
        }

        /**
         * 设置请求体 (Raw Body)
         * <p>
         * 支持传入 byte[], String, InputStream, 或者任何其他 Object。
         *
         * @param body 请求体内容
         * @return Builder 实例
         */
        public Builder body(Object body) {
            // Replaces any body set by json or xml, but leaves the Content-Type header those
            // added.
            req.body = body;
            return this;
        }

        /**
         * 快捷设置 JSON 格式的请求体
         * <p>
         * 同时会自动添加 "Content-Type: application/json" 请求头。
         *
         * @param json JSON 字符串
         * @return Builder 实例
         */
        public Builder json(String json) {
            req.body = json;
            // Overwrites any Content-Type header added earlier; a header call made afterwards
            // overwrites this one in turn.
            req.headers.put("Content-Type", CONTENT_TYPE_JSON);
            req.contentType = MglContentType.Standard.JSON;
            return this;
        }

        /**
         * 快捷设置 XML 格式的请求体
         * <p>
         * 同时会自动添加 "Content-Type: application/xml" 请求头。
         *
         * @param xml XML 字符串
         * @return Builder 实例
         */
        public Builder xml(String xml) {
            req.body = xml;
            req.headers.put("Content-Type", CONTENT_TYPE_XML);
            req.contentType = MglContentType.Standard.XML;
            return this;
        }

        /**
         * 设置连接超时时间
         *
         * @param seconds 超时秒数
         * @return Builder 实例
         */
        public Builder connectTimeout(int seconds) {
            // Stored boxed; a request that never calls this keeps null, letting the engine fall
            // back to its own default.
            req.connectTimeout = seconds;
            return this;
        }

        /**
         * 设置读取超时时间
         *
         * @param seconds 超时秒数
         * @return Builder 实例
         */
        public Builder readTimeout(int seconds) {
            req.readTimeout = seconds;
            return this;
        }

        /**
         * 设置 SSL 证书和密码 (用于双向认证 mTLS 请求)
         *
         * @param cert     证书文件的输入流
         * @param password 证书密码
         * @return Builder 实例
         */
        public Builder cert(InputStream cert, String password) {
            // The stream is kept, not read; whoever reads it decides when it is consumed and
            // closed.
            req.cert = cert;
            req.certPwd = password;
            return this;
        }

        /**
         * 设置请求返回回调函数
         *
         * @param callBack 请求回调实现
         * @return Builder 实例
         */
        public Builder callback(MGLRequestCallBack callBack) {
            req.callBack = callBack;
            return this;
        }

        /**
         * 设置明确的内容类型
         *
         * @param contentType 内容类型类
         * @return Builder 实例
         */
        public Builder contentType(MglContentType contentType) {
            req.contentType = contentType;
            return this;
        }

        /**
         * 校验地址并返回构建的请求对象
         *
         * @return 构建完成的 MglRequest 实例
         */
        public MglRequest build() {
            // Only null or empty is rejected here; whitespace-only URLs pass.
            if (req.url == null || req.url.isEmpty()) {
                throw new IllegalArgumentException("URL must not be empty");
            }
            return req;
        }
    }

    // Getters for HttpEngine implementations

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * Returns the live mutable map, so changes by an adapter are seen by anyone holding this
     * request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Object getBody() {
        return body;
    }

    public InputStream getCert() {
        return cert;
    }

    public String getCertPwd() {
        return certPwd;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public MGLRequestCallBack getCallBack() {
        return callBack;
    }

    public MglContentType getContentType() {
        return contentType;
    }
}
