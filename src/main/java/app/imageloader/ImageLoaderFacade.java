/*
 * Static entry points that forward cache, memory and mode calls to one ImageLoader, which is
 * created on first use as an ImageLoaderImpl. The field is public, so assigning another
 * ImageLoader before the first call makes every forwarding method use that one instead. Request
 * builders come from newBuilder or with, which construct an ImageRequest.Builder directly and
 * never touch the loader.
 */
package app.imageloader;

import android.content.Context;
import android.view.View;

import imagerequest.ImageRequest;



/**
 * A ImageLoaderFacade that provides common image loading functions.
 *
 * All calls are forwarded to a lazily created {@link ImageLoader}.
 */
public class ImageLoaderFacade {

    /**
     * Null until getInstance first runs; whatever is stored here receives all forwarded calls.
     */
    public static ImageLoader instance;

    /**
     * Creates the implementation only when the field is still null, so a loader assigned
     * beforehand is kept and never replaced.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoaderImpl();
        }
        return instance;
    }

    public static void clearImage(Context context, View view) {
        getInstance().clearImage(context, view);
    }

    public static void clearCacheAsync(Context context) {
        getInstance().clearCacheAsync(context);
    }

    public static String getCacheFolder(Context context) {
        return getInstance().getCacheFolder(context);
    }

    public static String getImageDir(Context context) {
        return getInstance().getImageDir(context);
    }

    public static void clearDiskCache(Context context) {
        getInstance().clearDiskCache(context);
    }

    public static int getPicTextMode(Context context) {
        return getInstance().getPicTextMode(context);
    }

    public static void trimMemory(Context context) {
        getInstance().trimMemory(context);
    }

    public static void clearMemoryCache(Context context) {
        getInstance().clearMemoryCache(context);
    }

    /**
     * Builds without calling getInstance, so getting a builder does not create the loader.
     */
    public static ImageRequest.Builder newBuilder(Context context) {
        return new ImageRequest.Builder(context);
    }

    /** A request for this context, the same as newBuilder. */
    public static ImageRequest.Builder with(Context context) {
        return newBuilder(context);
    }

    public static void pauseLoading(Context context) {
        getInstance().pauseLoading(context);
    }

    public static void runInBackground(final Runnable task) {
        getInstance().runInBackground(task);
    }

    public static void setPicTextMode(Context context, int mode) {
        getInstance().setPicTextMode(context, mode);
    }

    public static void setPlaceholderRes(Context context, int placeholderRes) {
        getInstance().setPlaceholderRes(context, placeholderRes);
    }

}
