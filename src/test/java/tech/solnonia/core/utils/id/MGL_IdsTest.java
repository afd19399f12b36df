/*
 * Checks the ID helpers. The snowflake generator behind the default properties must give strictly
 * increasing, unique IDs, and string IDs and codes must keep a fixed shape. Instances are shared
 * per worker and data center unless a daily variant is asked for, and out-of-range numbers are
 * refused.
 */
package tech.solnonia.core.utils.id;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import tech.solnonia.core.utils.MGL_IDUtils;

class MGL_IdsTest {

    @Test
    void nextIdIsUniqueAndIncreasing() {
        // unset, the default instance counts from a fixed epoch, not from class loading
        assertTrue((Long) MGL_IDUtils.nextId() >> 22 > 365L * 86_400_000);
        // Worker 3, data center 4 and an epoch one second back; 20,000 IDs in a tight loop put
        // many in the same millisecond, so the sequence part must keep them distinct and ordered.
        MGL_IDUtils.setDefaultSnowIdProperties(3, 4, System.currentTimeMillis() - 1000);
        Set<Long> seen = new HashSet<>();
        long last = -1;
        for (int i = 0; i < 20_000; i++) {
            long id = (Long) MGL_IDUtils.nextId();
            assertTrue(id > last);
            assertTrue(seen.add(id));
            last = id;
        }
    }

    @Test
    void stringIdsAndCodes() {
        assertEquals(40, MGL_IDUtils.generateStringId().toString().length());
        String code = MGL_IDUtils.generateCode().toString();
        assertTrue(code.matches("[A-Za-z0-9]{4}\\d{3}[A-Za-z0-9]{5}\\d{2}[A-Za-z0-9]{3}"), code);
    }

    @Test
    void instancesPerWorkerAndDay() {
        MGL_SnowflakeIdGenerator plain = MGL_SnowflakeIdGeneratorInstance.getInstance(5, 6);
        // Neither the extra long argument nor a false daily flag may create a separate instance
        // for the same worker and data center.
        assertSame(plain, MGL_SnowflakeIdGeneratorInstance.getInstance(5, 6, 123L));
        assertSame(plain, MGL_SnowflakeIdGeneratorInstance.getInstance(5, 6, false));

        MGL_SnowflakeIdGenerator daily = MGL_SnowflakeIdGeneratorInstance.getInstance(5, 6, true);
        assertNotSame(plain, daily);
        assertSame(daily, MGL_SnowflakeIdGeneratorInstance.getInstance(5, 6, true));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // With true, the ID starts with today's yyyyMMdd date and is followed by more characters;
        // with false it is all digits.
        String first = daily.nextId(true);
        assertTrue(first.startsWith(today) && first.length() > today.length(), first);
        assertTrue(daily.nextId(false).matches("\\d+"));
    }

    @Test
    void badWorkerOrDataCenterRefused() {
        // A worker number of 32 and a data-center number of -1 are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MGL_SnowflakeIdGeneratorInstance.getInstance(32, 1));
        assertThrows(IllegalArgumentException.class, () -> MGL_SnowflakeIdGeneratorInstance.getInstance(1, -1));
    }
}
