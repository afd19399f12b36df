/*
 * Reads a YAML document and returns either one top-level value as text or the whole document bound
 * to a Java class. Both methods look for a file on disk first and fall back to a classpath
 * resource with the same name, so a file on disk takes precedence over a resource. A document
 * found in neither place ends in a NullPointerException, not a FileNotFoundException.
 */
package tech.solnonia.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.yaml.snakeyaml.Yaml;

/**
 * 读取配置文件工具类
 */
public class MGL_YamlUtils {
    private static final Logger logger = MGL_LogUtils.getLog(MGL_YamlUtils.class);

    /**
     * 从yaml配置文件获取数据
     */
    public static String getVal(String key, String yamlName) throws FileNotFoundException {
        Yaml yaml = new Yaml();
        File yamlFile = new File(yamlName);
        InputStream in = null;
        if (!yamlFile.exists()) {
            // ClassLoader 的资源路径不带前导 "/"
            in = MGL_YamlUtils.class.getClassLoader().getResourceAsStream(yamlName);
        } else {
            in = new FileInputStream(yamlFile);
        }
        if (null == in) throw new NullPointerException("未找到YAML文件");
        Map<String, Object> ret;
        try {
            ret = yaml.load(in);
        } finally {
            IOUtils.closeQuietly(in);
        }
        if (null != ret && !ret.isEmpty()) {
            // Only top-level keys are looked up, and a missing key or an empty value yields "". A
            // nested mapping or list comes back as its toString, so for a document "mgl: 1",
            // getVal("mgl", ...) returns "1".
            return Objects.toString(ret.get(key), "");
        }
        // An empty document, where load returns null, and an empty mapping both end here with "".
        return "";
    }

    public static <T> T getVal(String yamlName, Class<T> tClass) throws IOException {
        Yaml yaml = new Yaml();
        File yamlFile = new File(yamlName);
        InputStream in;
        if (!yamlFile.exists()) {
            in = MGL_YamlUtils.class.getClassLoader().getResourceAsStream(yamlName);
        } else {
            in = new FileInputStream(yamlFile);
        }
        if (null == in) {
            logger.error("未找到YAML文件");
            throw new NullPointerException("未找到YAML文件");
        }
        try (in) {
            return yaml.loadAs(in, tClass);
        }
    }

    public static void main(String[] args) throws FileNotFoundException {
        System.out.println(getVal("mgl", "test.yml"));
        logger.info("ddddddddddd");
    }
}
