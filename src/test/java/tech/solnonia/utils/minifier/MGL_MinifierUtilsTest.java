/*
 * Checks MGL_MinifierUtils on CSS, JS and HTML held in strings and in files, rejection of an
 * unknown type, removal of temp files when a run fails, and running with an explicit node home.
 * Most assertions are loose (the output is shorter, comment text is gone, key tokens are
 * compacted), so they do not tie the tests to one exact minifier output. The single exact
 * expectation is the small CSS case in the node-home test.
 */
package tech.solnonia.utils.minifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MGL_MinifierUtilsTest {

    /**
     * Each fixture holds a comment plus extra spaces and newlines, so any working minifier must
     * shorten it.
     */
    private static final String CSS = "/* header styles */\n.title {\n    color : red;\n    margin : 0px 0px;\n}\n";
    private static final String JS = "// adds numbers\nfunction add(first, second) {\n    /* sum */\n    return first + second;\n}\nconsole.log(add(1, 2));\n";
    private static final String HTML = "<html>\n  <!-- a comment -->\n  <body>\n    <p>  Hello   world  </p>\n  </body>\n</html>\n";

    @Test
    void minifiesContent() throws Exception {
        String css = MGL_MinifierUtils.minifyContent(CSS, "css");
        assertTrue(css.length() < CSS.length());
        assertFalse(css.contains("header styles"));
        assertTrue(css.contains(".title{") && css.contains("color:red"), css);

        String js = MGL_MinifierUtils.minifyContent(JS, "js");
        assertTrue(js.length() < JS.length());
        assertFalse(js.contains("adds numbers") || js.contains("sum"));
        assertTrue(js.contains("function add(") && js.contains("console.log("), js);

        // The type is passed as upper-case "HTML" here and as "htm" below, and both must give
        // identical output. So the type match ignores case and accepts either extension.
        String html = MGL_MinifierUtils.minifyContent(HTML, "HTML");
        assertTrue(html.length() < HTML.length());
        assertFalse(html.contains("a comment"));
        assertTrue(html.contains("<p>Hello world</p>"), html);
        assertEquals(html, MGL_MinifierUtils.minifyContent(HTML, "htm"));
    }

    @Test
    void minifiesFile(@TempDir Path dir) throws Exception {
        Path in = Files.writeString(dir.resolve("in.css"), CSS);
        Path out = dir.resolve("out.min.css");
        MGL_MinifierUtils.minifyFile(in.toString(), out.toString(), "css");
        assertTrue(Files.readString(out, StandardCharsets.UTF_8).contains(".title{"));
    }

    @Test
    void unsupportedTypeThrows() {
        // "md" is not one of the handled types and must be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MGL_MinifierUtils.minifyContent("x", "md"));
    }

    @Test
    void failedRunRemovesItsTempFiles() throws Exception {
        // Counts .js files in the system temp directory before and after a run that fails.
        // "function (" is invalid JavaScript and must raise IOException, and equal counts show the
        // run deleted its temp files on that path too.
        Path tmp = Path.of(System.getProperty("java.io.tmpdir"));
        long before;
        try (Stream<Path> files = Files.list(tmp)) {
            before = files.filter(p -> p.getFileName().toString().endsWith(".js")).count();
        }
        assertThrows(IOException.class, () -> MGL_MinifierUtils.minifyContent("function (", "js"));
        try (Stream<Path> files = Files.list(tmp)) {
            assertEquals(before, files.filter(p -> p.getFileName().toString().endsWith(".js")).count());
        }
    }

    @Test
    void nodeHomeOfTheInstalledNode() throws Exception {
        // the install root of the node found on PATH, e.g. /usr for /usr/bin/node
        Path prefix = Arrays.stream(System.getenv("PATH").split(File.pathSeparator)).map(Path::of)
                .filter(bin -> Files.isExecutable(bin.resolve("node")) && Files.exists(bin.resolve("npx")))
                .findFirst().orElseThrow().getParent();
        // The trailing slash is part of the value passed to setNodeHome. The exact result on the
        // next line confirms that the node under this prefix was the one actually used.
        MGL_MinifierUtils.setNodeHome(prefix + "/");
        assertEquals("a{color:red}", MGL_MinifierUtils.minifyContent("a { color : red ; }", "css"));
    }
}
