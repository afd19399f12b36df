/*
 * Encrypts and decrypts strings with the password-based AES helpers, using the KEY constant as the
 * password, so getDesString reverses getEncString output.
 */
package tech.solnonia.core.utils.security;

import tech.solnonia.core.c.MGL_CryptoCommonUtils;

/**
 * 使用本类自有密钥的可逆字符串加解密
 */
public class MGL_Arithmetic {

    private static final String KEY = "MGL.TECH.ARITHMETIC";

    public static String getEncString(String str) {
        return MGL_CryptoCommonUtils.encryptAESToString(str, KEY);
    }

    public static String getDesString(String str) {
        return MGL_CryptoCommonUtils.decryptAESToString(str, KEY);
    }
}
