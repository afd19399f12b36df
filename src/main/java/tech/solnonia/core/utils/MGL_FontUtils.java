/*
 * Renders a string into a PNG whose size is taken from the font's measured string bounds times
 * optional X and Y scale factors, and picks a random bold system font. The short fontToImage
 * overloads pass a scale of 1 and, when no colour is given, black.
 */
package tech.solnonia.core.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import tech.solnonia.core.utils.img.MGL_ImageUtils;

public class MGL_FontUtils {

	/**
	 * 
	 * @param str
	 * @param font
	 * @param outFile
	 * @throws Exception
	 */
	public static void fontToImage(String str, Font font, File outFile) throws Exception {

		fontToImage(str, font, null, outFile, 1d, 1d);
	}

	/**
	 * 将字体绘制成指定颜色图片
	 * 
	 * @param str
	 * @param color
	 * @param font
	 * @param outFile
	 * @throws Exception
	 */
	public static void fontToImage(String str, Color color, Font font, File outFile) throws Exception {

		fontToImage(str, font, color, outFile, 1d, 1d);
	}

	/**
	 * 将字符串输出到图片上取，图片底色透明
	 * 
	 * @param str
	 * @param font
	 * @param color
	 * @param outFile
	 * @param scaleX
	 * @param scaleY
	 * @throws Exception
	 */
	public static void fontToImage(String str, Font font, Color color, File outFile, double scaleX, double scaleY)
			throws Exception {

		// The bounds are measured with an identity transform, so the width and height are unscaled
		// and the scale factors are applied separately just below.
		Rectangle2D r = font.getStringBounds(str,
				new FontRenderContext(AffineTransform.getScaleInstance(1d, 1d), false, false));

		// 获取字体的宽度
		int width = (int) Math.round(r.getWidth() * scaleX);
		// 获取字体的高度
		int height = (int) Math.floor(r.getHeight() * scaleY);
		BufferedImage image = MGL_ImageUtils.getTransparentImg(width, height);

		Graphics2D g = image.createGraphics();

		AffineTransform scale = AffineTransform.getScaleInstance(scaleX, scaleY);

		// Scaling the graphics lets the text be drawn at unscaled coordinates while it fills the
		// scaled canvas.
		g.setTransform(scale);

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		if (color == null) {
			g.setColor(Color.black);// 颜色
		} else {
			g.setColor(color);// 颜色
		}
		g.setFont(font); // 字体

		// drawstring字串的起始x坐标和y坐标,(起始坐标为该字串对应的矩形框的左下角)
		g.drawString(str, 0, font.getSize());

		// Graphics are disposed before the image is written, so no drawing is pending.
		g.dispose();
		// 以png格式输出字图片
		ImageIO.write(image, "png", outFile);
		image.flush();
	}

	private final static String[] fonts = { "Monotype Corsiva", "宋体", "方正舒体", "隶书", "方正舒体", "华文行楷" };

	public static Font getRandomFont() {
		return getRandomFont(0);
	}

	/**
	 * 
	 * 从系统字体中随机选取一种粗体字体
	 * 
	 * @param fontSize
	 *            小于等于0时使用28
	 * @return
	 */
	public static Font getRandomFont(int fontSize) {
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// Only family names installed on this machine are candidates, so the font chosen differs
		// between systems.
		String[] availableFontFamilyNames = ge.getAvailableFontFamilyNames();// 获取系统内置字体
		// 随机设置字体
		return new Font(
				availableFontFamilyNames[MGL_RandomUtils.getRandomNum(0, availableFontFamilyNames.length)], Font.BOLD,
				fontSize > 0 ? fontSize : 28);

	}

	public static void main(String[] args) {
		try {
			// 带缩放的实例
			Font font2 = new Font("微软雅黑", -1, 40);
			fontToImage("手动阀手动阀手动阀", font2, null, new File("d:/a111111111121.png"), 1.4638888888888888,
					1.4638888888888888);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
