/*
 * A Glide transformation that center-crops to the target size and draws the crop through a shader
 * as a rounded rectangle. Corners left unselected are squared off by painting the shader over them
 * again. The radius is fixed in pixels at construction. The cache key, equals and hashCode use the
 * radius and the four corner flags, so Glide treats differently set transforms as distinct.
 */
package click.guard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to the view and rounds its corners by a radius given in dp.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Not rounded, for example 10dp at density 3.0 gives 30.0px.
     */
    private final float radiusPx;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public CornerTransform(Context context, float radiusDp) {
        radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    /** Which corners are rounded; the others stay square. */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // The flags feed the disk cache key and equals, so changing them makes a different cache
        // entry.
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Scales and crops the input to exactly outWidth×outHeight, so w and h below are the
        // target size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float w = source.getWidth();
        float h = source.getHeight();
        canvas.drawRoundRect(new RectF(0, 0, w, h), radiusPx, radiusPx, paint);
        // Each unselected corner gets a radius-sized square drawn with the same shader, which
        // restores the square source pixels there; with w=300, h=200 and r=30, the top-right
        // square spans x 270–300 and y 0–30.
        if (!topLeft) canvas.drawRect(0, 0, radiusPx, radiusPx, paint);
        if (!topRight) canvas.drawRect(w - radiusPx, 0, w, radiusPx, paint);
        if (!bottomLeft) canvas.drawRect(0, h - radiusPx, radiusPx, h, paint);
        if (!bottomRight) canvas.drawRect(w - radiusPx, h - radiusPx, w, h, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 30 with only the top corners rounded gives
        // "CornerTransform30.0truetruefalsefalse".
        messageDigest.update(("CornerTransform" + radiusPx + topLeft + topRight + bottomLeft + bottomRight).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) return false;
        CornerTransform t = (CornerTransform) o;
        return t.radiusPx == radiusPx && t.topLeft == topLeft && t.topRight == topRight
                && t.bottomLeft == bottomLeft && t.bottomRight == bottomRight;
    }

    @Override
    public int hashCode() {
        // Only the radius is hashed; equal transforms share a radius, so this agrees with equals,
        // and differing flags merely collide.
        return Float.valueOf(radiusPx).hashCode();
    }
}
