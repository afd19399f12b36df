/*
 * Thin wrapper that returns the SLF4J logger for the given class.
 */
package tech.solnonia.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MGL_LogUtils {

    /**
     * 获取日志对象
     *
     * @param clazz
     * @return
     */
    public static Logger getLog(Class clazz) {
        return LoggerFactory.getLogger(clazz);
    }
}
