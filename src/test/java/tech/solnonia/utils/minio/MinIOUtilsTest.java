/*
 * Tests MinIOUtils upload and delete against S3Proxy, run as a child process with filesystem
 * storage in a class-wide temp dir, and checks the results through a separate MinioClient. Startup
 * picks a free port, writes a properties file whose credentials match the client's, launches the
 * jar and polls the port until it accepts connections. The tests cover generated object names,
 * caller-given names, a second upload into a bucket that already exists, and deletion.
 */
package tech.solnonia.utils.minio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.minio.GetObjectArgs;
import io.minio.MinioClient;
import io.minio.StatObjectArgs;
import io.minio.errors.ErrorResponseException;
import tech.solnonia.core.utils.MGL_FileIOUtils;

class MinIOUtilsTest {

    @TempDir
    static Path work;
    private static Process s3;
    private static String url;
    private static MinioClient client;

    /** S3Proxy (Maven Central), copied to target/s3proxy.jar by the build, run as its own process. */
    @BeforeAll
    static void startS3() throws Exception {
        // The probe socket is closed before S3Proxy starts, so the child process can bind the port
        // that was found free.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        url = "http://127.0.0.1:" + port;
        Path data = Files.createDirectories(work.resolve("data"));
        // The identity and credential here must equal the credentials given to MinioClient below,
        // or every signed request would be refused.
        Path conf = Files.writeString(work.resolve("s3proxy.conf"), String.join("\n",
                "s3proxy.endpoint=" + url,
                "s3proxy.authorization=aws-v2-or-v4",
                "s3proxy.identity=minioadmin",
                "s3proxy.credential=minioadmin",
                "jclouds.provider=filesystem",
                "jclouds.filesystem.basedir=" + data));
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // The child runs on the same JDK as the tests. Its jar path is relative, so the tests must
        // run with the project root as the working directory. stdout and stderr both go to
        // s3proxy.log so a failed start can report them.
        s3 = new ProcessBuilder(java, "-jar", "target/s3proxy.jar", "--properties", conf.toString())
                .redirectErrorStream(true).redirectOutput(work.resolve("s3proxy.log").toFile()).start();
        // Tries a connection every 100 ms. It gives up after more than 300 failures (about 30
        // seconds), or at once if the process has died, and then throws with the log text as the
        // message.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (i > 300 || !s3.isAlive()) {
                    throw new IllegalStateException(Files.readString(work.resolve("s3proxy.log")), e);
                }
                Thread.sleep(100);
            }
        }
        client = MinioClient.builder().endpoint(url).credentials("minioadmin", "minioadmin").build();
    }

    @AfterAll
    static void stopS3() throws Exception {
        // waitFor makes sure the process has exited before JUnit deletes the temp directory it
        // writes to.
        s3.destroy();
        s3.waitFor();
    }

    /**
     * Reads the stored object through the independent client, so the check does not depend on
     * MinIOUtils.
     */
    private static byte[] read(String bucket, String name) throws Exception {
        try (InputStream in = client.getObject(GetObjectArgs.builder().bucket(bucket).object(name).build())) {
            return in.readAllBytes();
        }
    }

    @Test
    void uploadUnderComposedNameThenDelete(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("report.pdf"), "pdf-bytes");
        // The expected key prefix is the relative path without its first character, with the
        // platform separator turned into '/' as object keys need.
        String expectedPrefix = MGL_FileIOUtils.getRelativePath().substring(1).replace(java.io.File.separatorChar, '/');
        String name = MinIOUtils.builder().setUrl(url).setBucket("mgl-up").setFile(file.toString()).upload();
        // With no file name set, upload must generate a name that starts with the prefix plus
        // "DOC_" and keeps the source file's ".pdf" extension.
        assertTrue(name.startsWith(expectedPrefix + "DOC_") && name.endsWith(".pdf"), name);
        assertArrayEquals("pdf-bytes".getBytes(), read("mgl-up", name));

        MinIOUtils.builder().setUrl(url).setBucket("mgl-up").setFileName(name).delete();
        // After delete, stat must fail with the S3 error code NoSuchKey, not some other error.
        ErrorResponseException gone = assertThrows(ErrorResponseException.class,
                () -> client.statObject(StatObjectArgs.builder().bucket("mgl-up").object(name).build()));
        assertEquals("NoSuchKey", gone.errorResponse().code());
    }

    @Test
    void uploadUnderGivenNameIntoExistingBucket(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("a.txt"), "given");
        MinIOUtils.builder().setUrl(url).setBucket("mgl-given").setFile(file.toString()).setFileName("docs/a.txt").upload();
        // The bucket already exists from the previous upload, so this upload must succeed again
        // and return the given name unchanged.
        String again = MinIOUtils.builder().setUrl(url).setBucket("mgl-given").setFile(file.toString())
                .setFileName("docs/b.txt").upload();
        assertEquals("docs/b.txt", again);
        assertArrayEquals("given".getBytes(), read("mgl-given", "docs/a.txt"));
        assertArrayEquals("given".getBytes(), read("mgl-given", "docs/b.txt"));
    }
}
