/*
 * Copies selected HTTP request headers into private fields. from scans this class's declared
 * fields, and for each field annotated with MglHeader it stores the header named by that
 * annotation.
 */
package tech.solnonia.utils.http.header;

import java.lang.reflect.Field;

import jakarta.servlet.http.HttpServletRequest;

/**
 * 从请求头解析出的 MGL 信息，字段由 {@link MglHeader} 指定对应的请求头
 */
public class MglRequestHeader {

    @MglHeader("Authorization")
    private String token;

    @MglHeader("Accept-Language")
    private String language;

    @MglHeader("X-Time-Zone")
    private String timeZone;

    /**
     * 以请求中同名请求头的值填充每个带 {@link MglHeader} 的字段，未发送的为 null
     */
    public static MglRequestHeader from(HttpServletRequest request) {
        MglRequestHeader header = new MglRequestHeader();
        for (Field field : MglRequestHeader.class.getDeclaredFields()) {
            MglHeader meta = field.getAnnotation(MglHeader.class);
            if (meta != null) {
                try {
                    // set works on a private field without setAccessible because the caller is the
                    // declaring class; getHeader returns null for an absent header and the first
                    // value when the header repeats.
                    field.set(header, request.getHeader(meta.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return header;
    }

    public String getToken() {
        return token;
    }

    public String getLanguage() {
        return language;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
