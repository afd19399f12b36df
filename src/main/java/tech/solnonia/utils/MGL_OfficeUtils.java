/*
 * Reads the first sheet of an .xls or .xlsx workbook into beans. The file extension picks the POI
 * workbook type. When the template's class carries MGLExcelModel, each non-null row becomes a new
 * instance whose annotated getters name the column to read, and the matching setter receives the
 * converted cell value. Without that annotation the cells are only printed and null is returned.
 * getCellVal turns each cell into a String, a Boolean or null.
 */
package tech.solnonia.utils;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import tech.solnonia.annotation.excel.MGLExcelCell;
import tech.solnonia.annotation.excel.MGLExcelModel;
import tech.solnonia.core.utils.MGL_TimeUtils;
import tech.solnonia.exception.GlobalException;

/**
 * office工具类
 */
public class MGL_OfficeUtils {


    /**
     * 读取excel文件中的数据，tip:无样式
     *
     * @param template
     * @param file
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> readExcel(T template, File file) throws Exception {
        // The FileInputStream opened here is closed once the sheet is read.
        try (InputStream in = new FileInputStream(file)) {
            // The file's own name decides the workbook format.
            return readExcel(template, in, file.getName());
        }
    }

    /**
     * 读取excel文件中的数据，tip:无样式
     *
     * @param template
     * @param in
     * @param name
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> readExcel(T template, InputStream in, String name) throws Exception {
        Workbook book = null;
        // 根据文件格式（2003或者2007）来初始化
        if (isExcel2003(name)) {
            book = new HSSFWorkbook(in);
        } else if (isExcel2007(name)) {
            book = new XSSFWorkbook(in);
        } else {
            // Names matching neither extension are rejected before any parsing.
            throw new GlobalException("未知的文件類型");
        }
        // The template serves only for its class and annotations; its field values are ignored.
        Class clazz = template.getClass();

        // 获取模型注解
        final Annotation annotation = clazz.getAnnotation(MGLExcelModel.class);
        if (annotation instanceof MGLExcelModel) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is a zero-based index, so the loop runs up to and including it, and an
            // empty sheet still makes one pass.
            int rowNum = sheet.getLastRowNum();
            List<T> rtList = new ArrayList<>(0);
            for (int i = 0; i <= rowNum; i++) {
                // The model class needs a public no-argument constructor.
                T obj = (T) clazz.getConstructor().newInstance();
                BeanInfo beanInfo = Introspector.getBeanInfo(obj.getClass());   // 获取类属性
                PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
                Row row = sheet.getRow(i);
                if (row != null) {
                    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                        String fieldName = propertyDescriptor.getName();
                        if (StringUtils.isBlank(fieldName) || fieldName.equals("class")) {
                            continue;
                        }
                        Method readMethod = propertyDescriptor.getReadMethod();
                        // Only properties whose getter carries MGLExcelCell are filled, and the
                        // annotation's index is the zero-based column.
                        MGLExcelCell cellMeta = readMethod.getAnnotation(MGLExcelCell.class);
                        if (null != cellMeta) {
                            Method writeMethod = propertyDescriptor.getWriteMethod();
                            Cell cell = row.getCell(cellMeta.index());
                            //值为空不插入
                            if (cell == null) {
                                continue;
                            }
                            System.out.println(getCellVal(cell));
                            // The setter receives a String, a Boolean or null, so its parameter
                            // type must accept that value or invoke throws.
                            writeMethod.invoke(obj, getCellVal(cell));
                        }
                    }
                    // Each non-null row adds one object, even when none of its cells matched. Null
                    // rows add nothing.
                    rtList.add(obj);
                    obj = null;
                }
            }
            book.close();
            return rtList;
        } else {

            // 获得第一个sheet工作表
            Sheet sheet = book.getSheetAt(0);
            // 获得当前sheet的结束行
            int lastRowNum = sheet.getLastRowNum();
            for (int rowNum = 0; rowNum <= lastRowNum; rowNum++) {
                // 获得当前行
                Row row = sheet.getRow(rowNum);
                if (row == null) {
                    continue;
                }
                // getLastCellNum is one past the last cell, so the final index returns null and is
                // skipped.
                for (int cellNum = 0; cellNum <= row.getLastCellNum(); cellNum++) {
                    // 获得当前cell单元格
                    Cell cell = row.getCell(cellNum);
                    if (null == cell) {
                        continue;
                    }
                    System.out.println(getCellVal(cell));
                }
            }
            book.close();
            return null;
        }
    }


    /**
     * Whole numbers print with no decimals ("12"), others with up to ten ("12.75"). DecimalFormat
     * is not thread-safe, so it is used under its own lock.
     */
    private static final DecimalFormat df = new DecimalFormat("0.##########"); // 格式化 number String 字符

    /**
     * Only NUMERIC and BOOLEAN cells and the default branch produce a value. FORMULA and BLANK
     * cells print a marker and give null.
     */
    private static Object getCellVal(Cell cell) {
        Object val = null;
        final short dataFormat = cell.getCellStyle().getDataFormat();
        switch (cell.getCellType()) {
            case NUMERIC:
                // Only a data format index of exactly 176 formats the number as a yyyy-MM-dd date
                // string. Any other numeric cell goes through df.
                if (176 == dataFormat) {
                    final Date date = DateUtil.getJavaDate(cell.getNumericCellValue());
                    val = MGL_TimeUtils.format(date, "yyyy-MM-dd");
                } else {
                    synchronized (df) {
                        // For example, 12.0 becomes "12" and 3.14159 stays "3.14159".
                        val = df.format(cell.getNumericCellValue());
                    }
                }
                break;
            case FORMULA:
                System.out.println("F");
                break;
            case BOOLEAN:
                val = cell.getBooleanCellValue();
                break;
            case BLANK:
                System.out.println("B");
                break;
            default:
                val = cell.getStringCellValue();
                break;
        }
        return val;
    }

    /**
     * 是否是2003的excel，返回true是2003
     * @param filePath
     * @return
     */
    public static boolean isExcel2003(String filePath) {
        // The check ignores case and needs at least one character before the dot, so "A.XLS"
        // matches and ".xls" does not.
        return filePath.matches("^.+\\.(?i)(xls)$");
    }

    /**
     * 是否是2007的excel，返回true是2007
     * @param filePath
     * @return
     */
    public static boolean isExcel2007(String filePath) {
        return filePath.matches("^.+\\.(?i)(xlsx)$");
    }

    public static void main(String[] args) throws Exception{
    }


}
