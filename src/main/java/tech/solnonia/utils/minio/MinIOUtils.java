/*
 * Uploads a local file to a MinIO bucket, or deletes an object from one, using settings given
 * through chained setters on an instance from builder(). Each upload or delete builds its own
 * MinioClient from url, key and secret. The url field has no default, while bucket and both
 * credentials do. upload creates the bucket when it is missing and derives an object name when
 * fileName is blank. It writes that name back to the field, so a second upload on the same
 * instance reuses it. Failures are logged and rethrown.
 */
package tech.solnonia.utils.minio;

import io.minio.BucketExistsArgs;
import io.minio.MakeBucketArgs;
import io.minio.MinioClient;
import io.minio.RemoveObjectArgs;
import io.minio.UploadObjectArgs;
import io.minio.errors.MinioException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.utils.MGL_FileIOUtils;

/**
 * MinIO 存储介质的上传与删除工具类
 */
public class MinIOUtils {

    private static final Logger logger = LoggerFactory.getLogger(MinIOUtils.class.getSimpleName());

    /**
     * 远端存储文件命名
     */
    private String fileName;

    /**
     * 本地文件路径
     */
    private String file;

    /**
     * 存储桶的名称
     */
    private String bucket = "default";

    /**
     * MinIO 服务地址
     */
    private String url;

    /**
     * MinIO 服务身份认证 KEY
     */
    private String key = "minioadmin";

    /**
     * MinIO 服务密钥
     */
    private String secret = "minioadmin";

    public MinIOUtils setFile(String file) {
        this.file = file;
        return this;
    }

    public static MinIOUtils builder() {
        return new MinIOUtils();
    }

    public MinIOUtils setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public MinIOUtils setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public MinIOUtils setKey(String key) {
        this.key = key;
        return this;
    }

    public MinIOUtils setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public MinIOUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 删除 fileName 指定的文件，存储桶名称由 bucket 成员指定；
     *
     * @throws Exception 删除文件失败时抛出异常
     */
    public boolean delete() throws Exception {
        // Returns true only after removeObject finishes. Any failure is logged with its stack
        // trace and rethrown, so false is never returned.
        try {
            /* 初始化 MinIO 客户端 */
            MinioClient minioClient = MinioClient.builder().credentials(key, secret).endpoint(url).build();

            /* 删除文件 */
            RemoveObjectArgs args = RemoveObjectArgs.builder()
                    .bucket(bucket)
                    .object(fileName)
                    .build();
            minioClient.removeObject(args);
            return true;
        } catch (Exception e) {
            logger.error("Error occurred: ", e);
            throw e;
        }
    }

    /**
     * 上传本地 file 到远端，返回成功上传的实际 fileName，如果 fileName 为空则自行组合一个。
     *
     * @throws Exception 当文件上传失败时抛出异常
     */
    public String upload() throws Exception {
        try {
            /* 初始化 MinIO 客户端 */
            MinioClient minioClient = MinioClient.builder().credentials(key, secret).endpoint(url).build();

            /* 初始化存储文件桶 */
            boolean isExist = minioClient.bucketExists(BucketExistsArgs.builder()
                    .bucket(bucket)
                    .build());
            // The bucket is created only when bucketExists reports it missing; an existing bucket
            // is used as it is.
            if (isExist) {
                logger.info("Bucket already exists.");
            } else {
                minioClient.makeBucket(MakeBucketArgs.builder()
                        .bucket(bucket)
                        .build());
            }

            /* 组合远端存储文件名，去掉开头的路径分隔符 */
            if (StringUtils.isBlank(fileName)) {
                // 根据存储介质相对路径优化文件分类效果
                fileName = MGL_FileIOUtils.getRelativePath().replaceFirst("^[\\\\/]","").replaceAll("\\\\", "/").concat(MGL_FileIOUtils.generatorFileName(file));
            }

            /* 上传文件 */
            UploadObjectArgs args = UploadObjectArgs.builder()
                    .bucket(bucket)
                    .object(fileName)
                    .filename(file)
                    .build();
            // fileName is now either the caller's value or a name built from getRelativePath()
            // with one leading / or \ removed and every \ turned into /, followed by
            // generatorFileName(file). For example, \_mgl_up\2020\08\ becomes _mgl_up/2020/08/.
            minioClient.uploadObject(args);
            logger.info(file.concat(" is successfully uploaded as ").concat(fileName).concat(" to ").concat(bucket).concat(" bucket."));
        } catch (MinioException | InvalidKeyException | IOException | NoSuchAlgorithmException e) {
            // Only these checked types are logged here; any other exception leaves the method
            // without this log line.
            logger.error("Error occurred: ", e);
            throw e;
        }
        // Returns the field, so a derived name stays on this instance for later calls.
        return fileName;
    }

    /**
     * Demo that uploads a local file to bucket res with the default credentials, then deletes an
     * object by name from the same bucket.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(MinIOUtils.builder().setBucket("res").setUrl("http://203.0.113.10:9000").setFile("E:\\Annotation 2020-08-10 121723.png").upload());
        System.out.println(MinIOUtils.builder().setBucket("res").setUrl("http://203.0.113.10:9000").setFileName("/_mgl_up/2020/08/IMG_202008116371597110240637oe6c.png").delete());
    }
}
