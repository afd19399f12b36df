/*
 * Encrypts a UTF-8 string with a public key and returns Base64 text that MGL_RSADecrypt reads
 * back; values come from MGL_RSA.EncryptBuilder at construction. Text that fits one block is
 * encrypted in a single call, while longer text is cut into pieces, each encrypted by the same
 * cipher and appended as hex text before the whole string is Base64-encoded.
 */
package tech.solnonia.core.tools;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import tech.solnonia.core.utils.MGL_Base64Utils;

public class MGL_RSAEncrypt {
    private final Provider provider;
    private final String modulus;
    private final String exponent;
    private final PublicKey publicKey;
    private final String algorithm;
    private final String plainText;
    private final AlgorithmParameterSpec params;

    public AlgorithmParameterSpec getParams() {
        return params;
    }

    /**
     * Builds a new Cipher per call, initialised with the builder's parameters when set; checked
     * cipher exceptions are rethrown as RuntimeException.
     */
    public String encrypt() {
        try {
            Cipher cipher;
            if (null != provider) {
                cipher = Cipher.getInstance(algorithm, provider);
            } else {
                cipher = Cipher.getInstance(algorithm);
            }
            if (null != params) {
                cipher.init(Cipher.ENCRYPT_MODE, publicKey, this.params);
            } else {
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            }

            // Block length from the modulus: 2048 bits gives 256 bytes. The key must be an
            // RSAPublicKey or the cast throws.
            int key_len = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8;

            // texts longer than one block in UTF-8 bytes are encrypted block by block, each block
            // hex-encoded
            if (plainText.getBytes(StandardCharsets.UTF_8).length > key_len - 11) {
                // The 11 bytes left off match PKCS#1 v1.5 padding overhead, e.g. 256 - 11 = 245
                // bytes per piece for a 2048-bit key.
                String[] datas = MGL_RSAUtils.splitString(this.plainText, key_len - 11);
                StringBuilder mi = new StringBuilder();
                for (String s : datas) {
                    mi.append(MGL_RSAUtils.bcd2Str(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8))));
                }
                // Base64 of hex text rather than of raw bytes; its larger decoded size is what
                // sends MGL_RSADecrypt down its block path.
                return MGL_Base64Utils.encode(mi.toString());
            } else {
                // One raw RSA block, e.g. 256 bytes for a 2048-bit key.
                return MGL_Base64Utils.encode(cipher.doFinal(this.plainText.getBytes(StandardCharsets.UTF_8)));
            }

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                 | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes the builder's values once; later builder changes do not reach this instance.
     */
    public MGL_RSAEncrypt(MGL_RSA.EncryptBuilder encryptBuilder) {
        this.algorithm = encryptBuilder.getAlgorithm();
        this.plainText = encryptBuilder.getPlainText();
        this.provider = encryptBuilder.getProvider();
        this.modulus = encryptBuilder.getModulus();
        this.exponent = encryptBuilder.getExponent();
        this.publicKey = encryptBuilder.getPublicKey();
        this.params = encryptBuilder.getParams();
    }

    public Provider getProvider() {
        return provider;
    }

    public String getModulus() {
        return modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getPlainText() {
        return plainText;
    }
}
