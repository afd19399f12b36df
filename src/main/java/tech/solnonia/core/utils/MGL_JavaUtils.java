/*
 * Converts names between Java accessor, field and database naming styles by plain string slicing
 * and case changes. Every method assumes non-empty input segments: an empty segment makes charAt
 * or substring throw.
 */
package tech.solnonia.core.utils;

public class MGL_JavaUtils {

	public final static String GET = "get";
	public final static String SET = "set";

	/**
	 * <p>
	 * 提取get/set方法的属性名,去掉get/set前缀，且首字母小写
	 * </p>
	 * 
	 * @param method
	 * @return
	 */
	public synchronized static String getFieldNameFromGetSet(String method) {
		// The prefix is matched as text only, so "getUserName" becomes "userName". The name must
		// be longer than 3 characters, or substring(0, 1) throws.
		if (method.startsWith(GET) || method.startsWith(SET)) {// 以get/set开始的方法名
			method = method.substring(3);
			return method.substring(0, 1).toLowerCase() + method.substring(1);
		} else {
			return method;
		}
	}

	/**
	 * <p>
	 * 描述：根据字段名生成对应的get/set方法
	 * </p>
	 * 
	 * @param fieldName
	 * @param type
	 * @return
	 */

	public synchronized static String getMethodNameFromField(String fieldName, String type) {
		// "userName" with type "get" gives "getUserName"; fieldName must not be empty.
		return type + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
	}

	/**
	 * <p>
	 * 首字母转大写，去掉下划线，其他字母小写 如 USER_BASE_MESSAGE=UserBaseMessage
	 * </p>
	 * 
	 * @param dbString
	 * @return
	 */
	public synchronized static String getJavaString(String dbString) {
		// A doubled or leading underscore yields an empty segment, and charAt(0) on it throws.
		// Trailing underscores are dropped by split.
		String[] str = dbString.split("_");
		StringBuilder name = new StringBuilder();
		for (String t : str) {
			name.append(("" + t.charAt(0)).toUpperCase()).append(t.substring(1).toLowerCase());
		}
		str = null;
		return name.toString().trim();
	}

	/**
	 * <p>
	 * 描述：数据库字段名转换为指定习惯的Java属性名<br>
	 * 去掉下划线；第一段全部小写，其余各段首字母大写、其余字母小写
	 * </p>
	 * 
	 * @param dbField
	 * @return
	 */
	public synchronized static String getJavaFieldFromDBField(String dbField) {
		String[] str = dbField.split("_");
		StringBuilder name = new StringBuilder();
		int i = 0;
		for (String t : str) {
			// Example "USER_BASE_MESSAGE": the first segment is appended as "User", and the whole
			// builder is then lower-cased to "user". Later segments add "Base" and "Message",
			// giving "userBaseMessage".
			name.append(("" + t.charAt(0)).toUpperCase()).append(t.substring(1).toLowerCase());
			if (i == 0) {
				name = new StringBuilder(name.toString().toLowerCase());
				i++;
			} else {
				i++;
			}
		}
		str = null;
		return name.toString().trim();
	}

}
