/*
 * Decides how an update proceeds. An APK already downloaded for the bean goes straight to
 * installApk; otherwise the manager downloads it, subject to the Wi-Fi rule, and installApk runs
 * when the download finishes. handleUpdate is final, so subclasses change the install step by
 * overriding installApk, which by default only shows the manager's dialog.
 */
package appupdate;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.service.DownloadService;

import java.io.File;

import updateutil.UpdateFileUtils;

public class DefaultUpdateCallback extends BaseUpdateCallback {

    @Override
    public final void handleUpdate(UpdateAppBean updateAppBean, com.vector.update_app.UpdateAppManager manager) {
        // The notification flag is set on the manager's own bean, not on the updateAppBean
        // argument, and before either branch runs.
        manager.getUpdateAppBean().dismissNotificationProgress(true);
        if (UpdateFileUtils.isApkDownloaded(updateAppBean)) {
            installApk(updateAppBean, manager, UpdateFileUtils.getApkFile(updateAppBean));
        } else {
            // When isOnlyWifi() is true, the download also needs isDownloadAllowed (Wi-Fi) for the
            // manager's context; if that check fails, nothing happens at all.
            if (!updateAppBean.isOnlyWifi() || UpdateFileUtils.isDownloadAllowed(manager.getContext())) {
                // Only onFinish acts in this callback; start, progress, size and error events are
                // dropped, so a failed download leaves no trace here.
                manager.download(new DownloadService.DownloadCallback() {
                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        return false;
                    }

                    @Override
                    public boolean onFinish(final File file) {
                        installApk(updateAppBean, manager, file);
                        return false;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(float progress, long total) {

                    }

                    @Override
                    public void setMax(long total) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
    }

    public void installApk(UpdateAppBean updateAppBean, com.vector.update_app.UpdateAppManager manager, File file) {
        manager.showDialogFragment();
    }

}
