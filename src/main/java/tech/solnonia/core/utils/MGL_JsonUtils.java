/*
 * Turns Java objects into fastjson2 trees and strings and builds the r_status/r_info/r_content
 * reply string. An MGL_JSONConfig can set include or exclude field filters, key prefix, key
 * generation and time format. The from, obj2JSONString and result methods pass their arguments
 * through base, which stores each argument under a numbered key or merges a lone object.
 * obj2JSONString and result then read the first numbered key back out. toJson takes a separate
 * path: it applies a naming strategy or the Column mapping before filtering. toBean and
 * toMapWithAnnotation copy values between beans and maps through their getters and setters.
 */
package tech.solnonia.core.utils;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.PropertyNamingStrategy;
import com.alibaba.fastjson2.filter.PropertyFilter;
import com.alibaba.fastjson2.writer.ObjectWriterProvider;

import jakarta.persistence.Column;
import jakarta.persistence.Table;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.config.MGL_JSONConfig;

/**
 * json 转换工具
 *
 * @PackagePath: tech.solnonia.core.utils
 * @ClassName: MGL_JsonUtils
 */
public class MGL_JsonUtils {
    /**
     * Used only when base merges a single object's fields and the config gives no non-blank time
     * format.
     */
    private static final String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * With the counter this gives content_1 for the first stored value, the key that
     * obj2JSONString and result look up afterwards.
     */
    private static final String GEN_KEY_PREFIX = "content_";
    private static final Logger logger = LoggerFactory.getLogger(MGL_JsonUtils.class);
    static {
        // Only a warning is logged here; no flag is set, so later calls are not blocked by this
        // check.
        if (!MGL_ClassUtils.isPresent("com.alibaba.fastjson2.JSON")) {
            logger.warn("未导入指定的包，可导入fastjson2包，开启MGL_JsonUtils功能！");
        }
    }

    /**
     * Every argument is written under its own numbered key (prefix plus a counter starting at 1)
     * unless key generation is off and exactly one object is given; then an object that
     * serialises to a JSON object has its fields merged straight into the result instead.
     */
    private static synchronized JSONObject base(MGL_JSONConfig jconfig, Object... objs) {
        JSONObject j = new JSONObject();
        if (objs != null) {
            // Defaults apply when jconfig is null or leaves a setting blank or empty; the filter
            // lists are copied into locals that the lambdas below read.
            String timeFormat = DEFAULT_TIME_FORMAT;
            String keyPrefix = GEN_KEY_PREFIX;
            List<String> include = new ArrayList<>(0);
            List<String> exclude = new ArrayList<>(0);
            boolean gen_key = true;
            if (jconfig != null) {
                timeFormat = StringUtils.isNotBlank(jconfig.getTimeFormat()) ? jconfig.getTimeFormat() : DEFAULT_TIME_FORMAT;
                if (jconfig.getIncludes() != null && !jconfig.getIncludes().isEmpty())
                    include.addAll(jconfig.getIncludes());
                if (jconfig.getExcludes() != null && !jconfig.getExcludes().isEmpty())
                    exclude.addAll(jconfig.getExcludes());
                // A null genKey counts as true, so keys are generated unless the config turns them
                // off explicitly.
                gen_key = jconfig.getGenKey() != null ? jconfig.getGenKey() : true;
                if (StringUtils.isNotBlank(jconfig.getKeyPrefix())) {
                    keyPrefix = jconfig.getKeyPrefix();
                }
            }
            // The counter only advances when a value is actually stored under a key, so skipped
            // arguments leave no gaps: from(null, a, b) yields content_1 and content_2.
            int i = 1;
            for (Object obj : objs) {
                if (null != obj) {
                    PropertyFilter filter = null;
                    Object content = null;
                    // Includes take precedence: when both lists are set, the exclude list is
                    // ignored.
                    if (!include.isEmpty()) {
                        filter = (source, name, value) -> include.contains(name);
                    } else if (!exclude.isEmpty()) {
                        filter = (source, name, value) -> !exclude.contains(name);
                    }
                    // Strings are stored as they are and are never filtered or parsed, so JSON
                    // text passed in stays a plain string value.
                    if (obj instanceof String) {
                        content = obj;
                    } else {
                        if (null != filter) {
                            // The object is converted to a tree first so the filter sees JSON
                            // property names; the filtered text is then parsed back into an object
                            // or an array matching the tree's shape.
                            Object tempO = JSON.toJSON(obj);
                            String temp = JSON.toJSONString(tempO, filter, JSONWriter.Feature.BrowserCompatible);
                            // An argument whose filtered text is blank or an empty JSON string is
                            // dropped without using up a key number.
                            if (StringUtils.isBlank(temp) || "\"\"".equals(temp))
                                continue;
                            if (tempO instanceof JSONObject) {
                                content = JSON.parseObject(temp);
                            } else {
                                content = JSON.parseArray(temp);
                            }
                        } else {
                            content = JSON.toJSON(obj);
                        }
                    }
                    // With more than one argument, keys are generated even when genKey is false,
                    // so the merge branch below only handles a single argument.
                    if (gen_key || objs.length > 1) {
                        // Content whose text is blank is skipped; an empty object prints as {} and
                        // is still stored.
                        if (null != content && !StringUtils.isBlank(content.toString())) {
                            if (content instanceof JSONArray) {
                                j.put(keyPrefix + i, content);
                            } else if (content instanceof JSONObject) {
                                j.put(keyPrefix + i, content);
                            } else {
                                // Values that are neither object nor array are stored as their
                                // text, so a number 5 is stored as the string "5".
                                j.put(keyPrefix + i, content.toString());
                            }
                            i++;
                        }
                    } else {
                        // Single argument with key generation off: anything that is not a JSON
                        // object (a string, array, number...) still gets a numbered key; an object's
                        // fields are merged, with dates written in the configured time format.
                        if (!(content instanceof JSONObject)) {
                            j.put(keyPrefix + i, content);
                        } else {
                            j.putAll(JSON.parseObject(JSON.toJSONString(content, timeFormat)));
                        }
                    }
                }
            }
        }
        return j;
    }

    /**
     * 生成json 对象根据实体类
     *
     * @param jconfig 配置
     * @return JSONObject
     */
    public static synchronized JSONObject from(MGL_JSONConfig jconfig, Object... objs) {
        // The config is passed through unchanged, so a null config behaves like the form without a
        // config.
        return base(jconfig, objs);
    }

    /**
     * 生成json 对象根据实体类
     *
     * @return JSONObject
     */
    public static synchronized JSONObject from(Object... objs) {
        return base(null, objs);
    }

    /**
     * Serialises the arguments to one JSON string. Keys default to off here, so a single object
     * comes out as itself instead of being wrapped under content_1. Several arguments come out as
     * one object with numbered keys. A caller's config whose genKey is null is set to false in
     * place.
     */
    public static synchronized String obj2JSONString(MGL_JSONConfig config, Object... objs) {
        // This must follow base's prefix rule, where a blank prefix falls back to content_, or the
        // lookup below would miss the stored value.
        String temp_prefix = "content_1";
        if (config == null) {
            config = new MGL_JSONConfig();
        }
        if (config.getGenKey() == null) {
            config.setGenKey(false);
        }
        if (StringUtils.isNotBlank(config.getKeyPrefix())) {
            temp_prefix = config.getKeyPrefix() + "1";
        }
        JSONObject json = base(config, objs);
        // For one argument this unwraps the value stored under the first key, or falls back to the
        // whole result when an object was merged. For example, obj2JSONString("abc") gives "abc"
        // with quotes, and obj2JSONString(bean) gives the bean's fields.
        Object obj = objs.length == 1 ? json.getOrDefault(temp_prefix, json) : json;
        // BrowserCompatible is applied only when the config sets it to true; null counts as false.
        if (config.getBrowserCompatible() != null && config.getBrowserCompatible()) {
            return JSON.toJSONString(obj, config.getTimeFormat(), JSONWriter.Feature.BrowserCompatible);
        } else {
            return JSON.toJSONString(obj, config.getTimeFormat());
        }

    }

    /**
     * Object to json str
     * 分别对每个参数序列化为json字符串
     *
     * @param objs
     * @return
     */
    public static synchronized String obj2JSONString(Object... objs) {
        return obj2JSONString(null, objs);
    }

    /**
     * 返回结果
     *
     * @param status   结果状态
     * @param p_status 客制化 的 状态码
     * @param info     提示信息
     * @param content  返回内容
     * @param config   字段过滤等配置
     * @return
     */
    public static synchronized String result(boolean status, Integer p_status, String info, Object content, MGL_JSONConfig config) {
        // p_status is added only when it is given; r_status and r_info are always put.
        JSONObject json = new JSONObject();
        if (p_status != null) {
            json.put("p_status", p_status);
        }
        json.put("r_status", status);
        json.put("r_info", info);
        // JSONObject content is merged into the reply itself instead of going under r_content, so
        // its keys sit beside r_status and r_info and can overwrite them.
        if (content instanceof JSONObject) {
            json.putAll(JSON.parseObject(JSON.toJSONString(JSON.toJSON(content), JSONWriter.Feature.BrowserCompatible)));
        } else if (config != null) {
            JSONObject body = base(config, content);
            System.out.println(body);
            // The content comes under the first generated key, or merged into the whole object
            // when key generation is off.
            String keyPrefix = StringUtils.isNotBlank(config.getKeyPrefix()) ? config.getKeyPrefix() : GEN_KEY_PREFIX;
            // An empty body, for example from null content or content filtered away entirely,
            // gives r_content null.
            json.put("r_content", body.isEmpty() ? null : body.getOrDefault(keyPrefix + "1", body));
        } else {
            // Without a config the content is converted as it is, with no field filtering.
            json.put("r_content", JSON.toJSON(content));
        }
        return JSON.toJSONString(json, JSONWriter.Feature.BrowserCompatible);
    }

    /**
     * 返回结果
     */
    public static synchronized String result(boolean status, String info) {
        return result(status, null, info, null, null);
    }

    /**
     * 返回结果
     */
    public static synchronized String result(boolean status, String info, Object obj) {
        return result(status, null, info, obj, null);
    }

    /**
     * 返回结果
     */
    public static synchronized String result(boolean status, String info, Object obj, MGL_JSONConfig config) {
        return result(status, null, info, obj, config);
    }

    public static synchronized String result(boolean status, Integer p_status) {
        return result(status, p_status, null, null, null);
    }

    public static synchronized String result(boolean status) {
        return result(status, null, null, null, null);
    }

    public static synchronized String result(boolean status, Integer p_status, String info) {
        return result(status, p_status, info, null, null);
    }

    //JSONObject to JavaBean
    public static synchronized <T> T toBean(JSONObject from, Class<T> toCls) throws Exception {
        // Copies each bean property whose name is a key in from by calling its setter with the raw
        // JSON value. There is no type conversion, so the value must fit the setter's parameter
        // type or invoke throws. Null values and absent keys keep what the no-argument constructor
        // set.
        BeanInfo beanInfo = Introspector.getBeanInfo(toCls);
        T t = toCls.newInstance();
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        PropertyDescriptor descriptor;
        for (int i = 0; i < propertyDescriptors.length; i++) {
            descriptor = propertyDescriptors[i];
            String propertyName = descriptor.getName();
            if (from.containsKey(propertyName)) {
                Object value = from.get(propertyName);
                if (value != null) {
                    logger.debug(descriptor.getName() + "( " + descriptor.getPropertyType().getTypeName() + " ) : " + value + "(" + value.getClass().getTypeName() + ")");
                    descriptor.getWriteMethod().invoke(t, value);
                }
            }
        }
        return t;
    }


    /**
     * 将json字符串解析为对象
     *
     * @param json
     * @param clazz
     * @param cases 命名规则（当前未使用）
     * @param <T>
     * @return
     */
    public static <T> T toCaseObject(String json, Class<T> clazz, PropertyNamingStrategy cases) {
        return JSON.parseObject(json, clazz);
    }

    /***
     * 将obj转为JSONObject 并 根据 cases 设置命名规则 ,支持实体类字段过滤，
     * @param obj  转换对象
     * @param cases 转换规则 ,
     *               null 不转换 使用默认规则
     *               PropertyNamingStrategy.LowerCase：转换为小写字母，其他
     * @deprecated 请使用 {@link #toJson(Object, MGL_JSONConfig)}
     * @return
     */
    @Deprecated
    public static Object toJson(Object obj, PropertyNamingStrategy cases, MGL_JSONConfig config) throws Exception {
        // A non-null cases is written into the given config, which changes the caller's object;
        // with no config, a new one is made that holds only the strategy.
        if (null != cases) {
            if (null == config) {
                MGL_JSONConfig conf = new MGL_JSONConfig();
                conf.setPropertyNamingStrategy(cases);
                return toJson(obj, conf);
            } else {
                config.setPropertyNamingStrategy(cases);
            }
        }
        return toJson(obj, config);
    }

    /***
     * 将obj转为 JSONObject 并根据  config配置调整
     * @param obj
     * @param config
     * @return
     * @throws Exception
     */
    public static Object toJson(Object obj, MGL_JSONConfig config) throws Exception {
        // Returns a JSON tree of obj. With no config it is a plain conversion. A config can first
        // reshape the value by Column annotations or by a naming strategy, then filter properties
        // by name.
        PropertyFilter filter = null;
        Object object = obj;
        if (null != config) {
            /* 如果需要使用Column注解 */
            List<Map<String, Object>> listTemp = new ArrayList<>(0);
            // Column mode replaces the naming strategy. List elements without @Table are dropped
            // from the result, and a single object without @Table is left unchanged.
            if (config.isForColAnnotation()) {
                logger.warn("当config.isForColAnnotation() true时 PropertyNamingStrategy配置就无效了");
                if (obj instanceof List) {
                    for (Object c : (List<?>) obj) {
                        Table table = c.getClass().getAnnotation(Table.class);
                        if (null != table) {
                            listTemp.add(toMapWithAnnotation(c));
                        }
                    }
                    object = listTemp;
                } else {
                    Table table = obj.getClass().getAnnotation(Table.class);
                    if (null != table) {
                        object = toMapWithAnnotation(obj);
                    }
                }
            } else if (null != config.getPropertyNamingStrategy()) {
                // The naming strategy applies through a writer context, and the text is read back as
                // a JSON tree.
                object = JSON.parse(JSON.toJSONString(obj,
                        new JSONWriter.Context(new ObjectWriterProvider(config.getPropertyNamingStrategy()))));
            }
            // As in base, includes take precedence over excludes when both are set.
            if (config.getIncludes() != null && !config.getIncludes().isEmpty()) {
                filter = (source, name, value) -> config.getIncludes().contains(name);
            } else if (config.getExcludes() != null && !config.getExcludes().isEmpty()) {
                filter = (source, name, value) -> !config.getExcludes().contains(name);
            }
        }
        if (null == filter) {
            return JSON.toJSON(object);
        } else {
            // Filtering works on serialised text, so the result is parsed back into a tree; blank
            // text returns null.
            String str = JSON.toJSONString(JSON.toJSON(object), filter, JSONWriter.Feature.BrowserCompatible);
            if (StringUtils.isNotBlank(str)) {
                return JSON.parse(str);
            }
            return null;
        }
    }

    public static Object toJson(Object obj, PropertyNamingStrategy cases) throws Exception {
        return toJson(obj, cases, null);
    }

    /**
     * 将obj转为Map，只保留带Column注解的属性，键为列名
     *
     * @param t
     * @return
     * @throws Exception
     */
    public static synchronized Map<String, Object> toMapWithAnnotation(Object t) throws Exception {
        // Every getter is invoked, getClass included, before its annotation is checked. Only
        // @Column placed on the getter counts, and its name becomes the key. If two getters share
        // a column name, the value read later wins.
        BeanInfo beanInfo = Introspector.getBeanInfo(t.getClass());
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        Map<String, Object> map = new HashMap<>(0);
        for (PropertyDescriptor descriptor : propertyDescriptors) {
            Object value = descriptor.getReadMethod().invoke(t);
            Column column = descriptor.getReadMethod().getAnnotation(Column.class);
            if (null != column) {
                map.put(column.name(), value);
            }
        }
        return map;
    }
}
