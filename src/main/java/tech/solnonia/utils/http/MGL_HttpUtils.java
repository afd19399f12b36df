/*
 * A static facade that turns short calls into MglRequest objects and hands them to the
 * MglHttpEngine returned by the factory. Each shortcut starts from req(url), sets the method,
 * content type, body, parameters or certificate on the builder, and goes through execute. execute
 * logs the URL and delegates to the engine. All download overloads end in one private method:
 * there a callback, if given, receives the content, and otherwise the response is written to the
 * save path.
 */
package tech.solnonia.utils.http;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import com.alibaba.fastjson2.JSON;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.utils.http.MGLRequestCallBack;
import tech.solnonia.utils.http.engine.MglHttpEngine;
import tech.solnonia.utils.http.engine.MglHttpEngineFactory;
import tech.solnonia.utils.http.engine.model.MglContentType;
import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

public class MGL_HttpUtils {
    private static final Logger logger = LoggerFactory.getLogger(MGL_HttpUtils.class);

    /**
     * Asks the factory on every call and stores no engine in this class.
     */
    private static MglHttpEngine getEngine() {
        return MglHttpEngineFactory.getEngine();
    }

    // ================= 核心方法 =================
    public static MglResponse execute(MglRequest request) throws Exception {
        // getUrl() is read before delegating, so a null request fails here with a
        // NullPointerException.
        logger.debug("Executing request: {}", request.getUrl());
        return getEngine().execute(request);
    }

    // ================= 快捷方法 =================
    /**
     * GET 请求
     * @param url 请求地址
     * @return 请求结果
     * @throws Exception 异常
     */
    public static MglResponse get(String url) throws Exception {
        return execute(req(url)
                .method(MglRequest.Method.GET)
                .build()
        );
    }

    /**
     * GET 请求 携带 headers
     *
     * @param url url
     * @param headers headers
     * @return MglResponse
     * @throws Exception 异常
     */
    public static MglResponse get(String url, Map<String, String> headers) throws Exception {
        return execute(req(url)
                .method(MglRequest.Method.GET)
                .header(headers)
                .build()
        );
    }

    /**
     * HEAD 请求
     * @param url 请求地址
     * @return 请求结果
     * @throws Exception 异常
     */
    public static MglResponse head(String url) throws Exception {
        return execute(req(url)
                .method(MglRequest.Method.HEAD)
                .build()
        );
    }

    /**
     * HEAD 请求
     * @param url 请求地址
     * @param headers headers
     * @return 请求结果
     * @throws Exception 异常
     */
    public static MglResponse head(String url, Map<String, String> headers) throws Exception {
        return execute(req(url)
                .method(MglRequest.Method.HEAD)
                .header(headers)
                .build()
        );
    }

    /**
     * POST JSON 请求
     * @param url 请求地址
     * @param body  请求数据
     * @return 请求结果
     * @throws Exception 异常
     */
    public static MglResponse postJson(String url, Object body) throws Exception {
        // A String body is sent as it is; any other object is turned into JSON text here.
        return execute(req(url)
                .method(MglRequest.Method.POST)
                .contentType(MglContentType.Standard.JSON)
                .body(body instanceof String ? body : JSON.toJSONString(body))
                .build()
        );
    }

    /**
     * POST XML 请求
     * @param url 请求地址
     * @param xml  请求数据
     * @return 请求结果
     * @throws Exception 异常
     */
    public static MglResponse postXml(String url, String xml) throws Exception {
        return execute(req(url)
                .method(MglRequest.Method.POST)
                .contentType(MglContentType.Standard.XML)
                .body(xml)
                .build()
        );
    }

    /**
     * POST 表单请求
     * @param url 请求地址
     * @param params  请求数据
     * @return 请求结果
     * @throws Exception 异常
     */
    public static MglResponse postForm(String url, Map<String, Object> params) throws Exception {
        // The map goes in as the request's params, which the engine encodes as form fields for the
        // FORM content type.
        return execute(req(url)
                .method(MglRequest.Method.POST)
                .contentType(MglContentType.Standard.FORM)
                .params(params)
                .build()
        );
    }

    /**
     * 文件下载，通过回调处理下载内容
     * @param url 文件远端地址
     * @param callBack 回调实体
     * @throws Exception 异常
     */
    public static void download(String url, MGLRequestCallBack callBack) throws Exception {
        // Passes a null save path, so the callback alone must consume the downloaded content.
        download(url, null, null, callBack);
    }

    /**
     * 保存到本地
     * @param url 下载地址
     * @param savePath 保存文件的路径
     * @throws Exception 异常
     */
    public static void download(String url, String savePath) throws Exception {
        // Passes a null callback, so the private download writes the response to savePath.
        download(url, savePath, null, null);
    }

    /**
     *  携带 headers
     *
     * @param url url
     * @param savePath 下载的文件 本地的保存路径
     * @param headers headers
     * @throws Exception 异常
     */
    public static void download(String url, String savePath, Map<String, String> headers) throws Exception {
        download(url, savePath, headers, null);
    }

    /**
     * 无本地保存路径，通过回调在用户程序中保存文件
     *
     * @param url url [必填]
     * @param headers 请求头信息
     * @param callBack 回调参数
     * @throws Exception 异常
     */
    public static void download(String url, Map<String, String> headers, MGLRequestCallBack callBack) throws Exception {
        download(url, null, headers, callBack);
    }

    /**
     * Each public overload sets exactly one of savePath and callback, never both. The callback
     * travels inside the request, and when it is present the response is not saved here.
     */
    private static void download(String url, String savePath, Map<String, String> headers, MGLRequestCallBack callback) throws Exception {
        MglRequest.Builder builder = req(url)
                .method(MglRequest.Method.GET)
                .callback(callback);
        // Null or empty header maps are skipped, so builder.header is only called with at least
        // one entry.
        if (null != headers && !headers.isEmpty()) {
            builder.header(headers);
        }
        MglRequest request = builder.build();

        MglResponse response = execute(request);
        // A null response from the engine skips saving without any error being raised.
        if (callback == null && response != null) {
            response.saveToFile(savePath);

        }
    }


    /**
     * 文件上传
     * @param url      上传地址
     * @param file     上传文件
     * @param extraParams 额外参数
     * @return 响应内容
     * @throws Exception 异常
     */
    public static MglResponse upload(String url, File file, Map<String, Object> extraParams) throws Exception {
        // The file goes in as the body and, as the part "file", among the params that the
        // multipart body is built from, together with extraParams.
        return execute(req(url)
                .method(MglRequest.Method.POST)
                .contentType(MglContentType.Standard.MULTIPART)
                .body(file)
                .param("file", file)
                .params(extraParams)
                .build()
        );
    }

    /**
     * 文件上传
     * @param url 上传地址
     * @param file 上传文件
     * @return 响应内容
     * @throws Exception 异常
     */
    public static MglResponse upload(String url, File file) throws Exception {
        return upload(url, file, Map.of());
    }


    /**
     * 安全请求（双向认证）
     * @param url url
     * @param cert 证书
     * @param certPassword 证书密码
     * @return 请求内容
     * @throws Exception 异常
     */
    public static MglResponse secureRequest(String url, InputStream cert, String certPassword) throws Exception {
        // No method is set on the builder, so the request uses whatever default MglRequest.Builder
        // applies.
        return execute(req(url).cert(cert, certPassword).build());
    }


    // ================= 工具方法 =================
    public static MglRequest.Builder req(String url) {
        // Public so callers can build requests that the shortcuts do not cover and pass them to
        // execute. Only the URL is set here.
        return MglRequest.builder().url(url);
    }
}
