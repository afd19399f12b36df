/*
 * Starts an embedded Jetty server on a loopback ephemeral port with two servlets and calls them
 * with the JDK HTTP client. One servlet writes a ten-byte body after the download header builder
 * has set the response headers; the other prints the token, language and time zone resolved from
 * the request headers. start() must run before any test, since base is only known once the
 * connector is bound, and stop() shuts the server down after all tests.
 */
package tech.solnonia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import tech.solnonia.utils.http.header.MglRequestHeader;
import tech.solnonia.utils.http.header.MglRequestHeaderUtils;

class ServletHelpersTest {

    /**
     * Set once in start() and read by get(), so every test in the class talks to the same server.
     */
    private static Server jetty;
    private static String base;
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    public static class DownloadServlet extends HttpServlet {
        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            byte[] content = "0123456789".getBytes(StandardCharsets.US_ASCII);
            // Headers are built before the body is written because once output starts the response
            // may be committed and later header changes would be lost.
            MGL_DownloadHeaderBuilder builder = MGL_DownloadHeaderBuilder.create(resp)
                    .fileName(req.getParameter("name")).fileSize((long) content.length);
            // The charset is set only when the utf8 parameter is present; the first request omits
            // it and still expects UTF-8 in the Content-Type.
            if (req.getParameter("utf8") != null) {
                builder.encoding(StandardCharsets.UTF_8);
            }
            builder.build();
            resp.getOutputStream().write(content);
        }
    }

    public static class HeaderServlet extends HttpServlet {
        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            MglRequestHeader header = MglRequestHeaderUtils.resolve(req);
            // String concatenation turns missing values into "null", which the second header test
            // expects for all three parts.
            resp.getWriter().print(header.getToken() + "|" + header.getLanguage() + "|" + header.getTimeZone());
        }
    }

    @BeforeAll
    static void start() throws Exception {
        jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        // Port 0 asks the system for a free port; the real one is read with getLocalPort after
        // start.
        connector.setPort(0);
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(DownloadServlet.class, "/download");
        context.addServlet(HeaderServlet.class, "/headers");
        jetty.setHandler(context);
        jetty.start();
        base = "http://127.0.0.1:" + connector.getLocalPort();
    }

    @AfterAll
    static void stop() throws Exception {
        jetty.stop();
    }

    private static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path));
        if (headers.length > 0) {
            // The builder rejects an empty name-value list, so headers are applied only when some
            // were given.
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void downloadHeaders() throws Exception {
        HttpResponse<String> response = get("/download?name=%E6%9C%88%E6%8A%A5%202024");
        // The encoded space in the name comes back as '+', and because the name has no extension
        // ".xlsx" is appended.
        assertEquals("attachment;filename=%E6%9C%88%E6%8A%A5+2024.xlsx",
                response.headers().firstValue("Content-Disposition").orElseThrow());
        String contentType = response.headers().firstValue("Content-Type").orElseThrow();
        // Spaces are stripped and case is ignored, so "charset=utf-8" or a space after the
        // semicolon still match.
        assertTrue(contentType.replace(" ", "").equalsIgnoreCase("application/octet-stream;charset=UTF-8"), contentType);
        assertEquals("no-cache", response.headers().firstValue("Pragma").orElseThrow());
        assertEquals("no-cache", response.headers().firstValue("Cache-Control").orElseThrow());
        // An Expires at the epoch, together with the no-cache headers, keeps clients from caching
        // the download.
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", response.headers().firstValue("Expires").orElseThrow());
        // Content-Length follows the fileSize given to the builder: 10 for the ten digits.
        assertEquals("10", response.headers().firstValue("Content-Length").orElseThrow());
        assertEquals("0123456789", response.body());

        HttpResponse<String> csv = get("/download?utf8=1&name=data.csv");
        // A name that already has an extension is used unchanged.
        assertEquals("attachment;filename=data.csv", csv.headers().firstValue("Content-Disposition").orElseThrow());
        assertTrue(csv.headers().firstValue("Content-Type").orElseThrow().toUpperCase().contains("UTF-8"));
    }

    @Test
    void requestHeadersResolved() throws Exception {
        assertEquals("Bearer t|zh-CN|Asia/Shanghai", get("/headers", "Authorization", "Bearer t",
                "Accept-Language", "zh-CN", "X-Time-Zone", "Asia/Shanghai").body());
        assertEquals("null|null|null", get("/headers").body());
    }
}
