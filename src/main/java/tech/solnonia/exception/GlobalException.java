/*
 * Unchecked, so callers need not declare it; it carries only a message.
 */
package tech.solnonia.exception;

/**
 * 通用业务异常
 */
public class GlobalException extends RuntimeException {

    public GlobalException(String message) {
        super(message);
    }
}
