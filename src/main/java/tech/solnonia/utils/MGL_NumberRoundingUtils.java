package tech.solnonia.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字修约算法工具类
 *
 */
public class MGL_NumberRoundingUtils {

    /**
     * 四舍五入修约算法
     *
     * @param value    要修约的数字
     * @param scale    小数位数
     * @return 修约后的结果
     */
    public static double round(double value, int scale) {
        // HALF_UP rounds halves away from zero, e.g. 2.345 to 2 places becomes 2.35.
        return round(value, scale, RoundingMode.HALF_UP);
    }

    /**
     * 指定修约算法的数字修约
     *
     * @param value       要修约的数字
     * @param scale       小数位数
     * @param roundingMode 修约模式
     * @return 修约后的结果
     */
    public static double round(double value, int scale, RoundingMode roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("小数位数不能为负数");
        }

        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.675 rounds as
        // 2.675 and not as its binary approximation.
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(scale, roundingMode);
        return bd.doubleValue();
    }

    /**
     * 向上取整修约
     *
     * @param value 要修约的数字
     * @param scale 小数位数
     * @return 修约后的结果
     */
    public static double roundUp(double value, int scale) {
        // CEILING goes toward positive infinity, so -1.239 becomes -1.23.
        return round(value, scale, RoundingMode.CEILING);
    }

    /**
     * 向下取整修约
     *
     * @param value 要修约的数字
     * @param scale 小数位数
     * @return 修约后的结果
     */
    public static double roundDown(double value, int scale) {
        // FLOOR goes toward negative infinity, so -1.231 becomes -1.24.
        return round(value, scale, RoundingMode.FLOOR);
    }

    /**
     * 向零方向取整修约
     *
     * @param value 要修约的数字
     * @param scale 小数位数
     * @return 修约后的结果
     */
    public static double roundTowardsZero(double value, int scale) {
        return round(value, scale, RoundingMode.DOWN);
    }

    /**
     * 离零方向取整修约
     *
     * @param value 要修约的数字
     * @param scale 小数位数
     * @return 修约后的结果
     */
    public static double roundAwayFromZero(double value, int scale) {
        return round(value, scale, RoundingMode.UP);
    }

    /**
     * 银行家算法（四舍六入五成双）
     *
     * @param value 要修约的数字
     * @param scale 小数位数
     * @return 修约后的结果
     */
    public static double roundBankers(double value, int scale) {
        return round(value, scale, RoundingMode.HALF_EVEN);
    }

    /**
     * 固定有效数字位数修约
     *
     * @param value 要修约的数字
     * @param precision 有效数字位数
     * @return 修约后的结果
     */
    public static double roundToSignificantFigures(double value, int precision) {
        if (precision <= 0) {
            throw new IllegalArgumentException("有效数字位数必须大于0");
        }

        // Zero is handled before log10, which would give -Infinity for it.
        if (value == 0) {
            return 0;
        }

        // 计算需要移位的数量
        int scale = precision - (int) Math.floor(Math.log10(Math.abs(value))) - 1;

        // 整数位多于有效数字位数时，修约到十位、百位等
        if (scale < 0) {
            // A negative scale rounds to tens, hundreds and so on; 12345 with precision 2 gives
            // scale -3, so 12000.
            return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
        }

        return round(value, scale);
    }

    /**
     * 格式化为指定小数位数的字符串
     *
     * @param value        要修约的数字
     * @param scale        小数位数
     */
    public static String format(double value, int scale) {
        // Uses String.format's default locale, so the decimal separator can vary by locale.
        return String.format("%." + scale + "f", value);
    }

    /**
     * 修约到指定的倍数
     *
     * @param value 要修约的数字
     * @param base  修约基数
     * @return 修约后的结果
     */
    public static double roundToMultiple(double value, double base) {
        return roundToMultiple(value, base, RoundingMode.HALF_UP);
    }

    /**
     * 修约到指定的倍数
     *
     * @param value       要修约的数字
     * @param base        修约基数
     * @param roundingMode 修约模式
     * @return 修约后的结果
     */
    public static double roundToMultiple(double value, double base, RoundingMode roundingMode) {
        // A base of 0 returns the value unchanged instead of dividing by zero.
        if (base == 0) {
            return value;
        }

        BigDecimal bdValue = BigDecimal.valueOf(value);
        BigDecimal bdBase = BigDecimal.valueOf(base);

        // 计算值除以基数
        BigDecimal divided = bdValue.divide(bdBase, 0, roundingMode);

        // 乘以基数得到结果
        return divided.multiply(bdBase).doubleValue();
    }

    /**
     * 判断两个浮点数在指定精度下是否相等
     *
     * @param d1    第一个数
     * @param d2    第二个数
     * @param scale 精度（小数点后位数）
     * @return 在指定精度下是否相等
     */
    public static boolean equals(double d1, double d2, int scale) {
        // The difference must be strictly less than 10^-scale; with scale 2, values 0.01 apart are
        // not equal.
        return Math.abs(d1 - d2) < Math.pow(10, -scale);
    }

    // 测试方法
    public static void main(String[] args) {
        double number = 123.456789;

        // 四舍五入到2位小数
        System.out.println("四舍五入保留2位小数: " + round(number, 2));

        // 向上取整到2位小数
        System.out.println("向上取整保留2位小数: " + roundUp(number, 2));

        // 向下取整到2位小数
        System.out.println("向下取整保留2位小数: " + roundDown(number, 2));

        // 银行家算法
        System.out.println("银行家算法修约: " + roundBankers(2.5, 0));  // 结果为2
        System.out.println("银行家算法修约: " + roundBankers(3.5, 0));  // 结果为4

        // 有效数字修约
        System.out.println("保留3位有效数字: " + roundToSignificantFigures(123.456789, 3));

        // 修约到0.05的倍数
        System.out.println("修约到0.05的倍数: " + roundToMultiple(1.87, 0.05));
    }
}
