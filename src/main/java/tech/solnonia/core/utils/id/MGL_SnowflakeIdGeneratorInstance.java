package tech.solnonia.core.utils.id;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.utils.MGL_PropUtils;

public class MGL_SnowflakeIdGeneratorInstance {
    private static final Logger logger = LoggerFactory.getLogger(MGL_SnowflakeIdGeneratorInstance.class);
    private static final Map<String, MGL_SnowflakeIdGenerator> instance = new HashMap<>(0);
    /**
     * Day of year of the last dated instance per worker and data centre; no entry means none has
     * been created yet.
     */
    private static final Map<String, Integer> day = new HashMap<>(0);

    private static String defaultWorkerId = "1";
    private static String defaultDataCenterId = "1";
    /**
     * Used only if the g-conf lookups fail; a successful lookup replaces all three values, so an
     * exception partway leaves a mix of configured and default values. The default is the
     * generator's fixed epoch, so ids stay unique across restarts.
     */
    private static String defaultStartTime = String.valueOf(MGL_SnowflakeIdGenerator.DEFAULT_START_TIME);

    static {
        try {
            defaultWorkerId = MGL_PropUtils.getVal("mgl.id.worker", "g-conf");
            defaultDataCenterId = MGL_PropUtils.getVal("mgl.id.data-center", "g-conf");
            defaultStartTime = MGL_PropUtils.getVal("mgl.id.start-time", "g-conf");
        } catch (Exception e) {
            logger.warn("{} worker datacenterid starttime not set , use default setting", e.getMessage());
        }
    }

    /**
     * 每天取一个instance
     * {@link MGL_SnowflakeIdGeneratorInstance#getInstance()}
     *
     * @param workerId
     * @param dataCenterId
     * @param newStartTime
     * @return
     */
    public synchronized static MGL_SnowflakeIdGenerator getInstance(long workerId, long dataCenterId, boolean newStartTime) {
        if (!newStartTime)
            return getInstance(workerId, dataCenterId);

        // The key ignores start time, so getInstance overloads with the same worker and data
        // centre share one cached generator whatever start time was asked for.
        String key = workerId + "_" + dataCenterId;
        // DAY_OF_YEAR repeats across years, so the same day number a year later is treated as the
        // same day.
        int curDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        long sTime = Long.parseLong(defaultStartTime);
        // On the first call or a new day the instance for this key is dropped and rebuilt with the
        // current time as its epoch; on the same day the cached instance is returned and sTime is
        // unused.
        if (day.getOrDefault(key, -1) != curDay) {
            day.put(key, curDay);
            sTime = System.currentTimeMillis();
            //用新的starttime 取 instance
            instance.remove(key);
            System.out.println(curDay + "------------------------------------");
        }

        if (!instance.containsKey(key)) {
            instance.put(key, new MGL_SnowflakeIdGenerator(workerId, dataCenterId, sTime));
        }

        return instance.get(key);
    }

    /**
     * 默认配置 id property setting
     *
     * @param workerId
     * @param dataCenterId
     * @param startTime
     */
    public synchronized static void setDefaultSnowIdProperties(long workerId,
                                                               long dataCenterId,
                                                               long startTime) {
        // Only affects the no-argument getInstance, and only for keys not already cached.
        defaultWorkerId = String.valueOf(workerId);
        defaultDataCenterId = String.valueOf(dataCenterId);
        defaultStartTime = String.valueOf(startTime);
    }


    public synchronized static MGL_SnowflakeIdGenerator getInstance(long workerId, long dataCenterId, long startTime) {
        String key = workerId + "_" + dataCenterId;
        if (!instance.containsKey(key)) {
            instance.put(key, new MGL_SnowflakeIdGenerator(workerId, dataCenterId, startTime));
        }
        return instance.get(key);
    }

    public synchronized static MGL_SnowflakeIdGenerator getInstance(long workerId, long dataCenterId) {
        String key = workerId + "_" + dataCenterId;
        if (!instance.containsKey(key)) {
            instance.put(key, new MGL_SnowflakeIdGenerator(workerId, dataCenterId));
        }
        return instance.get(key);
    }

    public synchronized static MGL_SnowflakeIdGenerator getInstance() {
        String key = defaultWorkerId.concat("_").concat(defaultDataCenterId);
        logger.info("defaultWorkerId: {}, defaultDataCenterId: {}", defaultWorkerId, defaultDataCenterId);
        if (!instance.containsKey(key)) {
            // Throws NumberFormatException if any configured value is not a number.
            instance.put(key, new MGL_SnowflakeIdGenerator(Long.parseLong(defaultWorkerId), Long.parseLong(defaultDataCenterId), Long.parseLong(defaultStartTime)));
        }

        return instance.get(key);
    }
}
