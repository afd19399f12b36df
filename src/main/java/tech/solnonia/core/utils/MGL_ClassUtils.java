/*
 * Reads the property name behind a getter method reference, and checks by class name whether a
 * class can be loaded.
 */
package tech.solnonia.core.utils;

import java.beans.Introspector;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;

import tech.solnonia.core.i.MFunction;

/**
 * 类工具
 */
public class MGL_ClassUtils {

    /**
     * 由 getter 方法引用取属性名，如 User::getName 得 name
     */
    public static <T, R> String getFieldName(MFunction<T, R> function) {
        try {
            // Serializable lambdas carry a synthetic writeReplace that returns a SerializedLambda;
            // other functions lack it and end in the IllegalArgumentException below.
            Method writeReplace = function.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String methodName = ((SerializedLambda) writeReplace.invoke(function)).getImplMethodName();
            // getName becomes Name, and decapitalize then gives name; isActive gives active;
            // getURL stays URL, because decapitalize leaves two leading capitals as they are.
            if (methodName.startsWith("get")) {
                methodName = methodName.substring(3);
            } else if (methodName.startsWith("is")) {
                methodName = methodName.substring(2);
            }
            return Introspector.decapitalize(methodName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a method reference lambda", e);
        }
    }

    /**
     * @return 类是否在类路径上
     */
    public static boolean isPresent(String className) {
        try {
            // Passing false skips static initializers, and LinkageError covers a class that exists
            // but cannot link.
            Class.forName(className, false, MGL_ClassUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
