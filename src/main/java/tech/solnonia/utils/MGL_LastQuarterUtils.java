/*
 * Date helpers for calendar quarters. They give the start and end dates of the previous quarter,
 * the current quarter's number, and fixed start and end dates for quarters 1 to 4. The range
 * methods move back one quarter from a given date, while the quarter-number methods read the
 * system clock.
 */
package tech.solnonia.utils;

import java.time.LocalDate;
import java.time.Month;
import java.time.temporal.TemporalAdjusters;

public class MGL_LastQuarterUtils {

    public static void main(String[] args) {
        // 使用当前日期
        LocalDate[] quarterDates = getLastQuarterDates();
        System.out.println("上个季度起始日期：" + quarterDates[0]);
        System.out.println("上个季度结束日期：" + quarterDates[1]);

        LocalDate today = LocalDate.now();
        LocalDate[] lastQuarterRange = getLastQuarterRange(today);

        System.out.println("上个季度的起始日期: " + lastQuarterRange[0]);
        System.out.println("上个季度的结束日期: " + lastQuarterRange[1]);
    }

    /**
     * 获取上个季度的起始日期和结束日期
     *
     * @return LocalDate[]
     */
    private static LocalDate[] getLastQuarterDates() {

        return getLastQuarterDates(LocalDate.now());
    }

    /**
     * Same range as the overload below, measured from today's date.
     */
    public static LocalDate[] getLastQuarterRange() {
        return getLastQuarterRange(LocalDate.now());
    }


    /**
     * 获取上个季度的起始日期和结束日期
     *
     * @param date 当前日期
     * @return LocalDate[]
     */
    public static LocalDate[] getLastQuarterRange(LocalDate date) {
        // 获取当前日期的月份和年份
        Month firstMonthOfQuarter = date.getMonth().firstMonthOfQuarter();
        int year = date.getYear();

        // 计算上个季度的第一个月和年份
        if (firstMonthOfQuarter == Month.JANUARY) {
            // 如果是第一个季度，则上个季度的第一个月是上一年的第四个季度的第一个月
            firstMonthOfQuarter = Month.OCTOBER;
            year--;
        } else {
            // 否则上个季度的第一个月比当前季度的第一个月早三个月
            firstMonthOfQuarter = firstMonthOfQuarter.minus(3);
        }

        // 计算上个季度的起始日期和结束日期
        LocalDate startOfLastQuarter = LocalDate.of(year, firstMonthOfQuarter, 1);
        // Moving two months ahead lands on the quarter's last month, and lastDayOfMonth then picks
        // 30 or 31 as needed.
        LocalDate endOfLastQuarter = startOfLastQuarter.plusMonths(2).with(TemporalAdjusters.lastDayOfMonth());

        // 返回一个数组，包含上个季度的起始日期和结束日期
        return new LocalDate[]{startOfLastQuarter, endOfLastQuarter};
    }


    /**
     * The quarter number comes from getCurrentQuarterNo(), which reads the system clock, and only
     * the year comes from today.
     */
    private static LocalDate[] getLastQuarterDates(LocalDate today) {


        // 获取当前季度
        int currentQuarter = getCurrentQuarterNo();

        // 计算上个季度
        int lastQuarter = (currentQuarter == 1) ? 4 : currentQuarter - 1;

        // 获取上个季度的起始日期和结束日期
        LocalDate startDate = getQuarterStartDate(today.getYear(), lastQuarter);
        LocalDate endDate = getQuarterEndDate(today.getYear(), lastQuarter);

        // 如果上个季度是去年的第四季度，则需要调整起始日期和结束日期的年份
        if (lastQuarter == 4) {
            startDate = startDate.minusYears(1);
            endDate = endDate.minusYears(1);
        }

        return new LocalDate[]{startDate, endDate};
    }


    // 获取当前季度
    public static int getCurrentQuarterNo() {
        LocalDate today = LocalDate.now();
        // Integer division maps months 1–3 to 1, 4–6 to 2 and so on; August gives (8-1)/3+1 = 3.
        return (today.getMonthValue() - 1) / 3 + 1;
    }

    public static LocalDate getCurrentQuarterStartDate() {
        LocalDate today = LocalDate.now();
        int currentQuarter = getCurrentQuarterNo();
        return getQuarterStartDate(today.getYear(), currentQuarter);
    }

    public static LocalDate getCurrentQuarterEndDate() {
        LocalDate today = LocalDate.now();
        int currentQuarter = getCurrentQuarterNo();
        return getQuarterEndDate(today.getYear(), currentQuarter);
    }

    // 获取季度的起始日期
    public static LocalDate getQuarterStartDate(int year, int quarter) {
        switch (quarter) {
            case 1:
                return LocalDate.of(year, Month.JANUARY, 1);
            case 2:
                return LocalDate.of(year, Month.APRIL, 1);
            case 3:
                return LocalDate.of(year, Month.JULY, 1);
            case 4:
                return LocalDate.of(year, Month.OCTOBER, 1);
            // Only quarters 1 to 4 are accepted; any other number throws.
            default:
                throw new IllegalArgumentException("Invalid quarter: " + quarter);
        }
    }

    // 获取季度的结束日期
    public static LocalDate getQuarterEndDate(int year, int quarter) {
        switch (quarter) {
            case 1:
                return LocalDate.of(year, Month.MARCH, 31);
            case 2:
                return LocalDate.of(year, Month.JUNE, 30);
            case 3:
                return LocalDate.of(year, Month.SEPTEMBER, 30);
            case 4:
                return LocalDate.of(year, Month.DECEMBER, 31);
            default:
                throw new IllegalArgumentException("Invalid quarter: " + quarter);
        }
    }


}
