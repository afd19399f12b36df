/*
 * Declares an empty public class with no fields or methods of its own.
 */
package tech.solnonia.core.bean;

public class MGL_EmailBean {
}
