/*
 * Delegates to Commons Lang: true for null, empty or whitespace-only text.
 */
package tech.solnonia.core.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public class MGL_StringUtils {

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }
}
