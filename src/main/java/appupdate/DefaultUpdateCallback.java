package appupdate;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.service.DownloadService;

import java.io.File;

import updateutil.UpdateFileUtils;

/**
 * Installs an already downloaded APK directly; otherwise starts a download and installs the file
 * once it completes.
 */
public class DefaultUpdateCallback extends BaseUpdateCallback {

    @Override
    public final void handleUpdate(UpdateAppBean updateAppBean, com.vector.update_app.UpdateAppManager manager) {
        manager.g().a(true);
        // An APK already on disk for this bean skips the download entirely.
        if (UpdateFileUtils.isApkDownloaded(updateAppBean)) {
            installApk(updateAppBean, manager, UpdateFileUtils.getApkFile(updateAppBean));
        } else {
            // When o() is true, the download also needs isDownloadAllowed for manager.h(); if that
            // check fails, nothing happens at all.
            if (!updateAppBean.o() || UpdateFileUtils.isDownloadAllowed(manager.h())) {
                manager.f(new DownloadService.b_2() {
                    @Override
                    public boolean b(File file) {
                        return false;
                    }

                    @Override
                    public boolean c(final File file) {
                        installApk(updateAppBean, manager, file);
                        return false;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void a(float progress, long total) {

                    }

                    @Override
                    public void d(long total) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
    }

    /**
     * Both the already-downloaded path and the download-complete path call this, so an override
     * changes installation for both.
     */
    public void installApk(UpdateAppBean updateAppBean, com.vector.update_app.UpdateAppManager manager, File file) {
        manager.j();
    }

}
