/*
 * Uploads and downloads files by calling Apache HttpClient 5 directly, without the engine used by
 * MGL_HttpUtils. Each call opens a default client in try-with-resources and closes it before
 * returning, so no connections are kept between calls. download streams the response body into a
 * file and reports the outcome as a boolean. uploadFile wraps one File in a parameter map and
 * delegates to upload, which builds a multipart body from each value's type and returns the
 * response text. Failures come back as return values, not exceptions.
 */
package tech.solnonia.utils.http;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.entity.mime.MultipartEntityBuilder;
import org.apache.hc.client5.http.entity.mime.StringBody;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.http.io.HttpClientResponseHandler;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.protocol.HttpContext;

public class MGL_NetUtils {

        /**
         * 根据链接下载文件并保存到本地
         * @param fileUrl 文件URL
         * @param savePath 本地路径
         * @return 成功/失败
         */
    public static boolean download(String fileUrl, String savePath) {
            // 使用 try-with-resources 语句确保 HttpClient 正确关闭
            try (CloseableHttpClient httpClient = HttpClients.createDefault()) {

                HttpGet request = new HttpGet(fileUrl);

                // 定义响应处理器
                return httpClient.execute(request, response -> {
                    // an error status is a failed download; its page is not saved
                    if (response.getCode() >= 300) {
                        return false;
                    }
                    InputStream inputStream = response.getEntity().getContent();
                    Path saveFilePath = Path.of(savePath);
                    // 仅文件名时没有父目录
                    if (saveFilePath.getParent() != null) {
                        Files.createDirectories(saveFilePath.getParent());
                    }
                    // With REPLACE_EXISTING, any file already at savePath is overwritten. Without
                    // it, Files.copy would throw FileAlreadyExistsException, and as an IOException
                    // that would become false.
                    Files.copy(inputStream, saveFilePath, StandardCopyOption.REPLACE_EXISTING); // 保存文件
                    System.out.println("文件下载成功：" + savePath);
                    return true;
                });

            } catch (IOException e) {
                // Only IOException is turned into false. Unchecked exceptions, such as an
                // InvalidPathException from Path.of, reach the caller.
                System.err.println("文件下载失败：" + e.getMessage());
                return false;
            }
        }


    /**
     * 文件上传流方法
     * @param uploadUrl 上传地址
     * @param file 文件路径
     * @return 上传的响应消息
     */
    public static String uploadFile(String uploadUrl, File file) {
        // A missing file is reported as a message string, so callers must read the returned text
        // to tell a failure from a server reply.
        if (!file.exists()) {
            return "文件不存在：" + file.getAbsolutePath();
        }
        HashMap<String, Object> fileParams = new HashMap<>(); // 创建多参数
        // The key "file" becomes the multipart field name the server receives.
        fileParams.put("file", file); // 指定文件参数
        return upload(uploadUrl, fileParams); // 使用多参数文件实现
    }

    /**
     * 文件上传方法
     * @param uploadUrl 目标接口地址
     * @param params 多参数
     * @return 上传的响应消息
     */
    public static String upload(final String uploadUrl, final Map<String, Object> params) {
        // 创建HTTP客户端
        try (    CloseableHttpClient httpClient = HttpClients.createDefault()){

            HttpPost uploadRequest = new HttpPost(uploadUrl);

            // 添加文件部分到多部分实体
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();

            // 遍历参数 Map
            if (params != null) {
                // Each entry is handled by the type of its value. A File becomes a binary part
                // carrying its file name, and is dropped if it is a directory or missing. An
                // InputStream becomes a binary part named by the key. A String becomes a text
                // part, and a Path becomes a binary part with its file name. Any other non-null
                // value becomes its toString, and null values are dropped. For example, {"file":
                // a.png, "id": 7} gives a binary part named a.png and a text part "7".
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    Object value = entry.getValue();
                    String key = entry.getKey();

                    if (value instanceof File f) {
                        // 处理文件类型参数
                        if (f.isFile() && f.exists()) {
                            builder.addBinaryBody(key, f, ContentType.DEFAULT_BINARY, f.getName()); // 文件
                        }
                    } else if (value instanceof InputStream stream) {
                        // 处理 InputStream 类型参数
                        builder.addBinaryBody(key, stream, ContentType.DEFAULT_BINARY, key); // 输入流
                    } else if (value instanceof String text) {
                        // 处理 String 类型参数
                        builder.addTextBody(key, text, ContentType.DEFAULT_TEXT); // 文本参数
                    } else if (value instanceof Path filePath) {
                        // 处理 Path 类型参数
                        builder.addBinaryBody(key, filePath.toFile(), ContentType.DEFAULT_BINARY, filePath.getFileName().toString()); // Path作为文件
                    } else {
                        // 处理其他类型参数
                        if (value != null) {
                            builder.addPart(key, new StringBody(value.toString(), ContentType.APPLICATION_FORM_URLENCODED)); // 文本参数
                        }
                    }
                }
            }

            // 生成多部分实体
            HttpEntity multipart = builder.build();
            uploadRequest.setEntity(multipart);

            // 获取 HTTP 客户端上下文和目标主机信息
            URI uri = new URI(uploadUrl);
            // uri.getPort() returns -1 when the URL names no port.
            HttpHost targetHost = new HttpHost(uri.getScheme(), uri.getHost(), uri.getPort());
            // Passing a null context leaves the client to use its own default context for this
            // execution.
            HttpContext localContext = null;

            // 创建响应处理器
            HttpClientResponseHandler<String> responseHandler = response -> {
                // A response with no entity gives the fixed text "No response content". In every
                // case the text is returned whatever the status code is.
                if (response.getEntity() != null) {
                    return EntityUtils.toString(response.getEntity());
                }
                return "No response content";
            };
            return httpClient.execute(targetHost, uploadRequest, localContext, responseHandler); // 执行上传请求
        } catch (Exception e) {
            // Any failure, including a URISyntaxException from new URI or an I/O error, is
            // returned as a fixed failure prefix followed by the exception message.
            return "文件上传失败 ： " + e.getMessage();
        }
    }

    /**
     * Downloads one sample remote image into downloads/sample.jpg, creating the folder if needed,
     * and prints whether it succeeded.
     */
    public static void main(String[] args) {
            // 使用 HTTP 下载文件
            String fileUrl = "https://youjia.cdn.bcebos.com/wenda_pics/16602066641635764ec9.png@!default_youjia"; // 替换为实际文件 URL
            String savePath = "downloads/sample.jpg"; // 替换为本地保存路径
            boolean success = MGL_NetUtils.download(fileUrl, savePath);
            System.out.println("下载成功：" + success);
    }
}
