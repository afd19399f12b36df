/*
 * Starts a throwaway redis-server from the mgl-redis resource bundle settings and checks
 * MGL_JedisUtils against it. A separate raw Jedis connection reads entries back, showing how they
 * are really stored. String pairs are expected under the MD5 of the key with the value as plain
 * text. Object pairs are expected with both key and value serialized. Other cases cover expiry,
 * handing out connections, concurrent reads and the text that ClientThread prints.
 */
package tech.solnonia.core.tools.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;
import tech.solnonia.core.utils.security.MGL_MD5Utils;

class MGL_JedisUtilsTest {

    /**
     * A missing bundle or key throws MissingResourceException when the class loads, before any
     * test runs.
     */
    private static final ResourceBundle SETTINGS = ResourceBundle.getBundle("mgl-redis");
    private static final String HOST = SETTINGS.getString("redis.server.addr");
    private static final int PORT = Integer.parseInt(SETTINGS.getString("redis.server.port"));
    private static final String PASSWORD = SETTINGS.getString("redis.server.auth");

    private static Process redis;
    private static Jedis raw;

    @BeforeAll
    static void startRedis() throws Exception {
        // Passing an empty --save and --appendonly no turns persistence off, so nothing is written
        // to disk; the server's output is merged and discarded.
        redis = new ProcessBuilder("redis-server", "--bind", HOST, "--port", String.valueOf(PORT),
                "--requirepass", PASSWORD, "--save", "", "--appendonly", "no")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls the port every 100 ms until a connection succeeds; once more than 100 attempts
        // fail (about ten seconds), the last connection error is rethrown.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket(HOST, PORT)) {
                break;
            } catch (Exception e) {
                if (i > 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        // Raw connection that bypasses the utility class and authenticates with the same password,
        // used only to inspect stored keys and TTLs.
        raw = new Jedis(HOST, PORT);
        raw.auth(PASSWORD);
    }

    @AfterAll
    static void stopRedis() throws Exception {
        // Closes the raw connection first, then stops the server; waitFor blocks until the process
        // has exited.
        raw.close();
        redis.destroy();
        redis.waitFor();
    }

    @Test
    void stringPairsAreStoredAsTextUnderTheKeysMd5() {
        MGL_JedisUtils.set("greeting", "你好");
        // Reading MD5("greeting") directly proves the key is hashed and the value stored as
        // readable text.
        assertEquals("你好", raw.get(MGL_MD5Utils.MD5("greeting")));
        assertEquals("你好", MGL_JedisUtils.getString("greeting"));
        assertEquals("你好", MGL_JedisUtils.get("greeting"));

        MGL_JedisUtils.setString("plain", "v");
        assertEquals("v", MGL_JedisUtils.getString("plain"));
        MGL_JedisUtils.del("plain");
        assertNull(MGL_JedisUtils.getString("plain"));
        // Deleted keys and keys never written both read back as null, with no exception.
        assertNull(MGL_JedisUtils.get("no-such-key"));

        // a connection handed out stays the caller's until returned
        Jedis first = MGL_JedisUtils.getJedis();
        Jedis second = MGL_JedisUtils.getJedis();
        // Two consecutive handouts must be different objects; both are returned afterwards.
        assertNotSame(first, second);
        MGL_JedisUtils.returnResource(first);
        MGL_JedisUtils.returnResource(second);
    }

    @Test
    void objectPairsAreSerialized() {
        ArrayList<Integer> list = new ArrayList<>(List.of(1, 2, 3));
        MGL_JedisUtils.set("numbers", list);
        MGL_JedisUtils.set(7L, "seven");
        assertEquals(list, MGL_JedisUtils.get("numbers"));
        assertEquals("seven", MGL_JedisUtils.get(7L));
        // Looking the key up by its serialized bytes and unserializing the value yields the
        // original list, so both sides of an object pair are stored serialized.
        assertEquals(list, SerializeUtils.unserialize(raw.get(SerializeUtils.serialize("numbers"))));

        MGL_JedisUtils.del("numbers");
        MGL_JedisUtils.del(7L);
        assertNull(MGL_JedisUtils.get("numbers"));
        assertNull(MGL_JedisUtils.get(7L));
    }

    @Test
    void expiry() throws Exception {
        // The last argument is a lifetime in seconds: with 1 second, the read at once still sees
        // "lived", and the read after sleeping 1.6 s sees null.
        MGL_JedisUtils.set("short", "lived", 1);
        MGL_JedisUtils.setString("hour", "v", MGL_JedisUtils.EXRP_HOUR);
        MGL_JedisUtils.set(8L, "obj", MGL_JedisUtils.EXRP_DAY);
        long ttl = raw.ttl(MGL_MD5Utils.MD5("hour"));
        // Allows for seconds passing between the set and the ttl call; EXRP_HOUR is expected to
        // give 3600 and EXRP_DAY 86400.
        assertTrue(ttl > 3500 && ttl <= 3600, "ttl " + ttl);
        ttl = raw.ttl(SerializeUtils.serialize(8L));
        assertTrue(ttl > 86000 && ttl <= 86400, "ttl " + ttl);
        assertEquals("lived", MGL_JedisUtils.getString("short"));
        Thread.sleep(1600);
        assertNull(MGL_JedisUtils.getString("short"));
    }

    @Test
    void concurrentGetStringReturnsEachKeysValue() throws Exception {
        MGL_JedisUtils.setString("left", "L");
        MGL_JedisUtils.setString("right", "R");
        // Four tasks, two per key, each read their key 500 times; any read returning the other
        // key's value makes that task return false.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> results = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            String key = t % 2 == 0 ? "left" : "right";
            String value = t % 2 == 0 ? "L" : "R";
            results.add(pool.submit(() -> {
                for (int i = 0; i < 500; i++) {
                    if (!value.equals(MGL_JedisUtils.getString(key))) {
                        return false;
                    }
                }
                return true;
            }));
        }
        for (Future<Boolean> result : results) {
            // Each task must finish within 60 seconds and report true.
            assertTrue(result.get(60, TimeUnit.SECONDS));
        }
        pool.shutdown();
    }

    @Test
    void clientThreadReadsFoo() throws Exception {
        MGL_JedisUtils.set("foo", "bar");
        // ClientThread prints its result, so System.out is swapped for a buffer and restored in
        // finally even if start or join fails.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            ClientThread thread = new ClientThread(1);
            thread.start();
            // Waits at most ten seconds; the assertion then checks whatever was printed by that
            // time.
            thread.join(10_000);
        } finally {
            System.setOut(out);
        }
        // Expects the foo:bar pair that was set above, tagged with thread number 1.
        assertTrue(buf.toString(StandardCharsets.UTF_8).contains("foo:bar 第：1个线程"));
    }
}
