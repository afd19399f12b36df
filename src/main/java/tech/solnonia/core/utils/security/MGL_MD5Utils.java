package tech.solnonia.core.utils.security;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要
 */
public class MGL_MD5Utils {

    /**
     * @return UTF-8 文本的 MD5 十六进制摘要（小写）
     */
    public static String MD5(String text) {
        return DigestUtils.md5Hex(text);
    }
}
