/*
 * Builds a random code by picking characters from a pool chosen by the captcha's level. When
 * repeat is false each pick is removed from the pool, so no character appears twice.
 */
package tech.solnonia.core.utils.captcha;

import java.util.ArrayList;
import java.util.List;

import tech.solnonia.core.utils.MGL_RandomUtils;

/**
 * 验证码文字生成
 */
public class MGL_CaptchaUtils {

    private static final String DIGITS = "0123456789";
    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * 按验证码的长度、是否可重复和级别生成随机文字：
     * Simple 仅数字，Medium 数字与小写字母，Hard 数字与大小写字母
     */
    public static String getCode(MGL_Captcha captcha) {
        String alphabet;
        switch (captcha.getLevel()) {
            case Medium:
                alphabet = DIGITS + LOWER;
                break;
            case Hard:
                alphabet = DIGITS + LOWER + UPPER;
                break;
            default:
                alphabet = DIGITS;
                break;
        }
        List<Character> pool = new ArrayList<>();
        for (char c : alphabet.toCharArray()) {
            pool.add(c);
        }
        StringBuilder code = new StringBuilder(captcha.getLength());
        for (int i = 0; i < captcha.getLength(); i++) {
            int index = MGL_RandomUtils.getRandomNum(0, pool.size());
            // Only Boolean.FALSE removes characters, and null allows repeats. Without repeats the
            // length cannot exceed the pool size of 10, 36 or 62, because past that
            // getRandomNum(0, 0) throws.
            code.append(Boolean.FALSE.equals(captcha.getRepeat()) ? pool.remove(index) : pool.get(index));
        }
        return code.toString();
    }
}
