package tech.solnonia.utils.http.engine.model;

/**
 * 请求内容类型
 * <p>
 * 引擎以 == 比较 {@link Standard} 中的常量，并把 getValue() 交给底层客户端解析。
 */
public interface MglContentType {

    /**
     * @return 完整的 Content-Type 文本
     */
    String getValue();

    /**
     * 常用的内容类型
     */
    enum Standard implements MglContentType {
        JSON(MglRequest.CONTENT_TYPE_JSON),
        XML(MglRequest.CONTENT_TYPE_XML),
        FORM(MglRequest.CONTENT_TYPE_FORM),
        MULTIPART("multipart/form-data");

        private final String value;

        Standard(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
