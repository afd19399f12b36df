/*
 * Tests RSA round trips through MGL_RSA's builders, using one key pair that is generated once
 * before all tests and kept in a static map. Each case encrypts with a public key, given either in
 * its stored string form or as a modulus and exponent. It then decrypts with the matching private
 * key and expects the original text back. The inputs cover short text, non-ASCII text and text
 * long enough to need several blocks.
 */
package tech.solnonia.core.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MGL_RSATest {

    /**
     * Filled once by genKeys and shared by every test; it holds each key both as a string and as a
     * key object, under MGL_RSA's map-key constants.
     */
    private static HashMap<String, Object> keys;

    @BeforeAll
    static void genKeys() throws Exception {
        keys = MGL_RSA.builder().build().genKeys();
    }

    /**
     * Encrypts with the public key in its string form from the shared map, so every round trip in
     * the first test uses the same key pair.
     */
    private static String encryptWithBase64Key(String text) {
        MGL_RSA.EncryptBuilder eb = MGL_RSA.encryptBuilder().setPlainText(text);
        eb.setPublicKey((String) keys.get(MGL_RSA.MAP_KEY_PUBLIC_STRING_KEY));
        return eb.build().encrypt();
    }

    /**
     * Counterpart of encryptWithBase64Key: decrypts with the private key in its string form from
     * the same map.
     */
    private static String decrypt(String cipherText) {
        MGL_RSA.DecryptBuilder db = MGL_RSA.decryptBuilder().setCipherText(cipherText);
        db.setPrivateKey((String) keys.get(MGL_RSA.MAP_KEY_PRIVATE_STRING_KEY));
        return db.build().decrypt();
    }

    @Test
    void shortAndMultiBlockTextsRoundTrip() {
        String ascii = "hello rsa";
        String chinese = "你好，世界";
        String longAscii = "a-long-text-".repeat(60);
        String longChinese = "中文分段加密测试".repeat(40);
        // between one block in characters and more than one in UTF-8 bytes
        String midChinese = "汉".repeat(100);
        // Each text must differ from its cipher text and must come back unchanged after
        // decryption; a wrong split or join at a block boundary would break the longer inputs.
        for (String text : new String[]{ascii, chinese, longAscii, longChinese, midChinese}) {
            String cipherText = encryptWithBase64Key(text);
            assertNotEquals(text, cipherText);
            assertEquals(text, decrypt(cipherText));
        }
        // a configured keySize larger than the key still splits a two-block text
        MGL_RSA.DecryptBuilder db = MGL_RSA.decryptBuilder().setCipherText(encryptWithBase64Key(longAscii));
        db.setPrivateKey((String) keys.get(MGL_RSA.MAP_KEY_PRIVATE_STRING_KEY));
        assertEquals(longAscii, db.setKeySize(8192).build().decrypt());
    }

    @Test
    void publicKeyFromModulusAndExponent() {
        RSAPublicKey pub = (RSAPublicKey) keys.get(MGL_RSA.MAP_KEY_PUBLIC_KEY);
        MGL_RSA.EncryptBuilder eb = MGL_RSA.encryptBuilder().setPlainText("模和指数");
        // Modulus and exponent are passed as decimal strings from BigInteger.toString, with the
        // third argument left null.
        eb.setPublicKey(pub.getModulus().toString(), pub.getPublicExponent().toString(), null);
        String cipherText = eb.build().encrypt();

        // Decrypts with the PrivateKey object instead of its string form, so both ways of
        // supplying a private key get exercised.
        String plain = MGL_RSA.decryptBuilder().setCipherText(cipherText)
                .setPrivateKey((PrivateKey) keys.get(MGL_RSA.MAP_KEY_PRIVATE_KEY)).build().decrypt();
        assertEquals("模和指数", plain);
    }
}
