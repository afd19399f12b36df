/*
 * Writes an animated GIF through the JDK ImageIO writer, one frame per addFrame call. The first
 * frame lazily creates the writer and its image stream on the stream given to start, so start must
 * come first. Each frame gets its own metadata with the current delay, while the loop count goes
 * only into the first frame, so set repeat before adding frames. finish ends the sequence, flushes
 * into the caller's stream and resets the writer.
 */
package tech.solnonia.core.utils.gif;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * 动画 GIF 编码：start 后逐帧 addFrame，最后 finish。编码交给 JDK 的 ImageIO GIF 写入器。
 */
public class MGL_AnimatedGifEncoder {

    private static final String METADATA_FORMAT = "javax_imageio_gif_image_1.0";

    /**
     * Target stream owned by the caller and never closed here.
     */
    private OutputStream out;
    /**
     * Null until the first frame and again after finish; it serves as the flag that a sequence has
     * started.
     */
    private ImageWriter writer;
    private ImageOutputStream ios;
    /** 帧间隔，单位 1/100 秒 */
    private int delay = 0;
    /** -1 不循环，0 无限循环 */
    private int repeat = -1;

    public void start(OutputStream os) {
        this.out = os;
    }

    /**
     * 保留的调色质量参数；JDK 的 GIF 写入器自行量化颜色，不使用该值
     */
    public void setQuality(int quality) {
    }

    /**
     * @param ms 每帧显示时间（毫秒）
     */
    public void setDelay(int ms) {
        // Rounds milliseconds to GIF hundredths of a second: 100 ms gives 10, and 25 ms gives 3.
        this.delay = Math.round(ms / 10.0f);
    }

    /**
     * @param iter 循环次数，0 为无限循环
     */
    public void setRepeat(int iter) {
        this.repeat = iter;
    }

    public void addFrame(BufferedImage im) {
        try {
            boolean firstFrame = writer == null;
            if (firstFrame) {
                // Takes the first registered GIF writer; next() throws NoSuchElementException if
                // there is none.
                writer = ImageIO.getImageWritersByFormatName("gif").next();
                ios = ImageIO.createImageOutputStream(out);
                writer.setOutput(ios);
                // Null stream metadata makes the writer use its defaults for the file header.
                writer.prepareWriteSequence(null);
            }
            // Starts from the default metadata for this image's type and edits it as a tree.
            IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(im), null);
            IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(METADATA_FORMAT);

            IIOMetadataNode gce = new IIOMetadataNode("GraphicControlExtension");
            gce.setAttribute("disposalMethod", "none");
            gce.setAttribute("userInputFlag", "FALSE");
            gce.setAttribute("transparentColorFlag", "FALSE");
            gce.setAttribute("delayTime", String.valueOf(delay));
            gce.setAttribute("transparentColorIndex", "0");
            root.appendChild(gce);

            // the loop count is written once, with the first frame
            if (firstFrame && repeat >= 0) {
                IIOMetadataNode appExtensions = new IIOMetadataNode("ApplicationExtensions");
                IIOMetadataNode netscape = new IIOMetadataNode("ApplicationExtension");
                netscape.setAttribute("applicationID", "NETSCAPE");
                netscape.setAttribute("authenticationCode", "2.0");
                // Sub-block id 1, then the count with the low byte first: 300 becomes {1, 44, 1},
                // and 0 means endless.
                netscape.setUserObject(new byte[]{1, (byte) (repeat & 0xff), (byte) ((repeat >> 8) & 0xff)});
                appExtensions.appendChild(netscape);
                root.appendChild(appExtensions);
            }
            // Merges the edited tree back; without this the delay and loop nodes would not reach
            // the file.
            metadata.setFromTree(METADATA_FORMAT, root);
            writer.writeToSequence(new IIOImage(im, null, metadata), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 结束序列并写出到 start 给出的输出流（该流不会被关闭）
     */
    public void finish() {
        if (writer == null) {
            return;
        }
        try {
            writer.endWriteSequence();
            // Closing the ImageOutputStream pushes its remaining bytes into out.
            ios.close();
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // Runs even after an error, so a later addFrame starts a fresh writer on the same
            // stream.
            writer.dispose();
            writer = null;
        }
    }
}
