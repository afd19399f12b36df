/*
 * TOTP provider built entirely on the GoogleAuthenticator library: it creates secrets, with or
 * without a user name, and validates codes with them. getOtpAuthUrlQRCode reuses getOtpAuthUrl and
 * encodes the resulting text as a Base64 QR image.
 */
package tech.solnonia.core.i.impl.mfa;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

import com.warrenstrange.googleauth.GoogleAuthenticator;
import com.warrenstrange.googleauth.GoogleAuthenticatorKey;

import tech.solnonia.core.i.MFAProvider;
import tech.solnonia.core.qrcode.MGL_QRCodeUtils;

public class TOTPProvider implements MFAProvider {

    private final GoogleAuthenticator googleAuthenticator = new GoogleAuthenticator();
    @Override
    public String generateSecretKey() {
        // Unlike TOTPGoogleProvider, the no-argument key comes from the library, not from
        // MGL_OTPBuilder.
        GoogleAuthenticatorKey key = googleAuthenticator.createCredentials();
        return key.getKey();
    }

    @Override
    public String generateSecretKey(String user){
        GoogleAuthenticatorKey key = googleAuthenticator.createCredentials(user);
        return key.getKey();
    }

    @Override
    public boolean validateOtp(String secretKey, int otp) {
        // A code is accepted only if it matches what the library computes from secretKey at the
        // current time.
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
            // Wraps any failure from QR building unchecked, keeping the cause.
            throw new RuntimeException("Failed to generate QR code", e);
        }
    }
}
