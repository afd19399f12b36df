/*
 * Random RGB colours; the no-argument form uses bound 256 to cover 0 to 255 per channel, while a
 * bound above 256 can make Color throw.
 */
package tech.solnonia.core.utils.random;

import java.awt.Color;

import tech.solnonia.core.utils.MGL_RandomUtils;

/**
 * 随机颜色
 */
public class MGL_ColorUtils {

    public static Color getRandomColor() {
        return getRandomColor(256);
    }

    /**
     * @param bound 每个颜色分量都小于该值
     */
    public static Color getRandomColor(int bound) {
        return new Color(MGL_RandomUtils.getRandomNum(0, bound), MGL_RandomUtils.getRandomNum(0, bound),
                MGL_RandomUtils.getRandomNum(0, bound));
    }
}
