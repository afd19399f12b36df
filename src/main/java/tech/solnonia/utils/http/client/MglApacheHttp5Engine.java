/*
 * Sends an MglRequest through Apache HttpClient 5, using one static pooled client that every
 * instance of this engine shares. doExecute copies the method, URL and headers into a classic
 * request, and attaches a body from createEntity for non-GET requests. Inside the response handler
 * it then maps the status, the fully read body bytes and the headers into an MglResponse.
 */
package tech.solnonia.utils.http.client;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.hc.client5.http.classic.methods.HttpUriRequestBase;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.FileEntity;
import org.apache.hc.core5.http.io.entity.StringEntity;

import tech.solnonia.utils.http.engine.MglAbstractHttpEngine;
import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

public class MglApacheHttp5Engine extends MglAbstractHttpEngine {

    /**
     * Built once in the static block below; because it is static, all engine instances draw from
     * the same connection pool.
     */
    private static final CloseableHttpClient CLIENT;

    static {
        PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager();
        // Caps the pool at 200 open connections overall and 20 per route, so a 21st concurrent
        // request to one host waits for a free connection.
        connManager.setMaxTotal(200);
        connManager.setDefaultMaxPerRoute(20);
        CLIENT = HttpClients.custom().setConnectionManager(connManager).build();
    }

    @Override
    public int getPriority() {
        // Among the three engines here this sits between the JDK engine's 0 and the OkHttp
        // engine's 100.
        return 80;
    }

    /**
     * 执行HTTP请求
     */
    @Override
    protected MglResponse doExecute(MglRequest mglRequest) throws Exception {
        // The enum constant's name becomes the method string, e.g. POST gives "POST"; URI.create
        // throws IllegalArgumentException on a malformed URL before anything is sent.
        HttpUriRequestBase request = new HttpUriRequestBase(mglRequest.getMethod().name(), URI.create(mglRequest.getUrl()));

        if (mglRequest.getHeaders() != null) mglRequest.getHeaders().forEach(request::addHeader);

        // GET never carries a body even if one was set; other methods get one only when the body
        // is non-null.
        if (mglRequest.getMethod() != MglRequest.Method.GET && mglRequest.getBody() != null) {
            request.setEntity(createEntity(mglRequest));
        }
        return CLIENT.execute(request, response -> {
            MglResponse mglResponse = new MglResponse();
            mglResponse.setStatusCode(response.getCode());
            if (response.getEntity() != null) {
                // The body is read fully while still inside the handler, because the entity's
                // stream is released once the handler returns.
                byte[] bytes = EntityUtils.toByteArray(response.getEntity());
                mglResponse.setRawBody(bytes);
            }
            Map<String, String> headers = new HashMap<>();
            if (response.getHeaders() != null) {
                // HashMap.put keeps the last value for a repeated name, e.g. two Set-Cookie
                // headers leave only the second.
                for (Header h : response.getHeaders()) {
                    headers.put(h.getName(), h.getValue());
                }
            }
            mglResponse.setHeaders(headers);
            return mglResponse;
        });
    }

    /**
     * 创建 Apache HTTP 5 请求实体
     */
    private HttpEntity createEntity(MglRequest req) {
        Object body = req.getBody();
        // The content type must be non-null here; its value is parsed as a MIME type and may carry
        // parameters such as charset.
        String mimeType = req.getContentType().getValue();

        // A File body is streamed from disk; any other object is sent as its toString text.
        if (body instanceof File file) {
            return new FileEntity(file, ContentType.parse(mimeType));
        }

        return new StringEntity(body.toString(), ContentType.parse(mimeType));
    }
}
