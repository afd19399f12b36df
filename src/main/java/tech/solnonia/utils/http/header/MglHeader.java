/*
 * Marks fields with a header name as its value, and the annotation is kept at runtime.
 */
package tech.solnonia.utils.http.header;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MGL 请求头自动注入注解，用于在 HTTP 请求头中包含自定义信息。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MglHeader {
    String value();
}
