/*
 * Turns a Serializable object into Java serialization bytes and back, wrapping I/O and
 * missing-class failures in IllegalArgumentException.
 */
package tech.solnonia.core.tools.redis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java 序列化，用于 Redis 中以字节保存的键和值
 */
public class SerializeUtils {

    public static byte[] serialize(Object object) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(object);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot serialize " + object, e);
        }
        // Read after the try has closed the stream, which flushes its buffered data into bos;
        // reading earlier could miss the tail.
        return bos.toByteArray();
    }

    /**
     * The caller must cast the result; bytes that serialize did not produce fail with
     * IllegalArgumentException.
     */
    public static Object unserialize(byte[] bytes) {
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Cannot unserialize", e);
        }
    }
}
