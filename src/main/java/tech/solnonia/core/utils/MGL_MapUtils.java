package tech.solnonia.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * map 的操作类
 * </p >
 *
 * @PackagePath: tech.solnonia.core.utils
 * @ClassName: MGL_MapUtils
 */

public class MGL_MapUtils {


    //将Map<String,Object>转换为Map<String,String>
    public static Map<String, String> toStringMap(Map<String, Object> map) {
        Map<String, String> sMap = new HashMap<>(0);
        for (Map.Entry<String, Object> en : map.entrySet()) {
            // Throws a NullPointerException if any value is null; a null map also fails.
            sMap.put(en.getKey(), en.getValue().toString());
        }
        return sMap;
    }

}
