/*
 * Generates time-based one-time codes. Both public entry points call getCurrentCode, which
 * requires a non-null account name and secret. It turns the clock's current time into a counter
 * through the TotpCounter, which uses a 30-second step by default, and passes that counter to
 * computePin. computePin signs the counter with AccountDb.getSigningOracle(secret) via
 * PasscodeGenerator, giving a code of length 6 without a challenge and 9 with one.
 */
package tech.solnonia.utils.security.gen;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collection;

/**
 * 一次性口令 (One Time Passcode) 生成实用类.
 * <p>
 * 基于时间计数器 (TOTP) 生成口令；无质询时生成 6 位口令，带质询时生成 9 位响应码。
 */
public class MGL_OtpProvider implements OtpSource {

    /**
     * 内码模式
     * 计数器模式
     */
    public enum OtpType {

        TOTP(0),// 基于时间 timing
        HOTP(1),// 基于计数器 counter
        ;

        public final Integer value;

        OtpType(Integer value) {
            this.value = value;
        }

        /**
         * Linear search by value; an unmatched or null argument returns null.
         */
        public static OtpType getEnum(Integer i) {
            for (OtpType type : OtpType.values()) {
                if (type.value.equals(i)) {
                    return type;
                }
            }
            return null;
        }
    }

    private static final int PIN_LENGTH = 6;
    private static final int REFLECTIVE_PIN_LENGTH = 9;
    private final TotpClock clock = new TotpClock();
    public static final int DEFAULT_INTERVAL = 30;
    private final TotpCounter mTotpCounter;

    @Override
    public String getNextCode(String accountName, String key) throws OtpSourceException {
        return getCurrentCode(accountName, key, null);
    }

    @Override
    public String respondToChallenge(String accountName, String key, String challenge) throws OtpSourceException {
        // A null challenge gives the same plain code as getNextCode.
        if (challenge == null) {
            return getCurrentCode(accountName, key, null);
        }
        // The challenge reaches the generator as UTF-8 bytes.
        byte[] challengeBytes = challenge.getBytes(StandardCharsets.UTF_8);
        return getCurrentCode(accountName, key, challengeBytes);
    }

    /**
     * 计算当前账户名的OTP计算结果
     *
     * @param username 账户名
     * @param secret   原始密钥
     * @param challenge 质询内容，用于生成响应码
     * @return 返回计算的结果
     * @throws OtpSourceException
     */
    private String getCurrentCode(String username, String secret, byte[] challenge) throws OtpSourceException {
        if (username == null) {
            throw new OtpSourceException("No account name");
        }
        // An empty secret passes this check and is rejected later, in computePin.
        if (secret == null) {
            throw new OtpSourceException("Secret key can not empty");
        }
        OtpType type = OtpType.TOTP;
        long otp_state = 0;
        // The counter is elapsed time divided by the step. With step 30 and start 0, a time of 95
        // gives counter 3, so the code changes once per step.
        if (type == OtpType.TOTP) { // 基于时间模式
            // For time-based OTP, the state is derived from clock.
            otp_state = mTotpCounter.getValueAtTime(Utilities.millisToSeconds(clock.currentTimeMillis()));
        } else if (type == OtpType.HOTP) { // 基于计数器读取状态
        }

        return computePin(secret, otp_state, challenge);
    }

    /**
     * 将输入密钥中易混淆的数字替换为字母 ('1' 换为 'I'，'0' 换为 'O')
     *
     * @param key
     * @return 替换后的密钥
     */
    private String getEnteredKey(String key) {
        // For example, A1B0 becomes AIBO.
        return key.replace('1', 'I').replace('0', 'O');
    }

    public MGL_OtpProvider() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * A step below 1 makes TotpCounter throw IllegalArgumentException.
     */
    public MGL_OtpProvider(int interval) {
        mTotpCounter = new TotpCounter(interval);
    }


    private String computePin(String secret, long otp_state, byte[] challenge) throws OtpSourceException {
        if (secret == null || secret.isEmpty()) {
            throw new OtpSourceException("Null or empty secret");
        }
        try {
            PasscodeGenerator.Signer signer = AccountDb.getSigningOracle(secret);
            PasscodeGenerator pcg = new PasscodeGenerator(signer, (challenge == null) ? PIN_LENGTH : REFLECTIVE_PIN_LENGTH);
            return ((challenge == null)
                    ? pcg.generateResponseCode(otp_state)
                    : pcg.generateResponseCode(otp_state, challenge));
        } catch (GeneralSecurityException e) {
            // Security exceptions raised while creating the signer or generating the code surface
            // as OtpSourceException, with the cause kept.
            throw new OtpSourceException("Crypto failure", e);
        }
    }

    @Override
    public TotpCounter getTotpCounter() {
        return mTotpCounter;
    }

    @Override
    public int enumerateAccounts(Collection<String> result) {
        // Enumerates no accounts: returns 0 and leaves result untouched.
        return 0;
    }
}
