// Stand-in for update_app (com.vector.update_app), not served by Maven Central:
// checks the update url through the app's HttpManager, asks the user in a dialog, and downloads the apk
// through the HttpManager into the app's cache folder.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;

import java.io.File;

/**
 * Runs the check, dialog and download steps in that order. checkNewApp stores the server's bean,
 * and showDialogFragment and download both return silently until one is stored. Unlike update_app,
 * which shows its own themed dialog fragment and downloads in a service with a notification, this
 * stub shows a plain AlertDialog and ignores themeColor and hideDialogOnDownloading. It downloads
 * straight through the HttpManager and never installs the apk itself. When onFinish returns false,
 * it only hands the file to onInstallAppAndAppOnForeground.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final int themeColor;
    private final boolean hideDialogOnDownloading;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        themeColor = builder.themeColor;
        hideDialogOnDownloading = builder.hideDialogOnDownloading;
        dialogListener = builder.dialogListener;
    }

    public Context getContext() {
        return activity;
    }

    public UpdateAppBean getUpdateAppBean() {
        return updateApp;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        httpManager.asyncGet(updateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean bean) {
                callback.onAfter();
                updateApp = bean;
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("No new version");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /** Asks the user whether to update now; a forced update has no cancel. */
    public void showDialogFragment() {
        if (updateApp == null || activity == null || activity.isFinishing()) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(updateApp.getUpdateDefDialogTitle())
                        ? updateApp.getNewVersion() : updateApp.getUpdateDefDialogTitle())
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton(android.R.string.ok, (d, which) -> download(null));
        if (!updateApp.isConstraint()) {
            dialog.setNegativeButton(android.R.string.cancel, (d, which) -> {
                if (dialogListener != null) dialogListener.onUpdateNotifyDialogCancel(updateApp);
            });
        }
        dialog.show();
    }

    /** Downloads the apk, reporting to callback (which may be null). */
    public void download(final DownloadService.DownloadCallback callback) {
        if (updateApp == null || TextUtils.isEmpty(updateApp.getApkFileUrl())) return;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String path = TextUtils.isEmpty(updateApp.getTargetPath()) ? dir.getAbsolutePath() : updateApp.getTargetPath();
        String url = updateApp.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) fileName = "update.apk";
        httpManager.download(url, path, fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
                if (callback == null) return;
                callback.setMax(total);
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                if (callback != null) callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                if (callback != null && !callback.onFinish(file)) callback.onInstallAppAndAppOnForeground(file);
            }

            @Override
            public void onBefore() {
                if (callback != null) callback.onStart();
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        private boolean hideDialogOnDownloading;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder hideDialogOnDownloading() {
            hideDialogOnDownloading = true;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new NullPointerException("activity, httpManager and updateUrl are required");
            }
            return new UpdateAppManager(this);
        }
    }
}
