/*
 * Exercises MGL_NetUtils downloads and multipart uploads against one LocalHttpServer that is
 * started before the first test and closed after the last. Download is checked three ways: success
 * into parent directories that do not exist yet, a path the server does not serve, and a port with
 * nothing listening. Upload tests read back the request body the server recorded for their path,
 * so they see exactly what went over the wire.
 */
package tech.solnonia.utils.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MGL_NetUtilsTest {

    /**
     * Shared by every test in the class; its received map keeps the request recorded for each
     * path, which the upload tests inspect.
     */
    private static LocalHttpServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new LocalHttpServer();
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    @Test
    void download(@TempDir Path dir) throws Exception {
        // The a/b directories do not exist in the fresh temp dir, so a true result means download
        // created the parent directories itself.
        Path target = dir.resolve("a/b/file.txt");
        assertTrue(MGL_NetUtils.download(server.url("/file"), target.toString()));
        assertEquals("hello", Files.readString(target));
        // A failed download must return false and must not leave an empty or partial m.txt behind.
        assertFalse(MGL_NetUtils.download(server.url("/missing"), dir.resolve("m.txt").toString()));
        assertFalse(Files.exists(dir.resolve("m.txt")));

        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the connection is refused and download must report false rather than throw.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(MGL_NetUtils.download("http://127.0.0.1:" + closedPort + "/x", dir.resolve("x").toString()));
    }

    @Test
    void uploadFile(@TempDir Path dir) throws Exception {
        File file = Files.writeString(dir.resolve("data.csv"), "a,b,c").toFile();
        assertEquals("hello", MGL_NetUtils.uploadFile(server.url("/upload"), file));
        String body = server.received.get("/upload").text();
        assertTrue(body.contains("name=\"file\"; filename=\"data.csv\"") && body.contains("a,b,c"), body);

        File missing = dir.resolve("none.csv").toFile();
        // A missing file is expected to produce this message string with the absolute path, not an
        // exception.
        assertEquals("文件不存在：" + missing.getAbsolutePath(), MGL_NetUtils.uploadFile(server.url("/upload"), missing));
    }

    @Test
    void uploadValuesOfEachType(@TempDir Path dir) throws Exception {
        // LinkedHashMap keeps the parts in insertion order, with one value each of String,
        // InputStream, Path and Integer.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("text", "plain");
        params.put("stream", new ByteArrayInputStream("stream-bytes".getBytes(StandardCharsets.UTF_8)));
        params.put("path", Files.writeString(dir.resolve("p.txt"), "path-bytes"));
        params.put("number", 42);
        assertEquals("hello", MGL_NetUtils.upload(server.url("/multi"), params));
        String body = server.received.get("/multi").text();
        assertTrue(body.contains("name=\"text\"") && body.contains("plain"), body);
        // A stream has no file name of its own, so its part is expected to use the map key as the
        // filename.
        assertTrue(body.contains("name=\"stream\"; filename=\"stream\"") && body.contains("stream-bytes"));
        assertTrue(body.contains("name=\"path\"; filename=\"p.txt\"") && body.contains("path-bytes"));
        assertTrue(body.contains("name=\"number\"") && body.contains("42"));
    }
}
