/*
 * Checks that each TOTP provider issues Base32 secrets, accepts codes from MGL_OtpProvider, builds
 * the expected otpauth URL, and returns a QR image that decodes back to that URL. The SMS provider
 * must refuse these operations.
 */
package tech.solnonia.core.i.impl.mfa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import tech.solnonia.core.i.MFAProvider;
import tech.solnonia.utils.security.gen.MGL_OtpProvider;

class MFAProviderTest {

    private static void checkProvider(MFAProvider provider) throws Exception {
        String secret = provider.generateSecretKey();
        // Only Base32 alphabet characters, and at least 16 of them.
        assertTrue(secret.matches("[A-Z2-7]{16,}"), secret);

        // A code that a separate provider computes for the same secret must validate, so both must
        // produce the same code.
        int code = Integer.parseInt(new MGL_OtpProvider().getNextCode("alice", secret));
        assertTrue(provider.validateOtp(secret, code));
        // Adding 500000 modulo 1000000 always changes a six-digit code: 123456 becomes 623456.
        assertFalse(provider.validateOtp(secret, (code + 500_000) % 1_000_000));

        String url = provider.getOtpAuthUrl(secret, "alice", "mgl");
        assertEquals("otpauth://totp/mgl:alice?secret=" + secret + "&issuer=mgl", url);

        // Decodes the Base64 PNG, reads the QR symbol back, and requires its text to equal the
        // URL.
        byte[] png = Base64.getDecoder().decode(provider.getOtpAuthUrlQRCode(secret, "alice", "mgl"));
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(ImageIO.read(new ByteArrayInputStream(png)))));
        assertEquals(url, new QRCodeReader().decode(bitmap).getText());
    }

    @Test
    void totpProvider() throws Exception {
        checkProvider(new TOTPProvider());
    }

    @Test
    void totpGoogleProvider() throws Exception {
        checkProvider(new TOTPGoogleProvider());
    }

    @Test
    void smsProviderRefuses() {
        SMSProvider sms = new SMSProvider();
        assertThrows(UnsupportedOperationException.class, sms::generateSecretKey);
        // Any code is rejected rather than thrown on.
        assertFalse(sms.validateOtp("any", 123456));
        assertThrows(UnsupportedOperationException.class, () -> sms.getOtpAuthUrl("s", "a", "i"));
        assertThrows(UnsupportedOperationException.class, () -> sms.getOtpAuthUrlQRCode("s", "a", "i"));
    }
}
