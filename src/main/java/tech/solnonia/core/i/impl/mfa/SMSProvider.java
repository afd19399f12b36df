/*
 * MFAProvider for SMS whose methods either throw UnsupportedOperationException (no-argument key
 * generation, auth URL and QR code) or return fixed values. The per-user key is always an empty
 * string and validateOtp always returns false, so no code is ever accepted.
 */
package tech.solnonia.core.i.impl.mfa;

import tech.solnonia.core.i.MFAProvider;

public class SMSProvider implements MFAProvider {
    @Override
    public String generateSecretKey() {
        throw new UnsupportedOperationException("SMS OTP does not use secret keys");
    }

    @Override
    public String generateSecretKey(String user) {
        return "";
    }

    @Override
    public boolean validateOtp(String secretKey, int otp) {
        return false;
    }

    @Override
    public String getOtpAuthUrl(String secretKey, String account, String issuer) {
        throw new UnsupportedOperationException("SMS OTP does not support Auth URLs");
    }

    @Override
    public String getOtpAuthUrlQRCode(String secretKey, String account, String issuer) {
        throw new UnsupportedOperationException("SMS OTP does not support QR codes");
    }

}
