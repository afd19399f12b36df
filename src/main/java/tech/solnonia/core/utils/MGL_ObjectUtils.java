/*
 * Null and emptiness checks for any object, where the empty string counts as null. isEmpty also
 * treats blank strings, zero-length arrays and empty collections as empty, and blank-string checks
 * are handed to MGL_StringUtils.
 */
package tech.solnonia.core.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Objects;

public class MGL_ObjectUtils {
    public static boolean isCollectionOrArray(Object obj) {
        // The empty string is excluded first, so "" is neither a collection nor an array.
        if (Objects.isNull(obj) || Objects.equals("", obj)) {
            return false;
        } else {
            return isCollection(obj) || isArray(obj);
        }
    }

    /**
     * isArray 与 ArrayUtils.isArray有区别
     * @param obj
     * @return
     */
    public static boolean isArray(Object obj) {
        if (Objects.isNull(obj) || Objects.equals("", obj)) {
            return false;
        } else {
            // getClass().isArray() also covers primitive arrays such as int[], which the Object[]
            // test misses.
            return obj instanceof Object[] || obj.getClass().isArray();
        }
    }


    public static boolean isCollection(Object obj) {
        if (Objects.isNull(obj) || Objects.equals("", obj)) {
            return false;
        } else {
            return obj instanceof Collection;
        }
    }

    public static boolean isBlank(String str) {
        return MGL_StringUtils.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return !MGL_StringUtils.isBlank(str);
    }


    /**
     * 检查对象null 和 空字符和 数组,集合（isEmpty）
     *
     * @param obj
     * @param <T>
     * @return
     */
    public static <T> boolean isEmpty(T obj) {
        // Checks run in order: null or "", then blank strings (so "  " is empty), then arrays of
        // any element type by length, then collections. Maps and all other objects count as not
        // empty.
        if (obj == null || "".equals(obj)) {
            return true;
        } else if (obj instanceof String) {
            return MGL_StringUtils.isBlank(obj.toString());
        } else if (isArray(obj)) {
            return Array.getLength(obj) == 0;
        } else if (isCollection(obj)) {
            return ((Collection<T>) obj).isEmpty();
        }
        return false;
    }

    public static <T> boolean isNotEmpty(T obj) {
        return !isEmpty(obj);
    }

    /**
     * 检查对象null 和 空字符
     *
     * @param obj
     * @param <T>
     * @return
     */
    public static <T> boolean isNull(T obj) {
        // Unlike isEmpty, a blank string such as " " does not count as null here.
        return Objects.isNull(obj) || "".equals(obj);
    }

    /**
     * 检查对象不为null 和 空字符
     *
     * @param obj
     * @param <T>
     * @return
     */
    public static <T> boolean isNotNull(T obj) {
        return !isNull(obj);
    }

}
