/*
 * Glide-backed ImageLoader. loadImage turns an ImageRequest into a Glide request: it chooses the
 * model type, then applies placeholders, scale type, a transformation chain, sizing, cache
 * strategy, priority, listener and timeout, and starts the load into an ImageView or Target.
 * countTransformations sizes the transformation array and applyTransformations fills it, so the
 * conditions in both must stay in step. Cache methods clear Glide's memory on the calling thread
 * and queue disk clearing on RxJava's io scheduler. A picture/text mode stored through FileUtils
 * decides in buildRequest whether images load without wifi.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.FileUtils;

import io.reactivex.Observable;

import com.bumptech.glide.request.target.Target;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.NonNull;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import io.reactivex.functions.Consumer;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation;
import jp.wasabeef.glide.transformations.MaskTransformation;

import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation;

import com.bumptech.glide.load.Transformation;

import imagerequest.ImageRequest;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import imageutils.CacheDirs;

/**
 * A concrete implementation for common image loading functions, this class implements
 * the methods in {@link ImageLoader}.
 */
public class ImageLoaderImpl implements ImageLoader {

    @Override
    public boolean isValidUrl(String o) {
        return false;
    }


    @Override
    public String getCacheFolder(Context context) {
        return CacheDirs.getCacheFolder(context);
    }

    @Override
    public void clearImage(Context context, View view) {

        Glide.with(context).clear(view);
    }


    /**
     * Glide's clearDiskCache must not run on the main thread, so a one-item Observable is
     * subscribed on the io scheduler and the clear happens inside its consumer; the emitted 0 is
     * only a trigger and is ignored.
     */
    @Override
    public void clearCacheAsync(final Context context) {
        final Observable<Integer> clearCache = Observable.just(0);
        clearCache.subscribeOn(Schedulers.io())
                .subscribe(
                        new Consumer<Integer>() {
                            @Override public void accept(@NonNull Integer result) throws Exception {
                                Glide.get(context).clearDiskCache();
                            }
                        });
    }

    @Override
    public String getImageDir(Context context) {
        return CacheDirs.getImageDir(context);
    }

    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it, so this should be
     * called from the main thread; the disk part is handed to clearCacheAsync.
     */
    @Override
    public void clearDiskCache(Context context) {

        // Calls clearMemory on the manager, then queues the disk clear on the io scheduler.
        Glide.get(context).clearMemory();
        clearCacheAsync(context);
    }

    @Override
    public void pauseLoading(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }


    @Override
    public void trimMemory(Context context) {
    }

    @Override
    public void setPlaceholderRes(Context context, int placeholderRes) {

    }

    /**
     * Starts a new, unpooled thread for every task; nothing waits for it or reports on it.
     */
    @Override
    public void runInBackground(Runnable task) {
        new Thread(task).start();
    }

    /**
     * Reads the persisted mode and falls back to 1 when none has been saved; buildRequest treats 2
     * as text mode.
     */
    @Override
    public int getPicTextMode(Context context) {
        return FileUtils.getInt(context, "KEY_PIC_TEXT_MODE", 1);
    }

    @Override
    public void clearAllCache(Context context) {
        clearDiskCache(context);
        clearCacheAsync(context);
    }

    @Override
    public void loadImage(final ImageRequest request) {
        // build request modifier
        final RequestManager requestManager;
        // Glide.with throws for contexts it cannot bind to, for example a destroyed activity; the
        // load is then dropped silently with no listener callback.
        try {
            requestManager = Glide.with(request.getContext());
        } catch (Exception e) {
            return;
        }

        final RequestBuilder requestBuilder = buildRequest(request, requestManager);
        if (requestBuilder == null) {
            return;
        }

        // placeholder modifier
        if (request.getPlaceholderRes() != 0) {
            // A resource id of 0 means unset, here and for fallback and error below, so only
            // non-zero ids are passed to Glide.
            requestBuilder.placeholder(request.getPlaceholderRes());
        }

        // fallback modifier
        if (request.getFallbackRes() != 0) {
            requestBuilder.fallback(request.getFallbackRes());
        }

        if (request.getErrorRes() != 0) {
            requestBuilder.error(request.getErrorRes());
        }

        // scale type modifier
        final int scaleType = request.getScaleType();
        // Scale types 2 to 4 use Glide's built-in options. Type 1 is added as a CenterCrop in
        // applyTransformations instead, and any other value leaves scaling to Glide's default for
        // the target.
        switch (scaleType) {
            case 2:
                requestBuilder.fitCenter();
                break;
            case 3:
                requestBuilder.centerCrop();
                break;
            case 4:
                requestBuilder.circleCrop();
                break;
            default:
                break;
        }

        // transformations modifier (circle/round/blur/mask)
        applyTransformations(request, requestBuilder);

        //thumb
        if (request.getThumbnail() != 0) {
            requestBuilder.thumbnail(request.getThumbnail());
        }

        //override
        if (request.getOverrideWidth() != 0 && request.getOverrideHeight() != 0) {
            // Both dimensions must be non-zero; if only one is set, the size is still taken from
            // the target.
            requestBuilder.override(request.getOverrideWidth(), request.getOverrideHeight());
        }

        // DiskCacheStrategy modify
        applyDiskCacheStrategy(request, requestBuilder);

        // Priority modify
        applyPriority(request, requestBuilder);

        if (request.getLoadListener() != null) {
            // Both callbacks return false, so after the request's listener is notified Glide still
            // does its own handling, showing the error drawable or setting the resource on the
            // target.
            requestBuilder
                    .listener(new com.bumptech.glide.request.RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            request.getLoadListener().onFail();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            request.getLoadListener().onSuccess();
                            return false;
                        }
                    });
        }

        //timeout modify
        if (request.getTimeout() >= 0) {
            // Any non-negative value is applied, including 0; a negative value keeps Glide's
            // default timeout.
            requestBuilder.timeout(request.getTimeout());
        }

        //view if need
        if (request.getTarget() instanceof ImageView) {
            // Only these two target types start the load; any other target, including null, leaves
            // the built request unstarted.
            requestBuilder.into((ImageView) request.getTarget());
        } else if (request.getTarget() instanceof Target) {
            requestBuilder.into((Target) request.getTarget());
        }
    }

    @Override
    public void setPicTextMode(Context context, int mode) {
        // Only modes 1 and 2 are persisted; any other value throws, so this method never stores a
        // different mode.
        if (mode == 1
                || mode == 2) {
            FileUtils.putInt(context, "KEY_PIC_TEXT_MODE", mode);
            return;
        }
        throw new IllegalStateException("You must set PicTextMode.PICTURE_MODE or PicTextMode.TEXT_MODE");
    }


    /**
     * Picks the model and decode type. In text mode (2) without wifi, unless the request ignores
     * the mode, an empty string replaces the model so the request's own model is not fetched.
     * Otherwise the load is decoded as a GIF, then as a bitmap, then with Glide's default type,
     * and isGif wins if both flags are set.
     */
    @Nullable
    public final RequestBuilder buildRequest(ImageRequest request,
                                        RequestManager requestManager) {
        // text mode without wifi loads no image unless the request opts out
        if (getPicTextMode(request.getContext()) == 2 && !DeviceUtils.isWifiConnected(request.getContext()) && !request.isIgnorePicTextMode()) {
            return requestManager.load("");
        } else if (request.isGif()) {
            return requestManager.asGif().load(request.getModel());
        } else if (request.isBitmap()) {
            return requestManager.asBitmap().load(request.getModel());
        }
        return requestManager.load(request.getModel());
    }

    /**
     * Maps codes 1 to 5 onto Glide's DiskCacheStrategy values; any other code, such as 0, leaves
     * Glide's default strategy.
     */
    public final void applyDiskCacheStrategy(ImageRequest request, RequestBuilder requestBuilder) {

        switch (request.getDiskCacheStrategy()) {
            case 1:
                requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                break;
            case 2:
                requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                break;
            case 3:
                requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
                break;
            case 4:
                requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                break;
            case 5:
                requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                break;
        }
    }

    /**
     * The default label falls through into case 4, so 0 or any unknown value gives IMMEDIATE; for
     * example, priority 7 loads with Priority.IMMEDIATE.
     */
    public final void applyPriority(ImageRequest request, RequestBuilder requestBuilder) {

        switch (request.getPriority()) {
            case 1:
                requestBuilder.priority(Priority.LOW);
                break;
            case 2:
                requestBuilder.priority(Priority.NORMAL);
                break;
            case 3:
                requestBuilder.priority(Priority.HIGH);
                break;
            default:
            case 4:
                requestBuilder.priority(Priority.IMMEDIATE);
                break;
        }
    }

    /**
     * Fills an array sized by countTransformations in a fixed order: CenterCrop for scale type 1
     * first, then the filter effects, then the shape last, and Glide applies them in that
     * sequence. For example, scale type 1 with blur and shape 3 gives size 3 and the array
     * CenterCrop, BlurTransformation, CropCircleTransformation.
     */
    public final void applyTransformations(ImageRequest request, RequestBuilder requestBuilder) {
        // Next free slot; each added transformation increments it, and it ends equal to size when
        // both methods agree.
        int postion = 0;
        final int size = countTransformations(request);
        Transformation[] transformations = new Transformation[size];

        // scale type
        if (request.getScaleType() == 1) {
            transformations[postion++] = new CenterCrop();
        }
        // blur
        if (request.isBlur()) {
            transformations[postion++] = new BlurTransformation(request.getBlurRadius());
        }

        // gray scale
        if (request.isGrayScale()) {
            transformations[postion++] = new GrayscaleTransformation();
        }

        // invert
        if (request.isInvert()) {
            transformations[postion++] = new InvertFilterTransformation();
        }

        // mask
        if (request.isMask()) {
            transformations[postion++] = new MaskTransformation(request.getMaskRes());
        }

        // halftone
        if (request.isHalftone()) {
            // Fixed parameters centred on the middle of the image; no request value changes this
            // effect.
            transformations[postion++] = new SwirlFilterTransformation(0.5f, 1.0f, new PointF(0.5f, 0.5f));
        }

        // toon
        if (request.isToon()) {
            transformations[postion++] = new ToonFilterTransformation();
        }

        // sketch
        if (request.isSketch()) {
            transformations[postion++] = new SketchFilterTransformation();
        }

        //grain
        if (request.isGrain()) {
            // The grain value is passed as the brightness amount.
            transformations[postion++] = new BrightnessFilterTransformation(request.getGrainValue());
        }

        // kuwahara
        if (request.isKuwahara()) {
            transformations[postion++] = new KuwaharaFilterTransformation();
        }

        // emboss
        if (request.isEmboss()) {
            // The emboss value is passed as the contrast amount.
            transformations[postion++] = new ContrastFilterTransformation(request.getEmbossValue());
        }

        // pixelate
        if (request.isPixelate()) {
            transformations[postion++] = new PixelationFilterTransformation();
        }
        // vignette
        if (request.isVignette()) {
            transformations[postion++] = new VignetteFilterTransformation(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.0f, 0.75f);
        }


        // image shape
        switch (request.getImageShape()) {
            // Shape 3 crops with the transformations library's circle, 2 with Glide's CircleCrop,
            // and 1 rounds corners using the request's radius and corner type with a margin of
            // zero.
            case 3:
                transformations[postion++] = new CropCircleTransformation();
                break;
            case 1:
                transformations[postion++] = new RoundedCornersTransformation(request.getRoundRadius(), 0, request.getCornerType());
                break;
            case 2:
                transformations[postion++] = new CircleCrop();
                break;
            default:
                break;
        }
        // An empty array is never passed to transform; with size 0 the builder stays as loadImage
        // configured it.
        if (size != 0) {
            requestBuilder.transform(transformations);
        }
    }

    /**
     * Counts one slot for each enabled effect, plus one for shapes 1 to 3 and one for scale type
     * 1. Every condition must match a branch in applyTransformations, or the array gets empty
     * slots or overflows.
     */
    public final int countTransformations(ImageRequest request) {
        int size = 0;

        // image shape
        if (request.getImageShape() == 2 || request.getImageShape() == 1 || request.getImageShape() == 3) {
            size++;
        }
        // blur
        if (request.isBlur()) {
            size++;
        }

        // mask
        if (request.isMask()) {
            size++;
        }
        // gray scale
        if (request.isGrayScale()) {
            size++;
        }

        // invert
        if (request.isInvert()) {
            size++;
        }

        // halftone
        if (request.isHalftone()) {
            size++;
        }

        // toon
        if (request.isToon()) {
            size++;
        }

        // sketch
        if (request.isSketch()) {
            size++;
        }

        // grain
        if (request.isGrain()) {
            size++;
        }
        // kuwahara
        if (request.isKuwahara()) {
            size++;
        }

        // emboss
        if (request.isEmboss()) {
            size++;
        }

        // pixelate
        if (request.isPixelate()) {
            size++;
        }
        // vignette
        if (request.isVignette()) {
            size++;
        }

        // scale type
        if (request.getScaleType() == 1) {
            size++;
        }
        return size;
    }
}
