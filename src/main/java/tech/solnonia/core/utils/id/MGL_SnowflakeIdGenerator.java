/*
 * Generates 64-bit ids by packing the milliseconds elapsed since startTime, a 5-bit data-center
 * id, a 5-bit worker id and a 12-bit sequence within each millisecond. nextId is synchronized and
 * keeps the last timestamp and sequence as shared state, so ids from one instance strictly rise.
 * The string variant can put the current day in front of the id.
 */
package tech.solnonia.core.utils.id;

import java.util.Date;

import tech.solnonia.core.utils.MGL_TimeUtils;

/**
 * 雪花 id 生成器：起始时间以来的毫秒数 | 数据中心 | 工作机器 | 毫秒内序列
 */
public class MGL_SnowflakeIdGenerator {

    /** 未指定起始时间时使用 2020-01-01 00:00:00 UTC */
    static final long DEFAULT_START_TIME = 1577836800000L;

    private static final long WORKER_ID_BITS = 5L;
    private static final long DATA_CENTER_ID_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;

    /**
     * ~(-1 << 5) is 31, so ids run from 0 to 31; the same pattern gives 4095 for the sequence
     * mask.
     */
    private static final long MAX_WORKER_ID = ~(-1L << WORKER_ID_BITS);
    private static final long MAX_DATA_CENTER_ID = ~(-1L << DATA_CENTER_ID_BITS);
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    /**
     * These shifts put the worker at bit 12, the data center at bit 17 and the time at bit 22.
     */
    private static final long WORKER_ID_SHIFT = SEQUENCE_BITS;
    private static final long DATA_CENTER_ID_SHIFT = SEQUENCE_BITS + WORKER_ID_BITS;
    private static final long TIMESTAMP_SHIFT = SEQUENCE_BITS + WORKER_ID_BITS + DATA_CENTER_ID_BITS;

    private final long workerId;
    private final long dataCenterId;
    private final long startTime;

    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public MGL_SnowflakeIdGenerator(long workerId, long dataCenterId) {
        this(workerId, dataCenterId, DEFAULT_START_TIME);
    }

    public MGL_SnowflakeIdGenerator(long workerId, long dataCenterId, long startTime) {
        if (workerId > MAX_WORKER_ID || workerId < 0) {
            throw new IllegalArgumentException("workerId must be between 0 and " + MAX_WORKER_ID);
        }
        if (dataCenterId > MAX_DATA_CENTER_ID || dataCenterId < 0) {
            throw new IllegalArgumentException("dataCenterId must be between 0 and " + MAX_DATA_CENTER_ID);
        }
        this.workerId = workerId;
        this.dataCenterId = dataCenterId;
        this.startTime = startTime;
    }

    /**
     * @return 唯一且递增的 id
     */
    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        // A clock that moved back could repeat earlier ids, so this fails instead of waiting.
        if (timestamp < lastTimestamp) {
            throw new IllegalStateException("Clock moved backwards by " + (lastTimestamp - timestamp) + " ms");
        }
        if (timestamp == lastTimestamp) {
            // 4095 + 1 masked gives 0, which means the millisecond is used up, so the loop spins
            // until the clock passes lastTimestamp.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Example: 1000 ms elapsed, data center 1, worker 2 and sequence 3 give 4194304000 +
        // 131072 + 8192 + 3 = 4194443267.
        return ((timestamp - startTime) << TIMESTAMP_SHIFT) | (dataCenterId << DATA_CENTER_ID_SHIFT)
                | (workerId << WORKER_ID_SHIFT) | sequence;
    }

    /**
     * 按天重建的生成器用当天作起始时间，不同天的 id 会重复，故 withDay 为 true 时在 id 前加上当天日期 (yyyyMMdd)
     *
     * @param withDay 是否加日期前缀
     * @return id 文本
     */
    public String nextId(boolean withDay) {
        long id = nextId();
        // The prefix is the current date in the default time zone, read after the id is made.
        return withDay ? MGL_TimeUtils.format(new Date(), "yyyyMMdd") + id : String.valueOf(id);
    }
}
