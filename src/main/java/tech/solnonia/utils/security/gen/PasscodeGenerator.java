/*
 * Signs a counter, optionally followed by challenge bytes, and truncates the signature into a
 * decimal code of fixed length.
 */
package tech.solnonia.utils.security.gen;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * 由计数器状态生成口令 (RFC 4226 动态截断)
 */
public class PasscodeGenerator {

    /**
     * 对数据签名，如 HMAC
     */
    public interface Signer {
        byte[] sign(byte[] data) throws GeneralSecurityException;
    }

    private final Signer signer;
    private final int codeLength;

    public PasscodeGenerator(Signer signer, int codeLength) {
        this.signer = signer;
        this.codeLength = codeLength;
    }

    /**
     * @param state 计数器值
     * @return codeLength 位、左侧补零的口令
     */
    public String generateResponseCode(long state) throws GeneralSecurityException {
        // ByteBuffer writes the counter as 8 big-endian bytes.
        return generateResponseCode(ByteBuffer.allocate(8).putLong(state).array());
    }

    /**
     * @param state     计数器值
     * @param challenge 质询内容，接在计数器之后一起签名
     */
    public String generateResponseCode(long state, byte[] challenge) throws GeneralSecurityException {
        return generateResponseCode(ByteBuffer.allocate(8 + challenge.length).putLong(state).put(challenge).array());
    }

    private String generateResponseCode(byte[] data) throws GeneralSecurityException {
        byte[] hash = signer.sign(data);
        // The low nibble of the last byte picks an offset from 0 to 15, and reading 4 bytes there
        // needs a signature of at least 19 bytes, such as HMAC-SHA1's 20.
        int offset = hash[hash.length - 1] & 0x0f;
        // Clearing the sign bit keeps the value non-negative for the modulo.
        int truncated = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
        // With codeLength 6, 1284755224 % 1000000 gives 755224.
        int code = truncated % (int) Math.pow(10, codeLength);
        // Pads on the left with zeros, so 42 becomes 000042.
        return String.format("%0" + codeLength + "d", code);
    }
}
