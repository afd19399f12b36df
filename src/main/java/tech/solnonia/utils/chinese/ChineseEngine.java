/*
 * Declares an empty class with no fields or methods.
 */
package tech.solnonia.utils.chinese;

public class ChineseEngine {
}
