/*
 * Holds the settings for one file upload in final fields, filled through the nested Builder. The
 * Builder starts with empty header and parameter maps, the field name "file" and the type
 * application/octet-stream. build passes the builder to the private constructor, which copies each
 * current value across. The maps are shared by reference, not copied, so later changes to a map
 * handed to the builder show through in built objects. Nothing in this class sends a request;
 * callers read the settings through the getters.
 */
package tech.solnonia.utils.http;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import tech.solnonia.core.utils.http.MGLRequestCallBack;

/**
 * MGL上传构造器
 */
public class MGL_UploadBuilder {
    private final String uploadUrl;
    private final File file;
    private final Map<String, String> headers;
    private final Map<String, String> additionalParams;

    // 暴露方法实现 file 类型的复杂信息自定义 如文件名 参数名称
    private final String fileParamName; // 文件上传参数名
    private final String fileType; // 自定义 文件类型 default:application/octet-stream
    private final MGLRequestCallBack callBack; // 上传过程回调

    /**
     * Private, so instances come only from Builder.build. Every field is assigned directly from
     * the builder's current state.
     */
    private MGL_UploadBuilder(Builder builder) {
        this.uploadUrl = builder.uploadUrl;
        this.file = builder.file;
        this.headers = builder.headers;
        this.additionalParams = builder.additionalParams;
        this.fileParamName = builder.fileParamName;
        this.fileType = builder.fileType;
        this.callBack = builder.callBack;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getAdditionalParams() {
        return additionalParams;
    }

    public String getFileParamName() {
        return fileParamName;
    }

    public String getFileType() {
        return fileType;
    }

    public MGLRequestCallBack getCallBack() {
        return callBack;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String uploadUrl;
        private File file;
        /**
         * Starts as an empty HashMap, not null, so getHeaders and getAdditionalParams return an
         * empty map unless a setter explicitly passed null.
         */
        private Map<String, String> headers = new HashMap<>();
        private Map<String, String> additionalParams = new HashMap<>();
        private String fileParamName = "file"; // default param name
        private String fileType = "application/octet-stream"; // default file type
        private MGLRequestCallBack callBack; // 上传过程回调

        public Builder uploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            // Replaces the default map instead of merging into it, and stores null as given.
            this.headers = headers;
            return this;
        }

        public Builder additionalParams(Map<String, String> additionalParams) {
            this.additionalParams = additionalParams;
            return this;
        }

        public Builder fileParamName(String fileParamName) {
            this.fileParamName = fileParamName;
            return this;
        }

        public Builder fileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder callBack(MGLRequestCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public MGL_UploadBuilder build() {
            // Nothing is checked, so uploadUrl and file may still be null. Objects built from one
            // builder share its current maps.
            return new MGL_UploadBuilder(this);
        }
    }

    public static void main(String[] args) {
        // 示例使用
        MGL_UploadBuilder uploadBuilder = new Builder()
                .uploadUrl("https://example.com/upload")
                .file(new File("path/to/file.txt"))
                .fileParamName("uploadFile")
                .fileType("image/png")
                .build();

        // 可以使用getter方法获取信息，例如：
        System.out.println("Upload URL: " + uploadBuilder.getUploadUrl());
        // getFile() is non-null here only because file() was set above; without it this line would
        // throw a NullPointerException.
        System.out.println("File: " + uploadBuilder.getFile().getPath());
        System.out.println("File Param Name: " + uploadBuilder.getFileParamName());
        System.out.println("File Type: " + uploadBuilder.getFileType());
    }
}
