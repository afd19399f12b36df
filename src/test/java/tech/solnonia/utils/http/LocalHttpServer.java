/*
 * Runs a JDK HttpServer or HttpsServer on loopback with one handler for every path and stores each
 * request under its path for tests to inspect. The server starts in the constructor and stops in
 * close(), so it works in try-with-resources. url() builds addresses from the bound port and the
 * server's scheme.
 */
package tech.solnonia.utils.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: a JDK HTTP(S) server on loopback that records the last request and answers
 * "/echo" with the request body, "/missing" with status 404, "/slow" after 3 seconds and any
 * other path with "hello" and the header X-Test.
 */
class LocalHttpServer implements AutoCloseable {

    /**
     * One captured request. The body is read in full before any response is sent.
     */
    static class Received {
        String method;
        String uri;
        Headers headers;
        byte[] body;

        /**
         * Decodes the captured body as UTF-8, the charset the tests send.
         */
        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    final HttpServer server;
    /**
     * Keyed by path, so a later request to the same path replaces the earlier record; it is a
     * concurrent map because the handler runs on server threads while tests read it from their
     * own.
     */
    final Map<String, Received> received = new ConcurrentHashMap<>();

    LocalHttpServer() throws IOException {
        this(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
    }

    /**
     * Takes an already created server so that an HttpsServer with its own TLS setup can be used as
     * well.
     */
    LocalHttpServer(HttpServer server) {
        this.server = server;
        server.createContext("/", exchange -> {
            Received r = new Received();
            r.method = exchange.getRequestMethod();
            r.uri = exchange.getRequestURI().toString();
            r.headers = exchange.getRequestHeaders();
            r.body = exchange.getRequestBody().readAllBytes();
            received.put(exchange.getRequestURI().getPath(), r);
            byte[] answer = exchange.getRequestURI().getPath().equals("/echo") ? r.body
                    : "hello".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Test", "yes");
            boolean head = r.method.equals("HEAD");
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    // The sleep comes before any headers are sent, so the client has nothing to
                    // read and its read timeout can fire.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            int status = exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200;
            // A length of -1 tells the server no body follows, which HEAD needs; otherwise the
            // exact body length is declared.
            exchange.sendResponseHeaders(status, head ? -1 : answer.length);
            if (!head) {
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        String scheme = server instanceof com.sun.net.httpserver.HttpsServer ? "https" : "http";
        return scheme + "://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // With zero delay the server does not wait for exchanges still in progress.
        server.stop(0);
    }
}
