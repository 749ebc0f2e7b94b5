/*
 * Glide transformation that scales every image to the width and height given at construction,
 * whatever target size Glide passes in. The disk cache key, equals and hashCode depend only on
 * those two numbers, so instances of equal size share cached results.
 */
package click.guard;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales an image to a fixed width and height.
 */
public class ResizeTransform extends BitmapTransformation {

    private final int width;
    private final int height;

    public ResizeTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight go unused and the aspect ratio is not kept; true turns on
        // bilinear filtering.
        return Bitmap.createScaledBitmap(toTransform, width, height, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("ResizeTransform" + width + "x" + height).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResizeTransform && ((ResizeTransform) o).width == width && ((ResizeTransform) o).height == height;
    }

    @Override
    public int hashCode() {
        // For example, 200 by 100 hashes to 6300.
        return width * 31 + height;
    }
}
