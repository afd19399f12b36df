/*
 * Sends an MglRequest through OkHttp. It uses one static shared client, or a per-request variant
 * built from that client when the request sets timeouts or a certificate. doExecute converts the
 * request with buildOkRequest, which puts params in the query for GET and HEAD and builds a body
 * with buildRequestBody for other methods, and then picks the client with getProperClient. When
 * the request has a callback, the call is enqueued and results reach it through handleAsync;
 * otherwise the call runs synchronously and convertResponse maps the result.
 */
package tech.solnonia.utils.http.client;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import tech.solnonia.core.utils.http.MGLRequestCallBack;
import tech.solnonia.utils.http.engine.MglAbstractHttpEngine;
import tech.solnonia.utils.http.engine.model.MglContentType;
import tech.solnonia.utils.http.engine.model.MglRequest;
import tech.solnonia.utils.http.engine.model.MglResponse;

/**
 * 对象转换模式，匹配 OkHttp
 */
public class MglOkHttpEngine extends MglAbstractHttpEngine {

    /**
     * Default limits are 30 s connect, 60 s read and 30 s write; getProperClient derives
     * per-request variants from this instance.
     */
    private static final OkHttpClient SHARED_CLIENT = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();


    @Override
    public int getPriority() {
        // The highest of the three engines here (0, 80, 100).
        return 100;
    }



    @Override
    protected MglResponse doExecute(MglRequest mglRequest) throws Exception {

        // The request is built before the client is chosen, so an unparsable URL with params fails
        // here with a NullPointerException before any client is created.
        Request okRequest = buildOkRequest(mglRequest);
        OkHttpClient client = getProperClient(mglRequest);

        // 有回调时异步执行，否则同步执行
        if (mglRequest.getCallBack() != null) {
            handleAsync(client, okRequest, mglRequest.getCallBack());
            return null;
        }

        // try-with-resources closes the response after convertResponse has read the body, which
        // returns the connection to the pool.
        try (Response okResponse = client.newCall(okRequest).execute()) {
            return convertResponse(okResponse);
        }
    }

    /**
     * 自定义 Request 转 OkHttp Request
     */
    private Request buildOkRequest(MglRequest req) {
        Request.Builder builder = new Request.Builder();

        if (req.getHeaders() != null) {
            // addHeader keeps duplicate names; OkHttp throws IllegalArgumentException on illegal
            // characters in a name or value.
            req.getHeaders().forEach(builder::addHeader);
        }

        String finalUrl = req.getUrl();

        // GET or HEAD 方法处理：参数拼接到 URL 上
        if (req.getMethod() == MglRequest.Method.GET || req.getMethod() == MglRequest.Method.HEAD) {
            if (req.getParams() != null) {
                // HttpUrl.parse returns null for a malformed or non-http(s) URL, and
                // requireNonNull turns that into a NullPointerException. For example, a URL ending
                // in /list with params {page=2} gets ?page=2 appended.
                HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(finalUrl)).newBuilder();
                req.getParams().forEach((k, v) -> urlBuilder.addQueryParameter(k, String.valueOf(v)));
                finalUrl = urlBuilder.build().toString();
            }
            // Request.Builder defaults to GET, so only HEAD needs an explicit method call.
            builder.url(finalUrl);

            if (req.getMethod() == MglRequest.Method.HEAD) {
                // HEAD is set with a null body, which OkHttp requires for this method.
                builder.method(req.getMethod().name(), null);
            }

        } else { // 处理 Body (POST/PUT/DELETE 等)
            builder.url(finalUrl);
            // Every other method gets a body, DELETE included; buildRequestBody never returns
            // null, which OkHttp requires for POST and PUT.
            builder.method(req.getMethod().name(), buildRequestBody(req));
        }

        return builder.build();
    }

    private RequestBody buildRequestBody(MglRequest req) {
        // String.valueOf turns a null body into the text "null"; RequestBody.create encodes the
        // string as UTF-8.
        if (req.getContentType() == MglContentType.Standard.JSON) {
            return RequestBody.create(String.valueOf(req.getBody()), MediaType.get(MglContentType.Standard.JSON.getValue()));
        }

        if (req.getContentType() == MglContentType.Standard.XML) {
            return RequestBody.create(String.valueOf(req.getBody()), MediaType.get(MglContentType.Standard.XML.getValue()));
        }

        // Multipart parts come from params, not from the body, so params must be non-null on this
        // path.
        if (req.getContentType() == MglContentType.Standard.MULTIPART) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            req.getParams().forEach((k, v) -> {
                // Each File becomes a file part named after file.getName() and typed with the
                // multipart media type; any other value becomes a text field via String.valueOf.
                if (v instanceof File file) {
                    mb.addFormDataPart(k, file.getName(),
                            RequestBody.create(file, MediaType.parse(MglContentType.Standard.MULTIPART.getValue())));
                } else {
                    mb.addFormDataPart(k, String.valueOf(v));
                }
            });
            return mb.build();
        }

        // Any other content type, including null, sends a URL-encoded form built from params; with
        // no params the form body is empty.
        FormBody.Builder fb = new FormBody.Builder();
        if (req.getParams() != null) {
            req.getParams().forEach((k, v) -> fb.add(k, String.valueOf(v)));
        }

        return fb.build();
    }

    /**
     * 获取合适的 Client
     */
    private OkHttpClient getProperClient(MglRequest req) {
        // A new client is built only when the request overrides the certificate, connect or read
        // timeout; newBuilder shares the pool and dispatcher with the shared client.
        if (req.getCert() == null && req.getConnectTimeout() == null && req.getReadTimeout() == null) {
            return SHARED_CLIENT;
        }
        OkHttpClient.Builder builder = SHARED_CLIENT.newBuilder();
        // Both overrides are in seconds, e.g. a connect timeout of 5 sets 5 s and leaves the
        // shared 30 s write timeout unchanged.
        if (req.getConnectTimeout() != null) {
            builder.connectTimeout(req.getConnectTimeout(), TimeUnit.SECONDS);
        }
        if (req.getReadTimeout() != null) {
            builder.readTimeout(req.getReadTimeout(), TimeUnit.SECONDS);
        }
        // A certificate with a blank password is not applied; the client is still rebuilt, with
        // only the timeout overrides.
        if (req.getCert() != null && StringUtils.isNotBlank(req.getCertPwd())) {
            applyCertificate(builder, req);
        }
        return builder.build();
    }

    private void applyCertificate(OkHttpClient.Builder builder, MglRequest req) {
        try {
            // The certificate stream is read as a PKCS12 keystore, and the same password unlocks
            // both the store and its keys.
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(req.getCert(), req.getCertPwd().toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, req.getCertPwd().toCharArray());
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(kmf.getKeyManagers(), null, new SecureRandom());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore loads the JVM's default trust store; the first
            // trust manager is cast to X509TrustManager, which OkHttp needs paired with the socket
            // factory.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // The error is logged and not rethrown, so the builder keeps the shared client's TLS
            // settings and the request goes ahead without a client certificate.
            logger.error("Failed to apply certificate", e);
        }
    }

    private MglResponse convertResponse(Response okResponse) throws IOException {
        System.out.println(okResponse);
        MglResponse mglResponse = new MglResponse();
        mglResponse.setStatusCode(okResponse.code());

        // bytes() reads the whole body into memory; when there is no body, the raw body is stored
        // as null.
        byte[] raw = okResponse.body() != null ? okResponse.body().bytes() : null;
        mglResponse.setRawBody(raw);

        Map<String, String> headers = new HashMap<>();
        Headers h = okResponse.headers();
        // put keeps the last value of a repeated header name.
        for (int i = 0; i < h.size(); i++) {
            headers.put(h.name(i), h.value(i));
        }
        mglResponse.setHeaders(headers);
        return mglResponse;
    }

    private void handleAsync(OkHttpClient client, Request okRequest, MGLRequestCallBack callBack) {
        // enqueue runs the call on OkHttp's dispatcher threads, so doExecute has already returned
        // null when either method fires.
        client.newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.error("Async call failed", e);
                // This covers network errors, timeouts and cancellation; HTTP error statuses
                // arrive in onResponse.
                callBack.failure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status reaches result; string() decodes with the charset from Content-Type,
                // falling back to UTF-8, and try(response) closes the response afterwards.
                try (response) {
                    // 通过 result 接口回调，body 转换为 String 传递
                    callBack.result(response.body() != null ? response.body().string() : "");
                }
            }
        });
    }
}
