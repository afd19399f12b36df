/*
 * Instance method over the system clock; a subclass can override it to supply other times.
 */
package tech.solnonia.utils.security.gen;

/**
 * TOTP 使用的时钟
 */
public class TotpClock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
