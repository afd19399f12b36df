/*
 * BeanMapConverter backed by a Jackson 3 JsonMapper. Its priority of 3 is the highest shown, so
 * BeanMapConverterFactory picks it over JacksonBeanMapConverter when both are found.
 */
package tech.solnonia.core.i.impl;

import java.util.Map;

import tech.solnonia.core.i.BeanMapConverter;
import tech.solnonia.core.i.FieldVisibilityMixin;

import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.json.JsonMapper;

public class Jackson3BeanMapConverter implements BeanMapConverter {

    private final JsonMapper objectMapper;

    public Jackson3BeanMapConverter(JsonMapper mapper) {
        // A null mapper falls back to the configured default rather than being stored.
        this.objectMapper = mapper != null ? mapper : newObjectMapper();
    }

    public Jackson3BeanMapConverter() {
        this.objectMapper = newObjectMapper();
    }

    /**
     * The mix-in targets Object.class, so it covers every type: beans are read and written through
     * their fields, including private ones, and a value exposed only by a getter without a backing
     * field is left out of beanToMap.
     */
    public JsonMapper newObjectMapper() {
        // 1. 基础配置：查找模块 (支持 Java 8+ 时间等)
        return JsonMapper.builder()
                .findAndAddModules()
                // 注册 Mixin，这样 JsonMapper 会自动切断 Object 类携带的 Getter 元数据
                .addMixIn(Object.class, FieldVisibilityMixin.class)
                .build();
    }

    @Override
    public <T> T mapToBean(Map<String, Object> map, Class<T> clazz) {
        // Jackson 会自动处理 Map -> Bean 的转换
        return objectMapper.convertValue(map, clazz);
    }

    @Override
    public Map<?, ?> beanToMap(Object bean) {
        // Jackson 会自动处理 Bean -> Map 的转换
        return objectMapper.convertValue(bean, new TypeReference<Map<String, Object>>() {
        });
    }

    @Override
    public int getPriority() {
        return 3;
    }
}
