package tech.solnonia.utils;

import java.nio.file.Path;

import org.apache.commons.compress.utils.FileNameUtils;

public class MGL_FileNameUtils {

    /**
     * 获取路径中的扩展名，不包括前导点,如果没有扩展名，返回空
     *
     * @param fileName 路径
     * @return String
     */
    public static String getExtension(String fileName) {
        // Both overloads delegate to commons-compress FileNameUtils.
        return FileNameUtils.getExtension(fileName);
    }

    /**
     * 获取路径中的扩展名，不包括前导点,如果没有扩展名，返回空
     *
     * @param fileName 路径
     * @return String
     */
    public static String getExtension(Path fileName) {
        return FileNameUtils.getExtension(fileName);
    }

    /**
     * 获取路径中的基本名称，这意味着去掉前面的路径和尾部的扩展名。<br/>
     * 例如：/foo/file.txt ==> file
     *
     * @param fileName 路径
     * @return String
     */
    public static String getBaseName(String fileName) {
        return FileNameUtils.getBaseName(fileName);
    }

    /**
     * 获取路径中的基本名称，这意味着去掉前面的路径和尾部的扩展名。<br/>
     * 例如：/foo/file.txt ==> file
     *
     * @param fileName 路径
     * @return String
     */
    public static String getBaseName(Path fileName) {
        return FileNameUtils.getBaseName(fileName);
    }


}
