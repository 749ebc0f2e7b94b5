// Stand-in for update_app (com.vector.update_app), not served by Maven Central:
// the app's network layer that checks for and downloads an update.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {
    /** Fetches the update information at url. */
    void asyncGet(String url, Callback callBack);

    /** Downloads url into path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(UpdateAppBean updateAppBean);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
