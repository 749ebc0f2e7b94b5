package app.imageloader;

import android.content.Context;
import android.view.View;

import imagerequest.ImageRequest;



/**
 * A interface used to show different use specification for Image loader.
 *
 */
public interface ImageLoader {

    /**
     * Implementations decide the target from the request; ImageLoaderImpl accepts an ImageView or
     * a Glide Target.
     */
    void loadImage(ImageRequest request);

    String getCacheFolder(Context context);

    void clearImage(Context context, View view);

    void clearCacheAsync(Context context);

    String getImageDir(Context context);

    void clearDiskCache(Context context);

    void clearMemoryCache(Context context);

    void trimMemory(Context context);

    void setPlaceholderRes(Context context, int placeholderRes);

    void runInBackground(final Runnable task);

    /**
     * ImageLoaderImpl returns 1 when nothing is stored.
     */
    int getPicTextMode(Context context);

    /**
     * ImageLoaderImpl accepts only 1 or 2 and throws otherwise.
     */
    void setPicTextMode(Context context, int mode);

    void clearAllCache(Context context);

    void pauseLoading(Context context);

    boolean isValidUrl(String url);
}
