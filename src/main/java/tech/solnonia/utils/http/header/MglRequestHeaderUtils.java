/*
 * Static shortcut that builds an MglRequestHeader from a servlet request through
 * MglRequestHeader.from.
 */
package tech.solnonia.utils.http.header;

import jakarta.servlet.http.HttpServletRequest;

/**
 * MGL 请求头工具类，用于从 HTTP 请求中解析自定义请求头。
 */
public class MglRequestHeaderUtils {

    public static MglRequestHeader resolve(HttpServletRequest request) {
        return MglRequestHeader.from(request);
    }

}
