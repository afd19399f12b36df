/*
 * Builds generated upload file names, dated relative upload directories and slash-normalised
 * paths, checks file extensions against comma-separated lists read through MGL_PropUtils, and
 * copies classpath resources out to disk. generatorFileName chooses a prefix either from the key
 * or from the genTypes extension map. checkType reads the configured lists and tests a lower-cased
 * extension against them. getUploadPath joins getRelativePath and generatorFileName. The static
 * SimpleDateFormat fields are shared by every caller; the methods that use them are static
 * synchronized, so they take turns on the class lock.
 */
package tech.solnonia.core.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.compress.utils.FileNameUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件工具类
 */
public class MGL_FileIOUtils {

	/**
	 * Values for the key argument of generatorFileName; key 0 instead picks the prefix from the
	 * extension through genTypes.
	 */
	public final static int GEN_IMAGE_NAME = 1;
	public final static int GEN_VIDEO_NAME = 2;
	public static final int GEN_OTHER_NAME = 3;

	private static final String GEN_IMAGE_PREFIX = "IMG_";
	private static final String GEN_VIDEO_PREFIX = "VIO_";
	private static final String GEN_MUSIC_PREFIX = "MUC_";
	private static final String GEN_OTHER_PREFIX = "OTH_";
	private static final String GEN_DOCUMENT_PREFIX = "DOC_";
	// 扩展名 -> 文件名前缀
	private static final Map<String, String> genTypes = new HashMap<String, String>(0);

	private static final Logger logger = LoggerFactory.getLogger(MGL_FileIOUtils.class);

	static {

		genTypes.put("jpg", GEN_IMAGE_PREFIX);
		genTypes.put("jpeg", GEN_IMAGE_PREFIX);
		genTypes.put("gif", GEN_IMAGE_PREFIX);
		genTypes.put("bmp", GEN_IMAGE_PREFIX);// 位图
		genTypes.put("ico", GEN_IMAGE_PREFIX);// 微软图标
		genTypes.put("png", GEN_IMAGE_PREFIX);
		genTypes.put("tiff", GEN_IMAGE_PREFIX);
		genTypes.put("pcx", GEN_IMAGE_PREFIX);
		genTypes.put("tga", GEN_IMAGE_PREFIX);
		genTypes.put("exif", GEN_IMAGE_PREFIX);
		genTypes.put("fpx", GEN_IMAGE_PREFIX);
		genTypes.put("svg", GEN_IMAGE_PREFIX);
		genTypes.put("psd", GEN_IMAGE_PREFIX);
		genTypes.put("cdr", GEN_IMAGE_PREFIX);
		genTypes.put("pcd", GEN_IMAGE_PREFIX);
		genTypes.put("dxf", GEN_IMAGE_PREFIX);
		genTypes.put("ufo", GEN_IMAGE_PREFIX);
		genTypes.put("eps", GEN_IMAGE_PREFIX);
		genTypes.put("ai", GEN_IMAGE_PREFIX);
		genTypes.put("raw", GEN_IMAGE_PREFIX);
		genTypes.put("avif", GEN_IMAGE_PREFIX);
		genTypes.put("webp", GEN_IMAGE_PREFIX);
		genTypes.put("heic", GEN_IMAGE_PREFIX);
		genTypes.put("nef", GEN_IMAGE_PREFIX); // Nikon digital camera default format (*.nef)

		genTypes.put("avi", GEN_VIDEO_PREFIX);
		genTypes.put("mp4", GEN_VIDEO_PREFIX);
		genTypes.put("3gp", GEN_VIDEO_PREFIX);
		genTypes.put("mkv", GEN_VIDEO_PREFIX);// Matroska可以容纳多种类型编码的视频、音频以及字幕
		genTypes.put("f4v", GEN_VIDEO_PREFIX);// Flash视频文件。F4V是继FLV之后由Adobe Systems主推的支持H.264的流媒体格式。
		genTypes.put("flv", GEN_VIDEO_PREFIX);// FLV是Flash Video的简称，FLV流媒体格式是一种新型的视频格式
		genTypes.put("asf", GEN_VIDEO_PREFIX);// 支援在Internet上作即时的多媒体资料传送影音档案。
		genTypes.put("mov", GEN_VIDEO_PREFIX);// MOV流媒体格式; mov、qt 是Apple公司开发的一种视频格式，默认播放器是Qucktime
		genTypes.put("mpeg", GEN_VIDEO_PREFIX);
		genTypes.put("navi", GEN_VIDEO_PREFIX);
		genTypes.put("rmvb", GEN_VIDEO_PREFIX);// RMVB
												// 中RM的含义为RealMedia ，即Real Networks 公司所制定的音频/视频压缩规范，
												// RMVB
												// 则是以RM 为基础升级推出的新型视频格式
		genTypes.put("wmv", GEN_VIDEO_PREFIX);// 微软开发;流媒体格式
		genTypes.put("swf", GEN_VIDEO_PREFIX);// Action Script动画片
		genTypes.put("rm", GEN_VIDEO_PREFIX);// 由Real Networks 公司所制定的视频压缩规范

		genTypes.put("mp3", GEN_MUSIC_PREFIX);
		genTypes.put("ape", GEN_MUSIC_PREFIX);// 无损音质压缩格式
		genTypes.put("flac", GEN_MUSIC_PREFIX);// 无损压缩音质格式
		genTypes.put("midi", GEN_MUSIC_PREFIX);
		genTypes.put("wma", GEN_MUSIC_PREFIX);
		genTypes.put("vqf", GEN_MUSIC_PREFIX);
		genTypes.put("wav", GEN_MUSIC_PREFIX);
		genTypes.put("cd", GEN_MUSIC_PREFIX);
		genTypes.put("ogg", GEN_MUSIC_PREFIX);// 由Xiph.org组织开发
		genTypes.put("ra", GEN_MUSIC_PREFIX);// 由Real Networks 公司所开发的流媒体格式

		genTypes.put("doc", GEN_DOCUMENT_PREFIX);
		genTypes.put("docx", GEN_DOCUMENT_PREFIX);
		genTypes.put("xls", GEN_DOCUMENT_PREFIX);
		genTypes.put("xlsx", GEN_DOCUMENT_PREFIX);
		genTypes.put("pdf", GEN_DOCUMENT_PREFIX);

	}
	/*
	 * 用来命名上传的文件
	 */
	private final static SimpleDateFormat df = new SimpleDateFormat("yyyyMMddSSS");

	/*
	 * 用来生成上传文件的相对目录
	 */
	private final static SimpleDateFormat sdfFilePath = new SimpleDateFormat("yyyy" + File.separator + "MM");

	/**
	 * 
	 * 此方法生成文件名，前缀依据扩展名决定
	 * 
	 * @param fileName
	 *            文件+扩展名
	 * @return 前缀+日期+系统时间+4位随机字符+小写扩展名
	 */
	public synchronized static String generatorFileName(String fileName) {
		return generatorFileName(fileName, 0);
	}

	/**
	 * 
	 * 动态生成文件名，根据指定的类型决定前缀
	 * 
	 * @param fileName
	 *            文件+扩展名
	 * @param key
	 *            0依据扩展名,1图片类型,2视频类型,3其他类型
	 * @return 前缀+日期+系统时间+4位随机字符+小写扩展名，key不支持时返回null
	 */
	public static synchronized String generatorFileName(String fileName, int key) {
		String newFileName = null;

		// Extension of the last path element without its dot, in its original case, for example
		// "JPG" for "a.JPG".
		String extension = FileNameUtils.getExtension(Paths.get(fileName));

		// Any key outside 0–3 matches no case, so null is returned.
		switch (key) {
		case GEN_IMAGE_NAME:
			// Every case joins prefix, df timestamp, epoch milliseconds and 4 random
			// alphanumerics, so two names made in the same millisecond differ only in the random
			// suffix.
			newFileName = GEN_IMAGE_PREFIX + df.format(new Date()) + System.currentTimeMillis()
					+ RandomStringUtils.randomAlphanumeric(4) + "." + extension.toLowerCase();
			break;// 图片
		case GEN_VIDEO_NAME:
			newFileName = GEN_VIDEO_PREFIX + df.format(new Date()) + System.currentTimeMillis()
					+ RandomStringUtils.randomAlphanumeric(4) + "." + extension.toLowerCase();
			break;// 视频
		case GEN_OTHER_NAME:
			newFileName = GEN_OTHER_PREFIX + df.format(new Date()) + System.currentTimeMillis()
					+ RandomStringUtils.randomAlphanumeric(4) + "." + extension.toLowerCase();
			break;// 其他
		// Example: "Photo.JPG" gives "jpg", which maps to "IMG_", giving "IMG_" + 11 date digits +
		// current millis + 4 random chars + ".jpg"; "x.zip" is not mapped and gets "OTH_".
		case 0:// 依据扩展名生成
			String prefix = genTypes.get(extension.toLowerCase());
			if (StringUtils.isBlank(prefix)) {
				prefix = GEN_OTHER_PREFIX;
			}
			newFileName = prefix + df.format(new Date()) + System.currentTimeMillis()
					+ RandomStringUtils.randomAlphanumeric(4) + "." + extension.toLowerCase();
			break;
		}
		return newFileName;
	}

	/**
	 * 
	 * 判断文件类型是否支持，通过type后缀来匹配
	 * 
	 * @param type
	 * @return 是否上传文件
	 */
	public synchronized static boolean checkImgType(String type) {
		return checkType(type, 1, null);
	}

	/**
	 * 
	 * 判断视频类型是否支持
	 * 
	 * @param type
	 * @return 是否上传文件
	 */
	public synchronized static boolean checkVideoType(String type) {
		return checkType(type, 2, null);
	}

	/**
	 * 
	 * 判断类型是否在图片、视频或其他类型中
	 * 
	 * @param type
	 * @return 是否上传文件
	 */
	public synchronized static boolean checkType(String type) {
		return checkType(type, 3, null);
	}

	/**
	 * 
	 * 通过MGL_PropUtils扩展获取配置，来校验上传类型;案例sql.properties
	 * 
	 * @param type
	 * @param extKey
	 *            扩展传参，可以以 .properties 结尾
	 * @return
	 */
	public synchronized static boolean check(String type, String extKey) {
		return checkType(type, 5, extKey);
	}

	/**
	 * 
	 * @param type
	 * @param key
	 * @param extKey
	 *            1.校验时检测type中是否包含点(.)，如果包含会自动提取出扩展名 ，小写化进行判断
	 * @return 是否上传文件
	 */
	private static synchronized boolean checkType(String type, Integer key, String extKey) {

		// Null, empty or whitespace-only input is rejected before any configuration is read.
		if (StringUtils.isBlank(type)) {
			return false;
		}

		// A path or file name is cut down to its extension, for example "up/b.PNG" becomes "PNG";
		// a bare extension such as "png" passes through unchanged.
		if (type.contains(".")) {// 判断路径中是否包含点分符
			type = FileNameUtils.getExtension(Paths.get(type));
		}
		// Only the tested type is lower-cased. Configured entries are only trimmed, so they must
		// be written in lower case to match.
		type = type.toLowerCase();
		logger.info("图片格式：" + type);
		boolean re = false;
		switch (key) {
		case 1:

			// The comma-separated list is read with MGL_PropUtils.getVal under the "global-cnf"
			// argument; a blank list leaves the result false.
			String str = MGL_PropUtils.getVal("uploadImgTypes", "global-cnf");// IMG_
			if (StringUtils.isNotBlank(str)) {
				re = ArrayUtils.contains(getTrimArray(str.trim().split(",")), type);
			}
			str = null;
			break;
		case 2:

			String str1 = MGL_PropUtils.getVal("uploadVideoTypes", "global-cnf");// VIO_
			if (StringUtils.isNotBlank(str1)) {
				re = ArrayUtils.contains(getTrimArray(str1.trim().split(",")), type);
			}
			str1 = null;
			break;

		case 3:

			// The "other", video and image lists are joined into one. If the other list is blank,
			// all starts with a comma, for example ",mp4,jpg", which splits to "", "mp4", "jpg".
			// The empty entry cannot match, because a blank type was already rejected.
			String all = "";
			String str2 = MGL_PropUtils.getVal("uploadOtherTypes", "global-cnf");// OTH_
			String str4 = MGL_PropUtils.getVal("uploadImgTypes", "global-cnf");// IMG_

			String str3 = MGL_PropUtils.getVal("uploadVideoTypes", "global-cnf");// VIO_

			if (StringUtils.isNotBlank(str2)) {
				all += str2;
				str2 = null;
			}
			if (StringUtils.isNotBlank(str3)) {
				all += "," + str3;
				str3 = null;
			}
			if (StringUtils.isNotBlank(str4)) {
				all += "," + str4;
				str4 = null;
			}
			if (StringUtils.isNotBlank(all)) {
				re = ArrayUtils.contains(getTrimArray(all.trim().split(",")), type);
			}
			all = null;
			break;
		case 5:
			// extKey must be non-null here. "uploadOtherTypes.properties" becomes
			// "uploadOtherTypes", which is then read as a key under "global-cnf".
			if (extKey.endsWith(".properties")) { // 如果以.properties 结尾，去掉.properties
				extKey = extKey.replace(".properties", "");
			}
			String extList = MGL_PropUtils.getVal(extKey, "global-cnf");
			if (StringUtils.isNotBlank(extList)) {
				re = ArrayUtils.contains(getTrimArray(extList.trim().split(",")), type);
			}
			extList = null;
			break;
		// Key 4 and any other unlisted key return false without reading configuration.
		default:
			break;
		}
		return re;
	}

	/**
	 * 
	 * 静态方法供静态方法在内部调用
	 * 
	 * @param strs
	 * @return String[] 去掉每项的空格后的数组
	 */
	private static synchronized String[] getTrimArray(String[] strs) {
		// The trimmed values are written back into the caller's array, and that same array is
		// returned.
		for (int i = 0; i < strs.length; i++) {
			strs[i] = strs[i].trim();
		}
		return strs;
	}

	/**
	 * 描述：根据操作系统得到以斜杠结尾的路径
	 */
	public static synchronized String getEndWithSlashPath(String path) {
		// The trimmed copy is tested, but the separator is appended to the untrimmed input. Both
		// "\" and "/" count as an ending slash on any OS.
		String s = path.trim();
		if (!s.endsWith("\\") && !s.endsWith("/") && !s.endsWith(File.separator))
			return path + File.separator;
		return path;
	}

	/**
	 * 描述：根据操作系统得到以斜杠开始的路径
	 */
	public static synchronized String getStartWithSlashPath(String path) {
		String s = path.trim();
		// Same check as the ending variant, applied to the start: "a" becomes File.separator +
		// "a", while "/a" is returned unchanged.
		if (!s.startsWith("\\") && !s.startsWith("/") && !s.startsWith(File.separator))
			return File.separator + path;
		return path;
	}

	/**
	 * 描述： 根据操作系统得到以斜杠路径(即开始和末尾都有斜杠)
	 */
	public static synchronized String getPathWithSlashPath(String path) {
		// The start slash is added first, then the end slash, so "a" becomes "/a/" where the
		// separator is "/". An input that already has both is returned unchanged.
		return getEndWithSlashPath(getStartWithSlashPath(path));
	}

	/**
	 * 描述：保存文件相对路径
	 * 
	 * @param pattern
	 *            如：yyyy/MM ——> 2016/01 ，如果为空则使用当前格式并加上 _mgl_up 前缀
	 * @return 相对路径
	 */
	public static synchronized String getRelativePath(String pattern) {
		// With no pattern, the result is the separator, "_mgl_up", then the current sdfFilePath
		// output (year and month directories by default) wrapped in separators.
		String rPath = File.separator + "_mgl_up";
		if (StringUtils.isNotBlank(pattern)) {
			// A non-blank pattern drops the "_mgl_up" prefix and permanently replaces the shared
			// formatter's pattern.
			sdfFilePath.applyPattern(pattern);
			rPath = "";
		}
		return rPath + getPathWithSlashPath(sdfFilePath.format(new Date()));
	}

	/**
	 * 描述：保存文件路径（包含文件名和后缀）
	 * 
	 * @param fileName
	 *            文件+扩展名 (只能是文件名，不能是路径+文件名)
	 * @return 返回一个最终上传后的路径（包含文件名），算法：返回相对路径+合成后的文件名
	 */
	public static synchronized String getUploadPath(String fileName) {
		// getRelativePath always ends with a separator, so the generated name can be appended
		// directly. fileName should be a bare name; only its extension is used.
		return getRelativePath() + generatorFileName(fileName);
	}

	/**
	 * 
	 * 描述：保存文件相对路径
	 * 
	 * @return 相对路径
	 */
	public static synchronized String getRelativePath() {
		return getRelativePath(null);
	}

	/**
	 * 从jar包中拷贝文件到指定路径(固定文件名) 例如：copyFileFromJar("/lang") 相对于jar包位置的
	 * /lang文件会被拷贝到"/lang"(这里lang不是文件夹),如果文件存在不进行覆盖写入操作
	 * 
	 * @param src
	 * @return 拷贝后的目标文件
	 */
	public static File copyFileFromJar(String src) {
		return copyFileFromJar(MGL_FileIOUtils.class, src);
	}

	/**
	 * 使用cls类加载资源
	 * 
	 * @param cls
	 * @param src
	 * @return
	 */
	public static File copyFileFromJar(Class<?> cls, String src) {
		return copyFileFromJar(cls, src, null);
	}

	/**
	 * 
	 * 使用cls类加载资源
	 * 
	 * @param cls
	 * @param src
	 * @param dest
	 * @return
	 */
	public static File copyFileFromJar(Class<?> cls, String src, String dest) {

		// A blank dest means the resource path itself is used as the disk path.
		String tempDest = MGL_StringUtils.isBlank(dest) ? src : dest;
		File file = new File(tempDest);
		if (!file.exists()) {
			// 不存在时改用去掉或加上开头斜杠的路径
			file = new File(tempDest.startsWith("/") ? tempDest.replaceFirst("/", "") : "/" + tempDest);
		}
		if (!file.exists()) {
			logger.info("final path: {}", getStartWithSlashPath(src));
			// The resource name always gets a leading slash, so Class.getResourceAsStream resolves
			// it from the classpath root rather than from cls's package. A null stream means no
			// such resource exists, and nothing is written.
			InputStream ist = cls.getResourceAsStream(getStartWithSlashPath(src));
			if (null != ist) {
				// Parent directories are created first, because Files.copy needs them to exist. A
				// bare relative name has no parent, so there is nothing to create.
				File parent = file.getParentFile();
				if (parent != null) {
					parent.mkdirs();
				}
				try (ist) {
					// Files.copy without options refuses an existing target; here the target was
					// just shown to be absent. An IOException is logged and a partial copy removed.
					Files.copy(ist, file.toPath());
				} catch (IOException e) {
					logger.warn(e.getMessage());
					file.delete();
				}
				logger.info(file.getAbsolutePath());
			}
		}
		// The File is returned whether or not a copy happened, so callers must check exists()
		// themselves.
		return file;
	}

	public static void main(String[] args) {
		// Runs one extension check against the list stored under "uploadOtherTypes".
		System.out.println(check("ai", "uploadOtherTypes.properties"));
	}

}
