package tech.solnonia.core.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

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
            // A null value maps to null; a null map fails.
            sMap.put(en.getKey(), Objects.toString(en.getValue(), null));
        }
        return sMap;
    }

}
