/*
 * Jackson 2 BeanMapConverter using a plain ObjectMapper with no mix-in or modules, so Jackson's
 * default property detection applies, unlike the field-only Jackson 3 engine. Priority 1 makes it
 * the fallback when the Jackson 3 engine is absent.
 */
package tech.solnonia.core.i.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import tech.solnonia.core.i.BeanMapConverter;

/**
 * Implementation using Jackson's ObjectMapper.
 */
public class JacksonBeanMapConverter implements BeanMapConverter {

    private final ObjectMapper objectMapper;

    public JacksonBeanMapConverter() {
        this.objectMapper = new ObjectMapper();
    }

    public JacksonBeanMapConverter(ObjectMapper objectMapper) {
        // Null falls back to a fresh default ObjectMapper.
        this.objectMapper = objectMapper != null ? objectMapper : new ObjectMapper();
    }

    @Override
    public <T> T mapToBean(Map<String, Object> map, Class<T> clazz) {
        // Jackson automatically handles Map -> Bean conversion
        return objectMapper.convertValue(map, clazz);
    }

    @Override
    public Map<?, ?> beanToMap(Object bean) {
        // Jackson automatically handles Bean -> Map conversion
        return objectMapper.convertValue(bean, Map.class);
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
