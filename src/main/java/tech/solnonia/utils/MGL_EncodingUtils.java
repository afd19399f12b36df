/*
 * Guesses a character set by handing raw bytes to ICU's CharsetDetector and returning the name of
 * its best match. Both entry points return "Unknown" when nothing matches. The file variant also
 * returns "Unknown" when the read fails.
 */
package tech.solnonia.utils;

import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过文件字节流检测编码
 */
public class MGL_EncodingUtils {
    // 日志对象
    private static final Logger logger = LoggerFactory.getLogger(MGL_EncodingUtils.class);

    public static String detectEncodingFromText(String text) {
        CharsetDetector detector = new CharsetDetector();
        // getBytes() encodes with the platform default charset, so the result describes that
        // encoding, not where the string came from.
        detector.setText(text.getBytes());
        CharsetMatch match = detector.detect();

        logger.info("");
        return match != null ? match.getName() : "Unknown";
    }

    // 从文件检测编码
    public static String detectEncodingFromFile(String filePath) {
        try {
            // The whole file is read into memory before detection starts.
            final var data = Files.readAllBytes(Paths.get(filePath));
            CharsetDetector detector = new CharsetDetector();
            detector.setText(data);
            CharsetMatch match = detector.detect();
            return match != null ? match.getName() : "Unknown";
        } catch (IOException e) {
            // A read failure is logged and reported as "Unknown", the same answer as "no match".
            logger.warn(e.getMessage());
            return "Unknown";
        }
    }

    /**
     * 编码检测
     *
     * @param args
     */
    public static void main(String[] args) {
        System.out.println(detectEncodingFromFile("src/test/resources/mgl_encoding.txt"));
    }
}
