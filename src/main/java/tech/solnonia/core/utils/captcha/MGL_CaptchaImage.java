/*
 * Draws captcha text into images in two ways: a single noisy JPEG, or an animated GIF with one
 * frame per character. Callers use the one lazily created shared instance. The text of each GIF is
 * kept per thread and is read back with getVerifyCode. The pos table stores the x offset of each
 * character, and all frames of one GIF use it. It is cleared before each GIF and filled by the
 * first frame, so later frames keep every character in the same place while colour, font and
 * transparency change. The GIF methods are synchronized, so two requests never write to that table
 * at the same time.
 */
package tech.solnonia.core.utils.captcha;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Random;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.utils.MGL_FontUtils;
import tech.solnonia.core.utils.MGL_RandomUtils;
import tech.solnonia.core.utils.gif.MGL_AnimatedGifEncoder;
import tech.solnonia.core.utils.random.MGL_ColorUtils;

/**
 * 图片验证码
 * 验证码
 */
public class MGL_CaptchaImage {

    private final Logger log = LoggerFactory.getLogger(MGL_CaptchaImage.class);
    private static MGL_CaptchaImage captchaCode = null;
    // kept per thread, so each caller of the shared instance reads the code it generated
    private final ThreadLocal<String> verifyCode = new ThreadLocal<>();

    private MGL_CaptchaImage() {
        log.info(" New VerifyCode ... .");
    }

    //单例模式
    public static synchronized MGL_CaptchaImage getInstance() {
        // Because the method is synchronized, two threads that call it together for the first time
        // still get the same instance.
        return captchaCode != null ? captchaCode : (captchaCode = new MGL_CaptchaImage());
    }

    /**
     * 创建验证码图片
     *
     * @param securityCode 生成的验证码文字
     * @return 验证码图片
     */
    public BufferedImage createImage(String securityCode) {
        //生成验证码底色
        int codeLength = securityCode.length();
        int fSize = 18;
        int fWidth = fSize + 1;
        // With a 4-character code, fWidth is 19, so the width is 4*19+10 = 86 and the height is
        // 37. An empty code gives a 10x37 image, because both loops below then run zero times.
        int width = codeLength * fWidth + 10;
        int height = fSize * 2 + 1;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.createGraphics();

        g.setColor(Color.GRAY);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.LIGHT_GRAY);
        g.setFont(new Font("Arial", Font.BOLD, height - 1));
        g.drawRect(0, 0, width - 1, height - 1);

        Random rand = new Random();
        g.setColor(Color.BLACK);
        // Adds noise as six small 2x1 rectangles per character, each at a random position inside
        // the image.
        for (int i = 0; i < codeLength * 6; i++)
            g.drawRect(rand.nextInt(width), rand.nextInt(height), 2, 1);

        //生成验证码字体
        int codeY = height - new Random().nextInt(13);
        g.setFont(new Font("Georgia", Font.BOLD, fSize));

        for (int i = 0; i < codeLength; i++) {
            // nextInt(height - fSize) is nextInt(19), which gives 0..18, so each baseline falls
            // between 19 and 37 and the 18-point glyph mostly stays inside the 37-pixel height.
            codeY = height - rand.nextInt(height - fSize);
            // Centres each character in an equal slot. For width 86 and 4 characters the slot is
            // 21, so the padding is (21-19)/2 = 1 and the x positions are 1, 22, 44 and 65.
            g.drawString(String.valueOf(securityCode.charAt(i)), i * width / codeLength + (width / codeLength - fWidth) / 2, codeY); //生成验证码
        }
        g.dispose();
        return image;
    }

    //将生成的验证码转换成指定格式

    public ByteArrayInputStream getImage(String securityCode) throws Exception {
        BufferedImage image = createImage(securityCode);
        return convertImageToStream(image);
    }

    //将生成的验证码转换成指定格式
    public ByteArrayInputStream convertImageToStream(BufferedImage image) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bos);
        byte[] bts = bos.toByteArray();
        // The bytes are copied out before the stream is closed. Closing a ByteArrayOutputStream
        // has no effect, so the input stream can still be read.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bts);
        bos.flush();
        bos.close();
        return inputStream;
    }

    /**
     * 将ByteArrayOutputStream 转换成 ByteArrayInputStream
     *
     * @param bos
     * @return
     */
    private ByteArrayInputStream convertToInputStream(ByteArrayOutputStream bos) {

        ByteArrayInputStream inputStream = null;
        try {
            byte[] bts = bos.toByteArray();
            inputStream = new ByteArrayInputStream(bts);
        } catch (Exception e) {
            // If an exception occurs, it is logged and the method returns null.
            log.error(e.getMessage(), e);
        }
        return inputStream;
    }

    public ByteArrayInputStream getImageWithGif(String code) {
        // A blank or null code makes the GIF method generate a Medium-level code of its own.
        return convertToInputStream(getImageWithGifAsOutputStream(code));
    }


    public ByteArrayInputStream getImageWithGif() {
        return convertToInputStream(getImageWithGifAsOutputStream(""));
    }


    /**
     * The returned stream already holds the finished GIF, because finish runs before the method
     * returns.
     */
    public synchronized ByteArrayOutputStream getImageWithGifAsOutputStream(String code) {
        MGL_AnimatedGifEncoder agf = new MGL_AnimatedGifEncoder();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        agf.start(bos);

        agf.setQuality(10);
        agf.setDelay(500); // 每帧时间间隔，单位毫秒
        agf.setRepeat(0); // 0:表示循环不止
        //根据字体验证码生成图片流
        BufferedImage frame = null;

        // The generated or supplied code is kept for the calling thread; the lock keeps the
        // shared pos table to one request at a time.
        code = StringUtils.isNotBlank(code) ? code :
                MGL_CaptchaUtils.getCode(MGL_Captcha.builder().setLevel(MGL_Captcha.SecurityCodeLevel.Medium).build());
        // The code is stored for the calling thread before any frame is drawn. The same thread can
        // then check the user's answer with getVerifyCode.
        verifyCode.set(code);
        log.info("verifyCode generated, length: " + code.length());
        // Clearing the table makes the first frame of this GIF record new positions instead of
        // reusing those of the last request.
        if (!pos.isEmpty())
            pos.clear();
        for (int i = 0; i < code.length(); i++) {
            // Draws one frame per character, so a 4-character code gives 4 frames. Passing nulls
            // gives every frame fresh random colours and fonts, and the random flag sets its
            // transparency.
            frame = getImageToGif(null, null, null, code, null, MGL_RandomUtils.getRandomNum(0, 7));
            agf.addFrame(frame);
            frame.flush();
        }

        agf.finish();
        return bos;
    }

    /**
     * Maps each character's index to its x offset. It is shared by all calls and used only inside
     * the synchronized methods.
     */
    private final Hashtable<Integer, Integer> pos = new Hashtable<>();

    /**
     * @param bgcolor   背景颜色
     * @param linecolor 线条颜色
     * @param fontcolor 字符颜色，如果传入的是数组，则要按字符中每个字符颜色来设置
     * @param code      字符内容
     * @param font      字体，如果传入的是数组，则要按字符中每个字符字体来设置
     * @param flag      alpha 标识
     * @return
     */
    public synchronized BufferedImage getImageToGif(Color bgcolor, Color linecolor, Color fontcolor[], String code, Font font[], int flag) {
        // A blank or null code gives codeLength 0, and the frame then shows only the background,
        // the lines and the faint watermark text.
        int codeLength = StringUtils.isNotBlank(code) ? code.length() : 0;

        final int gy = 25 + 3;
        if (font == null) {
            // A font array passed in is used as it is and must have at least codeLength entries.
            font = new Font[codeLength];
            for (int i = 0; i < font.length; i++) {
                font[i] = MGL_FontUtils.getRandomFont(25);
            }
        }

        bgcolor = bgcolor != null ? bgcolor : MGL_ColorUtils.getRandomColor();
        linecolor = linecolor != null ? linecolor : MGL_ColorUtils.getRandomColor();
        // A passed-in colour array is used as it is and must be at least codeLength long; without
        // one every character gets a random colour.
        if (fontcolor == null) {
            fontcolor = new Color[codeLength];
            for (int i = 0; i < codeLength; i++) {
                fontcolor[i] = MGL_ColorUtils.getRandomColor(100);
            }
        }
        // Frames are always 100x33, whatever the code length, so positions past the right edge are
        // cut off.
        int width = 100, height = gy + 5;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = image.createGraphics();
        //创建敲定背景
        g2d.setColor(bgcolor);
        g2d.fillRect(0, 0, width, height);
        //创建背景线
        g2d.setColor(linecolor);
        // With height 33 this draws 8 lines from (0,3i) to (100,4i). With width 100 the next loop
        // draws 25 lines from (3i,0) to (4i,33), so the lines fan out across the frame.
        for (int i = 0; i < height / 4; i++) {
            g2d.drawLine(0, i * 3, width, i * 4);
        }
        for (int i = 0; i < width / 4; i++) {
            g2d.drawLine(i * 3, 0, i * 4, height);
        }
        //创建背景干扰
        AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f);
        g2d.setComposite(ac);
        g2d.setFont(new Font("隶书", Font.BOLD | Font.ITALIC, 26));
        g2d.setColor(Color.red);
        g2d.drawString("m~g^l", 19, 25);

        AlphaComposite ac3 = null;
        float alp;
        int max, min, s;
        // The value is read once per frame: the first frame after a clear records offsets, and
        // every later frame reads them back. If the table is not empty, it must hold an entry for
        // every index below codeLength.
        boolean b = pos.isEmpty();
        for (int i = 0; i < codeLength; i++) {
            g2d.setFont(font[i]);
            alp = getAlpha(flag, MGL_RandomUtils.getRandomNum(0, 6));
            ac3 = AlphaComposite.getInstance(AlphaComposite.SRC_IN, alp);
            g2d.setComposite(ac3);
            g2d.setColor(fontcolor[i]);
            max = 20 * i;
            min = max > 0 ? max - 10 : max + 2;
            // The offset falls in a band for each index: i=0 gives max 0 and min 2, so s = 2 - 3r
            // truncates to 0..2; i=1 gives 10..18; i=2 gives 30..38; i=3 gives 50..58.
            s = (int) ((min) + Math.random() * (max - min - 1));
            if (b)
                pos.put(i, s);
            else
                s = pos.get(i);
            g2d.drawString("" + code.charAt(i), s, 25);
        }

        g2d.dispose();
        return image;
    }

    /**
     * Folds flag + tr into an alpha value: a sum of 3 gives 0.6, a sum of 7 gives 7*0.2-1.2 = 0.2.
     * AlphaComposite.getInstance only accepts results within 0..1.
     */
    private float getAlpha(int flag, int tr) {
        if ((flag + tr) > 5) {
            return (flag + tr) * 0.2f - 1.2f;
        } else {
            return (flag + tr) * 0.2f;
        }
    }

    public String getVerifyCode() {
        // Returns the code last set on the calling thread, or null if that thread has none.
        return verifyCode.get();
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode.set(verifyCode);
    }

}
