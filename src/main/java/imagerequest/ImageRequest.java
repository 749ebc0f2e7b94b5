package imagerequest;

import android.content.Context;
import android.view.View;

import app.imageloader.ImageLoaderFacade;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * One image load: the model, the target view and the options that ImageLoaderImpl reads. Built
 * with {@link Builder}; each {@link Builder#into} call loads a snapshot of the builder, so the
 * same builder can be changed and used again.
 */
public class ImageRequest {

    /** Told whether the load failed or succeeded. */
    public interface LoadListener {
        void onFail();

        void onSuccess();
    }

    private final Context context;
    private final Object model;
    private final Object target;
    private final int placeholderRes;
    private final int errorRes;
    private final boolean blur;
    private final int blurRadius;

    private ImageRequest(Builder builder, Object target) {
        this.context = builder.context;
        this.model = builder.model;
        this.target = target;
        this.placeholderRes = builder.placeholderRes;
        this.errorRes = builder.errorRes;
        this.blur = builder.blur;
        this.blurRadius = builder.blurRadius;
    }

    public Context getContext() {
        return context;
    }

    public Object getModel() {
        return model;
    }

    public Object getTarget() {
        return target;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getFallbackRes() {
        return 0;
    }

    public int getErrorRes() {
        return errorRes;
    }

    /** 0: the view's own scaling; 1 to 4 are applied by ImageLoaderImpl. */
    public int getScaleType() {
        return 0;
    }

    public float getThumbnail() {
        return 0;
    }

    public int getOverrideWidth() {
        return 0;
    }

    public int getOverrideHeight() {
        return 0;
    }

    /** 0 keeps Glide's default disk cache strategy. */
    public int getDiskCacheStrategy() {
        return 0;
    }

    /** 2: normal priority. */
    public int getPriority() {
        return 2;
    }

    public LoadListener getLoadListener() {
        return null;
    }

    /** A negative timeout keeps Glide's default. */
    public int getTimeout() {
        return -1;
    }

    public boolean isIgnorePicTextMode() {
        return false;
    }

    public boolean isGif() {
        return false;
    }

    public boolean isBitmap() {
        return false;
    }

    public boolean isBlur() {
        return blur;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public boolean isGrayScale() {
        return false;
    }

    public float getGrayScaleValue() {
        return 0;
    }

    public boolean isInvert() {
        return false;
    }

    public boolean isMask() {
        return false;
    }

    public int getMaskRes() {
        return 0;
    }

    public boolean isHalftone() {
        return false;
    }

    public boolean isToon() {
        return false;
    }

    public boolean isSketch() {
        return false;
    }

    public boolean isGrain() {
        return false;
    }

    public float getGrainValue() {
        return 0;
    }

    public boolean isKuwahara() {
        return false;
    }

    public boolean isEmboss() {
        return false;
    }

    public float getEmbossValue() {
        return 0;
    }

    public boolean isPixelate() {
        return false;
    }

    public boolean isVignette() {
        return false;
    }

    /** 0: as loaded; 1 round corners, 2 circle crop, 3 circle. */
    public int getImageShape() {
        return 0;
    }

    public int getRoundRadius() {
        return 0;
    }

    public RoundedCornersTransformation.CornerType getCornerType() {
        return RoundedCornersTransformation.CornerType.ALL;
    }

    public static class Builder {
        private final Context context;
        private Object model;
        private int placeholderRes;
        private int errorRes;
        private boolean blur;
        private int blurRadius;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder load(Object model) {
            this.model = model;
            return this;
        }

        public Builder placeholder(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public Builder error(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        /** Blurs the image with the given radius; the sampling is left to the transformation. */
        public Builder blur(int radius, int sampling) {
            this.blur = true;
            this.blurRadius = radius;
            return this;
        }

        public void into(View view) {
            ImageLoaderFacade.getInstance().loadImage(new ImageRequest(this, view));
        }
    }
}
