/*
 * Combines Function with Serializable, so lambdas targeting this type are serializable.
 */
package tech.solnonia.core.i;

import java.io.Serializable;
import java.util.function.Function;

@FunctionalInterface
public interface MFunction<T, R> extends Function<T, R>, Serializable {
}
