// Stand-in for update_app (com.vector.update_app), not served by Maven Central: what a download of the update reports.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** True: the file is installed as soon as it is there. */
        boolean onFinish(File file);

        void onError(String msg);

        /** True: the download is handled. Called when the app is in the foreground as the download ends. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
