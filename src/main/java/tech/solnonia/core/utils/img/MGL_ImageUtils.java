/*
 * TYPE_INT_ARGB pixels start as zero, so every pixel has alpha 0 until something is drawn.
 */
package tech.solnonia.core.utils.img;

import java.awt.image.BufferedImage;

/**
 * 图片工具
 */
public class MGL_ImageUtils {

    /**
     * @return 全透明的 ARGB 图片
     */
    public static BufferedImage getTransparentImg(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }
}
