package tech.solnonia.core.i;

import java.util.Map;

/**
 * Converter abstraction for converting Java beans to Map and vice versa.
 */
public interface BeanMapConverter {
    /**
     * Converts a Map to a Java bean of the given class type.
     *
     * @param map   the map containing data
     * @param clazz the target bean class
     * @param <T>   type of the bean
     * @return the populated bean instance
     */
    <T> T mapToBean(Map<String, Object> map, Class<T> clazz);

    /**
     * Converts a Java bean to a Map.
     *
     * @param bean the bean instance
     * @return the resulting map
     */
    Map<?, ?> beanToMap(Object bean);

    /**
     * Return the priority of the engine.
     */
    int getPriority();
}
