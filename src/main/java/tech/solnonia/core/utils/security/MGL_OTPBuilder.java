/*
 * Fluent builder: each setter returns this, and build passes the current account and issuer, null
 * if never set, to a new MGL_OTP on every call.
 */
package tech.solnonia.core.utils.security;

/**
 * {@link MGL_OTP} 构建器
 */
public class MGL_OTPBuilder {

    private String account;
    private String issuer;

    public static MGL_OTPBuilder builder() {
        return new MGL_OTPBuilder();
    }

    public MGL_OTPBuilder setAccount(String account) {
        this.account = account;
        return this;
    }

    public MGL_OTPBuilder setIssuer(String issuer) {
        this.issuer = issuer;
        return this;
    }

    public MGL_OTP build() {
        return new MGL_OTP(account, issuer);
    }
}
