/*
 * Runs the same GET and JSON POST round trip through both engine implementations against a shared
 * local server, then covers the JDK engine's callback mode. The callback cases bridge the engine's
 * asynchronous result into a CompletableFuture, so each test can wait on it with a timeout and
 * check either the body or the failure cause.
 */
package tech.solnonia.utils.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tech.solnonia.utils.http.client.MglApacheHttp5Engine;
import tech.solnonia.utils.http.client.MglJdkHttpEngine;
import tech.solnonia.utils.http.engine.MglHttpEngine;
import tech.solnonia.utils.http.engine.model.MglContentType;
import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

class MglEnginesTest {

    private static LocalHttpServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new LocalHttpServer();
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    /**
     * Checks the status, the raw body decoded as UTF-8 and one response header, then POSTs JSON to
     * /echo. The name is used in both the GET path and the JSON text, so each engine's echoed body
     * is distinct.
     */
    private static void getAndPostJson(MglHttpEngine engine, String name) throws Exception {
        MglResponse get = engine.execute(MglRequest.builder().url(server.url("/" + name)).get().build());
        assertEquals(200, get.getStatusCode());
        assertEquals("hello", new String(get.getRawBody(), StandardCharsets.UTF_8));
        assertEquals("yes", MGL_HttpUtilsTest.header(get, "X-Test"));

        MglResponse post = engine.execute(MglRequest.builder().url(server.url("/echo")).post()
                .contentType(MglContentType.Standard.JSON).json("{\"engine\":\"" + name + "\"}").build());
        assertEquals("{\"engine\":\"" + name + "\"}", new String(post.getRawBody(), StandardCharsets.UTF_8));
        // startsWith allows a charset parameter after the media type in the header the server
        // received.
        assertTrue(server.received.get("/echo").headers.getFirst("Content-Type").startsWith("application/json"));
    }

    @Test
    void apacheEngine() throws Exception {
        getAndPostJson(new MglApacheHttp5Engine(), "apache");
    }

    @Test
    void jdkEngine() throws Exception {
        getAndPostJson(new MglJdkHttpEngine(), "jdk");

        CompletableFuture<String> result = new CompletableFuture<>();
        // Once a callback is set, execute returns null and the body arrives later through the
        // future. The 10-second get makes a callback that never fires fail the test instead of
        // hanging it.
        assertNull(new MglJdkHttpEngine().execute(MglRequest.builder().url(server.url("/async"))
                .callback(MGL_HttpUtilsTest.callback(result)).build()));
        assertEquals("hello", result.get(10, TimeUnit.SECONDS));

        CompletableFuture<String> unreachable = new CompletableFuture<>();
        new MglJdkHttpEngine().execute(MglRequest.builder().url(MGL_HttpUtilsTest.closedPortUrl())
                .callback(MGL_HttpUtilsTest.callback(unreachable)).build());
        // A refused connection must complete the future exceptionally, so get throws
        // ExecutionException with an IOException as its cause. The longer timeout leaves room for
        // the connection attempt to fail.
        ExecutionException failure = assertThrows(ExecutionException.class, () -> unreachable.get(30, TimeUnit.SECONDS));
        assertInstanceOf(IOException.class, failure.getCause());
    }
}
