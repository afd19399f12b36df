/*
 * Checks that bean-map conversion goes through the Jackson 3 converter, that a map of strings
 * fills a Test1 bean and converts back to an equal map, and that main prints "value1" on exactly
 * two lines.
 */
package tech.solnonia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tech.solnonia.core.i.BeanMapConverterFactory;
import tech.solnonia.core.i.impl.Jackson3BeanMapConverter;
import tech.solnonia.core.i.test.Test1;

class MGL_BeanMapUtilsTest {

    @Test
    void mapsThroughTheJackson3Engine() {
        assertInstanceOf(Jackson3BeanMapConverter.class, BeanMapConverterFactory.getEngine());

        Test1 bean = MGL_BeanMapUtils.mapToBean(Map.of("id", "7", "name", "n"), Test1.class);
        assertEquals("7", bean.getId());
        assertEquals("n", bean.getName());
        assertEquals(Map.of("id", "7", "name", "n"), MGL_BeanMapUtils.beanToMap(bean));
    }

    @Test
    void mainPrintsTheMappedIdTwice() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output goes to a UTF-8 buffer, and finally restores the original stream so a failure in
        // main cannot leave System.out redirected for later tests.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            MGL_BeanMapUtils.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals(2, buf.toString(StandardCharsets.UTF_8).lines().filter("value1"::equals).count());
    }
}
