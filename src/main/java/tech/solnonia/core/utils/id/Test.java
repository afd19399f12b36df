/*
 * Prints ids from three ways of getting a generator: the configured default (1,000 ids), worker 1
 * with data centre 1 (10,000 ids), and the daily variant with nextId(true) (1,000,000 ids). Each
 * loop prints one id's digit count on its last pass, and the run starts and ends with a timestamp.
 */
package tech.solnonia.core.utils.id;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Test {

    public static void main(String[] args) {

        System.out.println(System.currentTimeMillis());
        new ThreadPoolExecutor(1, 1, 1111111111, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(1024), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r);
            }
        }, new ThreadPoolExecutor.AbortPolicy());


        for (int i = 0; i < 1000; i++) {
            MGL_SnowflakeIdGenerator s1 = MGL_SnowflakeIdGeneratorInstance.getInstance();
            System.out.println("T:" + s1.nextId());

            if (i == 99)
                System.out.println(String.valueOf(s1.nextId()).length());

        }


        for (int i = 0; i < 10000; i++) {
            MGL_SnowflakeIdGenerator s = MGL_SnowflakeIdGeneratorInstance.getInstance(1, 1);
            System.out.println(s.nextId());
            if (i == 9999)
                System.out.println(String.valueOf(s.nextId()).length());
        }

        for (int i = 0; i < 1000000; i++) {
            // On the first call the day map has no entry for key 1_1, so the cached 1_1 generator
            // is dropped and replaced by one whose start time is now. The next calls on the same
            // day reuse it.
            MGL_SnowflakeIdGenerator s = MGL_SnowflakeIdGeneratorInstance.getInstance(1, 1, true);
            System.out.println(s.nextId(true));
            if (i == 999999)
                System.out.println(String.valueOf(s.nextId(true)).length());
        }

        System.out.println("-------------" + System.currentTimeMillis());
    }

}
