/*
 * Generates RSA key pairs and holds the builders that configure encryption and decryption. Builder
 * fixes algorithm, provider and key size for an MGL_RSA, whose genKeys returns the new pair both
 * as key objects and as Base64 text of their encodings. EncryptBuilder and DecryptBuilder gather a
 * key, the text, a cipher transformation, optional parameters and a provider, then hand themselves
 * to MGL_RSAEncrypt or MGL_RSADecrypt, which copy those values. Setters that build a key from
 * strings read the provider and keyAlgorithm at call time, so those must be set first.
 */
package tech.solnonia.core.tools;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.utils.MGL_Base64Utils;

/**
 * rsa tech
 *
 */
public class MGL_RSA {

    /**
     * Shared by the builders' key-from-string setters to log a failure before rethrowing it.
     */
    private static final Logger logger = LoggerFactory.getLogger(MGL_RSA.class);
    private final Provider provider;
    private final String algorithm;
    private final int keySize;
    /**
     * Map keys for genKeys results: the plain _KEY entries hold PublicKey and PrivateKey objects,
     * the _STRING_KEY entries hold Base64 text of their encoded bytes.
     */
    public static final String MAP_KEY_PUBLIC_KEY = "MGL_TECH_PUBLIC_KEY";
    public static final String MAP_KEY_PUBLIC_STRING_KEY = "MGL_TECH_PUBLIC_STRING_KEY";
    public static final String MAP_KEY_PRIVATE_KEY = "MGL_TECH_PRIVATE_KEY";
    public static final String MAP_KEY_PRIVATE_STRING_KEY = "MGL_TECH_PRIVATE_STRING_KEY";


    /**
     * Copies algorithm, provider and key size once, so later changes to the builder do not reach
     * this instance.
     */
    public MGL_RSA(Builder builder) {
        this.algorithm = builder.getAlgorithm();
        this.provider = builder.getProvider();
        this.keySize = builder.getKeySize();
    }

    public Provider getProvider() {
        return provider;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public static DecryptBuilder decryptBuilder() {
        return new DecryptBuilder();
    }

    public static EncryptBuilder encryptBuilder() {
        return new EncryptBuilder();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Generates a fresh key pair per call and returns a new four-entry map. With a provider set
     * the generator comes from it; otherwise the JCA picks the most preferred installed provider
     * supporting the algorithm. An unknown algorithm throws NoSuchAlgorithmException, and a key
     * size the generator rejects throws an unchecked InvalidParameterException from initialize.
     */
    public HashMap<String, Object> genKeys() throws NoSuchAlgorithmException {
        HashMap<String, Object> map = new HashMap<>();
        // 为RSA算法创建一个KeyPairGenerator对象
        KeyPairGenerator keyPairGen;
        if (null != this.provider) {
            keyPairGen = KeyPairGenerator.getInstance(this.algorithm, this.provider);
        } else {
            keyPairGen = KeyPairGenerator.getInstance(this.algorithm);
        }

        // 用密钥长度初始化这个KeyPairGenerator对象
        keyPairGen.initialize(this.keySize);
        // 生成密匙对

        KeyPair keyPair = keyPairGen.generateKeyPair();
        // 得到公钥

        PublicKey publicKey = keyPair.getPublic();
        // 得到私钥

        PrivateKey privateKey = keyPair.getPrivate();

        map.put(MAP_KEY_PUBLIC_KEY, publicKey);
        map.put(MAP_KEY_PRIVATE_KEY, privateKey);
        // For RSA keys from standard providers the encoded private key is PKCS#8 and the public
        // key X.509, the forms DecryptBuilder.setPrivateKey(String) and
        // EncryptBuilder.setPublicKey(String) parse back.
        map.put(MAP_KEY_PRIVATE_STRING_KEY, MGL_Base64Utils.encode(privateKey.getEncoded()));
        map.put(MAP_KEY_PUBLIC_STRING_KEY, MGL_Base64Utils.encode(publicKey.getEncoded()));
        return map;
    }

    /**
     * Configures key generation; defaults are algorithm "RSA" and 2048 bits, with no provider.
     */
    public static class Builder {
        protected Provider provider;
        protected String algorithm = "RSA";
        private int keySize = 2048;

        public int getKeySize() {
            return this.keySize;
        }

        /**
         * Passed unchecked to KeyPairGenerator.initialize when genKeys runs, so an unsupported
         * size fails only then.
         */
        public Builder setKeySize(int keySize) {
            this.keySize = keySize;
            return this;
        }

        public Provider getProvider() {
            return provider;
        }

        /**
         * The provider must be non-null, since its name is read. Registering it with Security is
         * JVM-wide and appends it at the lowest preference; when a provider of that name is
         * already installed, nothing is registered, yet this instance is still used directly.
         */
        public Builder setProvider(Provider provider) {
            if (null == Security.getProvider(provider.getName())) {
                Security.addProvider(provider);
            }
            this.provider = provider;
            return this;
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public Builder setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public MGL_RSA build() {
            return new MGL_RSA(this);
        }
    }

    /**
     * Collects what MGL_RSADecrypt needs: cipher transformation, key, Base64 cipher text, optional
     * parameters and provider. Its keySize defaults to 1024, unlike Builder's 2048.
     */
    public static class DecryptBuilder {
        private Provider provider;
        private String modulus;
        private String exponent;
        /**
         * Transformation passed to Cipher.getInstance, e.g. "RSA" or a full "RSA/ECB/PKCS1Padding"
         * form.
         */
        private String algorithm = "RSA";
        /**
         * Algorithm for KeyFactory when a key is built from strings; it is separate from the
         * transformation above.
         */
        private String keyAlgorithm = "RSA";
        private PrivateKey privateKey;
        protected String cipherText;
        private int keySize = 1024;
        private AlgorithmParameterSpec params;

        public String getKeyAlgorithm() {
            return keyAlgorithm;
        }

        /**
         * Returns void, so it cannot be chained; call it before any key-from-string setter that
         * should use it.
         */
        public void setKeyAlgorithm(String keyAlgorithm) {
            this.keyAlgorithm = keyAlgorithm;
        }

        public AlgorithmParameterSpec getParams() {
            return params;
        }

        /**
         * When set, decrypt initialises the cipher with these parameters, e.g. an
         * OAEPParameterSpec for an OAEP transformation.
         */
        public DecryptBuilder setParams(AlgorithmParameterSpec params) {
            this.params = params;
            return this;
        }

        public int getKeySize() {
            return this.keySize;
        }

        public DecryptBuilder setKeySize(int keySize) {
            this.keySize = keySize;
            return this;
        }

        public PrivateKey getPrivateKey() {
            return privateKey;
        }

        public DecryptBuilder setPrivateKey(PrivateKey privateKey) {
            this.privateKey = privateKey;
            return this;
        }

        /**
         * privateKey
         * <p>
         * <pre>
         * 使用模和指数生成RSA私钥
         * </pre>
         * </p>
         *
         * @param modulus
         * @param privateExponent
         */
        public void setPrivateKey(String modulus, String privateExponent) {
            // Uses the builder's provider field as it stands now, so setProvider must come first
            // for it to apply.
            setPrivateKey(modulus, privateExponent, provider);
        }

        /**
         * privateKey
         * <p>
         * <pre>
         * 使用模和指数生成RSA私钥
         * </pre>
         * </p>
         *
         * @param modulus
         * @param privateExponent
         */
        public void setPrivateKey(String modulus, String privateExponent, Provider provider) {
            // Both strings are parsed as decimal integers, e.g. "3233" and "2753"; hex or Base64
            // text throws NumberFormatException. A null provider falls back to the default
            // KeyFactory lookup. Any failure is logged and rethrown as RuntimeException, leaving
            // privateKey unchanged.
            try {
                BigInteger b1 = new BigInteger(modulus);
                BigInteger b2 = new BigInteger(privateExponent);
                KeyFactory keyFactory;

                if (null != provider) {
                    keyFactory = KeyFactory.getInstance(keyAlgorithm, provider);
                } else {
                    keyFactory = KeyFactory.getInstance(keyAlgorithm);
                }

                RSAPrivateKeySpec keySpec = new RSAPrivateKeySpec(b1, b2);
                this.privateKey = keyFactory.generatePrivate(keySpec);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }

        /**
         * Expects Base64 of a PKCS#8 encoding, such as the MAP_KEY_PRIVATE_STRING_KEY value from
         * genKeys. Provider and keyAlgorithm are read when this runs, which the warning logged on
         * every call points out.
         */
        public void setPrivateKey(String base64PrivateKey) {
            try {
                logger.warn("set provider and algorithm before set this if you need ");
                KeyFactory keyFactory;
                if (null != provider) {
                    keyFactory = KeyFactory.getInstance(keyAlgorithm, provider);
                } else {
                    keyFactory = KeyFactory.getInstance(keyAlgorithm);
                }
                byte[] bytes = MGL_Base64Utils.decode(base64PrivateKey);
                PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(bytes);
                this.privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }

        public String getCipherText() {
            return cipherText;
        }

        /**
         * Base64 text as returned by MGL_RSAEncrypt.encrypt.
         */
        public DecryptBuilder setCipherText(String cipherText) {
            this.cipherText = cipherText;
            return this;
        }

        public Provider getProvider() {
            return provider;
        }

        /**
         * Same registration rule as Builder.setProvider; this provider also serves key building
         * and the cipher.
         */
        public DecryptBuilder setProvider(Provider provider) {
            if (null == Security.getProvider(provider.getName())) {
                Security.addProvider(provider);
            }

            this.provider = provider;
            return this;
        }

        public String getModulus() {
            return modulus;
        }

        public DecryptBuilder setModulus(String modulus) {
            this.modulus = modulus;
            return this;
        }

        public String getExponent() {
            return exponent;
        }

        public DecryptBuilder setExponent(String exponent) {
            this.exponent = exponent;
            return this;
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public DecryptBuilder setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public MGL_RSADecrypt build() {
            return new MGL_RSADecrypt(this);
        }

    }

    /**
     * Collects what MGL_RSAEncrypt needs; its algorithm and keyAlgorithm split the same way as in
     * DecryptBuilder.
     */
    public static class EncryptBuilder {
        private Provider provider;
        private String modulus;
        private String exponent;
        private String algorithm = "RSA";
        private PublicKey publicKey;
        protected String plainText;
        private int keySize = 1024;
        private String keyAlgorithm = "RSA";
        private AlgorithmParameterSpec params;

        public AlgorithmParameterSpec getParams() {
            return params;
        }

        public EncryptBuilder setParams(AlgorithmParameterSpec params) {
            this.params = params;
            return this;
        }

        public String getKeyAlgorithm() {
            return keyAlgorithm;
        }

        public EncryptBuilder setKeyAlgorithm(String keyAlgorithm) {
            this.keyAlgorithm = keyAlgorithm;
            return this;
        }

        public int getKeySize() {
            return keySize;
        }

        public EncryptBuilder setKeySize(int keySize) {
            this.keySize = keySize;
            return this;
        }

        public PublicKey getPublicKey() {
            return publicKey;
        }

        public EncryptBuilder setPublicKey(PublicKey publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        /**
         * 使用模和指数生成RSA公钥
         *
         * @param modulus
         * @param publicExponent
         */

        public void setPublicKey(String modulus, String publicExponent, Provider provider) {
            // Builds the key from decimal modulus and public exponent strings, e.g. "65537" for
            // the exponent, using the given provider or the default lookup when it is null.
            // Failures are logged and rethrown as RuntimeException.
            try {
                BigInteger b1 = new BigInteger(modulus);
                BigInteger b2 = new BigInteger(publicExponent);
                KeyFactory keyFactory;
                if (null != provider) {
                    keyFactory = KeyFactory.getInstance(keyAlgorithm, provider);
                } else {
                    keyFactory = KeyFactory.getInstance(keyAlgorithm);
                }
                RSAPublicKeySpec keySpec = new RSAPublicKeySpec(b1, b2);
                this.publicKey = keyFactory.generatePublic(keySpec);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }

        /**
         * 使用base64编码的publicKeyKey生成RSA公钥
         *
         * @param base64PublicKey
         */
        public void setPublicKey(String base64PublicKey) {
            // Expects Base64 of an X.509 SubjectPublicKeyInfo encoding, such as
            // MAP_KEY_PUBLIC_STRING_KEY from genKeys; provider and keyAlgorithm must be set before
            // this call to take effect.
            try {
                KeyFactory keyFactory;
                if (null != provider) {
                    System.out.println(provider);
                    keyFactory = KeyFactory.getInstance(keyAlgorithm, provider);
                } else {
                    keyFactory = KeyFactory.getInstance(keyAlgorithm);
                }
                byte[] bytes = MGL_Base64Utils.decode(base64PublicKey);
                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bytes);
                this.publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }

        public String getPlainText() {
            return plainText;
        }

        /**
         * Encrypted as its UTF-8 bytes; must be non-null when encrypt runs.
         */
        public EncryptBuilder setPlainText(String plainText) {
            this.plainText = plainText;
            return this;
        }

        public Provider getProvider() {
            return provider;
        }

        public EncryptBuilder setProvider(Provider provider) {
            if (null == Security.getProvider(provider.getName())) {
                Security.addProvider(provider);
            }
            this.provider = provider;
            return this;
        }

        public String getModulus() {
            return modulus;
        }

        public EncryptBuilder setModulus(String modulus) {
            this.modulus = modulus;
            return this;
        }

        public String getExponent() {
            return exponent;
        }

        public EncryptBuilder setExponent(String exponent) {
            this.exponent = exponent;
            return this;
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public EncryptBuilder setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public MGL_RSAEncrypt build() {
            return new MGL_RSAEncrypt(this);
        }


    }

}
