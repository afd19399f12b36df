/*
 * Produces identifiers: numeric IDs from the snowflake generator instance, configured through
 * setDefaultSnowIdProperties, plus random string IDs and codes built with RandomStringUtils. The
 * string methods are static synchronized, so concurrent callers take turns on the class lock. main
 * exercises code generation from two threads, each writing 100000 lower-cased codes to a file.
 */
package tech.solnonia.core.utils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.RandomStringUtils;

import tech.solnonia.core.utils.id.MGL_SnowflakeIdGeneratorInstance;

/**
 * id 工具类
 */
public class MGL_IDUtils {

	public static void setDefaultSnowIdProperties(long workerId, long dataCenterId, long startTime) {
		// Worker ID, data centre ID and start time are handed to the generator unchanged; main
		// sets them before its first nextId call.
		MGL_SnowflakeIdGeneratorInstance.setDefaultSnowIdProperties(workerId, dataCenterId, startTime);
	}

	public static Serializable nextId() {
		return MGL_SnowflakeIdGeneratorInstance.getInstance().nextId();
	}

	/**
	 * 
	 * 生成id字符串
	 * 
	 * @return UUID中的4个"-"各替换为1位随机字符，末尾再追加4位随机字符
	 */
	public synchronized static Serializable generateStringId() {
		// A UUID string has 36 characters including 4 hyphens. Replacing each hyphen with one
		// random alphanumeric keeps 36 characters, and the 4-character suffix makes 40.
		return UUID.randomUUID().toString().replaceFirst("-", RandomStringUtils.randomAlphanumeric(1)).trim()
				.replaceFirst("-", RandomStringUtils.randomAlphanumeric(1)).trim()
				.replaceFirst("-", RandomStringUtils.randomAlphanumeric(1)).trim()
				.replaceFirst("-", RandomStringUtils.randomAlphanumeric(1)).trim()
				+ RandomStringUtils.randomAlphanumeric(4).trim();
	}

	/**
	 * code在应用上有可能已经存在，要考虑验证唯一
	 * 
	 * @return 总共17位的随机字母数字组合
	 */
	public synchronized static Serializable generateCode() {
		// 4 + 3 + 5 + 2 + 3 = 17 characters. Characters 5–7 and 13–14 are always digits, and the
		// rest are letters or digits.
		return RandomStringUtils.randomAlphanumeric(4) + RandomStringUtils.randomNumeric(3)
				+ RandomStringUtils.randomAlphanumeric(5) + RandomStringUtils.randomNumeric(2)
				+ RandomStringUtils.randomAlphanumeric(3);
	}

	public static void main(String[] args) {
		try {

			// Snowflake properties are set before the threads start, because t1 calls nextId.
			setDefaultSnowIdProperties(1, 1, System.currentTimeMillis());
			Thread t1 = new Thread(() -> {
				try {

					File f1 = new File("d:/number1.txt");
					StringBuffer s = new StringBuffer(0);
					for (int i = 0; i < 100000; i++) {
						// Codes are lower-cased before writing, which merges upper- and lower-case
						// variants of the same code.
						s.append(generateCode().toString().toLowerCase()).append("\n");
					}
					FileUtils.write(f1, s.toString(), "utf-8");
					System.out.println(MGL_IDUtils.nextId());
					System.out.println(2222);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			t1.start();
			Thread t2 = new Thread(new Runnable() {
				@Override
				public void run() {
					try {

						File f2 =  new File("d:/number2.txt");
						StringBuffer s = new StringBuffer(0);
						for (int i = 0; i < 100000; i++) {
							s.append(MGL_IDUtils.generateCode().toString().toLowerCase()).append("\n");
						}
						FileUtils.writeStringToFile(f2, s.toString(), "utf-8");
						System.out.println(2222);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			t2.start();

			System.out.println(1);

			System.out.println(2);

		} catch (Exception e) {

		}
	}

	public void testCode() throws IOException {

		new File("d:/number2.txt");

	}

	public void testUUID() {
		System.out.println(MGL_IDUtils.generateStringId());
		System.out.println(UUID.randomUUID().toString());
	}

}
