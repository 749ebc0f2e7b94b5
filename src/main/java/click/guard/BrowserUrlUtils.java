package click.guard;

import android.net.Uri;

/**
 * Links that the in-app web view cannot show and that go to the system browser: file downloads
 * such as installers and documents.
 */
public class BrowserUrlUtils {

    private static final String[] DOWNLOAD_TYPES = {".apk", ".zip", ".rar", ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"};

    public static boolean needOpenInBrowser(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(java.util.Locale.ROOT);
        for (String type : DOWNLOAD_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
