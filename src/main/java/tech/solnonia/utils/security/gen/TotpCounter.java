package tech.solnonia.utils.security.gen;

/**
 * TOTP计数器类用于将时间转换为计数器值 (RFC 6238).
 */
public class TotpCounter {

    private final long mTimeStep;
    private final long mStartTime;

    /**
     * 创建TOTP计数器 Using a time step
     *
     * @param timeStep the time step (seconds) to use with this counter
     * @throws IllegalArgumentException if the timeStep is not positive
     */
    public TotpCounter(long timeStep) {
        // A start time of 0 means counting from the Unix epoch.
        this(timeStep, 0);
    }

    /**
     * 创建TOTP计数器 Using a start time
     *
     * @param timeStep the time step (seconds) to use with this counter
     * @param startTime 用于计数器计时开始所用的 "T0" 参数 (seconds)
     * @throws IllegalArgumentException 如果 timeStep 不是一个正数
     * or if the startTime is negative
     */
    public TotpCounter(long timeStep, long startTime) {
        // Zero or negative steps are rejected because getValueAtTime divides by the step.
        if (timeStep < 1) {
            throw new IllegalArgumentException("Time step must be positive: " + timeStep);
        }
        assertValidTime(startTime);
        mTimeStep = timeStep;
        mStartTime = startTime;
    }

    /**
     * 返回此计数器的时间步长
     *
     * @return 计数器的时间步长
     */
    public long getTimeStep() {
        return mTimeStep;
    }

    /**
     * 返回 "T0" 起始时间
     *
     * @return 起始时间 (in Unix seconds)
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * 返回给定时间的TOTP值。
     *
     * @param time the time (seconds) 用于生成TOTP值
     * @return 时间的TOTP值
     * @throws IllegalArgumentException if the time is negative
     */
    public long getValueAtTime(long time) {
        // Negative times are rejected even though start times can make the offset negative below.
        assertValidTime(time);
        long timeSinceStartTime = time - mStartTime;
        // Example: step 30, start 0, time 95 gives 95 / 30 = 3.
        if (timeSinceStartTime >= 0) { // common/easy case first
            // 例如, given timeStep=30, timestamps=0..29 map to value=0
            return timeSinceStartTime / mTimeStep;
        } else {
            // 时间早于起始时间时向下取整
            // For example, given timeStep=30 and startTime=400, timestamps=370..399 map to value=-1.
            return (timeSinceStartTime - (mTimeStep - 1)) / mTimeStep;
        }
    }

    /**
     * 给定一个TOTP值，返回该值被认为的开始时间
     *
     * @param value the value to convert to a start time
     * @return the start time (Unix seconds) 在该值中被认为是有效的
     */
    public long getValueStartTime(long value) {
        // Example: step 30, start 0, value 3 gives 90, the first second counted as value 3.
        return mStartTime + (value * mTimeStep);
    }

    private static void assertValidTime(long time) {
        if (time < 0) {
            throw new IllegalArgumentException("Negative time: " + time);
        }
    }
}
