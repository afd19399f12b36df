/*
 * Contract for one-time-password factors: create a secret, check a numeric code against it, and
 * give an otpauth URL plus its QR image.
 */
package tech.solnonia.core.i;

public interface MFAProvider {
    /**
     * Generates a new secret key for the user.
     */
    String generateSecretKey();

    /**
     * Per-user variant; the shown implementations pass user to
     * GoogleAuthenticator.createCredentials or return an empty string.
     */
    String generateSecretKey(String user);
    /**
     * Validates the OTP entered by the user.
     */
    boolean validateOtp(String secretKey, int otp);
    /**
     * Returns a Google Authenticator-compatible QR code URL.
     */
    String getOtpAuthUrl(String secretKey, String account, String issuer);

    /**
     * Returns the OTP auth URL encoded as a QR code.
     */
    String getOtpAuthUrlQRCode(String secretKey, String account, String issuer);
}
