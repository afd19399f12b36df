package tech.solnonia.core.i;

import java.io.IOException;

import tech.solnonia.utils.http.MGL_HttpRequest;

/**
 * Implementations perform the request described by MGL_HttpRequest; network or read failures
 * surface as IOException to the caller.
 */
public interface HttpRequestHandler {
    // 执行请求并返回字符串
    String request(MGL_HttpRequest request) throws IOException;
    // 执行请求并返回指定类型的结果
    <T> T request(MGL_HttpRequest request, Class<T> responseType) throws IOException;
}
