/*
 * Holds the settings for one captcha code: its length (4 by default), whether characters may
 * repeat (true by default) and a complexity level (Simple by default). Callers set these on the
 * nested Builder through chained setters and call build. The constructor copies the Builder's
 * three values into the new object, which exposes them only through getters. The level enum can
 * turn an ordinal back into a constant or pick one at random.
 */
package tech.solnonia.core.utils.captcha;

import tech.solnonia.core.utils.MGL_RandomUtils;

/**
 * length 长度 [默认 4]
 * repeat 是否有重复 [默认 true]
 * level 级别[默认简单]
 */
public class MGL_Captcha {

    /**
     * The constructor always assigns this field, so the Builder's own default of 4 is the value
     * that takes effect.
     */
    private int length = 4;
    private final Boolean repeat;
    private final SecurityCodeLevel level;

    public int getLength() {
        return length;
    }

    public Boolean getRepeat() {
        return repeat;
    }

    public SecurityCodeLevel getLevel() {
        return level;
    }


    /**
     * 级别
     */
    public enum SecurityCodeLevel {
        Simple,
        Medium,
        Hard;

        /**
         * Scans the constants for a matching ordinal, so 0, 1 and 2 give Simple, Medium and Hard,
         * and any other index, such as -1 or 3, falls back to Simple.
         */
        public static SecurityCodeLevel getLevelByIndex(int index) {
            for (SecurityCodeLevel value : values()) {
                if (value.ordinal() == index) {
                    return value;
                }
            }
            return Simple;
        }

        /**
         * values().length is 3, and any number the random call yields outside 0..2 also ends up as
         * Simple through getLevelByIndex.
         */
        public static SecurityCodeLevel random() {
            return getLevelByIndex(MGL_RandomUtils.getRandomNum(0, values().length));
        }

    }

    /**
     * Copies the builder's values once, so changing the builder afterwards does not affect a
     * captcha already built.
     */
    public MGL_Captcha(Builder builder) {
        length = builder.getLength();
        repeat = builder.getRepeat();
        level = builder.getLevel();
    }

    /**
     * @return builder
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private int length = 4;
        private Boolean repeat = Boolean.TRUE;
        private SecurityCodeLevel level = SecurityCodeLevel.Simple;

        public int getLength() {
            return length;
        }

        /**
         * 验证码长度
         *
         * @param length
         * @return builder
         */
        public Builder setLength(int length) {
            this.length = length;
            return this;
        }

        public Boolean getRepeat() {
            return repeat;
        }

        /**
         * 验证码中是否有重复字符
         *
         * @param repeat
         * @return builder
         */
        public Builder setRepeat(Boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public SecurityCodeLevel getLevel() {
            return level;
        }

        /**
         * 验证码级别（复杂程度）
         *
         * @param level
         * @return builder
         */
        public Builder setLevel(SecurityCodeLevel level) {
            this.level = level;
            return this;
        }

        /**
         * @return new MGL_Captcha
         */
        public MGL_Captcha build() {
            // Each call creates a new captcha from the builder's current values, so one builder
            // can produce several captchas.
            return new MGL_Captcha(this);
        }
    }


}
