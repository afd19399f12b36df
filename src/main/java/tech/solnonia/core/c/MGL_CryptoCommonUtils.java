/*
 * Computes a hex SHA-1 of a file's bytes, and encrypts or decrypts text with AES in CBC mode under
 * a key derived from a password. Encryption draws a fresh random IV, puts it in front of the
 * ciphertext and Base64-encodes the whole. Decryption splits the first 16 bytes back off as the
 * IV. Both directions build their Cipher through one private helper, so text encrypted here
 * decrypts only with the same password.
 */
package tech.solnonia.core.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.DigestUtils;

import tech.solnonia.core.utils.MGL_Base64Utils;

/**
 * 常用加密：文件 SHA-1 摘要，基于口令的 AES 文本加解密
 */
public class MGL_CryptoCommonUtils {

    /**
     * AES block size in bytes, and also the length of the IV prefix in every encrypted blob, so
     * encrypt and decrypt must agree on it.
     */
    private static final int IV_LENGTH = 16;

    /**
     * @param path 文件路径
     * @return 文件内容的 SHA-1 十六进制摘要
     */
    public static String SHA1File(String path) {
        // The file is streamed through the digest rather than read whole; a missing or unreadable
        // file becomes an UncheckedIOException.
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            return DigestUtils.sha1Hex(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * AES/CBC 加密，密钥取自口令的 SHA-256 前 16 字节，随机 IV 置于密文前，结果为 Base64 文本
     */
    public static String encryptAESToString(String content, String password) {
        try {
            // A new IV on each call makes two encryptions of the same text differ.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
            // copyOf grows the IV array to the full size, then the ciphertext goes after it.
            // Example: "abc" is 3 UTF-8 bytes, PKCS5 padding makes 16, the blob is 32 bytes, and
            // Base64 gives 44 characters.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return MGL_Base64Utils.encode(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密 {@link #encryptAESToString(String, String)} 的结果；口令不符时抛出异常
     */
    public static String decryptAESToString(String text, String password) {
        try {
            byte[] data = MGL_Base64Utils.decode(text);
            // The input must hold at least the 16-byte IV, and the cipher sees only the bytes
            // after it; a failed padding check is a GeneralSecurityException and is rethrown
            // below.
            byte[] plain = cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(data, IV_LENGTH))
                    .doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Cannot decrypt with this password", e);
        }
    }

    private static Cipher cipher(int mode, String password, byte[] iv) throws GeneralSecurityException {
        // SHA-256 yields 32 bytes, and keeping the first 16 gives a 128-bit AES key.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance(MGL_Algorithm.AES_CBC_PKCS5PADDING);
        cipher.init(mode, new SecretKeySpec(key, MGL_Algorithm.AES), new IvParameterSpec(iv));
        return cipher;
    }
}
