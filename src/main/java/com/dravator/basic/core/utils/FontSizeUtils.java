package com.dravator.basic.core.utils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Applies the reader's article font size (WORD_SIZE 1 to 4, 2 is standard) to a web page as a
 * text zoom.
 */
public class FontSizeUtils {

    private static final int[] TEXT_ZOOM = {85, 100, 115, 130};

    public static void applyFontSize(int size, WebView webView) {
        if (webView == null) {
            return;
        }
        int index = Math.max(1, Math.min(size, TEXT_ZOOM.length)) - 1;
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(TEXT_ZOOM[index]);
    }
}
