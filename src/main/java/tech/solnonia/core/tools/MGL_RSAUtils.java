/*
 * Hex and chunking helpers that keep no state. ASCII_To_BCD packs pairs of hex characters into
 * bytes, and bcd2Str turns bytes back into upper-case hex. The two split methods cut text or bytes
 * into pieces no larger than a given size.
 */
package tech.solnonia.core.tools;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RSA 分段加解密所用的十六进制与分块工具
 */
public class MGL_RSAUtils {

    /**
     * 将十六进制文本的 ASCII 字节两两合并为一个字节，长度减半
     *
     * @param ascii   十六进制字符
     * @param asc_len 参与转换的长度
     * @return 合并后的字节
     */
    public static byte[] ASCII_To_BCD(byte[] ascii, int asc_len) {
        // An odd asc_len drops the last character: 5 gives 2 bytes.
        byte[] bcd = new byte[asc_len / 2];
        for (int i = 0; i < bcd.length; i++) {
            // The high nibble comes from the even character and the low nibble from the odd one,
            // so "4F" gives 0x4F.
            bcd[i] = (byte) ((Character.digit(ascii[2 * i], 16) << 4) | (Character.digit(ascii[2 * i + 1], 16) & 0x0f));
        }
        return bcd;
    }

    /**
     * 字节转为大写十六进制文本
     */
    public static String bcd2Str(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0x0f after the shift drops the sign bits, so byte -1 prints as "FF".
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0f, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0x0f, 16)));
        }
        return sb.toString();
    }

    /**
     * 按 UTF-8 字节数拆分文本，每段编码后不超过 len 个字节，且不拆开一个字符
     */
    public static String[] splitString(String string, int len) {
        List<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        int size = 0;
        for (int i = 0; i < string.length(); ) {
            int cp = string.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            int chSize = ch.getBytes(StandardCharsets.UTF_8).length;
            // Only a non-empty part is flushed, so a character bigger than len still forms its own
            // piece. With len 3 and "a中b", "a" is flushed when the 3-byte 中 would overflow it,
            // then 中 is flushed before b: three parts.
            if (size + chSize > len && part.length() > 0) {
                parts.add(part.toString());
                part.setLength(0);
                size = 0;
            }
            part.append(ch);
            size += chSize;
            i += Character.charCount(cp);
        }
        if (part.length() > 0) {
            parts.add(part.toString());
        }
        return parts.toArray(new String[0]);
    }

    /**
     * 按 len 拆分字节数组，最后一段可能较短
     */
    public static byte[][] splitArray(byte[] data, int len) {
        // Ceiling division: 10 bytes with len 4 give 3 arrays of 4, 4 and 2 bytes. Empty data
        // gives none, and len 0 throws ArithmeticException.
        byte[][] arrays = new byte[(data.length + len - 1) / len][];
        for (int i = 0; i < arrays.length; i++) {
            arrays[i] = Arrays.copyOfRange(data, i * len, Math.min(data.length, (i + 1) * len));
        }
        return arrays;
    }
}
