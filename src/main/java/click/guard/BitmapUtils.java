/*
 * Turns views into ARGB bitmaps, laying them out at a forced size first when their size differs.
 * It rounds bitmap corners with a shader, scales share pictures down, decodes pictures from
 * http(s) URLs or base64 text, and writes bitmaps into the MediaStore. captureRounded chains
 * captureView into roundCorners. The gallery variants all go through saveBitmap, which shows a
 * toast with the outcome on every path, including a null bitmap.
 */
package click.guard;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Pictures of views for sharing, rounded corners, and saving pictures to the phone's gallery.
 */
public class BitmapUtils {

    /** What the view shows now, at its own size. */
    public static Bitmap captureView(View view) {
        // A view that has not been laid out reports 0×0, so its size matches and no layout
        // happens; the clamp below then yields a 1×1 transparent bitmap.
        return captureViewWithSize(view, view.getWidth(), view.getHeight());
    }

    /** What the view shows, laid out at the given size first when it has none. */
    public static Bitmap captureViewWithSize(View view, int width, int height) {
        // Measure and layout run only on a size mismatch, and the new bounds stay on the view
        // until its parent lays it out again.
        if (view.getWidth() != width || view.getHeight() != height) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        // createBitmap rejects zero sizes, so each side is raised to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy with corners rounded by the given radius in dp. */
    public static Bitmap roundCorners(Bitmap bitmap, float radiusDp) {
        // Rounded to whole pixels by DensityUtil2, for example 8dp at density 2.75 gives 22.5 +
        // 0.5 = 23px.
        float radius = DensityUtil2.dp2px(radiusDp);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the CLAMP shader the round rect is filled with the source pixel at each coordinate,
        // and the corners outside the rect are left untouched in the new bitmap.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return result;
    }

    public static Bitmap captureRounded(View view, float radiusDp) {
        return roundCorners(captureView(view), radiusDp);
    }

    /** A share picture no larger than 1080 pixels a side. */
    public static Bitmap prepareShareBitmap(Bitmap bitmap) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The longer side decides the scale. For example, 2160×1440 gives 1080/2160 = 0.5 and so
        // 1080×720, and 1500×1000 gives 0.72 and also 1080×720.
        if (max <= 1080) {
            return bitmap;
        }
        float scale = 1080f / max;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** A picture given as an http(s) URL or as base64 data (with or without a "data:" prefix); null if unreadable. */
    public static Bitmap loadBitmap(String pic) {
        if (TextUtils.isEmpty(pic)) {
            return null;
        }
        try {
            // The URL is read synchronously on the calling thread; any exception on the way,
            // network errors included, ends in the catch and returns null.
            if (pic.startsWith("http://") || pic.startsWith("https://")) {
                try (InputStream in = new URL(pic).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            // "data:image/png;base64,AAAA" becomes "AAAA"; text without the "data:" prefix is
            // decoded whole, even if it contains a comma.
            String data = pic.contains(",") && pic.startsWith("data:") ? pic.substring(pic.indexOf(',') + 1) : pic;
            // Invalid base64 throws IllegalArgumentException and ends in null; bytes that are no
            // image make decodeByteArray return null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves to the gallery's Pictures folder; tells the user whether it worked. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String suffix) {
        // Every suffix other than "png" (case ignored), null included, saves as JPEG.
        boolean png = "png".equalsIgnoreCase(suffix);
        boolean saved = false;
        if (bitmap != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
            values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // insert can return null, in which case nothing is written and saved stays false.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // openOutputStream may give null, which counts as a failure; the quality of 95
                    // only affects JPEG.
                    saved = out != null && bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
                } catch (Exception e) {
                    saved = false;
                }
            }
        }
        ToastUtils2.show(saved ? "保存成功,请到相册查看" : "保存失败");
        return saved;
    }

    /**
     * Identical to saveToAlbum: both save as JPEG.
     */
    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, "jpg");
    }

    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, "jpg");
    }

    /**
     * Captures at the view's current size, so an unlaid-out view saves a 1×1 image.
     */
    public static boolean saveViewToGallery(View view) {
        return saveToGallery(view.getContext(), captureView(view));
    }
}
