/*
 * Checked exception, so callers must handle or declare it; the second constructor keeps the
 * underlying cause.
 */
package tech.solnonia.utils.security.gen;

/**
 * 计算一次性口令失败
 */
public class OtpSourceException extends Exception {

    public OtpSourceException(String message) {
        super(message);
    }

    public OtpSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
