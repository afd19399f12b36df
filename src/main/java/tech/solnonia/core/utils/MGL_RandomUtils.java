package tech.solnonia.core.utils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 随机数工具
 */
public class MGL_RandomUtils {

    /**
     * @return [min, max) 之间的随机整数，不含 max
     */
    public static int getRandomNum(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
