package tech.solnonia.utils;

import java.lang.reflect.Method;

import org.slf4j.LoggerFactory;

public class MGL_EnumsUtils {

    /**
     * 根据 code 查询 Enum(默认使用 code 作为字段)
     *
     * @param fieldValue
     * @param values
     * @param <T>
     * @return
     */
    public static <T extends Enum<T>> T getByFieldValue(String fieldValue, T[] values) {
        return getByFieldValue(null, fieldValue, values);
    }

    /**
     * 根据字段名和字段值查询Enum
     *
     * @param fieldKey
     * @param fieldValue
     * @param values
     * @param <T>
     * @return
     */
    public static <T extends Enum<T>> T getByFieldValue(String fieldKey, String fieldValue, T[] values) {
        // A null value, null array or empty array matches nothing.
        if (fieldValue == null || values == null || values.length == 0) {
            return null;
        }

        // A blank key falls back to "code", so a getter named getCode is looked up.
        final var effectiveFieldKey = (fieldKey == null || fieldKey.trim().isEmpty()) ? "code" : fieldKey;

        for (var enumConstant : values) {
            try {
                // 获取枚举类（常量带类体时 getClass 是其匿名子类）
                var method = enumConstant.getDeclaringClass().getDeclaredMethod("get" + capitalize(effectiveFieldKey));
                var value = method.invoke(enumConstant);

                // Comparison is on String.valueOf of the getter result, so a getter returning 1
                // matches "1" and a null result matches "null".
                if (fieldValue.equals(String.valueOf(value))) {
                    return enumConstant;
                }
            } catch (Exception e) {
                LoggerFactory.getLogger(MGL_EnumsUtils.class).warn(e.getMessage());
            }
        }

        return null;
    }

    /**
     * 根据 code 查询 Enum(默认使用 code 作为字段)
     *
     * @param fieldValue
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends Enum<T>> T getByFieldValue(String fieldValue, Class<T> clazz) {
        return getByFieldValue(null, fieldValue, clazz);
    }

    /**
     * 根据字段名和字段值查询Enum
     *
     * @param fieldKey
     * @param fieldValue
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends Enum<T>> T getByFieldValue(String fieldKey, String fieldValue, Class<T> clazz) {
        // A non-enum class returns null rather than throwing.
        if (fieldValue == null || clazz == null || !clazz.isEnum()) {
            return null;
        }

        final var effectiveFieldKey = (fieldKey == null || fieldKey.trim().isEmpty()) ? "code" : fieldKey;
        final var constants = clazz.getEnumConstants();

        // The first constant whose value matches wins; duplicates after it are never reached.
        for (var constant : constants) {
            try {
                // 获取指定字段的 Getter 方法
                final var method = clazz.getDeclaredMethod(
                        "get" + capitalize(effectiveFieldKey)
                );

                // 调用当前常量对象的 Getter 方法获取字段值
                Object value = method.invoke(constant);
                if (fieldValue.equals(String.valueOf(value))) {
                    return constant;
                }
            } catch (Exception e) {
                LoggerFactory.getLogger(MGL_EnumsUtils.class).warn(e.getMessage());
            }
        }
        return null;
    }

    /**
     * 首字母大写(用于生成 Getter 方法名)
     *
     * @param value
     * @return
     */
    private static String capitalize(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        // Only the first character is uppercased, e.g. "code" becomes "Code" and "x" becomes "X".
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }

}
