/*
 * Builds one-row workbooks in both XLSX and XLS format with POI and reads them back through the
 * annotation-driven Excel reader, checking text, numeric, boolean and date cells against a bean.
 * write() creates the file, check() asserts the mapped bean, and openFiles() counts this process's
 * descriptors under /proc/self/fd, which ties the descriptor check to Linux. A second test checks
 * that a .csv name is refused, both for a named stream and for a file.
 */
package tech.solnonia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Stream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tech.solnonia.annotation.excel.MGLExcelCell;
import tech.solnonia.annotation.excel.MGLExcelModel;
import tech.solnonia.exception.GlobalException;

class MGL_OfficeUtilsTest {

    /**
     * Only getters marked with a cell index are filled, so column 4 stays unmapped and note must
     * remain null.
     */
    @MGLExcelModel
    public static class Line {
        private String name;
        private String amount;
        private Boolean active;
        private String day;
        private String note;

        @MGLExcelCell(index = 0)
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        @MGLExcelCell(index = 1)
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        @MGLExcelCell(index = 2)
        public Boolean getActive() { return active; }
        public void setActive(Boolean active) { this.active = active; }
        @MGLExcelCell(index = 3)
        public String getDay() { return day; }
        public void setDay(String day) { this.day = day; }
        public String getNote() { return note; }
        public void setNote(String note) { this.note = note; }
    }

    private static File write(Workbook book, File file, double amount) throws Exception {
        DataFormat formats = book.createDataFormat();
        short index = 0;
        // custom formats are numbered from 164; the reader takes format 176 as a date
        for (int n = 0; index < 176; n++) {
            // getFormat returns the existing index for a string it already knows, so each pass
            // adds a distinct number to force a new index; counting from 164, the pass with n = 12
            // reaches 176 and ends the loop.
            index = formats.getFormat("yyyy-mm-dd\"" + n + "\"");
        }
        CellStyle dateStyle = book.createCellStyle();
        dateStyle.setDataFormat(index);

        Row row = book.createSheet("s").createRow(0);
        row.createCell(0).setCellValue("pen");
        // The amount is numeric so the test can check how whole and fractional numbers become
        // strings.
        row.createCell(1).setCellValue(amount);
        row.createCell(2).setCellValue(true);
        Cell date = row.createCell(3);
        date.setCellValue(LocalDate.of(2024, 3, 9));
        date.setCellStyle(dateStyle);
        row.createCell(4).setCellValue("not mapped");
        try (OutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        book.close();
        return file;
    }

    private static void check(List<Line> lines, String amount) {
        assertEquals(1, lines.size());
        Line line = lines.get(0);
        assertEquals("pen", line.getName());
        // The amount arrives as text: 12.0 must read as "12" without a trailing ".0", and 12.75
        // must be kept as written.
        assertEquals(amount, line.getAmount());
        assertEquals(Boolean.TRUE, line.getActive());
        // A date-formatted cell must come back as a year-month-day string, not as its numeric cell
        // value.
        assertEquals("2024-03-09", line.getDay());
        assertNull(line.getNote());
    }

    private static long openFiles() throws Exception {
        // Each entry is an open descriptor. The listing's own descriptor is counted too, but in
        // every call alike, so counts taken before and after stay comparable.
        try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
            return fds.count();
        }
    }

    @Test
    void readsXlsxAndXls(@TempDir Path dir) throws Exception {
        File xlsx = write(new XSSFWorkbook(), dir.resolve("a.xlsx").toFile(), 12.0);
        File xls = write(new HSSFWorkbook(), dir.resolve("a.xls").toFile(), 12.75);
        check(MGL_OfficeUtils.readExcel(new Line(), xlsx), "12");
        check(MGL_OfficeUtils.readExcel(new Line(), xls), "12.75");
    }

    @Test
    void unknownExtensionThrows(@TempDir Path dir) throws Exception {
        // With a stream, only the name's extension decides the format, and .csv is neither XLSX
        // nor XLS.
        assertThrows(GlobalException.class,
                () -> MGL_OfficeUtils.readExcel(new Line(), new ByteArrayInputStream(new byte[0]), "a.csv"));
        // the file is closed when its name is refused
        File csv = Files.writeString(dir.resolve("a.csv"), "a,b").toFile();
        long open = openFiles();
        assertThrows(GlobalException.class, () -> MGL_OfficeUtils.readExcel(new Line(), csv));
        assertEquals(open, openFiles());
    }
}
