/*
 * Builds an HMAC-SHA1 signer whose key is the Base32-decoded secret.
 */
package tech.solnonia.utils.security.gen;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base32;

/**
 * 账户密钥的签名器
 */
public class AccountDb {

    /**
     * @param secret Base32 编码的密钥
     * @return 以解码后的密钥做 HMAC-SHA1 的签名器
     */
    public static PasscodeGenerator.Signer getSigningOracle(String secret) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(new Base32().decode(secret), "RAW"));
        // The lambda reuses one Mac; doFinal resets it, so each sign call starts fresh.
        return data -> mac.doFinal(data);
    }
}
