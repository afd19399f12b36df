/*
 * Exercises the captcha image and code generators: a JPEG for a given code, an animated GIF with
 * one frame per character whose code becomes the verify code, and random codes shaped by length,
 * repeat and level settings. The reader helper opens each returned stream with whichever ImageIO
 * reader recognises it and checks the format, so the tests assert real pixel sizes and frame
 * counts rather than raw bytes. A concurrency test checks that generation on one thread does not
 * change the code another thread has just read.
 */
package tech.solnonia.core.utils.captcha;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.jupiter.api.Test;

import tech.solnonia.core.utils.captcha.MGL_Captcha.SecurityCodeLevel;

class MGL_CaptchaImageTest {

    /**
     * Takes the first ImageIO reader that recognises the stream (next() throws if none does) and
     * lowercases its format name, so "JPEG" or "GIF" match the expected format.
     */
    private static ImageReader reader(InputStream in, String format) throws Exception {
        ImageInputStream iis = ImageIO.createImageInputStream(in);
        ImageReader reader = ImageIO.getImageReaders(iis).next();
        assertEquals(format, reader.getFormatName().toLowerCase());
        reader.setInput(iis);
        return reader;
    }

    @Test
    void jpegImage() throws Exception {
        ImageReader jpeg = reader(MGL_CaptchaImage.getInstance().getImage("ab12"), "jpeg");
        BufferedImage image = jpeg.read(0);
        // Width grows with code length: four characters at 19 pixels each plus 10 gives 86, with a
        // height of 37.
        assertEquals(4 * 19 + 10, image.getWidth());
        assertEquals(37, image.getHeight());
    }

    @Test
    void animatedGifOneFramePerCharacter() throws Exception {
        MGL_CaptchaImage captcha = MGL_CaptchaImage.getInstance();
        ImageReader gif = reader(captcha.getImageWithGif("x7k9q"), "gif");
        // With allowSearch true every frame is counted; a five-character code must give five
        // frames, each 100 by 33.
        assertEquals(5, gif.getNumImages(true));
        assertEquals(100, gif.read(4).getWidth());
        assertEquals(33, gif.read(0).getHeight());
        assertEquals("x7k9q", captcha.getVerifyCode());

        Color[] colours = {Color.RED, Color.BLUE};
        // The caller's colour array must come back with the same contents in the same order after
        // it is used for the frames.
        captcha.getImageToGif(Color.WHITE, Color.GRAY, colours, "ab", null, 0);
        assertArrayEquals(new Color[] {Color.RED, Color.BLUE}, colours);

        gif = reader(captcha.getImageWithGif(), "gif");
        String code = captcha.getVerifyCode();
        // Without an argument, a random four-character code of digits and lowercase letters is
        // generated and becomes the verify code.
        assertTrue(code.matches("[0-9a-z]{4}"), code);
        assertEquals(4, gif.getNumImages(true));
    }

    @Test
    void concurrentGifsKeepTheirOwnCodes() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> results = new ArrayList<>();
        // Four threads call getInstance() and each makes 30 GIFs. The 1 ms sleep gives the other
        // threads time to generate in between, and a thread fails if the code it reads afterwards
        // differs from the one it read first.
        for (int t = 0; t < 4; t++) {
            results.add(pool.submit(() -> {
                MGL_CaptchaImage captcha = MGL_CaptchaImage.getInstance();
                for (int i = 0; i < 30; i++) {
                    captcha.getImageWithGif();
                    String code = captcha.getVerifyCode();
                    Thread.sleep(1);
                    if (!code.equals(captcha.getVerifyCode())) {
                        return false;
                    }
                }
                return true;
            }));
        }
        for (Future<Boolean> result : results) {
            // The 120-second bound keeps a hung generator from blocking the suite.
            assertTrue(result.get(120, TimeUnit.SECONDS));
        }
        pool.shutdown();
    }

    @Test
    void codeLengthRepeatsAndLevels() {
        // Ten digits with repeats off must use each digit from 0 to 9 exactly once, which a
        // distinct set of size 10 confirms.
        String simple = MGL_CaptchaUtils.getCode(MGL_Captcha.builder().setLength(10).setRepeat(false).build());
        assertTrue(simple.matches("[0-9]{10}"), simple);
        Set<Character> distinct = new HashSet<>();
        simple.chars().forEach(c -> distinct.add((char) c));
        assertEquals(10, distinct.size());

        StringBuilder medium = new StringBuilder();
        StringBuilder hard = new StringBuilder();
        // Fifty codes of 20 characters give 1000 characters per level, enough that the letter
        // checks below fail only if letters never appear.
        for (int i = 0; i < 50; i++) {
            medium.append(MGL_CaptchaUtils.getCode(MGL_Captcha.builder().setLength(20).setLevel(SecurityCodeLevel.Medium).build()));
            hard.append(MGL_CaptchaUtils.getCode(MGL_Captcha.builder().setLength(20).setLevel(SecurityCodeLevel.Hard).build()));
        }
        assertTrue(medium.toString().matches("[0-9a-z]{1000}"));
        assertTrue(medium.toString().matches(".*[a-z].*"));
        assertTrue(hard.toString().matches("[0-9a-zA-Z]{1000}"));
        assertTrue(hard.toString().matches(".*[A-Z].*") && hard.toString().matches(".*[a-z].*"));
        // A builder with no settings yields a four-character code.
        assertEquals(4, MGL_CaptchaUtils.getCode(MGL_Captcha.builder().build()).length());
    }
}
