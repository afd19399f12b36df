/*
 * Holds the status code, raw body bytes and header map that an engine sets, and can save the body
 * to disk.
 */
package tech.solnonia.utils.http.engine.model;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * 统一的响应对象模型，由各引擎填充
 */
public class MglResponse {

    private int statusCode;

    private byte[] rawBody;

    private Map<String, String> headers;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public byte[] getRawBody() {
        return rawBody;
    }

    public void setRawBody(byte[] rawBody) {
        this.rawBody = rawBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * 将响应体写入指定文件，必要时创建上级目录；无响应体时写入空文件
     *
     * @param path 保存路径
     * @throws IOException 写入失败
     */
    public void saveToFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // A bare file name has no parent; mkdirs makes no change when the directories already
        // exist.
        if (parent != null) {
            parent.mkdirs();
        }
        // Files.write creates or truncates the file, so an existing file is replaced.
        Files.write(file.toPath(), rawBody != null ? rawBody : new byte[0]);
    }
}
