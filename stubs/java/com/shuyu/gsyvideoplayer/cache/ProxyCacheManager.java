// Stand-in for GSYVideoPlayer's ProxyCacheManager (com.shuyu.gsyvideoplayer), not served by Maven Central:
// plays straight from the url (no local proxy); a url given as a file counts as cached.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public class ProxyCacheManager implements ICacheManager {
    private boolean cached;

    @Override
    public boolean cachePreview(Context context, File cacheDir, String url) {
        cached = url != null && (url.startsWith("file:") || url.startsWith("/")) ;
        return cached;
    }

    @Override
    public boolean hadCached() {
        return cached;
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
        cached = false;
    }

    @Override
    public void release() {
    }
}
