/*
 * Runs the HTTP helper facade against a local recording server started once for the class. It
 * covers GET, HEAD, timeouts, JSON, XML, form and multipart posts, downloads to a file or a
 * callback, and a TLS request with a client certificate. Each test calls the helper and then
 * checks what the server recorded under the request path, so every request uses its own path.
 * Callbacks are bridged into CompletableFutures so asynchronous results can be awaited with a
 * timeout. The TLS test builds its keys with keytool and points the JVM trust store at them for
 * the duration of the call.
 */
package tech.solnonia.utils.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson2.JSON;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import tech.solnonia.core.utils.http.MGLRequestCallBack;
import tech.solnonia.utils.http.client.MglOkHttpEngine;
import tech.solnonia.utils.http.engine.MglHttpEngineFactory;
import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

class MGL_HttpUtilsTest {

    private static LocalHttpServer server;

    @BeforeAll
    static void start() throws IOException {
        server = new LocalHttpServer();
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    /**
     * Completes the future with the delivered text on success, or exceptionally with the
     * IOException on failure; get() then either returns the body or throws an ExecutionException
     * wrapping it.
     */
    static MGLRequestCallBack callback(CompletableFuture<String> result) {
        return new MGLRequestCallBack() {
            @Override
            public void result(String rs) {
                result.complete(rs);
            }

            @Override
            public void failure(IOException ex) {
                result.completeExceptionally(ex);
            }
        };
    }

    static String header(MglResponse response, String name) {
        // Copies into a case-insensitive map because the engine may report header names in a
        // different case than the server wrote.
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(response.getHeaders());
        return headers.get(name);
    }

    @Test
    void factoryPicksOkHttp() {
        assertInstanceOf(MglOkHttpEngine.class, MglHttpEngineFactory.getEngine());
    }

    @Test
    void getAndHead() throws Exception {
        MglResponse response = MGL_HttpUtils.get(server.url("/hello"));
        assertEquals(200, response.getStatusCode());
        assertEquals("hello", new String(response.getRawBody(), StandardCharsets.UTF_8));
        assertEquals("yes", header(response, "X-Test"));

        MGL_HttpUtils.get(server.url("/with-header"), Map.of("X-Token", "t1"));
        // The custom header must reach the server with the value given.
        assertEquals("t1", server.received.get("/with-header").headers.getFirst("X-Token"));

        // The server must have seen the HEAD method, and the call must still report status 200.
        assertEquals(200, MGL_HttpUtils.head(server.url("/head")).getStatusCode());
        assertEquals("HEAD", server.received.get("/head").method);

        // A read timeout of 1 is shorter than the 3-second delay on /slow, so the call must fail
        // with IOException.
        assertThrows(IOException.class, () -> MGL_HttpUtils.execute(
                MglRequest.builder().url(server.url("/slow")).get().readTimeout(1).build()));
    }

    @Test
    void postBodies() throws Exception {
        // The echo path returns the posted body, so the response can be compared directly with
        // what was sent.
        MglResponse json = MGL_HttpUtils.postJson(server.url("/echo"), "{\"a\":1}");
        assertEquals("{\"a\":1}", new String(json.getRawBody(), StandardCharsets.UTF_8));
        assertTrue(server.received.get("/echo").headers.getFirst("Content-Type").startsWith("application/json"));

        MGL_HttpUtils.postJson(server.url("/map"), Map.of("name", "Ann Lee", "qty", 3));
        // Both sides are parsed so that key order in the serialised map does not matter.
        assertEquals(JSON.parseObject("{\"name\":\"Ann Lee\",\"qty\":3}"),
                JSON.parseObject(server.received.get("/map").text()));

        MGL_HttpUtils.execute(MglRequest.builder().url(server.url("/built")).post().json("{\"b\":2}").build());
        assertEquals("{\"b\":2}", server.received.get("/built").text());
        assertTrue(server.received.get("/built").headers.getFirst("Content-Type").startsWith("application/json"));

        MGL_HttpUtils.postXml(server.url("/xml"), "<a>1</a>");
        assertEquals("<a>1</a>", server.received.get("/xml").text());
        assertTrue(server.received.get("/xml").headers.getFirst("Content-Type").startsWith("application/xml"));

        MGL_HttpUtils.postForm(server.url("/form"), Map.of("name", "张三"));
        LocalHttpServer.Received form = server.received.get("/form");
        // Form values are percent-encoded as UTF-8, so the two Chinese characters become six
        // escaped bytes.
        assertEquals("name=%E5%BC%A0%E4%B8%89", form.text());
        assertTrue(form.headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    void downloads(@TempDir Path dir) throws Exception {
        // Neither sub nor dir exists yet, so the download must create missing parent directories.
        Path target = dir.resolve("sub/dir/hello.txt");
        MGL_HttpUtils.download(server.url("/file"), target.toString());
        assertEquals("hello", Files.readString(target));

        CompletableFuture<String> plain = new CompletableFuture<>();
        MGL_HttpUtils.download(server.url("/cb"), callback(plain));
        assertEquals("hello", plain.get(10, TimeUnit.SECONDS));

        CompletableFuture<String> withHeaders = new CompletableFuture<>();
        MGL_HttpUtils.download(server.url("/cb-headers"), Map.of("X-Token", "t2"), callback(withHeaders));
        assertEquals("hello", withHeaders.get(10, TimeUnit.SECONDS));
        assertEquals("t2", server.received.get("/cb-headers").headers.getFirst("X-Token"));

        CompletableFuture<String> unreachable = new CompletableFuture<>();
        // The URL points at a port that was just released, so the connection is refused and the
        // IOException must arrive through failure.
        MGL_HttpUtils.download(closedPortUrl(), callback(unreachable));
        ExecutionException failure = assertThrows(ExecutionException.class, () -> unreachable.get(30, TimeUnit.SECONDS));
        assertInstanceOf(IOException.class, failure.getCause());
    }

    static String closedPortUrl() throws IOException {
        // Binding port 0 picks a free port; closing the socket right away leaves nothing listening
        // on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/closed";
        }
    }

    @Test
    void uploads(@TempDir Path dir) throws Exception {
        File file = Files.writeString(dir.resolve("report.txt"), "file-bytes-123").toFile();
        // The file must go out as a multipart part named "file" that carries its original file
        // name and contents.
        assertEquals(200, MGL_HttpUtils.upload(server.url("/up"), file).getStatusCode());
        LocalHttpServer.Received up = server.received.get("/up");
        assertTrue(up.headers.getFirst("Content-Type").startsWith("multipart/form-data"));
        assertTrue(up.text().contains("name=\"file\"; filename=\"report.txt\""), up.text());
        assertTrue(up.text().contains("file-bytes-123"));

        // Extra fields must be sent as their own named parts next to the file.
        MGL_HttpUtils.upload(server.url("/up-extra"), file, Map.of("owner", "ann"));
        String extra = server.received.get("/up-extra").text();
        assertTrue(extra.contains("filename=\"report.txt\"") && extra.contains("file-bytes-123"));
        assertTrue(extra.contains("name=\"owner\"") && extra.contains("ann"), extra);
    }

    @Test
    void emptyUrlIsRefused() {
        // An empty URL must be refused with IllegalArgumentException rather than an I/O error.
        assertThrows(IllegalArgumentException.class, () -> MGL_HttpUtils.get(""));
    }

    private static void keytool(Path dir, String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // Runs keytool from the JDK that runs the tests, so no tool on the PATH is needed.
        command[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, command, 1, args.length);
        // Standard error is merged into the captured output, so a non-zero exit code shows
        // keytool's messages in the assertion.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
    }

    private static KeyStore load(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file.toFile())) {
            ks.load(in, "secret".toCharArray());
        }
        return ks;
    }

    @Test
    void secureRequestWithClientCertificate(@TempDir Path dir) throws Exception {
        String common = "-storetype PKCS12 -storepass secret -keypass secret -keyalg RSA -validity 2";
        keytool(dir, ("-genkeypair -alias server -dname CN=localhost -ext SAN=ip:127.0.0.1,dns:localhost -keystore server.p12 " + common).split(" "));
        keytool(dir, ("-genkeypair -alias client -dname CN=client -keystore client.p12 " + common).split(" "));
        // Each certificate is exported and imported into the other side's trust store:
        // trust-client lets the server accept the client, and trust-server lets the client accept
        // the server.
        keytool(dir, "-exportcert -alias server -keystore server.p12 -storepass secret -file server.cer".split(" "));
        keytool(dir, "-exportcert -alias client -keystore client.p12 -storepass secret -file client.cer".split(" "));
        keytool(dir, "-importcert -noprompt -alias server -file server.cer -keystore trust-server.p12 -storetype PKCS12 -storepass secret".split(" "));
        keytool(dir, "-importcert -noprompt -alias client -file client.cer -keystore trust-client.p12 -storetype PKCS12 -storepass secret".split(" "));

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(dir.resolve("server.p12")), "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(load(dir.resolve("trust-client.p12")));
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters sslParams = ssl.getDefaultSSLParameters();
                // Client authentication is required, so the handshake succeeds only when
                // secureRequest presents the key from client.p12.
                sslParams.setNeedClientAuth(true);
                params.setSSLParameters(sslParams);
            }
        });
        // the engine trusts the JVM's default trust store: point it at the test server's certificate
        System.setProperty("javax.net.ssl.trustStore", dir.resolve("trust-server.p12").toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Try-with-resources stops the server and closes the certificate stream, and finally
        // removes the trust-store properties so later tests run with the JVM defaults.
        try (LocalHttpServer secure = new LocalHttpServer(https);
             InputStream cert = new FileInputStream(dir.resolve("client.p12").toFile())) {
            MglResponse response = MGL_HttpUtils.secureRequest(secure.url("/secure"), cert, "secret");
            assertEquals(200, response.getStatusCode());
            assertEquals("hello", new String(response.getRawBody(), StandardCharsets.UTF_8));
            assertEquals("GET", secure.received.get("/secure").method);
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }
}
