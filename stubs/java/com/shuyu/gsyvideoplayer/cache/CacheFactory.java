// Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu.gsyvideoplayer), not served by Maven Central:
// the cache manager class that new players use.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> cacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        CacheFactory.cacheManager = cacheManager;
    }

    public static ICacheManager getCacheManager() {
        if (cacheManager == null) cacheManager = ProxyCacheManager.class;
        try {
            return cacheManager.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
