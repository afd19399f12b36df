package tech.solnonia.core.i;

import java.io.IOException;

import tech.solnonia.utils.http.engine.model.MglRequest;

/**
 * Implementations perform the request described by MglRequest; network or read failures
 * surface as IOException to the caller.
 */
public interface HttpRequestHandler {
    // 执行请求并返回字符串
    String request(MglRequest request) throws IOException;
    // 执行请求并返回指定类型的结果
    <T> T request(MglRequest request, Class<T> responseType) throws IOException;
}
