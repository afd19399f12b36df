/*
 * Holds options for JSON output built on fastjson2: field include and exclude lists, a genKey flag
 * with its key prefix, time and date patterns, a browser-compatibility flag, a column-annotation
 * flag and a fastjson2 PropertyNamingStrategy. Unlike MGL_EMailConfig, setters return void, so
 * calls cannot be chained. No option is checked or applied here.
 */
package tech.solnonia.core.config;

import com.alibaba.fastjson2.PropertyNamingStrategy;

import java.util.List;

public class MGL_JSONConfig {


    /**
     * Both lists are null until set, and setters keep the caller's list reference.
     */
    private List<String> includes;
    private List<String> excludes;

    /**
     * Boxed Boolean, so null (never set) is distinct from false; unboxing it while null throws
     * NullPointerException.
     */
    private Boolean genKey;

    private String keyPrefix = "content_";

    /**
     * Pattern with hours, minutes and seconds; dateFormat below keeps only year, month and day.
     */
    private String timeFormat = "yyyy-MM-dd HH:mm:ss";

    private String dateFormat = "yyyy-MM-dd";

    /**
     * Also boxed and nullable, like genKey.
     */
    private Boolean browserCompatible;


    /**
     * Primitive, so it is always true or false, starting as false.
     */
    private boolean forColAnnotation = false;

    /**
     * Null until set; no naming strategy is chosen by default.
     */
    private PropertyNamingStrategy propertyNamingStrategy;

    public PropertyNamingStrategy getPropertyNamingStrategy() {
        return propertyNamingStrategy;
    }

    public void setPropertyNamingStrategy(PropertyNamingStrategy propertyNamingStrategy) {
        this.propertyNamingStrategy = propertyNamingStrategy;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean isForColAnnotation() {
        return forColAnnotation;
    }

    public void setForColAnnotation(boolean forColAnnotation) {
        this.forColAnnotation = forColAnnotation;
    }

    public List<String> getIncludes() {
        return includes;
    }

    public void setIncludes(List<String> includes) {
        this.includes = includes;
    }

    public List<String> getExcludes() {
        return excludes;
    }

    public void setExcludes(List<String> excludes) {
        this.excludes = excludes;
    }

    public Boolean getGenKey() {
        return genKey;
    }

    public void setGenKey(Boolean genKey) {
        this.genKey = genKey;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public Boolean getBrowserCompatible() {
        return browserCompatible;
    }

    public void setBrowserCompatible(Boolean browserCompatible) {
        this.browserCompatible = browserCompatible;
    }

}
