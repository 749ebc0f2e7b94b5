package updateutil;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.vector.update_app.UpdateAppBean;

import java.io.File;

/**
 * Where the update's apk lands and whether it may be fetched now: the file is named after the last
 * part of the apk url, in the bean's target folder or else the app's cache folder, as the download
 * writes it.
 */
public class UpdateFileUtils {

    public static File getApkFile(UpdateAppBean bean) {
        String url = bean.getApkFileUrl() == null ? "" : bean.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        String dir = bean.getTargetPath();
        if (TextUtils.isEmpty(dir)) {
            Context app = Utils.getApp();
            File cache = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
            dir = cache.getAbsolutePath();
        }
        return new File(dir, fileName);
    }

    /** True when the apk of this update is on disk already. */
    public static boolean isApkDownloaded(UpdateAppBean bean) {
        File file = getApkFile(bean);
        return file.isFile() && file.length() > 0;
    }

    /** An update that asks for Wi-Fi only downloads on Wi-Fi. */
    public static boolean isDownloadAllowed(Context context) {
        return NetWorkUtil.isWifi(context);
    }
}
