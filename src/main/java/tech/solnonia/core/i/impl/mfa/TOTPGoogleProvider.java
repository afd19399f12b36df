/*
 * TOTP provider that mixes two sources: the no-argument secret comes from MGL_OTPBuilder with a
 * fixed account "test" and issuer "mgl", while the per-user secret and code checks use the
 * GoogleAuthenticator library. The QR method builds the otpauth URL first and encodes that text as
 * a QR image in Base64.
 */
package tech.solnonia.core.i.impl.mfa;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

import com.warrenstrange.googleauth.GoogleAuthenticator;
import com.warrenstrange.googleauth.GoogleAuthenticatorKey;

import tech.solnonia.core.i.MFAProvider;
import tech.solnonia.core.qrcode.MGL_QRCodeUtils;
import tech.solnonia.core.utils.security.MGL_OTP;
import tech.solnonia.core.utils.security.MGL_OTPBuilder;

public class TOTPGoogleProvider implements MFAProvider  {

    /**
     * One authenticator per provider instance, shared by key creation and validation.
     */
    private final GoogleAuthenticator googleAuthenticator = new GoogleAuthenticator();

    @Override
    public String generateSecretKey() {
        MGL_OTP build = MGL_OTPBuilder.builder().setAccount("test").setIssuer("mgl").build();
        return build.generateSecretKey();
    }

    @Override
    public String generateSecretKey(String user){
        GoogleAuthenticatorKey key = googleAuthenticator.createCredentials(user);
        return key.getKey();
    }

    @Override
    public boolean validateOtp(String secretKey, int otp) {
        // True when otp matches the code the library derives from secretKey for the current time.
        return googleAuthenticator.authorize(secretKey, otp);
    }

    @Override
    public String getOtpAuthUrl(String secretKey, String account, String issuer){
        // label and issuer are percent-encoded, so spaces, colons and ampersands stay inside them
        UnaryOperator<String> enc = v -> URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8).replace("+", "%20");
        return String.format("otpauth://totp/%s:%s?secret=%s&issuer=%s", enc.apply(issuer), enc.apply(account), secretKey, enc.apply(issuer));
    }

    @Override
    public String getOtpAuthUrlQRCode(String secretKey, String account, String issuer){
        String otpAuthUrl = getOtpAuthUrl(secretKey, account, issuer);
        // Encode the URL into a QR code

        try {
            return MGL_QRCodeUtils.builder().setContent(otpAuthUrl).build().encodeQRCode2Base64();
        } catch (Exception e) {
            // Any checked or unchecked QR failure is rethrown unchecked with the original kept as
            // cause.
            throw new RuntimeException("Failed to generate QR code", e);
        }
    }
}
