// Stand-in for GSYVideoPlayer's ExoPlayer cache (tv.danmaku.ijk.media.exo2), not served by Maven Central:
// plays straight from the url like ProxyCacheManager.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;

public class ExoPlayerCacheManager extends ProxyCacheManager {
}
