/*
 * Method annotation kept at runtime, so reflection can read its zero-based column index; index has
 * no default and must always be given.
 */
package tech.solnonia.annotation.excel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 getter 上：该属性取自行内第 index 列（从 0 开始）
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MGLExcelCell {
    int index();
}
