/*
 * Pairs each listed zone id with a Chinese display label and a TimeZone object that is resolved
 * once, when the constant is built. Callers read these three values through getters. They can also
 * look up a constant by id, which falls back to UTC, or take a fixed short list of common zones.
 */
package tech.solnonia.utils.timezone;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public enum TimeZoneEnum {
    // ===== 亚洲 =====
    ASIA_SHANGHAI("Asia/Shanghai", "中国标准时间"),
    ASIA_TOKYO("Asia/Tokyo", "日本标准时间"),
    ASIA_SEOUL("Asia/Seoul", "韩国标准时间"),
    ASIA_HONG_KONG("Asia/Hong_Kong", "香港时间"),
    ASIA_SINGAPORE("Asia/Singapore", "新加坡时间"),
    ASIA_BANGKOK("Asia/Bangkok", "泰国时间"),
    ASIA_KOLKATA("Asia/Kolkata", "印度时间"),
    ASIA_DUBAI("Asia/Dubai", "迪拜时间"),

    // ===== 欧洲 =====
    EUROPE_LONDON("Europe/London", "英国时间"),
    EUROPE_PARIS("Europe/Paris", "法国时间"),
    EUROPE_BERLIN("Europe/Berlin", "德国时间"),
    EUROPE_MOSCOW("Europe/Moscow", "莫斯科时间"),

    // ===== 美洲 =====
    AMERICA_NEW_YORK("America/New_York", "美国东部时间"),
    AMERICA_CHICAGO("America/Chicago", "美国中部时间"),
    AMERICA_DENVER("America/Denver", "美国山地时间"),
    AMERICA_LOS_ANGELES("America/Los_Angeles", "美国太平洋时间"),
    AMERICA_SAO_PAULO("America/Sao_Paulo", "巴西时间"),

    // ===== 大洋洲 =====
    AUSTRALIA_SYDNEY("Australia/Sydney", "澳大利亚东部时间"),
    PACIFIC_AUCKLAND("Pacific/Auckland", "新西兰时间"),

    // ===== 国际 =====
    UTC("UTC", "世界协调时间");

    private final String zoneId;
    private final String desc;
    private final TimeZone timeZone;

    TimeZoneEnum(String zoneId, String desc) {
        this.zoneId = zoneId;
        this.desc = desc;
        // TimeZone.getTimeZone returns GMT instead of failing on an id it does not recognise, so a
        // misspelled id here would quietly become GMT.
        this.timeZone = TimeZone.getTimeZone(zoneId);
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 根据 zoneId 查找枚举
     */
    public static TimeZoneEnum of(String zoneId) {
        // Matching ignores case, so "asia/tokyo" finds ASIA_TOKYO. A null or unlisted id matches
        // nothing and yields UTC rather than an exception.
        return Arrays.stream(values())
                .filter(e -> e.zoneId.equalsIgnoreCase(zoneId))
                .findFirst()
                .orElse(UTC);
    }

    /**
     * 常用时区快捷
     */
    public static List<TimeZoneEnum> common() {
        // List.of gives an unmodifiable list, so callers cannot add to or reorder this selection.
        return List.of(
            ASIA_SHANGHAI,
            ASIA_TOKYO,
            UTC,
            AMERICA_NEW_YORK,
            EUROPE_LONDON
        );
    }
}
