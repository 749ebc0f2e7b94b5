package webconfig;

import com.tencent.smtt.sdk.WebView;

/** Which long presses on a page get the long-press dialog: those on a picture. */
public class HitTestUtils {

    public static boolean canHandleLongPress(WebView webView) {
        if (webView == null || webView.getHitTestResult() == null) {
            return false;
        }
        int type = webView.getHitTestResult().getType();
        return type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }
}
