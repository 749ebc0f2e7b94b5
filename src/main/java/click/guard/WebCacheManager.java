package click.guard;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * The web pages' resource cache. No offline package of page resources ships with this build, so
 * every request is answered by the web view's own response (and its HTTP cache).
 */
public class WebCacheManager {

    private static final WebCacheManager INSTANCE = new WebCacheManager();

    public static WebCacheManager getInstance() {
        return INSTANCE;
    }

    public WebResourceResponse intercept(Context context, WebResourceResponse response, String url) {
        return response;
    }
}
