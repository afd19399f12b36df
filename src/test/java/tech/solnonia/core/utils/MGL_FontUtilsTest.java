/*
 * Tests MGL_FontUtils. The first case renders a word into a PNG and checks that the image matches
 * the font's string bounds, has a transparent background and contains dark, nearly opaque text
 * pixels. The second checks that a random font is bold, has the expected size and comes from an
 * installed family.
 */
package tech.solnonia.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MGL_FontUtilsTest {

    @Test
    void textToTransparentPng(@TempDir Path dir) throws Exception {
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 30);
        File out = dir.resolve("text.png").toFile();
        MGL_FontUtils.fontToImage("Hello", font, out);

        // Expected size comes from string bounds under an identity transform without antialiasing
        // or fractional metrics; width is rounded, height floored.
        Rectangle2D bounds = font.getStringBounds("Hello", new FontRenderContext(new AffineTransform(), false, false));
        BufferedImage image = ImageIO.read(out);
        assertEquals(Math.round(bounds.getWidth()), image.getWidth());
        assertEquals((int) Math.floor(bounds.getHeight()), image.getHeight());
        assertTrue(image.getColorModel().hasAlpha());
        // The top-right pixel has alpha 0, so the background is transparent.
        assertEquals(0, image.getRGB(image.getWidth() - 1, 0) >>> 24);

        boolean darkText = false;
        // Stops at the first pixel with alpha above 200 whose 24-bit RGB value, taken as one
        // number, is below 0x404040.
        for (int x = 0; x < image.getWidth() && !darkText; x++) {
            for (int y = 0; y < image.getHeight() && !darkText; y++) {
                int argb = image.getRGB(x, y);
                darkText = (argb >>> 24) > 200 && (argb & 0xffffff) < 0x404040;
            }
        }
        assertTrue(darkText);
    }

    @Test
    void randomBoldInstalledFont() {
        // With no argument the size is 28; with one argument it is the given size, here 40.
        Font font = MGL_FontUtils.getRandomFont();
        assertTrue(font.isBold());
        assertEquals(28, font.getSize());
        assertTrue(Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames())
                .contains(font.getFamily()));
        assertEquals(40, MGL_FontUtils.getRandomFont(40).getSize());
    }
}
