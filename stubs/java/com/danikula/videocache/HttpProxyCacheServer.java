// Stand-in for AndroidVideoCache (com.danikula.videocache), not served by Maven Central:
// no local caching proxy; a url is played as it is.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void shutdown() {
    }
}
