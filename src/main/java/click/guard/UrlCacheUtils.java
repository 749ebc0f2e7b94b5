package click.guard;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Files downloaded from a URL into a folder, named by the MD5 of the URL (with the URL's file
 * extension), so that a later use finds the cached copy.
 */
public class UrlCacheUtils {

    public interface DownloadCallback {
        void onDownloaded(File file);

        void onProgress(int progress);

        void onFailed();
    }

    private static final UrlCacheUtils INSTANCE = new UrlCacheUtils();
    private final OkHttpClient client = new OkHttpClient();

    public static UrlCacheUtils getInstance() {
        return INSTANCE;
    }

    /** The cache file name of a URL: MD5 hex plus the URL path's extension. */
    public static String getCacheFileName(String url) {
        String path = url == null ? "" : Uri.parse(url).getPath();
        String ext = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot > path.lastIndexOf('/')) {
                ext = path.substring(dot);
            }
        }
        return DigestUtil.digest(url) + ext;
    }

    public static boolean isCached(String url, String dir) {
        return !TextUtils.isEmpty(url) && new File(dir, getCacheFileName(url)).isFile();
    }

    /** Downloads on a background thread, reporting progress in percent; a cached file is handed over at once. */
    public void download(String url, String dir, DownloadCallback callback) {
        File target = new File(dir, getCacheFileName(url));
        if (target.isFile()) {
            callback.onDownloaded(target);
            return;
        }
        new Thread(() -> {
            File part = new File(dir, target.getName() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callback.onFailed();
                    return;
                }
                FileUtils.createDirs(part);
                long total = body.contentLength();
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            callback.onProgress((int) (done * 100 / total));
                        }
                    }
                }
                if (part.renameTo(target)) {
                    callback.onDownloaded(target);
                } else {
                    callback.onFailed();
                }
            } catch (Exception e) {
                part.delete();
                callback.onFailed();
            }
        }, "url-cache").start();
    }
}
