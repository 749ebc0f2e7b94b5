/*
 * Loads a picture through Glide at a tiny size and hands the drawable to a callback, for use as a
 * blurred backdrop. An empty url falls back to the default resource. If the load fails, the error
 * drawable is handed over instead. No drawable reaches the callback if the error drawable is null
 * too.
 */
package com.ixbero.rtc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The blurred backdrop of a call screen: the user's head picture (or the default one) loaded at a
 * tiny size, so that shown full-screen it is smoothed into a blur.
 */
public final class ImageCoverHelp {

    /**
     * Width and height in pixels of the decoded picture; a smaller value gives a coarser blur once
     * stretched to full screen.
     */
    private static final int BLUR_SIZE = 24;

    public interface CoverCallback {
        void onCover(Drawable drawable);
    }

    private ImageCoverHelp() {
    }

    public static void loadBlurCoverBackground(Context context, String url, int defaultRes, CoverCallback callback) {
        // A null or empty url loads the default resource id instead; both are held as Object so a
        // single load call takes either.
        Object source = TextUtils.isEmpty(url) ? (Object) defaultRes : url;
        // override decodes the picture at 24 by 24 whatever its real size, and error names the
        // drawable Glide reports when the source fails.
        Glide.with(context).load(source).error(defaultRes).override(BLUR_SIZE, BLUR_SIZE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        callback.onCover(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // When Glide reports no error drawable, the callback is not called for
                        // this load.
                        if (errorDrawable != null) {
                            callback.onCover(errorDrawable);
                        }
                    }

                    // Left empty: the target keeps no reference to the drawable, so there is
                    // nothing to drop when Glide clears it.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
