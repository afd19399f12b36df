/*
 * Reads values from classpath ResourceBundles: plain values from a named bundle that defaults to
 * string, values decrypted with MGL_CryptoCommonUtils, and texts from bundles under the i18n
 * package. Each call loads its bundle through ResourceBundle.getBundle, with the given locale or
 * the default one. A missing bundle or key throws MissingResourceException.
 */
package tech.solnonia.core.utils;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.commons.lang3.StringUtils;

import tech.solnonia.core.c.MGL_CryptoCommonUtils;
import tech.solnonia.core.utils.security.MGL_Arithmetic;

public class MGL_PropUtils {

    /**
     * 获取配置文件参数值
     *
     * @param key 键值
     * @param resourceName resource dir name
     * @param locale
     * @return
     */
    public static String getVal(String key, String resourceName, Locale locale) {
        String resourceTempName = resourceName;
        if (StringUtils.isBlank(resourceName)) {
            resourceTempName = "string";
        }
        // getBundle expects a base name, so the suffix is removed: replace drops every occurrence,
        // and config.properties becomes config.
        if (resourceTempName.endsWith(".properties")) {
            resourceTempName = resourceTempName.replace(".properties", "");
        }
        ResourceBundle bundle = null;
        if (locale != null) {
            bundle = ResourceBundle.getBundle(resourceTempName, locale);
        } else {
            bundle = ResourceBundle.getBundle(resourceTempName);
        }
        resourceTempName = null;
        return bundle.getString(key);
    }

    /**
     * Same lookup as getVal, but the stored text is decrypted with pwd, or with a fixed fallback
     * when pwd is blank. Unlike getVal, a name ending in .properties is not trimmed here.
     */
    public static String getSecVal(String key, String resourceName, String pwd, Locale locale) {
        if (StringUtils.isBlank(resourceName)) {
            resourceName = "string";
        }
        ResourceBundle bundle;
        if (locale != null) {
            bundle = ResourceBundle.getBundle(resourceName, locale);
        } else {
            bundle = ResourceBundle.getBundle(resourceName);
        }
        String str = bundle.getString(key);
        return MGL_CryptoCommonUtils.decryptAESToString(str, (StringUtils.isNotBlank(pwd) ? pwd : "987"));
    }

    /**
     * 获取默认资源包 string 中的参数值
     *
     * @param key 键值
     * @return
     */
    public static String getVal(String key) {
        return getVal(key, null, null);
    }

    /**
     * 获取配置文件参数值
     *
     * @param key 键值
     * @param resourceName
     * @return
     */
    public static String getVal(String key, String resourceName) {
        return getVal(key, resourceName, null);
    }


    /**
     * 从 i18n 资源包读取国际化文本
     *
     * @param key
     * @param resourceName
     * @param locale
     * @return
     */
    public static String getI18n(String key, String resourceName, Locale locale) {
        if (StringUtils.isBlank(resourceName)) {
            // Names are prefixed with i18n., so getI18n(key, "app", locale) loads i18n/app with
            // locale variants such as i18n/app_zh_CN from the classpath.
            resourceName = "i18n.MGL";
        }else{
            resourceName="i18n."+resourceName;
        }

        ResourceBundle bundle = null;
        if (locale != null) {
            bundle = ResourceBundle.getBundle(resourceName, locale);
        } else {
            bundle = ResourceBundle.getBundle(resourceName);
        }
        return bundle.getString(key);
    }
    /**
     * Prints one encryption result and two decryption results from the crypto helpers; no bundle
     * is read.
     */
    public static void main(String[] args) throws Exception {
        String s = MGL_CryptoCommonUtils.encryptAESToString("YOUR_SECRET", "YOUR_PASSWORD");
        System.out.println(s);
        System.out.println(MGL_CryptoCommonUtils.decryptAESToString("REM0OTGPQBB4HTuQAQUITBM2BwOoY8UqRvE8B2C9SqA0ZMapTsA8UHV1HlZ7TmOtYfjDNPKABDZXPWYBNPBePCNvUXh4BjVxYMNHIuBKLjISGTP3UCGPJBpVDIUIAIO4", "YOUR_PASSWORD"));
        System.out.println(MGL_Arithmetic.getDesString(MGL_Arithmetic.getEncString("YOUR_SECRET")));
    }
}
