/*
 * Renders stored text as a QR code PNG and returns it as Base64. The Builder collects the content,
 * and build passes the builder to the constructor, which copies it. Encoding happens only in
 * encodeQRCode2Base64, which can be called again on the same instance.
 */
package tech.solnonia.core.qrcode;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import tech.solnonia.core.utils.MGL_Base64Utils;

/**
 * 二维码生成 (ZXing)
 */
public class MGL_QRCodeUtils {

    /**
     * Width and height of the bit matrix, and so of the PNG, in pixels.
     */
    private static final int SIZE = 300;

    private final String content;

    public MGL_QRCodeUtils(Builder builder) {
        this.content = builder.content;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * @return 内容的二维码 PNG 图片的 Base64 文本
     */
    public String encodeQRCode2Base64() throws Exception {
        // The UTF-8 hint makes non-ASCII content encode as UTF-8 bytes inside the symbol.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(matrix, "PNG", bos);
        return MGL_Base64Utils.encode(bos.toByteArray());
    }

    public static class Builder {
        private String content;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public MGL_QRCodeUtils build() {
            return new MGL_QRCodeUtils(this);
        }
    }
}
