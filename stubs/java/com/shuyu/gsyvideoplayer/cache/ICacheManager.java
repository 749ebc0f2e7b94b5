// Stand-in for GSYVideoPlayer's cache manager interface (com.shuyu.gsyvideoplayer), not served by Maven Central.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public interface ICacheManager {
    /** Whether url is already held in the cache. */
    boolean cachePreview(Context context, File cacheDir, String url);

    boolean hadCached();

    void clearCache(Context context, File cachePath, String url);

    void release();
}
