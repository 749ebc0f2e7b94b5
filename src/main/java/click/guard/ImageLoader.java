/*
 * Wraps Glide behind static helpers. Most load variants funnel into loadImageInternal, which
 * checks the arguments and derives a cache-only flag from the "WIFI_SWITCH" preference and the
 * Wi-Fi state. It then builds RequestOptions for the fillType style through buildOptionsForStyle
 * and sends the request into either the ImageView or a Target. Rounded corners come from
 * RoundedCornersTransform, whose radius is part of its cache identity. Other helpers clear, pause
 * or resume requests and tie a view's request to its window attachment.
 */
package click.guard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.NetWorkUtil;

import java.io.File;
import java.security.MessageDigest;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    public static volatile ImageLoader instance;
    /**
     * These are the fillType values read by buildOptionsForStyle. The numbers do not follow
     * declaration order, and 11, STYLE_CENTER_INSIDE, is declared near the end of the class; every
     * value from 0 to 11 has a case.
     */
    public static final int STYLE_NONE = 0;
    public static final int STYLE_CROSS_FADE = 1;
    public static final int STYLE_ROUNDED = 2;
    public static final int STYLE_CIRCLE = 3;
    public static final int STYLE_CENTER_CROP = 9;
    public static final int STYLE_BLUR = 4;
    public static final int STYLE_FIT_CENTER = 10;
    public static final int STYLE_PLACEHOLDER = 5;
    public static final int STYLE_ERROR = 6;
    public static final int STYLE_FALLBACK = 7;
    public static final int STYLE_DEFAULT = 8;

    public static void clearImage(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public static void clearMemory(Context context) {
        try {
            // 仅在主线程执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide's clearMemory must run on the main thread, so from any other thread this
                // call does nothing and reports no error.
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 常规加载
     */
    public static void loadImage(int fillType, Context context, ImageView imageView, Object item) {
        // The 3 is the corner radius in dp, read only by STYLE_ROUNDED; no placeholder ids are
        // passed.
        loadImageWithListener(fillType, context, imageView, item, 3, null);
    }

    /**
     * 自定义
     *
     * @param fillType    type
     * @param context     上下文
     * @param imageView   ImageView
     * @param item        item---文件、字符串、资源ID、Uri 或 Drawable
     * @param scaleFactor 圆角半径(dp)，仅圆角样式使用
     */
    public static void loadImageWithScale(int fillType, Context context, ImageView imageView, Object item, float scaleFactor) {
        // scaleFactor is read only by STYLE_ROUNDED.
        loadImageWithListener(fillType, context, imageView, item, scaleFactor, null);
    }

    /**
     * 加载失败、连接失败占位图自定义
     *
     * @param fillType           type
     * @param context            上下文
     * @param imageView          ImageView
     * @param item               item---文件、字符串、资源ID、Uri 或 Drawable
     * @param errorPlaceholderID 加载失败、连接失败占位图
     * @param placeholderId      加载提示信息图
     */
    public static void loadImageWithSize(int fillType, Context context, ImageView imageView, Object item, float scaleFactor, int errorPlaceholderID, int placeholderId) {
        // The result goes into imageView, since no Target is passed.
        loadImageInternal(fillType, context, imageView, item, scaleFactor, null, errorPlaceholderID, placeholderId,null);
    }

    /**
     * 回调监听
     */
    public static void loadImageWithListener(int fillType, Context context, ImageView imageView, Object item, float scaleFactor, Target imageLoadListener) {
        // Passing 0 as both ids means no custom drawable. Some styles then substitute
        // a default; the rest fall back to the ImageView's current drawable.
        loadImageInternal(fillType, context, imageView, item, scaleFactor, imageLoadListener, 0, 0,null);
    }
    /**
     * 回调监听
     */
    public static void loadImageWithListenerAndSize(int fillType, Context context, ImageView imageView, Object item, float scaleFactor, Target imageLoadListener,int errorPlaceholderID, int placeholderId) {
        loadImageInternal(fillType, context, imageView, item, scaleFactor, imageLoadListener, errorPlaceholderID, placeholderId,null);
    }

    /**
     * 指定目标类型的加载
     */
    public static void loadImageAs(Class clazz, int fillType, Context context, Object item, Target imageLoadListener) {
        // With no ImageView, imageLoadListener must be non-null or an IllegalArgumentException
        // follows. resolveDrawable then yields null for every id, so no placeholder or error
        // drawable is set.
        loadImageInternal(fillType, context, null, item, 0, imageLoadListener, 0, 0,clazz);
    }

    /**
     * 通用加载方法，根据参数配置不同处理方式。
     * @param fillType    样式类型，决定加载方式，例如圆角、圆形等。
     * @param context     上下文，用于Glide构建请求。
     * @param imageView   目标ImageView。
     * @param item        数据源，可以是文件、资源ID、URL等。
     * @param scaleFactor 圆角半径，仅用于圆角样式。
     * @param imageLoadListener 图片加载监听器。
     * @param errorPlaceholderID 出错占位图。
     * @param placeholderId 默认图。
     * @param targetClass 目标类，为空时使用默认类型。
     */
    public static void loadImageInternal(int fillType, Context context, ImageView imageView, Object item, float scaleFactor, Target imageLoadListener, int errorPlaceholderID, int placeholderId, Class targetClass) {
        // 参数合法性检查：imageView和imageLoadListener至少需要一个不为空
        if (imageView == null && imageLoadListener == null) {
            // This check runs before the null-item check, so a call with no view and no listener
            // fails even when there is nothing to load.
            throw new IllegalArgumentException("argument error");
        }
        if (item == null) {
            // A null item returns without touching the view, so any earlier image stays.
            return;
        }
        // True only when the preference is on and the network is not Wi-Fi. Styles 0, 2, 3, 6 and
        // 8 then read only from cache, so an uncached image fails to load.
        boolean cacheOnly = SpUtils.getBoolean(context, "WIFI_SWITCH") && !NetWorkUtil.isWifi(context);
        // 根据加载项数据类型决定是否进行加载操作，支持File、String、Integer、Uri、Drawable类型
        boolean canLoad = item instanceof File
                || item instanceof String
                || item instanceof Integer
                || item instanceof Uri
                || item instanceof Drawable;
        // Other item types, such as a byte array, are dropped with no load and no error.
        if (canLoad) {
            // 根据样式和配置构建Glide请求选项
            RequestOptions rqOtion = buildOptionsForStyle(fillType, context, imageView, item, scaleFactor, cacheOnly, errorPlaceholderID, placeholderId);
            // 使用Glide加载图片并应用请求选项，可指定目标类型
            RequestManager requestManager = Glide.with(context);
            RequestBuilder requestBuilder;
            if (targetClass != null) {
                // as(targetClass) makes Glide decode to that resource type, for example
                // Bitmap.class instead of Drawable.
                requestBuilder = requestManager.as(targetClass).load(item).apply(rqOtion);
            } else {
                requestBuilder = requestManager.load(item).apply(rqOtion);
            }

            // A non-null listener wins: the result goes to the Target even when an ImageView was
            // also passed.
            if (imageLoadListener == null) {
                requestBuilder.into(imageView);
            } else {
                requestBuilder.into(imageLoadListener);
            }
        }
    }

    /**
     * 占位图
     */
    public static void loadImageWithPlaceholders(int fillType, Context context, ImageView imageView, Object item, int errorPlaceholderID, int placeholderId) {
        // Fixed 3 dp radius, read only by STYLE_ROUNDED.
        loadImageInternal(fillType, context, imageView, item, 3, null, errorPlaceholderID, placeholderId,null);
    }

    /**
     * 回调监听
     */
    public static void loadImageWithCallback(int fillType, Context context, ImageView imageView, Object item, Target imageLoadListener) {
        loadImageWithListener(fillType, context, imageView, item, 3, imageLoadListener);
    }

    /**
     * 圆角图
     */
    public static void loadRoundedImage(ImageView imageView, Object item, float radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // This path bypasses fillType and the cache-only flag. vc_default_image_2_1 serves as
        // placeholder, as error image and as a thumbnail rounded by RoundedCornersTransform, which
        // takes radius in pixels with no dp conversion.
        CornerTransform cornerTransform = new CornerTransform(AppContext.getContext(), radius);
        cornerTransform.setCorners(topLeft, topRight, bottomLeft, bottomRight);
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions()
                .placeholder(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_default_image_2_1))
                .error(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_default_image_2_1))
                .transform(cornerTransform);

        Glide.with(AppContext.getContext())
                .load(item)
                .apply(requestOptions)
                .thumbnail(buildThumbnailRequest(imageView.getContext(), ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_default_image_2_1), radius))
                .into(imageView);
    }


    public static void load(int fillType, Context context, ImageView imageView, Object item) {
        loadImage(fillType, context, imageView, item);
    }

    /**
     * 默认加载
     */
    public static void load(int fillType, Context context, ImageView imageView, Object item, int errorPlaceholderID, int placeholderId) {
        // Argument order is error id, then placeholder id.
        loadImageWithPlaceholders(fillType, context, imageView, item, errorPlaceholderID, placeholderId);
    }

    /**
     * Takes the placeholder id before the error id, the reverse of load, and reorders them for
     * loadImageWithPlaceholders.
     */
    public static void loadWithPlaceholderAndError(int fillType, Context context, ImageView imageView, Object item, int placeholderId, int errorPlaceholderID) {
        loadImageWithPlaceholders(fillType, context, imageView, item, errorPlaceholderID, placeholderId);
    }

    public static void loadWithPlaceholder(int fillType, Context context, ImageView imageView, Object item, int placeholderId) {
        // The one id serves as both placeholder and error drawable.
        loadImageWithPlaceholders(fillType, context, imageView, item, placeholderId, placeholderId);
    }

    public static void loadImageWithPlaceholder(int fillType, Context context, ImageView imageView, Object item, int placeholderId) {
        loadWithPlaceholder(fillType, context, imageView, item, placeholderId);
    }

    public static void loadImagePath(int fillType, Context context, ImageView imageView, Object item) {
        loadImage(fillType, context, imageView, item);
    }

    public static void loadRoundImage(int fillType, Context context, ImageView imageView, Object item) {
        loadImage(fillType, context, imageView, item);
    }

    public static void loadTarget(Class clazz, int fillType, Context context, Object item, Target target) {
        loadImageAs(clazz, fillType, context, item, target);
    }

    public static void loadImageWithDefault(int fillType, Context context, ImageView imageView, Object item) {
        // ic_circle_replace is shown for a null or empty item, and is used as placeholder and
        // error drawable otherwise.
        loadImageWithErrorPlaceholder(fillType, context, imageView, item, R.drawable.ic_circle_replace);
    }

    /**
     * 指定出错占位图
     */
    public static void loadImageWithErrorPlaceholder(int fillType, Context context, ImageView imageView, Object item, @DrawableRes int id) {
        if (item != null) {
            // Null items and empty strings never reach Glide; the fallback is set directly on the
            // view. Other items load with radius 10, used only by STYLE_ROUNDED, and with id as
            // both placeholder and error.
            if (item instanceof CharSequence && TextUtils.isEmpty((CharSequence) item)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), id));
            } else {
                loadImageWithListenerAndSize(fillType, context, imageView, item, 10, null, id, id);
            }
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), id));
        }
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 2.75 is 8.25, plus 0.5 gives 8; 10 dp gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f); // 四舍五入到整数
    }

    /**
     * 创建请求选项
     * @param placeholderDrawable 占位图
     * @param errorDrawable       出错占位图
     * @return 返回 RequestOptions 对象
     */
    public static RequestOptions buildRequestOptions(Drawable placeholderDrawable, Drawable errorDrawable, boolean useCache) {
        // DiskCacheStrategy.ALL stores both the source and the transformed result. useCache = true
        // limits the load to what is already cached.
        RequestOptions rqOtion = new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .priority(Priority.HIGH) // 优先级
                .onlyRetrieveFromCache(useCache);
        // A null drawable leaves that slot unset rather than clearing it.
        if (placeholderDrawable != null) {
            rqOtion.placeholder(placeholderDrawable);
        }
        if (errorDrawable != null) {
            rqOtion.error(errorDrawable);
        }
        return rqOtion;
    }

    /**
     * 该方法接受一个资源ID和一个ImageView，资源ID可能有效（非零）或无效（为零）。
     * 有效ID，从资源中获取Drawable；为零时返回ImageView当前的Drawable；ImageView为空时返回null
     * @param context   上下文
     * @param id        资源 Id
     * @param imageView ImageView
     * @return 对应的 Drawable 资源或处理后的结果
     */
    @Nullable
    public static Drawable resolveDrawable(Context context, int id, ImageView imageView) {
        // A null view makes every id resolve to null, even a valid one, which is why Target-only
        // loads carry no placeholder.
        if (imageView == null) {
            return null;
        }
        // Id 0 reuses what the view already shows, so the old image stays visible as placeholder
        // and error image.
        return id != 0 ? ContextCompat.getDrawable(context, id) : imageView.getDrawable();
    }

    public static RequestOptions buildOptionsForStyle( int fillType,
                                             Context context,
                                             ImageView imageView,
                                             Object item,
                                             float widthScalar,
                                             boolean cacheOnly,
                                             int errorPlaceholderID,
                                             int placeholderId) {
        RequestOptions requestOptions;
        // Zero ids get a default only in styles 0 and 2 (vc_default_image_2_1) and in styles 3 and
        // 6 (ic_circle_replace). Style 8 replaces whatever ids were given. All other styles keep
        // zero and fall back to the view's current drawable.
        switch (fillType) {
            case STYLE_NONE:
                errorPlaceholderID = errorPlaceholderID == 0 ? R.drawable.vc_default_image_2_1 : errorPlaceholderID;
                placeholderId = placeholderId == 0 ? R.drawable.vc_default_image_2_1 : placeholderId;
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, placeholderId, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        cacheOnly);
                break;
            // This case never uses the cache-only flag.
            case STYLE_BLUR:
                // encodeQuality(1) sets compression quality to 1 of 100 when Glide encodes a
                // bitmap for its disk cache.
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, placeholderId, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        false)
                        .encodeQuality(1);
                break;
            case STYLE_CROSS_FADE:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, placeholderId, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        false);
                break;
            // Reached for values 3 and 6.
            case STYLE_CIRCLE:
            case STYLE_ERROR:
                // Example: a circle load with both ids 0 shows ic_circle_replace while loading and
                // on failure.
                errorPlaceholderID = errorPlaceholderID == 0 ? R.drawable.ic_circle_replace : errorPlaceholderID;
                placeholderId = placeholderId == 0 ? R.drawable.ic_circle_replace : placeholderId;
                requestOptions = buildRequestOptions(
                    resolveDrawable(context, placeholderId, imageView),
                    resolveDrawable(context, errorPlaceholderID, imageView),
                    cacheOnly)
                    .centerCrop()
                    .circleCrop();
                break;
            case STYLE_ROUNDED:
                errorPlaceholderID = errorPlaceholderID == 0 ? R.drawable.vc_default_image_2_1 : errorPlaceholderID;
                placeholderId = placeholderId == 0 ? R.drawable.vc_default_image_2_1 : placeholderId;
                // buildRoundedOptions takes the error drawable before the placeholder, the reverse
                // of buildRequestOptions; widthScalar is the radius in dp.
                requestOptions = buildRoundedOptions(item, widthScalar, cacheOnly,
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        resolveDrawable(context, placeholderId, imageView));
                break;
            case STYLE_FALLBACK:
            // Values 7 and 9 share this centre-crop setup, without the cache-only flag.
            case STYLE_CENTER_CROP:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, placeholderId, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        false)
                        .centerCrop();
                break;
            case STYLE_CENTER_INSIDE:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, placeholderId, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        false)
                        .centerInside();
                break;
            case STYLE_FIT_CENTER:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, placeholderId, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        false)
                        .fitCenter();
                break;
            case STYLE_PLACEHOLDER:
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, placeholderId, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        false)
                        .dontAnimate();
                break;
            case STYLE_DEFAULT:
                // Passed ids are ignored: vc_default_image_2_1 is both placeholder and error
                // drawable, and override(80) asks Glide for an 80 by 80 pixel result.
                errorPlaceholderID = R.drawable.vc_default_image_2_1;
                requestOptions = buildRequestOptions(
                        resolveDrawable(context, errorPlaceholderID, imageView),
                        resolveDrawable(context, errorPlaceholderID, imageView), cacheOnly)
                        .override(80)
                        .dontAnimate();
                break;
            // Any fillType outside 0 to 11 yields null options.
            default:
                requestOptions = null;
        }
        return requestOptions;
    }

    /**
     * 构建用于圆角图片加载的请求选项
     * @param item              图片资源
     * @param cornerRadius      圆角半径(dp)
     * @param cacheOnly         传入 buildRequestOptions 的缓存开关
     * @param errorPlaceholder  加载错误时的占位图
     * @param placeholder       加载占位图
     * @return 返回 RequestOptions 对象
     */
    public static RequestOptions buildRoundedOptions(Object item, float cornerRadius, boolean cacheOnly, Drawable errorPlaceholder, Drawable placeholder) {
        // The radius is cut to whole dp before conversion: 3.7 becomes 3 dp, which is 9 px at
        // density 3.
        return ImageLoader.buildRequestOptions(placeholder, errorPlaceholder, cacheOnly)
                .transform(new RoundedCornersTransform(dpToPx(AppContext.getContext(), (int) cornerRadius)));
    }

    /**
     * No placeholder, error drawable or cache-only flag applies on this path.
     */
    public static void loadResizedImage(Context context, Object item, ImageView imageView, int width, int height) {
        // 按指定宽高变换后加载
        Glide.with(context)
                .load(item)
                .apply(RequestOptions.bitmapTransform(new ResizeTransform(width, height)))
                .into(imageView);
    }

    /**
     * 构建以圆角显示指定 Drawable 的请求。
     *
     * @param context   上下文，用于Glide请求构建。
     * @param drawable  图片请求资源。
     * @param radius    圆角半径。
     * @return          Glide的RequestBuilder对象，用于执行图片加载。
     */
    public static RequestBuilder<Drawable> buildThumbnailRequest(Context context, Drawable drawable, float radius) {
        // 使用Glide构建图片请求
        return Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions()
                        // 在加载图片时应用圆角变换
                        .transform(new RoundedCornersTransform(radius)));
    }

    /**
     * Crops the image to the target size, then draws it into a rounded rectangle; the radius is in
     * pixels and also forms the transform's cache identity.
     */
    public static class RoundedCornersTransform extends CenterCrop {
        public float radius;
        private static final String ID = "click.guard.ImageLoader.RoundedCornersTransform";

        public RoundedCornersTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // TransformationUtils.centerCrop runs first, so rounding applies to the already resized bitmap of outWidth by
            // outHeight.
            return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        public final Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
            if (bitmap == null) return null;
            // A pooled bitmap of matching size is reused when available; otherwise a new ARGB_8888
            // bitmap is made, which keeps an alpha channel for the rounded corners.
            Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader fills the rounded rect with the bitmap's own pixels at the same
            // coordinates, so nothing is drawn outside the rounded corners.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rect = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The radius is part of the disk cache key, so results at 8.0 and 12.0 px are cached
            // apart; equals and hashCode use the same radius and must stay consistent with this
            // key.
            messageDigest.update((ID + radius).getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Two transforms are equal when both are RoundedCornersTransform with the same radius,
            // matching the cache key.
            return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() * 31 + Float.floatToIntBits(radius);
        }
    }

    /**
     * 恢复请求
     * @param context 当前页面context
     */
    public static void resumeRequests(Context context) {
        // Restarts the loads that pauseRequests held back for this context's RequestManager.
        Glide.with(context).resumeRequests();
    }

    /**
     * 暂停请求
     * @param context 当前页面context
     */
    public static void pauseRequests(Context context) {
        // Holds back loads for this context's RequestManager until resumeRequests is called.
        Glide.with(context).pauseRequests();
    }

    public static final int STYLE_CENTER_INSIDE = 11;


    /**
     * Ties the view's image request to the view: once the view leaves the window its request is
     * cleared, so a recycled holder shows no late image.
     */
    public static void attachView(Context context, ImageView imageView) {
        imageView.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull android.view.View v) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull android.view.View v) {
                // The listener removes itself on the first detach, so a view that reattaches is no
                // longer tracked unless attachView is called again; each call adds another
                // listener.
                v.removeOnAttachStateChangeListener(this);
                Glide.with(context).clear(v);
            }
        });
    }
}
