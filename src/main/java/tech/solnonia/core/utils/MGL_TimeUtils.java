/*
 * Formats with a new SimpleDateFormat on each call, in the default time zone.
 */
package tech.solnonia.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class MGL_TimeUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
