/*
 * Standard Base64 with padding and no line breaks; decode rejects characters outside that alphabet
 * with IllegalArgumentException.
 */
package tech.solnonia.core.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 编解码
 */
public class MGL_Base64Utils {

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * 以 UTF-8 字节编码文本
     */
    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decode(String base64) {
        return Base64.getDecoder().decode(base64);
    }
}
