/*
 * Holds an account and an issuer, and generates fresh random TOTP secrets.
 */
package tech.solnonia.core.utils.security;

import java.security.SecureRandom;

import org.apache.commons.codec.binary.Base32;

/**
 * 一个账户与签发者的 TOTP 密钥
 */
public class MGL_OTP {

    /** 160 位密钥，RFC 4226 推荐的 HMAC-SHA1 密钥长度 */
    private static final int SECRET_BYTES = 20;

    private final String account;
    private final String issuer;

    public MGL_OTP(String account, String issuer) {
        this.account = account;
        this.issuer = issuer;
    }

    /**
     * @return 新的随机 Base32 密钥（无填充）
     */
    public String generateSecretKey() {
        byte[] secret = new byte[SECRET_BYTES];
        new SecureRandom().nextBytes(secret);
        // 20 random bytes are 160 bits, which is exactly 32 Base32 characters, so no padding
        // appears.
        return new Base32().encodeToString(secret);
    }
}
