/*
 * Thread that reads the "foo" entry through MGL_JedisUtils.get and prints it together with the
 * number given to its constructor and the current time.
 */
package tech.solnonia.core.tools.redis;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * redis读取测试线程
 *
 * @ClassName: ClientThread
 */
public class ClientThread extends Thread {

    int i = 0;

    public ClientThread(int i) {
        this.i = i;
    }

    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void run() {
        String foo = (String) MGL_JedisUtils.get("foo");
        System.out.println("【输出>>>>】foo:" + foo + " 第：" + i + "个线程当前时间：" + format.format(new Date()));

    }
}
