/*
 * Builds and starts Glide image requests for an ImageView, choosing RequestOptions from an integer
 * style code. load, loadWithRadius and loadWithListener all pass into loadImage. loadImage rejects
 * a null view, ignores sources that are null or neither File nor String, and reads a preference
 * that makes requests cache-only when off Wi-Fi. Most styles share one request built from the
 * chosen options, while the rounded style and the crop group build their own request and return
 * early. RoundedCornersTransform center-crops the bitmap and then paints it through a
 * rounded-rectangle shader.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.rmcb.R;

import click.guard.AppContext;
import click.guard.CornerTransform;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.security.MessageDigest;

/**
 * Static helper; each STYLE_ constant selects one branch of loadImage.
 */
public class ImageLoader {

    /**
     * 默认图片
     */
    public final static int STYLE_DEFAULT = 0;

    /**
     * Handled by placeholderOptions, which keeps the view's current drawable as both the
     * placeholder and the error image.
     */
    public final static int STYLE_NO_PLACEHOLDER = 1;

    /**
     * 图片圆角化
     */
    public final static int STYLE_ROUNDED = 2;

    /**
     * Shares a branch with STYLE_NO_ANIMATION and STYLE_LOADING. That branch uses styleOptions and
     * the current drawable as an unrounded thumbnail.
     */
    public final static int STYLE_CROP = 3;

    /**
     * Same options as STYLE_NO_PLACEHOLDER, with a cross-fade transition added.
     */
    public final static int STYLE_FADE = 4;

    /**
     * Uses gifOptions with circleCrop appended.
     */
    public final static int STYLE_CIRCLE = 5;

    public final static int STYLE_NO_ANIMATION = 6;

    /**
     * Handled by defaultOptions: the current drawable as placeholder, high priority, and no
     * transformation.
     */
    public final static int STYLE_BLUR = 7;

    public final static int STYLE_LOADING = 8;

    /**
     * Handled by videoCoverOptions, the vertical video-cover drawable.
     */
    public final static int STYLE_GIF = 9;

    /**
     * Handled by noAnimationOptions, which uses centerInside with the current drawable as
     * placeholder.
     */
    public final static int STYLE_DRAWABLE = 10;

    /**
     * Handled by audioOptions, the audio background drawable.
     */
    public final static int STYLE_AUDIO = 11;

    /**
     * The 10 radius only affects STYLE_ROUNDED; no Target is given, so the result goes into the
     * view.
     */
    public static void load(int style, Context context, ImageView imageView, Object uri) {
        loadImage(style, context, imageView, uri, 10.0F, null);
    }

    public static void loadWithRadius(int style, Context context, ImageView imageView, Object uri, float radius) {
        loadImage(style, context, imageView, uri, radius, null);
    }

    /**
     * With a Target, the result goes to it instead of the view, except for STYLE_ROUNDED, which
     * always loads into the view.
     */
    public static void loadWithListener(int style, Context context, ImageView imageView, Object uri, Target<Drawable> listener) {
        loadImage(style, context, imageView, uri, 10, listener);
    }

    public static void loadImage(int style, Context context, ImageView imageView, Object uri, float radius, Target<Drawable> listener) {
        // Every branch reads the view's drawable or loads into the view, so a null view is
        // rejected up front.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        if (uri == null) {
            return;
        }
        // True only when the WIFI_SWITCH preference is on and the device is not on Wi-Fi. The
        // Wi-Fi-aware option builders then set onlyRetrieveFromCache, so Glide does not fetch from
        // the network.
        boolean isShowWifi = PrefsHelper.getBoolean(context, "WIFI_SWITCH") && !NetWorkUtil.isWifi(context);
        // Any other source type, such as an Integer resource id, is dropped without a load.
        if (!(uri instanceof File || uri instanceof String)) {
            return;
        }

        // Stays null for a style code outside the handled cases.
        RequestOptions options = null;

        switch (style) {
            case STYLE_DEFAULT:
                //普通加载图片
                options = imageLoadingOptions(imageView, isShowWifi);
                break;
            case STYLE_NO_PLACEHOLDER:
                //普通加载图片
                options = placeholderOptions(imageView, context);
                break;
            case STYLE_FADE:
                options = placeholderOptions(imageView, context);
                break;
            // Builds its own request so it can cross-fade and use a rounded copy of the current
            // drawable as thumbnail, with the same radius as the final image.
            case STYLE_ROUNDED:
                //图片圆角化
                Glide.with(context).load(uri).apply(roundedOptions(imageView, context, isShowWifi, radius)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).
                        thumbnail(roundedThumbnail(context, imageView.getDrawable(), radius)).into(imageView);
                return;
            case STYLE_GIF:
                options = videoCoverOptions(imageView, isShowWifi);
                break;
            case STYLE_CIRCLE:
                // gifOptions already sets the current drawable as placeholder; circleCrop is added
                // on top here.
                options = gifOptions(imageView, context).circleCrop();
                break;
            case STYLE_CROP:
            case STYLE_NO_ANIMATION:
            case STYLE_LOADING:
                // A radius of 0 makes the thumbnail transform only center-crop the current
                // drawable, without rounding it.
                RequestBuilder<Drawable> request = Glide.with(context).load(uri).thumbnail(roundedThumbnail(context, imageView.getDrawable(), 0)).apply(styleOptions(imageView, context, style));
                if (listener == null) {
                    request.into(imageView);
                } else {
                    request.into(listener);
                }
                return;
            case STYLE_BLUR:
                options = defaultOptions(imageView, context);
                break;
            case STYLE_DRAWABLE:
                options = noAnimationOptions(imageView, context);
                break;
            case STYLE_AUDIO:
                options = audioOptions(imageView, isShowWifi);
                break;
            default:
                break;
        }
        // Shared request for all styles that did not return early.
        RequestBuilder<Drawable> builder = Glide.with(context).load(uri).apply(options);
        // The cross-fade is added only for STYLE_FADE; STYLE_NO_PLACEHOLDER uses the same options
        // without it.
        if (style == STYLE_FADE) {
            builder = builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        }
        if (listener == null) {
            builder.into(imageView);
        } else {
            builder.into(listener);
        }
    }

    /**
     * Each branch builds the same chain: cache all, centerCrop, then a CircleCrop transform. The
     * style argument therefore does not change the result.
     */
    public static RequestOptions styleOptions(ImageView imageView, Context context, int style) {
        switch (style) {
            case STYLE_LOADING:
                return new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            case STYLE_NO_ANIMATION:
                return new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            default:
                return new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        }
    }


    /**
     * 以当前图片为默认图的加载配置,图片加载优先级高
     */
    public static RequestOptions noAnimationOptions(ImageView imageView, Context context) {
        // centerInside scales the image down to fit the view without cropping. STYLE_DRAWABLE uses
        // this.
        return new RequestOptions().centerInside().placeholder(imageView.getDrawable()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(Priority.HIGH);
    }


    /**
     * 图片加载配置类,使用加载中默认图,图片加载优先级高
     *
     * @param isShow 开启仅WiFi加载且当前不是WiFi时为true
     */
    public static RequestOptions imageLoadingOptions(ImageView imageView, boolean isShow) {
        // The same loading drawable serves as placeholder and error. In cache-only mode, a cache
        // miss therefore leaves the loading image showing.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.rmcb_ic_image_loading)
                .error(R.drawable.rmcb_ic_image_loading)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(isShow)
                .priority(Priority.HIGH);

        return requestOptions;
    }

    /**
     * 音频默认图加载配置,图片加载优先级高
     *
     * @param isShow 开启仅WiFi加载且当前不是WiFi时为true
     */
    public static RequestOptions audioOptions(ImageView imageView, boolean isShow) {
        // Same pattern as imageLoadingOptions, with the audio background as both placeholder and
        // error.
        return new RequestOptions().centerCrop()
                .placeholder(R.drawable.rmcb_ic_audio_bg)
                .error(R.drawable.rmcb_ic_audio_bg)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(isShow)
                .priority(Priority.HIGH);
    }

    /**
     * 视频封面默认图加载配置,图片加载优先级高
     *
     * @param isShow 开启仅WiFi加载且当前不是WiFi时为true
     */
    public static RequestOptions videoCoverOptions(ImageView imageView, boolean isShow) {
        // Used by STYLE_GIF; a cache-only miss shows the video-cover drawable.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(R.drawable.rmcb_ic_video_cover_ver)
                .error(R.drawable.rmcb_ic_video_cover_ver)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(isShow)
                .priority(Priority.HIGH);

        return requestOptions;
    }

    /**
     * 以当前图片为默认图的加载配置,图片加载优先级高
     */
    public static RequestOptions gifOptions(ImageView imageView, Context context) {
        // dontAnimate makes Glide decode animated images as static frames.
        return new RequestOptions().dontAnimate().placeholder(imageView.getDrawable()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(Priority.HIGH);
    }

    /**
     * 以当前图片为默认图的加载配置,图片加载优先级高
     */
    public static RequestOptions defaultOptions(ImageView imageView, Context context) {
        // Used by STYLE_BLUR; it applies no transformation and sets no error drawable.
        return new RequestOptions().placeholder(imageView.getDrawable()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(Priority.HIGH);
    }

    /**
     * 图片圆角化加载配置,图片加载优先级高
     *
     * @param isShow 开启仅WiFi加载且当前不是WiFi时为true
     * @param radius 圆角半径
     */
    public static RequestOptions roundedOptions(ImageView imageView, Context context, boolean isShow, float radius) {
        // RoundedCornersTransform already center-crops, so no separate centerCrop call is needed
        // here.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(radius))
                .placeholder(imageView.getDrawable())
                .onlyRetrieveFromCache(isShow)
                .priority(Priority.HIGH);
        return requestOptions;
    }

    /**
     * 以当前图片为占位的加载配置,图片加载优先级高
     */
    public static RequestOptions placeholderOptions(ImageView imageView, Context context) {
        // Because the current drawable is also the error image, a failed load leaves the old
        // picture in place.
        return new RequestOptions().placeholder(imageView.getDrawable()).error(imageView.getDrawable()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).priority(Priority.HIGH);
    }

    /**
     * 将当前图片圆角化后作为缩略图的请求
     */
    public static RequestBuilder<Drawable> roundedThumbnail(Context context, Drawable thumbnail, float radius) {
        // Loads the Drawable itself through Glide so the same corner transform runs on it. With
        // radius 0, it is only center-cropped.
        return Glide.with(context).load(thumbnail).apply(new RequestOptions()
                .transform(new RoundedCornersTransform(radius)));
    }

    /**
     * Unlike the other entry points, this uses the context from AppContext for both the transform
     * and Glide, and it has no null checks. The four flags choose which corners CornerTransform
     * rounds.
     */
    public static void loadRounded(ImageView imageView, Object uri, float radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        CornerTransform cornerTransform = new CornerTransform(AppContext.getContext(), radius);

        cornerTransform.setCorners(leftTop, rightTop, leftBottom, rightBottom);
        RequestOptions options = new RequestOptions().transform(cornerTransform);

        Glide.with(AppContext.getContext()).load(uri).apply(options).into(imageView);
    }


    /**
     * Extends CenterCrop so the bitmap is first cropped to the requested size and only then given
     * rounded corners.
     */
    public static class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
        public float radius;

        public RoundedCornersTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {//处理图片
            Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
            return applyRoundCorners(pool, bitmap);
        }

        public final Bitmap applyRoundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
            if (source == null)
                return null;
            // Reuses a pooled bitmap of the same size when one is available. ARGB_8888 keeps an
            // alpha channel for the area outside the rounded rectangle.
            Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap == null)
                bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // The rectangle below matches the source bounds, so the shader maps source pixels one
            // to one; CLAMP only matters outside those bounds.
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
            // Only the rounded rectangle is painted. For example, radius 10 on a 200x200 crop
            // draws each corner as a 10-pixel arc and leaves the corner area unpainted.
            canvas.drawRoundRect(rectF, radius, radius, paint);

            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}
