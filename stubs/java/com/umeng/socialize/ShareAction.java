// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: it does no network work;
// share() takes a share to a platform whose keys the app set (PlatformConfig) and tells the callback it is done; to
// any other platform sharing is not available, and it tells the callback so.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private BaseMediaObject media;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        if (PlatformConfig.has(platform)) {
            callback.onResult(platform);
            return;
        }
        callback.onError(platform, new UnsupportedOperationException("sharing to " + platform + " is not available"));
    }
}
