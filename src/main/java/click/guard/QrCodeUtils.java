package click.guard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes of links (share posters, promotion and download pages), black on white, with an
 * optional logo in the middle.
 */
public class QrCodeUtils {

    /** The size of a code made without a given size, in dp. */
    public static final int DEFAULT_SIZE_DP = 200;

    public static Bitmap createQrCode(Context context, String content, Bitmap logo) {
        int size = DensityUtils.dp2px(context, DEFAULT_SIZE_DP);
        return createQrCode(context, content, size, size, logo, null, false);
    }

    public static Bitmap createQrCodeWithLogo(Context context, String content, Bitmap logo) {
        return createQrCode(context, content, logo);
    }

    /**
     * A code of the given size in pixels; null for no content. The error correction level is "L",
     * "M", "Q" or "H" (H when a logo covers the middle, else M by default); without a margin the
     * code fills the picture.
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height,
                                      Bitmap logo, String errorCorrection, boolean noMargin) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection != null
                ? ErrorCorrectionLevel.valueOf(errorCorrection) : logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, noMargin ? 0 : 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            int logoSize = Math.min(width, height) / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}
