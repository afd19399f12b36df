/*
 * Reflection helpers that copy, read and write JavaBean properties and fields. The copyAttribute
 * overloads all lead to the five-argument version. That version uses bean2Map to learn the
 * source's property names, walks the target's getter/setter pairs, and leaves the decision to set
 * each value to invokeMethod. toMap, bean2Map, map2Bean, mapToBean and setValues convert between
 * beans and maps through Introspector descriptors. getValueWithDefault reads declared fields
 * directly, searching up the superclass chain. bean2StringValues renders a bean as sorted
 * key=value pairs joined by ampersands. The copy methods, convert and bean2List are synchronized
 * on the class, so two of them never run at the same time.
 */
package tech.solnonia.core.utils;

import jakarta.persistence.Column;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.i.MFunction;

public class MGL_BeanUtils {


    private final static Logger logger = LoggerFactory.getLogger(MGL_BeanUtils.class.getSimpleName());

    /**
     * 实体间属性复制，两个实体的属性相同，无数据字典直接赋值
     * 处理了空的数值和空字符串的问题
     *
     * @param target    目标对象实例，或者类本类Class<T>
     * @param sourceObj java实体Bean
     * @return target 目标对象实例
     * @throws Exception
     */
    public static synchronized <T> T copyAttribute(Object target, Object sourceObj) throws Exception {
        // Copies every property found on both beans, skipping source values that are null or whose
        // toString is blank.
        return copyAttribute(target, sourceObj, null, false);
    }

    /**
     * 实体间属性复制，两个实体的属性相同，无数据字典直接赋值
     * 处理了空的数值和空字符串的问题
     *
     * @param target     目标对象实例，或者类本类Class<T>
     * @param sourceObj  java实体Bean
     * @param copyFields 复制字段
     * @return target 目标对象实例
     * @throws Exception
     */
    public static synchronized <T> T copyAttribute(Object target, Object sourceObj, List<String> copyFields) throws Exception {
        // With a non-empty copyFields, only the listed properties are copied. A null or empty list
        // copies all of them.
        return copyAttribute(target, sourceObj, copyFields, false);
    }

    /**
     * 实体间属性复制，两个实体的属性相同，无数据字典直接赋值
     * 处理了空的数值和空字符串的问题
     *
     * @param target        目标对象实例，或者类本类Class<T>
     * @param sourceObj     源对象实例
     * @param excludeFields 不需要拷贝字段
     * @return target 目标对象实例
     * @throws Exception
     */
    public static synchronized <T> T copyAttributeWithExclude(Object target, Object sourceObj, List<String> excludeFields) throws Exception {
        // copyFields is null here, so only the exclusion list filters properties. Null and blank
        // source values are still skipped.
        return copyAttribute(target, sourceObj, null, excludeFields, false);
    }


    /**
     * 实体间属性复制，两个实体的属性相同，无数据字典直接赋值
     *
     * @param t
     * @param v
     * @param <T>
     * @param <V>
     * @return
     * @throws Exception
     */
    public static synchronized <T, V> V convert(T t, Class<V> v) throws Exception {
        // Because v is a Class, copyAttribute builds a fresh V through its no-argument constructor
        // and fills it from t.
        return copyAttribute(v, t);
    }

    /**
     * 实体间属性复制，两个实体的属性相同，无数据字典直接赋值
     *
     * @param <T>
     * @param target     目标对象
     * @param sourceObj  源对象
     * @param copyFields 需要复制field
     * @param exeSrcNull 源值为空时是否也设置
     * @return
     * @throws Exception
     */
    public static synchronized <T> T copyAttribute(Object target, Object sourceObj, List<String> copyFields, boolean exeSrcNull) throws Exception {
        // Passes no exclusion list. With exeSrcNull true, null and blank source values overwrite
        // target properties too.
        return copyAttribute(target, sourceObj, copyFields, null, exeSrcNull);
    }

    /**
     * java Bean对象属性复制，两个实体的属性相同，无数据字典直接赋值
     * 处理了空的数值和空字符串的问题
     *
     * @param target        目标对象实例，或者类本类Class<T>
     * @param sourceObj     源对象实例
     * @param copyFields    需要拷贝的字段集合
     * @param excludeFields 不需要拷贝字段
     * @param exeSrcNull    true or false
     * @return target 目标对象实例
     * @throws Exception
     */
    public static synchronized <T> T copyAttribute(Object target, Object sourceObj, List<String> copyFields, List<String> excludeFields, boolean exeSrcNull) throws Exception {
        // If either side is null, the method skips straight to the exception at the end rather
        // than returning.
        if (sourceObj != null && target != null) {
            T t;
            Class<?> tar;
            Class<?> src = sourceObj.getClass();
            // A Class target is instantiated through its declared no-argument constructor. Any
            // other object is filled in place, and that same instance is returned.
            if (target instanceof Class) {
                tar = (Class<?>) target;
                t = (T) tar.getDeclaredConstructor().newInstance();
            } else {
                tar = target.getClass();
                t = (T) target;
            }
            // Properties are taken from the target type, so a source property with no matching
            // setter on the target is never read.
            BeanInfo beanInfo = Introspector.getBeanInfo(tar);
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            // The source map only tells which property names exist on the source. Each value is
            // read again below through the source's own getter.
            Map<String, Object> map = bean2Map(sourceObj);
            Method readMethod, writeMethod;
            for (PropertyDescriptor descriptor : propertyDescriptors) {
                String propertyName = descriptor.getName();
                if (StringUtils.isBlank(propertyName) || propertyName.equals("class")) {
                    continue;
                }
                readMethod = descriptor.getReadMethod();
                writeMethod = descriptor.getWriteMethod();
                // A property can only be copied when the target has both a getter and a setter for
                // it.
                if (null == readMethod || null == writeMethod) {
                    continue;
                }
                assert map != null;
                if (map.containsKey(propertyName) && !"getClass".equals(readMethod.getName())) {
                    try {
                        // The target getter's name is looked up on the source class, so both
                        // classes must use the same getter name. If the source has getActive and
                        // the target has isActive, getMethod throws and the copy aborts.
                        Object result = src.getMethod(readMethod.getName()).invoke(sourceObj);
                        // A non-empty copyFields takes priority, and excludeFields is then
                        // ignored. A name matches either the property name or the name in the
                        // target getter's @Column. For example, copyFields ["user_name"] copies
                        // userName when getUserName carries @Column(name = "user_name").
                        if (copyFields != null && !copyFields.isEmpty()) {
                            Column column = readMethod.getAnnotation(Column.class);
                            if (copyFields.contains(propertyName) || (null != column && copyFields.contains(column.name()))) {
                                invokeMethod(t, exeSrcNull, writeMethod, result);
                            }
                        } else {
                            if (excludeFields != null && !excludeFields.isEmpty()) {
                                Column column = readMethod.getAnnotation(Column.class);
                                if (excludeFields.contains(propertyName) || (null != column && excludeFields.contains(column.name()))) {
                                    continue;
                                }
                            }
                            invokeMethod(t, exeSrcNull, writeMethod, result);
                        }
                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                        // Any reflection failure aborts the whole copy, with the getter name in
                        // the message. Properties already written to the target stay written.
                        throw new Exception("错误字段：" + readMethod.getName(), e);
                    }
                }
            }

            return t;
        }
        throw new Exception("源对象和目标对象不能为null");
    }

    /**
     * 执行set方法
     *
     * @param targetObj  目标对象
     * @param exeSrcNull 是否设置为null
     * @param writeMethod write方法
     * @param result 结果
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private static void invokeMethod(Object targetObj, boolean exeSrcNull, Method writeMethod, Object result) throws IllegalAccessException, InvocationTargetException {
        // A value counts as present when its toString is not blank. So 0 is copied because "0" is
        // not blank, while "" or "  " is skipped unless exeSrcNull is set.
        if (result != null && null != result.toString() && !result.toString().trim().isEmpty()) {
            writeMethod.invoke(targetObj, result);
        } else if (exeSrcNull) {
            // Passing null to a setter whose parameter is a primitive makes invoke throw.
            writeMethod.invoke(targetObj, result);
        }
    }

    /**
     * Bean对象转List<Object>对象,只取String类型字段
     *
     * @param beanInstance   对象实例
     * @param exceptionField 异常参数字段，即这些参数字段不加入到list中，可以为null
     * @return List<Object>
     */
    public static synchronized List<Object> bean2List(Object beanInstance, String[] exceptionField) {
        // Only fields declared directly on the bean's class are read, not inherited ones, and only
        // those whose type is exactly String. Their order follows getDeclaredFields, which
        // promises no particular order.
        if (beanInstance == null) {
            return null;
        }
        List<Object> params = new ArrayList<Object>();

        try {
            Class<?> clazz = beanInstance.getClass();
            // 获取bean声明的字段
            Field[] fields = clazz.getDeclaredFields();

            for (Field field : fields) {
                if (field.getType().equals(String.class)) {
                    if (exceptionField == null || !ArrayUtils.contains(exceptionField, field.getName())) {
                        field.setAccessible(true);
                        // A null field value is still added, so the list holds one entry for every
                        // String field that is not excluded.
                        params.add(field.get(beanInstance));
                    }
                }
            }
        } catch (Exception e) {
            // After a reflection failure, the values collected so far are returned rather than
            // null.
            logger.error(e.getMessage(), e);
        }
        return params;
    }

    /**
     * Properties whose value has a blank toString are left out, and so are null values unless
     * keepNull is true. Any failure returns null rather than a partial map.
     */
    public static <T> Map<String, Object> toMap(T bean, boolean keepNull) {
        try {
            Class<?> type = bean.getClass();
            Map<String, Object> returnMap = new HashMap<String, Object>();
            BeanInfo beanInfo = Introspector.getBeanInfo(type);

            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            for (PropertyDescriptor descriptor : propertyDescriptors) {
                String propertyName = descriptor.getName();
                // write-only properties have no value to read
                if (!propertyName.equals("class") && descriptor.getReadMethod() != null) {
                    Method readMethod = descriptor.getReadMethod();
                    Object result = readMethod.invoke(bean);
                    if (result != null && null != result.toString() && !result.toString().trim().isEmpty()) {
                        returnMap.put(propertyName, result);
                    } else if (result == null && keepNull) {
                        returnMap.put(propertyName, null);
                    }
                }
            }
            return returnMap;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Creates the bean through its public no-argument constructor. It then sets only those map
     * entries whose key matches a property and whose value is non-null, and ignores any other
     * keys. invoke does no conversion, so each value must already have the setter's type. A String
     * given for an Integer property makes the whole call return null.
     */
    public static <T> T map2Bean(Map<String, Object> map, Class<T> type) {
        T t;
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(type);
            t = type.getConstructor().newInstance();
            logger.info("convertToBean");
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            for (PropertyDescriptor descriptor : propertyDescriptors) {
                String propertyName = descriptor.getName();
                if (map.containsKey(propertyName)) {
                    Object value = map.get(propertyName);
                    if (value != null) {
                        descriptor.getWriteMethod().invoke(t, value);
                    }
                }
            }
            return t;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * String-only variant of map2Bean. Blank values are skipped, and each property that is set
     * must take a String, otherwise the call fails and returns null.
     */
    public static <T> T mapToBean(Map<String, String> map, Class<T> type) {
        T t;
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(type);
            t = type.getConstructor().newInstance();
            logger.info("convertToBean");
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            for (PropertyDescriptor descriptor : propertyDescriptors) {
                String propertyName = descriptor.getName();
                if (map.containsKey(propertyName)) {
                    String value = map.get(propertyName);
                    if (StringUtils.isNotBlank(value)) {
                        descriptor.getWriteMethod().invoke(t, value);
                    }
                }
            }
            return t;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Unlike toMap, keeps every readable property, including null and blank values. It returns
     * null if introspection or any getter fails. copyAttribute relies on this map to know which
     * property names exist on the source.
     */
    public static <T> Map<String, Object> bean2Map(T t) {
        Map<String, Object> map;
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(t.getClass());
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            map = new HashMap<>(0);
            for (PropertyDescriptor descriptor : propertyDescriptors) {
                String propertyName = descriptor.getName();
                if (!propertyName.equals("class") && descriptor.getReadMethod() != null) {
                    map.put(propertyName, descriptor.getReadMethod().invoke(t));
                }
            }
            return map;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 会抛异常的
     *
     * @param t
     * @param values
     * @param copyDBFiled 是否拷贝数据实体字段
     * @param <T>
     * @return
     * @throws IntrospectionException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    public static <T> T setValues(T t, Map<String, Object> values, boolean copyDBFiled) throws IntrospectionException, IllegalAccessException, InvocationTargetException {
        //获取JavaBeanAttr
        BeanInfo beanInfo = Introspector.getBeanInfo(t.getClass());
        // Every descriptor is looked up in values, including class. Exceptions from introspection
        // or a setter go to the caller instead of being logged, unlike map2Bean.
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        for (PropertyDescriptor descriptor : propertyDescriptors) {
            String propertyName = descriptor.getName();
            //获取值
            Object value = values.get(propertyName);
            if (null != value) {
                //调用
                descriptor.getWriteMethod().invoke(t, value);
            }
        }
        return t;
    }

    /**
     * 会抛异常的
     *
     * @param t
     * @param values
     * @param <T>
     * @return
     * @throws IntrospectionException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    public static <T> T setValues(T t, Map<String, Object> values) throws IntrospectionException, IllegalAccessException, InvocationTargetException {
        return setValues(t, values, false);
    }

    /**
     * 获取指定对象中的字段。
     *
     * @param t          目标对象
     * @param fieldName  字段名称
     * @param <T>        该对象的类型
     * @param <R>返回类型
     * @return 返回目标对象中的目标字段
     */
    public static <T, R> R getValue(T t, MFunction<T, R> fieldName) {
        // 使用MGL_ClassUtils获取字段名称
        return (R)getValueWithDefault(t, MGL_ClassUtils.getFieldName(fieldName), null);
    }

    /**
     * 获取指定对象中的字段。
     *
     * @param t          目标对象
     * @param fieldName  字段名称
     * @param defaultVal 获取不到返回默认值
     * @param <T>        该对象的类型
     * @param <R>返回类型
     * @return 返回目标对象中的目标字段
     */
    public static <T, R> R getValueWithDefault(T t, MFunction<T, ?> fieldName, R defaultVal) {
        // 使用MGL_ClassUtils获取字段名称
        return getValueWithDefault(t, MGL_ClassUtils.getFieldName(fieldName), defaultVal);
    }

    /**
     * 获取执行对象中指定字段的数值。
     *
     * @param t         指定的对象
     * @param fieldName 字段名称
     * @param <T>       该对象的类型
     * @return 返回的指定字段的数值
     */
    public static <T> Object getValue(T t, String fieldName) {
        // Returns null both when the field holds null and when the field cannot be found or read.
        return getValueWithDefault(t, fieldName, null);
    }

    /**
     * 获取执行对象中指定字段的数值。
     *
     * @param t         指定的对象
     * @param fieldName 字段名称
     * @param <T>       该对象的类型
     * @param <R>返回类型
     * @return 返回的指定字段的数值
     */
    public static <T, R> R getValueWithDefault(T t, String fieldName, R defaultVal) {
        // This check runs before any lookup, so a null object or an empty name throws rather than
        // giving back the default.
        if (t == null || fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("对象和字段名称不能为空");
        }

        Class<?> clazz = t.getClass();
        try {
            // 使用反射获取字段
            Field field = getField(clazz, fieldName);
            // The NoSuchFieldException is caught just below, so a missing field yields the default
            // and a warning rather than an exception.
            if (field == null) {
                throw new NoSuchFieldException("类 " + clazz.getName() + " 中未找到字段 " + fieldName);
            }
            // 设置字段可访问
            field.setAccessible(true);
            // 获取字段的值
            Object o = field.get(t);
            // The cast to R is unchecked. A wrong type only shows up where the caller uses the
            // result.
            return (o == null ? defaultVal : (R)o);
        } catch (Exception e) {
            logger.warn(e.getMessage());
            return defaultVal;
        }
    }

    /**
     * 递归获取字段，包括父类的字段。
     *
     * @param clazz     类对象
     * @param fieldName 字段名称
     * @return 字段对象，如果未找到则返回 null
     */
    private static Field getField(Class<?> clazz, String fieldName) {
        // Climbs from the given class through its superclasses until getSuperclass returns null.
        // For example, getField(Child, "id") checks Child and then its parent, and a field
        // declared lower in the chain hides a same-named one above it.
        while (clazz != null) {
            try {
                return clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // 获取父类
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    public static String bean2StringValues(Object bean) throws Exception {
        // With no date format, Date values are rendered by Date.toString().
        return bean2StringValues(bean, null);
    }

    /**
     * Builds the target through its public no-argument constructor and copies non-blank properties
     * into it. Any failure, a null source included, is logged and gives null.
     */
    public static <T> T getBean(Object object, Class<T> clS) {
        T t;
        try {
            t = clS.getConstructor().newInstance();// 创建 JavaBean 对象
            copyAttribute(t, object);
            return t;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    public static String bean2StringValues(Object bean, String dateFormat) throws Exception {
        Class<?> type = bean.getClass();
        BeanInfo beanInfo = Introspector.getBeanInfo(type);
        PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();
        // The TreeMap sorts properties by name, and null values are left out. For example,
        // name="a", age=3 and note=null give "age=3&name=a".
        SortedMap<String, String> map = new TreeMap<>();
        for (PropertyDescriptor pd : pds) {
            Method m = pd.getReadMethod();
            if (!pd.getName().equals("class")) {
                Object value = m.invoke(bean);
                if (null != value) {
                    // Dates are formatted only when dateFormat is non-blank, and a new formatter
                    // is built for each Date value.
                    if (StringUtils.isNotBlank(dateFormat) && (value instanceof Date)) {
                        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                        map.put(pd.getName(), sdf.format(value));
                    } else {
                        map.put(pd.getName(), value.toString());
                    }
                }
            }
        }
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder(0);
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            // The separator goes before every pair except the first, so there is no trailing
            // ampersand. Keys and values are appended exactly as they are, without encoding.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
