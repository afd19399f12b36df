/*
 * Declares a public class with no fields, only an empty public no-argument constructor.
 */
package tech.solnonia.core.i;

public class MGL_HttpRequestUtils {

    public MGL_HttpRequestUtils() {
    }
}
