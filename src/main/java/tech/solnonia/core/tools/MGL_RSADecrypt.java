/*
 * Turns text from MGL_RSAEncrypt back into a UTF-8 string with a private key, using values copied
 * from MGL_RSA.DecryptBuilder at construction. The Base64 input is decoded and its size picks the
 * path: one raw RSA block is decrypted directly, while longer input is hex text that is packed
 * into bytes, cut into modulus-sized blocks and decrypted in order with the pieces joined. Checked
 * cipher exceptions surface as RuntimeException.
 */
package tech.solnonia.core.tools;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.utils.MGL_Base64Utils;

/**
 * rsa decrypt
 */
public class MGL_RSADecrypt {
    private static final Logger logger = LoggerFactory.getLogger(MGL_RSADecrypt.class);
    private final Provider provider;
    private final String modulus;
    private final String exponent;
    private final PrivateKey privateKey;
    private final String algorithm;
    private final String cipherText;
    private final int keySize;
    private final AlgorithmParameterSpec params;

    /**
     * Takes the builder's values once; later builder changes do not reach this instance.
     */
    public MGL_RSADecrypt(MGL_RSA.DecryptBuilder builder) {
        this.algorithm = builder.getAlgorithm();
        this.cipherText = builder.getCipherText();
        this.provider = builder.getProvider();
        this.modulus = builder.getModulus();
        this.exponent = builder.getExponent();
        this.privateKey = builder.getPrivateKey();
        this.keySize = builder.getKeySize();
        this.params = builder.getParams();
    }

    /**
     * decrypt
     *
     * @return the decrypted UTF-8 text
     */
    public String decrypt() {
        // A new Cipher is created on each call, so decrypt can run repeatedly on one instance.
        try {
            Cipher cipher;
            if (null != provider) {
                cipher = Cipher.getInstance(algorithm, provider);
            } else {
                cipher = Cipher.getInstance(algorithm);
            }
            if (null != params) {
                cipher.init(Cipher.DECRYPT_MODE, privateKey, this.params);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
            }
            // Block length in bytes from the key's modulus, not from keySize: a 2048-bit modulus
            // gives 256. The key must be an RSAPrivateKey, or the cast throws ClassCastException,
            // which is not caught here.
            int key_len = ((RSAPrivateKey) privateKey).getModulus().bitLength() / 8;

            byte[] ciphertext = MGL_Base64Utils.decode(this.getCipherText());

            byte[] bcd = MGL_RSAUtils.ASCII_To_BCD(ciphertext, ciphertext.length);

            logger.info("plain key text length： {} , bcd : {}", (keySize / 8), bcd.length);
            // One raw block packs to half the key length; hex text of two or more blocks packs
            // to more than key_len, whatever keySize is configured.
            if (bcd.length <= key_len) {
                // Decrypts the Base64-decoded bytes themselves; bcd is used only for the size
                // check on this path.
                byte[] decryptedBytes = cipher.doFinal(ciphertext);
                return new String(decryptedBytes, StandardCharsets.UTF_8);
            } else {
                StringBuilder ming = new StringBuilder();
                // E.g. with a 128-byte modulus and two encrypted blocks, the hex text is 512
                // characters, bcd is 256 bytes and this gives two 128-byte blocks.
                byte[][] arrays = MGL_RSAUtils.splitArray(bcd, key_len);
                for (byte[] arr : arrays) {
                    // Each block is decoded to text alone; encrypt never splits a UTF-8
                    // character across blocks.
                    ming.append(new String(cipher.doFinal(arr),StandardCharsets.UTF_8));
                }
                return ming.toString();
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                 | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            // Wraps checked failures such as a wrong key or bad padding, keeping the original as
            // cause.
            throw new RuntimeException(e);
        }
    }

    public AlgorithmParameterSpec getParams() {
        return params;
    }

    public int getKeySize() {
        return keySize;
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

    public String getAlgorithm() {
        return algorithm;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public String getCipherText() {
        return cipherText;
    }

}
