/*
 * Covers a set of small static helpers by example: naming conversions, string maps, emptiness
 * checks, enum lookup by field, file name parts, rounding modes, previous-quarter ranges, database
 * type mapping, time zones, service loading and file encoding detection. Each test pins the exact
 * output for typical input and the exception or fallback value for bad input, so the assertions
 * serve as a specification of these helpers.
 */
package tech.solnonia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.solnonia.core.utils.MGL_JavaUtils;
import tech.solnonia.core.utils.MGL_MapUtils;
import tech.solnonia.core.utils.MGL_ObjectUtils;
import tech.solnonia.utils.db.MGL_DatabaseTypeMapper;
import tech.solnonia.utils.db.MGL_DatabaseTypeMapper.DbVendor;
import tech.solnonia.utils.http.client.MglOkHttpEngine;
import tech.solnonia.utils.http.engine.MglHttpEngine;
import tech.solnonia.utils.timezone.TimeZoneEnum;

class SmallHelpersTest {

    enum Color {
        RED("r", "Red"), GREEN("g", "Green");

        private final String code;
        private final String label;

        Color(String code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getCode() { return code; }
        public String getLabel() { return label; }
    }

    @Test
    void javaNames() {
        assertEquals("userName", MGL_JavaUtils.getFieldNameFromGetSet("getUserName"));
        assertEquals("other", MGL_JavaUtils.getFieldNameFromGetSet("other"));
        assertEquals("setName", MGL_JavaUtils.getMethodNameFromField("name", MGL_JavaUtils.SET));
        // Underscore-separated upper-case names become camel case: getJavaString capitalises the
        // first letter, while the field form starts in lower case.
        assertEquals("UserName", MGL_JavaUtils.getJavaString("USER_NAME"));
        assertEquals("userName", MGL_JavaUtils.getJavaFieldFromDBField("USER_NAME"));
    }

    @Test
    void mapToStrings() {
        // Non-string values are converted to their string form: 1 to "1" and true to "true".
        assertEquals(Map.of("a", "1", "b", "true"), MGL_MapUtils.toStringMap(Map.of("a", 1, "b", true)));
    }

    @Test
    void objectChecks() {
        // A whitespace-only string counts as empty, while the number 0 does not.
        assertTrue(MGL_ObjectUtils.isEmpty(" "));
        assertTrue(MGL_ObjectUtils.isEmpty(new int[0]));
        assertTrue(MGL_ObjectUtils.isEmpty(List.of()));
        assertFalse(MGL_ObjectUtils.isEmpty(0));
        assertTrue(MGL_ObjectUtils.isCollectionOrArray(new String[]{"a"}));
        assertFalse(MGL_ObjectUtils.isCollectionOrArray(""));
        // isNull treats the empty string as null as well.
        assertTrue(MGL_ObjectUtils.isNull(""));
        assertTrue(MGL_ObjectUtils.isNotBlank("x"));
    }

    @Test
    void enumsByField() {
        // Without a field name, "g" finds GREEN through its code; with a field name, the named
        // property is compared instead.
        assertEquals(Color.GREEN, MGL_EnumsUtils.getByFieldValue("g", Color.values()));
        assertEquals(Color.RED, MGL_EnumsUtils.getByFieldValue("label", "Red", Color.values()));
        assertEquals(Color.GREEN, MGL_EnumsUtils.getByFieldValue("g", Color.class));
        assertEquals(Color.RED, MGL_EnumsUtils.getByFieldValue("label", "Red", Color.class));
        // No match and an unknown field name both give null rather than an exception.
        assertNull(MGL_EnumsUtils.getByFieldValue("x", Color.class));
        assertNull(MGL_EnumsUtils.getByFieldValue("missing", "r", Color.values()));
    }

    @Test
    void fileNames() {
        // The extension is the part after the last dot, with its case kept, and the base name
        // drops the directory and only that last extension.
        assertEquals("TXT", MGL_FileNameUtils.getExtension("dir/a.b.TXT"));
        assertEquals("a.b", MGL_FileNameUtils.getBaseName("dir/a.b.TXT"));
        assertEquals("gz", MGL_FileNameUtils.getExtension(Path.of("x.tar.gz")));
        assertEquals("x", MGL_FileNameUtils.getBaseName(Path.of("d", "x.txt")));
    }

    @Test
    void rounding() {
        // 2.345 at two places: half-up gives 2.35, while banker's rounding goes to the even
        // neighbour 2.34.
        assertEquals(2.35, MGL_NumberRoundingUtils.round(2.345, 2));
        assertEquals(2.34, MGL_NumberRoundingUtils.roundBankers(2.345, 2));
        assertEquals(2.35, MGL_NumberRoundingUtils.roundUp(2.341, 2));
        // roundUp moves toward positive infinity and roundDown toward negative infinity, so -2.349
        // rises to -2.34 and -2.341 falls to -2.35; roundTowardsZero cuts -2.349 to -2.34.
        assertEquals(-2.34, MGL_NumberRoundingUtils.roundUp(-2.349, 2));
        assertEquals(-2.35, MGL_NumberRoundingUtils.roundDown(-2.341, 2));
        assertEquals(-2.34, MGL_NumberRoundingUtils.roundTowardsZero(-2.349, 2));
        // Two significant figures of 12345 keep 12 and zero the rest, giving 12000; 7.5 is 1.5
        // multiples of 5, which rounds up to 2, giving 10.
        assertEquals(12000, MGL_NumberRoundingUtils.roundToSignificantFigures(12345, 2));
        assertEquals(10, MGL_NumberRoundingUtils.roundToMultiple(7.5, 5));
        assertEquals("1.50", MGL_NumberRoundingUtils.format(1.5, 2));
        // Both values round to 1.00 at two places, so they compare equal.
        assertTrue(MGL_NumberRoundingUtils.equals(1.001, 1.002, 2));
        // A negative number of places and zero significant figures are both rejected.
        assertThrows(IllegalArgumentException.class, () -> MGL_NumberRoundingUtils.round(1, -1));
        assertThrows(IllegalArgumentException.class, () -> MGL_NumberRoundingUtils.roundToSignificantFigures(1, 0));
    }

    @Test
    void quarters() {
        // An input in the first quarter wraps to the fourth quarter of the previous year, October
        // through December.
        LocalDate[] q = MGL_LastQuarterUtils.getLastQuarterRange(LocalDate.of(2024, 2, 10));
        assertEquals(LocalDate.of(2023, 10, 1), q[0]);
        assertEquals(LocalDate.of(2023, 12, 31), q[1]);
        // An input in the third quarter gives the second quarter of the same year, April through
        // June.
        q = MGL_LastQuarterUtils.getLastQuarterRange(LocalDate.of(2024, 8, 1));
        assertEquals(LocalDate.of(2024, 4, 1), q[0]);
        assertEquals(LocalDate.of(2024, 6, 30), q[1]);
        assertEquals(LocalDate.of(2024, 9, 30), MGL_LastQuarterUtils.getQuarterEndDate(2024, 3));
        assertThrows(IllegalArgumentException.class, () -> MGL_LastQuarterUtils.getQuarterStartDate(2024, 5));
    }

    @Test
    void databaseTypes() {
        assertEquals(String.class, MGL_DatabaseTypeMapper.getJavaType("varchar", DbVendor.MYSQL));
        // Only bare type names are mapped; with a length suffix the lookup falls back to Object.
        assertEquals(Object.class, MGL_DatabaseTypeMapper.getJavaType("VARCHAR(255)", DbVendor.MYSQL));
        // Lower-case names are accepted, and the mapping depends on the vendor: SQL Server float
        // maps to Double and real maps to Float.
        assertEquals(Long.class, MGL_DatabaseTypeMapper.getJavaType("number", DbVendor.ORACLE));
        assertEquals(Double.class, MGL_DatabaseTypeMapper.getJavaType("float", DbVendor.SQLSERVER));
        assertEquals(Float.class, MGL_DatabaseTypeMapper.getJavaType("real", DbVendor.SQLSERVER));
        assertEquals(Timestamp.class, MGL_DatabaseTypeMapper.getJavaType("datetime", DbVendor.SQLSERVER));
        assertEquals(UUID.class, MGL_DatabaseTypeMapper.getJavaType("uuid", DbVendor.POSTGRESQL));
        assertEquals(BigDecimal.class, MGL_DatabaseTypeMapper.getJavaType("numeric", DbVendor.POSTGRESQL));
        // A null vendor is rejected rather than given a default.
        assertThrows(IllegalArgumentException.class, () -> MGL_DatabaseTypeMapper.getJavaType("INT", null));
    }

    @Test
    void timeZones() {
        // Lookup ignores case, and an unknown zone ID falls back to UTC.
        assertEquals(TimeZoneEnum.ASIA_TOKYO, TimeZoneEnum.of("asia/tokyo"));
        assertEquals(TimeZoneEnum.UTC, TimeZoneEnum.of("Mars/Base"));
        assertEquals(TimeZone.getTimeZone("Asia/Shanghai"), TimeZoneEnum.ASIA_SHANGHAI.getTimeZone());
        assertEquals(5, TimeZoneEnum.common().size());
    }

    @Test
    void serviceLoading() {
        // Three HTTP engines are registered on the test class path, and the OkHttp one is found
        // first.
        assertInstanceOf(MglOkHttpEngine.class, MGL_ServiceLoaderUtils.loadFirstAvailable(MglHttpEngine.class));
        assertEquals(3, MGL_ServiceLoaderUtils.loadAllAvailable(MglHttpEngine.class).size());
        Runnable def = () -> { };
        // Runnable has no registered provider here, so the given default is returned; without a
        // default the lookup throws IllegalStateException.
        assertEquals(def, MGL_ServiceLoaderUtils.loadFirstAvailable(Runnable.class, def));
        assertThrows(IllegalStateException.class, () -> MGL_ServiceLoaderUtils.loadFirstAvailable(Runnable.class));
    }

    @Test
    void encodingOfFiles(@TempDir Path dir) throws Exception {
        // The text is repeated five times so the detector has enough bytes to tell the encodings
        // apart.
        String text = "中文编码检测：这是一段用来检测文件编码的中文文本，内容足够长以便判断。".repeat(5);
        Path utf8 = Files.writeString(dir.resolve("u.txt"), text);
        Path gbk = Files.write(dir.resolve("g.txt"), text.getBytes(Charset.forName("GBK")));
        assertEquals("UTF-8", MGL_EncodingUtils.detectEncodingFromFile(utf8.toString()));
        // GBK bytes are reported as GB18030, the larger encoding that contains GBK.
        assertEquals("GB18030", MGL_EncodingUtils.detectEncodingFromFile(gbk.toString()));
        // A file that does not exist gives "Unknown" instead of an exception.
        assertEquals("Unknown", MGL_EncodingUtils.detectEncodingFromFile(dir.resolve("none").toString()));
    }
}
