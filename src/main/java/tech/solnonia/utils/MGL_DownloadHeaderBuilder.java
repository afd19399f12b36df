/*
 * Fluent builder that writes file-download headers onto a servlet response. Callers chain
 * create(), the setters and then build(). build() writes the content type with its charset, an
 * attachment disposition with a URL-encoded file name, no-cache headers and, when known, the
 * content length.
 */
package tech.solnonia.utils;

import jakarta.servlet.http.HttpServletResponse;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import tech.solnonia.core.utils.MGL_StringUtils;

public class MGL_DownloadHeaderBuilder {

    /**
     * The response is supplied once at creation and never replaced; build() writes straight into
     * it.
     */
    private final HttpServletResponse response;
    private String fileName;
    private Long fileSize;
    private String contentType = "application/octet-stream";
    /**
     * Default charset for the file name and content type, unless encoding() overrides it; UTF-8
     * keeps names in any script.
     */
    private Charset encoding = StandardCharsets.UTF_8;

    private MGL_DownloadHeaderBuilder(HttpServletResponse response) {
        this.response = response;
    }

    public static MGL_DownloadHeaderBuilder create(HttpServletResponse response) {
        return new MGL_DownloadHeaderBuilder(response);
    }

    public MGL_DownloadHeaderBuilder fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public MGL_DownloadHeaderBuilder fileSize(Long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public MGL_DownloadHeaderBuilder contentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public MGL_DownloadHeaderBuilder encoding(Charset encoding) {
        this.encoding = encoding;
        return this;
    }

    /**
     * fileName must be set first, because getBytes on a null name throws NullPointerException.
     * Characters the charset cannot encode come back from the round trip as that charset's
     * replacement character.
     */
    public void build() {
        // 按指定编码转换文件名
        String tempName = new String(fileName.getBytes(encoding), encoding);

        // 设置响应头（无扩展名时默认追加 .xlsx）
        response.setContentType(contentType + "; charset=" + encoding.name());
        // With no extension, "report" becomes "report.xlsx" before encoding, while "data.csv" is
        // kept as it is. URLEncoder turns a space into '+'.
        response.setHeader("Content-Disposition", "attachment;filename=" +
                URLEncoder.encode(tempName + (MGL_StringUtils.isBlank(MGL_FileNameUtils.getExtension(fileName)) ? ".xlsx" : ""), encoding));

        // 缓存控制
        response.addHeader("Pragma", "no-cache");
        response.addHeader("Cache-Control", "no-cache");
        // An Expires value of 0 is the epoch, a date already past, which together with the two
        // no-cache headers keeps the download out of caches.
        response.setDateHeader("Expires", 0);

        // 文件大小
        if (fileSize != null) {
            response.setContentLengthLong(fileSize);
        }
    }

}
