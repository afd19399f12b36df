/*
 * Static Redis cache helper built around one shared JedisPool. The first getJedis call creates the
 * pool lazily: poolInit runs initialPool from the first configured server and moves to the next
 * address, port and password whenever the test connection fails. Read and write methods borrow a
 * Jedis from getJedis and hand it back by closing it. A String key with a String value is stored
 * under the MD5 of the key. Any other key or value is stored as bytes from SerializeUtils, and get
 * looks in both places.
 */
package tech.solnonia.core.tools.redis;

import java.net.URL;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

import tech.solnonia.core.utils.MGL_PropUtils;
import tech.solnonia.core.utils.security.MGL_MD5Utils;

public class MGL_JedisUtils {


    protected static ReentrantLock lockPool = new ReentrantLock();
    protected static ReentrantLock lockJedis = new ReentrantLock();
    protected static Logger logger = LoggerFactory.getLogger(MGL_JedisUtils.class);
    /** Redis服务器IP */
    private static String ADDR_ARRAY = "localhost,192.168.0.30,192.168.0.31";

    /** Redis的端口号 */
    private static String PORT = "6379,6378,3030";
    /** 访问密码 */
    private static String AUTH = "REDIS_PASSWORD_1,REDIS_PASSWORD_2,REDIS_PASSWORD_3";

    /**
     * 可用连接实例的最大数目，默认值为8；
     * 如果赋值为-1，则表示不限制
     */
    private static int MAX_ACTIVE = -1;

    /**
     * 控制一个pool最多有多少个状态为idle(空闲的)的jedis实例。默认值也是8。
     */
    private static int MAX_IDLE = 8;

    /** 等待可用连接的最大时间，单位毫秒，默认值为-1，表示永不超时。 */
    private static int MAX_WAIT = 1000 * 3;

    /** 超时时间 */
    private static int TIMEOUT = 10000;

    /** 在borrow一个jedis实例时，是否提前进行validate操作；如果为true，则得到的jedis实例均是可用的 */
    private static boolean TEST_ON_BORROW = false;

    /** JedisPool */
    private static JedisPool jedisPool = null;

    /**
     * Expiry lengths in seconds for the expTime argument of set: 3600, 86400 and 2592000, with a
     * month counted as 30 days.
     */
    public static final int EXRP_HOUR = 60 * 60;          //一小时  
    public static final int EXRP_DAY = 60 * 60 * 24;      //一天  
    public static final int EXRP_MONTH = 60 * 60 * 24 * 30;  //一个月   

    static {
        String fileName = "mgl-redis";
        // The settings file is looked up on the classpath, where MGL_PropUtils reads it.
        // Defaults stay in place when the file is absent.
        URL file = MGL_JedisUtils.class.getResource("/" + fileName + ".properties");
        System.out.println("statics:" + file);
        if (file != null) {
            // Each setting replaces its default only when it is non-blank, so a file that gives
            // only a port keeps the default addresses and passwords.
            String addr = MGL_PropUtils.getVal("redis.server.addr", fileName);
            if (StringUtils.isNotBlank(addr)) {
                ADDR_ARRAY = addr;
            }
            String _port = MGL_PropUtils.getVal("redis.server.port", fileName);
            if (StringUtils.isNotBlank(_port)) {
                PORT = _port;
            }
            String _auth = MGL_PropUtils.getVal("redis.server.auth", fileName);
            if (StringUtils.isNotBlank(_auth)) {
                AUTH = _auth;
            }
        }
    }

    /**
     * 初始化连接池，失败时尝试下一个服务器
     *
     * @param index 从第（index）开始
     * @Title: initialPool
     */
    private static void initialPool(int index) {
        // Address, port and password are read from the same position in their comma-separated
        // lists, so the three lists must line up. For example, index 1 pairs the second address
        // with the second port and the second password. A port that fails to parse also lands in
        // the catch and moves on to the next server.
        try {
            System.out.println(index + " initialPool        -------------------------- ");
            JedisPoolConfig config = new JedisPoolConfig();
            // In Commons Pool a negative max total means there is no limit on connections.
            // MAX_WAIT caps the wait for a free connection at 1000 * 3 = 3000 ms.
            config.setMaxTotal(MAX_ACTIVE);
            config.setMaxIdle(MAX_IDLE);
            config.setMaxWaitMillis(MAX_WAIT);
            config.setTestOnBorrow(TEST_ON_BORROW);
            // The pool is stored in the shared field before the test borrow, so the catch block
            // can find and close it when the test fails.
            jedisPool = new JedisPool(config, ADDR_ARRAY.split(",")[index], Integer.parseInt(PORT.split(",")[index]), TIMEOUT, AUTH.split(",")[index]);
            if (jedisPool != null) {
                System.out.println(index + " Create JedisPool error : " + jedisPool.getNumActive());
                // Borrowing a connection here forces a real connect, so an unreachable server
                // fails at this point and falls through to the next server; the test connection
                // goes back to the pool.
                jedisPool.getResource().close();
            }
        } catch (Exception e) {
            logger.error(index + " Create JedisPool error : " + e);
            System.out.println(index + " Create JedisPool error : " + e);
            // a failed pool is dropped, so a later call tries the servers again
            if (jedisPool != null) {
                jedisPool.close();
                jedisPool = null;
            }
            // 所有服务器都试过后停止
            if (index + 1 < ADDR_ARRAY.split(",").length) {
                initialPool(index + 1);
            }
        }

    }


    /**
     * 在多线程环境同步初始化
     *
     * @Title: poolInit
     */
    private static synchronized void poolInit() {
        // This method and getJedis are both static synchronized, so they share the class lock. The
        // second null check stops a waiting caller from replacing a pool that another thread has
        // just built.
        if (jedisPool == null) {
            initialPool(0);
        }
    }

    /**
     * 同步获取Jedis实例，用完后由调用者以 returnResource 归还
     *
     * @return Jedis
     * @Title: getJedis
     */
    public synchronized static Jedis getJedis() {
        if (jedisPool == null) {
            poolInit();
        }
        // The result is null when every server failed or the borrow threw. Because jedisPool is
        // still null after a total failure, the next call tries all servers again.
        Jedis jedis = null;
        try {
            if (jedisPool != null) {
                jedis = jedisPool.getResource();
            }
        } catch (Exception e) {
            logger.error("Get jedis error : " + e);
        }
        return jedis;
    }


    /**
     * 释放jedis资源
     *
     * @param jedis
     * @Title: returnResource
     */
    public static void returnResource(final Jedis jedis) {
        // Closing a pooled Jedis hands it back to its pool. Nothing happens when the pool is
        // missing or already closed.
        if (jedis != null && jedisPool != null && !jedisPool.isClosed()) {
            jedis.close();
        }
    }


    /**
     * 根据key设置缓存
     *
     * @param key
     * @param value
     * @Title: set
     */
    public synchronized static void set(Object key, Object value) {
        set(key, value, -1);
    }

    /**
     * 根据key设置缓存
     *
     * @param key
     * @param value
     * @param expTime 过期时间（秒），小于等于0表示不过期
     * @Title: set
     */
    public synchronized static void set(Object key, Object value, int expTime) {
        try {
            // The null check throws inside the try, so it is only logged, like any Redis or
            // serialization failure. This method never throws to its caller.
            if (null == value) {
                throw new NullPointerException("Value is can not be null ");
            }
            // Only a String key paired with a String value takes the MD5 string path. For example,
            // set("a", 5) serializes both key and value, so get finds that entry later but
            // getString does not.
            if (key instanceof String && value instanceof String) {
                setString(key.toString(), value.toString(), expTime);
            } else {
                try (Jedis jedis = getJedis()) {
                    // A positive expTime uses SETEX with that many seconds, so passing EXRP_HOUR
                    // expires the entry after 3600 s. Zero or a negative value stores it with no
                    // expiry.
                    if (expTime > 0) {
                        jedis.setex(SerializeUtils.serialize(key), expTime, SerializeUtils.serialize(value));
                    } else {
                        jedis.set(SerializeUtils.serialize(key), SerializeUtils.serialize(value));
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Set keyex error : " + e);
        }
    }

    /**
     * Unlike set, this method lets an empty value and any Redis failure reach the caller. The
     * try-with-resources hands the connection back to the pool on every exit.
     */
    public synchronized static void setString(String key, String value, int expTime) {
        if (null == value || "".equals(value)) {
            throw new NullPointerException("Value is can not be null ");
        }
        try (Jedis jedis = getJedis()) {
            if (expTime > 0) {
                jedis.setex(getKey(key), expTime, value);
            } else {
                jedis.set(getKey(key), value);
            }
        }
    }

    /**
     * 根据key以String格式设置缓存
     *
     * @param key
     * @param value
     * @Title: setString
     */
    public synchronized static void setString(String key, String value) {
        //设置时间
        int expTime = -1;
        //缓存设置
        setString(key, value, expTime);

    }

    /**
     * 计算key的MD5作为缓存键
     *
     * @param key
     * @return String
     * @Title: getKey
     */
    private static String getKey(String key) {
        // Every String key is stored under its MD5 digest, so setString, getString, get and del
        // must all map keys through here to reach the same entry.
        return MGL_MD5Utils.MD5(key);
    }

    /**
     * 根据key获取记录
     *
     * @param key
     * @return String
     * @Title: getString
     */
    public synchronized static String getString(String key) {
        // Returns null both when the key is absent and when no connection could be borrowed.
        String k = getKey(key);
        try (Jedis jedis = getJedis()) {
            if (jedis != null && jedis.exists(k)) {
                return jedis.get(k);
            }
        }
        return null;
    }

    /**
     * 根据key获取记录
     *
     * @param key
     * @return Object
     * @Title: get
     */
    public synchronized static <T> T get(Object key) {
        // A String key is first looked up as an MD5-hashed string entry. When that entry is
        // absent, the serialized key is tried instead, which finds values that set wrote with a
        // String key and a non-String value.
        if (key instanceof String) {
            String k = getKey(key.toString());
            try (Jedis jedis = getJedis()) {
                if (jedis == null || !jedis.exists(k)) {
                    // getObj borrows a second connection while this one is still open. This one is
                    // closed when the try block exits.
                    return getObj(key);
                }
                Object obj = jedis.get(k);
                if (null != obj) {
                    // The stored text is returned under an unchecked cast to T. A caller expecting
                    // another type fails with ClassCastException at its own assignment.
                    return (T) obj;
                }
            }
        }
        return getObj(key);
    }

    /**
     * Non-String keys, and String keys that fell through, are looked up by their serialized bytes.
     * The stored bytes are then deserialized back into an object.
     */
    private static <T> T getObj(Object key) {
        byte[] k = SerializeUtils.serialize(key);
        try (Jedis jedis = getJedis()) {
            if (jedis != null && jedis.exists(k)) {
                return (T) SerializeUtils.unserialize(jedis.get(k));
            }
        }
        return null;
    }

    /**
     * 删除指定key
     *
     * @param key
     * @Title: del
     */
    public static synchronized void del(Object key) {
        // This method uses no try-with-resources, so returnResource is called on each normal exit
        // path to hand the connection back.
        Jedis jedis = getJedis();

        // A String key is deleted under its MD5 form when that entry exists. Otherwise the
        // serialized form is checked, which covers both places set can write.
        if (key instanceof String) {
            String k = getKey(key.toString());
            if (jedis != null && jedis.exists(k)) {
                jedis.del(k);
                k = null;
                returnResource(jedis);
                return;
            }
            k = null;
        }
        byte[] k = SerializeUtils.serialize(key);
        if (jedis != null && jedis.exists(k)) {
            jedis.del(k);
        }
        k = null;
        returnResource(jedis);

    }

}
