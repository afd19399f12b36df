/*
 * Maps a column type name to the Java class that holds its values, with separate rules for each
 * database vendor. getJavaType upper-cases the name once and then branches on the vendor. MySQL
 * uses the shared static table, built when the class loads; Oracle, SQL Server and PostgreSQL each
 * use their own switch. Every path returns Object.class for a name it does not know and never
 * throws for it.
 */
package tech.solnonia.utils.db;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MGL_DatabaseTypeMapper {
    /**
     * Filled once by the static block and only read after that. Only the MYSQL branch of
     * getJavaType uses it.
     */
    private static final Map<String, Class<?>> dbTypeToJavaTypeMap = new HashMap<>();

    static {
        // 数值类型
        dbTypeToJavaTypeMap.put("INT", Integer.class);
        dbTypeToJavaTypeMap.put("TINYINT", Byte.class);     // MySQL和SQL Server的小整型
        dbTypeToJavaTypeMap.put("SMALLINT", Short.class);
        dbTypeToJavaTypeMap.put("BIGINT", Long.class);
        dbTypeToJavaTypeMap.put("FLOAT", Float.class);
        dbTypeToJavaTypeMap.put("DOUBLE", Double.class);
        dbTypeToJavaTypeMap.put("DECIMAL", BigDecimal.class);

        // 字符串类型
        dbTypeToJavaTypeMap.put("CHAR", String.class);
        dbTypeToJavaTypeMap.put("VARCHAR", String.class);
        dbTypeToJavaTypeMap.put("TEXT", String.class);

        // 日期和时间类型
        dbTypeToJavaTypeMap.put("DATE", Date.class);
        dbTypeToJavaTypeMap.put("DATETIME", Timestamp.class);
        dbTypeToJavaTypeMap.put("TIMESTAMP", Timestamp.class);

        // 布尔类型
        dbTypeToJavaTypeMap.put("BOOLEAN", Boolean.class);

        // Binary类型
        dbTypeToJavaTypeMap.put("BLOB", byte[].class);

        // ENUM
        dbTypeToJavaTypeMap.put("ENUM", String.class);
    }

    public enum DbVendor {
        MYSQL, ORACLE, SQLSERVER, POSTGRESQL
    }

    /**
     * Upper-casing makes the lookup case-insensitive, so "varchar" with MYSQL gives String.class.
     * After that the name must match a key exactly, so "VARCHAR(255)" or "INT UNSIGNED" give
     * Object.class. The vendor is checked first, then a null dbType throws NullPointerException at
     * toUpperCase.
     */
    public static Class<?> getJavaType(String dbType, MGL_DatabaseTypeMapper.DbVendor dbVendor) {
        if (dbVendor == null) {
            throw new IllegalArgumentException("Database vendor cannot be null");
        }

        dbType = dbType.toUpperCase();
        switch (dbVendor) {
            case MYSQL:
                return dbTypeToJavaTypeMap.getOrDefault(dbType, Object.class);
            case ORACLE:
                return getOracleType(dbType);
            case SQLSERVER:
                return getMSSQLServerType(dbType);
            case POSTGRESQL:
                return getPostgresType(dbType);
            // Cannot be reached with the four current constants. It fires only if a constant is
            // added to DbVendor without a case here.
            default:
                throw new IllegalArgumentException("Unsupported database vendor: " + dbVendor);
        }
    }

    /**
     * Aliases such as INT4, INT8 and BOOL map to the same classes as their long names. "DOUBLE
     * PRECISION" matches only with exactly one space between the words. TIMESTAMPTZ and TIMESTAMP
     * both give Timestamp.
     */
    private static Class<?> getPostgresType(String dbType) {
        switch (dbType.toUpperCase()) {
            case "INTEGER":
            case "INT4":
                return Integer.class;
            case "BIGINT":
            case "INT8":
                return Long.class;
            case "SMALLINT":
                return Short.class;
            case "REAL":
                return Float.class;
            case "DOUBLE PRECISION":
                return Double.class;
            case "NUMERIC":
            case "DECIMAL":
                return java.math.BigDecimal.class;
            case "CHAR":
            case "VARCHAR":
            case "TEXT":
                return String.class;
            case "DATE":
                return java.sql.Date.class;
            case "TIMESTAMP":
                return java.sql.Timestamp.class;
            case "TIMESTAMPTZ":
                return java.sql.Timestamp.class;
            case "BOOLEAN":
            case "BOOL":
                return Boolean.class;
            case "BYTEA":
                return byte[].class;
            case "UUID":
                return java.util.UUID.class;
            default:
                return Object.class;
        }
    }

    /**
     * The name arrives already upper-cased from getJavaType, and only bare names match. NUMBER
     * always gives Long, because no precision or scale reaches this method.
     */
    private static Class<?> getOracleType(String dbType) {
        switch (dbType) {
            case "NUMBER":
                return Long.class;  // 也可能是Integer或BigDecimal，根据具体情况调整
            case "VARCHAR2":
            case "CHAR":
                return String.class;
            case "DATE":
                return java.sql.Date.class;
            case "TIMESTAMP":
                return java.sql.Timestamp.class;
            case "CLOB":
                return String.class;
            case "BLOB":
                return byte[].class;
            case "FLOAT":
                return Float.class;
            case "DOUBLE":
                return Double.class;
            // Oracle还有许多其他特定类型，这里只是一个例子。
            default:
                return Object.class;
        }
    }

    // MSSQL Server类型映射
    private static Class<?> getMSSQLServerType(String dbType) {
        // Also relies on getJavaType having upper-cased the name. DATE and TIMESTAMP are not
        // listed, so here they give Object.class. BIT gives Boolean; FLOAT (8 bytes) gives Double
        // and REAL (4 bytes) gives Float.
        switch (dbType) {
            case "INT":
                return Integer.class;
            case "TINYINT":
                return Byte.class;
            case "SMALLINT":
                return Short.class;
            case "BIGINT":
                return Long.class;
            case "FLOAT":
                return Double.class;
            case "REAL":
                return Float.class;
            case "DECIMAL":
            case "NUMERIC":
                return BigDecimal.class;
            case "VARCHAR":
            case "TEXT":
            case "CHAR":
                return String.class;
            case "DATETIME":
            case "SMALLDATETIME":
                return Timestamp.class;
            case "BIT":
                return Boolean.class;
            case "BINARY":
            case "VARBINARY":
                return byte[].class;
            default:
                return Object.class;
        }
    }

    /**
     * Runs one sample lookup through each vendor branch and prints the resulting class.
     */
    public static void main(String[] args) {
        // 测试MySQL类型映射
        System.out.println(getJavaType("VARCHAR", MGL_DatabaseTypeMapper.DbVendor.MYSQL));  // 应该是String

        // 测试PostgreSQL类型映射
        System.out.println(getJavaType("NUMERIC", MGL_DatabaseTypeMapper.DbVendor.POSTGRESQL));  // 应该是BigDecimal

        // 测试Oracle和MSSQL Server类型映射
        System.out.println(getJavaType("CLOB", MGL_DatabaseTypeMapper.DbVendor.ORACLE));  // 应该是String
        System.out.println(getJavaType("DECIMAL", MGL_DatabaseTypeMapper.DbVendor.SQLSERVER));  // 应该是BigDecimal
    }

}
