package tech.solnonia.utils.security.gen;

import java.util.Collection;

/**
 * Abstraction for one-time password generator.
 * OTP码生成器的的核心抽象接口.
 */
public interface OtpSource {

    /**
     * Returns the number of names added to result.
     */
    public int enumerateAccounts(Collection<String> result);

    /**
     * 给定一个帐号名和密钥，返回生成的一次性密码
     *
     * @throws OtpSourceException if an error occurs computing the response
     */
    String getNextCode(String accountName, String key) throws OtpSourceException;

    /**
     * 提供一个帐户名、密钥和一个质询，返回一个响应代码.
     *
     * @throws OtpSourceException if an error occurs computing the response
     */
    String respondToChallenge(String accountName, String key, String challenge) throws OtpSourceException;

    /**
     * 返回基于的 TOTP 计数器 (see RFC 6238).
     */
    TotpCounter getTotpCounter();
}
