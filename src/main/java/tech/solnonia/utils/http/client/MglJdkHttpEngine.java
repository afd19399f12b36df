/*
 * Sends an MglRequest with the JDK's java.net.http client, which is shared statically, follows
 * normal redirects and has a 10-second connect timeout. doExecute builds the request with a
 * per-request timeout, the headers and a body from buildBodyPublisher. When the request has a
 * callback, it sends the request asynchronously, reports the outcome to the callback and returns
 * null. Otherwise it sends synchronously and maps the status, the body bytes and the first value
 * of each header into an MglResponse.
 */
package tech.solnonia.utils.http.client;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import tech.solnonia.utils.http.engine.MglAbstractHttpEngine;
import tech.solnonia.utils.http.engine.model.MglContentType;
import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

public class MglJdkHttpEngine extends MglAbstractHttpEngine {

    /**
     * NORMAL follows redirects except from HTTPS to HTTP.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    @Override
    public int getPriority() {
        return 0; // 基础引擎，优先级最低
    }

    /**
     * The read timeout is in seconds and falls back to 60 when null; e.g. a value of 5 makes send
     * throw HttpTimeoutException if no response arrives within 5 seconds.
     */
    @Override
    protected MglResponse doExecute(MglRequest mglRequest) throws Exception {
        // 构建 URI
        HttpRequest.Builder builder = HttpRequest.newBuilder()
                .uri(URI.create(mglRequest.getUrl()))
                .timeout(Duration.ofSeconds(mglRequest.getReadTimeout() != null ? mglRequest.getReadTimeout() : 60));

        // 设置 Headers
        if (mglRequest.getHeaders() != null) {
            // header appends, so the builder keeps any duplicates; the JDK builder throws
            // IllegalArgumentException for restricted names such as Host or Content-Length.
            mglRequest.getHeaders().forEach(builder::header);
        }

        // 构建请求体 Publisher
        HttpRequest.BodyPublisher bodyPublisher = buildBodyPublisher(mglRequest);

        // 设置 Method 和 Body
        builder.method(mglRequest.getMethod().name(), bodyPublisher);
        var request = builder.build();
        // 如果有 Callback，发起异步请求并立刻返回 null
        if (mglRequest.getCallBack() != null) {
            // sendAsync returns at once, and the whole response body is collected as a byte array.
            CompletableFuture<HttpResponse<byte[]>> future = CLIENT.sendAsync(request, HttpResponse.BodyHandlers.ofByteArray());

            // This runs for every HTTP status, including 4xx and 5xx, so result also receives
            // error bodies; the status code is not passed on.
            future.thenAccept(res -> {
                byte[] bytes = res.body();
                // 响应字节按 UTF-8 转为字符串后交给回调
                mglRequest.getCallBack().result(bytes != null ? new String(bytes, StandardCharsets.UTF_8) : "");
            }).exceptionally(ex -> {
                // Network failures are logged and, when they are I/O errors, handed to the
                // callback's failure method.
                logger.error("JDK Http Async Error", ex);
                // exceptionally receives a CompletionException wrapping the real cause, hence
                // getCause; an exception thrown by result itself also lands here, and unless its
                // cause is an IOException it is only logged.
                if (ex.getCause() instanceof IOException cause) {
                    mglRequest.getCallBack().failure(cause);
                }
                // Returning null completes the stage normally; the future is not kept.
                return null;
            });

            return null; // 不阻塞 Caller，结果由回调处理
        }
        // 同步请求逻辑：发送并获取字节流响应
        HttpResponse<byte[]> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofByteArray());

        // 将 JDK 的原始响应转换为自定义的 MglResponse
        MglResponse mglResponse = new MglResponse();
        mglResponse.setStatusCode(response.statusCode());
        mglResponse.setRawBody(response.body());
        // 转换 Headers
        Map<String, String> headers = new HashMap<>();
        // Only the first value of a multi-valued header is kept, e.g. two Set-Cookie headers keep
        // the first.
        response.headers().map().forEach((k, v) -> {
            // An empty value list adds no entry, so headers only ever holds real values.
            if (v != null && !v.isEmpty()) {
                headers.put(k, v.get(0));
            }
        });
        mglResponse.setHeaders(headers);

        return mglResponse;
    }

    /**
     * 封装请求体构建逻辑：利用 MglContentType
     */
    private HttpRequest.BodyPublisher buildBodyPublisher(MglRequest req) {
        // GET 方法或无 Body 时不发送请求体
        if (req.getMethod() == MglRequest.Method.GET || req.getBody() == null) {
            // builder.method still receives this publisher, so a body-less POST or DELETE goes out
            // with no content.
            return HttpRequest.BodyPublishers.noBody();
        }

        Object body = req.getBody();

        // 1. 判断是否为 JSON 或 XML 类型
        if (req.getContentType() == MglContentType.Standard.JSON || req.getContentType() == MglContentType.Standard.XML) {
            // JSON and XML are checked before File, so with these types even a File body is sent
            // as its String.valueOf text.
            return HttpRequest.BodyPublishers.ofString(String.valueOf(body));
        }

        // 2. 判断是否为文件类型 ( Object body 需要是 File )
        if (body instanceof File file) {
            try {
                // ofFile throws FileNotFoundException for a missing file; this method declares no
                // checked exceptions, so the error is wrapped in a RuntimeException.
                return HttpRequest.BodyPublishers.ofFile(file.toPath());
            } catch (Exception e) {
                throw new RuntimeException("File not found", e);
            }
        }

        // 3. 其余情况按字符串发送
        return HttpRequest.BodyPublishers.ofString(String.valueOf(body));
    }
}
