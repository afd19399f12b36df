/*
 * Static shortcuts for turning maps into beans and beans into maps, passing each call to the
 * engine that BeanMapConverterFactory supplies.
 */
package tech.solnonia.utils;

import java.util.HashMap;
import java.util.Map;

import tech.solnonia.core.i.BeanMapConverter;
import tech.solnonia.core.i.BeanMapConverterFactory;
import tech.solnonia.core.i.test.Test1;
import tech.solnonia.core.utils.MGL_BeanUtils;

public class MGL_BeanMapUtils {

    // 获取引擎（默认方法）
    public static BeanMapConverter getConverter() {
        // The factory is asked again on every call, so this class keeps no converter of its own.
        return BeanMapConverterFactory.getEngine();
    }

    public static <T> T mapToBean(Map<String, Object> map, Class<T> beanClass) {
        return getConverter().mapToBean(map, beanClass);
    }

    public static Map<?, ?> beanToMap(Object bean) {
        return getConverter().beanToMap(bean);
    }


    /**
     * Fills a map with "id" and "name", converts it once through the factory engine and once
     * through MGL_BeanUtils.map2Bean, and prints both ids side by side.
     */
    public static void main(String[] args) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id","value1");
        map.put("name","value1");
        Test1 test1 = mapToBean(map, Test1.class);
        Test1 test2 = MGL_BeanUtils.map2Bean(map, Test1.class);
        System.out.println(test1.getId());
        System.out.println(test2.getId());
    }
}
