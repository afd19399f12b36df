/*
 * Tests AES round trips and wrong-password handling, file SHA-1, encrypted property lookup and the
 * MGL_Arithmetic wrapper.
 */
package tech.solnonia.core.c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.solnonia.core.utils.MGL_PropUtils;
import tech.solnonia.core.utils.security.MGL_Arithmetic;

class MGL_CryptoCommonUtilsTest {

    @Test
    void aesRoundTripAndWrongPassword() {
        String cipherText = MGL_CryptoCommonUtils.encryptAESToString("秘密 text", "pwd-1");
        assertNotEquals("秘密 text", cipherText);
        assertEquals("秘密 text", MGL_CryptoCommonUtils.decryptAESToString(cipherText, "pwd-1"));

        String wrong;
        try {
            wrong = MGL_CryptoCommonUtils.decryptAESToString(cipherText, "pwd-2");
        } catch (IllegalArgumentException e) {
            wrong = null;
        }
        assertNotEquals("秘密 text", wrong);
    }

    @Test
    void sha1OfFile(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("abc.txt");
        Files.write(file, "abc".getBytes(StandardCharsets.US_ASCII));
        // Fixed expected digest for the three ASCII bytes abc.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", MGL_CryptoCommonUtils.SHA1File(file.toString()));
    }

    @Test
    void encryptedPropertyValues() {
        // Both lookups go through MGL_PropUtils.getSecVal and are compared with fixed plain
        // values; the second one passes a whitespace-only password.
        assertEquals("jdbc-secret", MGL_PropUtils.getSecVal("db.password", "sec-test", "test-pwd", null));
        assertEquals("default-secret", MGL_PropUtils.getSecVal("db.default", "sec-test", " ", null));
    }

    @Test
    void arithmeticRoundTrip() {
        // The ciphertext must differ from the input and must decrypt back exactly.
        String enc = MGL_Arithmetic.getEncString("YOUR_SECRET");
        assertNotEquals("YOUR_SECRET", enc);
        assertEquals("YOUR_SECRET", MGL_Arithmetic.getDesString(enc));
    }
}
