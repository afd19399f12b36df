/*
 * Integer division truncates toward zero: 1999 ms gives 1, and -1 ms gives 0.
 */
package tech.solnonia.utils.security.gen;

/**
 * 时间单位换算
 */
public class Utilities {

    public static long millisToSeconds(long timeMillis) {
        return timeMillis / 1000;
    }
}
