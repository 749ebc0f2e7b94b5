// Stand-in for the code-scanner module's helper (package scanner), not served by any registry: it builds the
// scanner page's settings and reads the scanned text back from the page's result.
package scanner;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class ScanHelper {

    /** The result extra that holds the scanned text. */
    public static final String KEY_SCAN_RESULT = "SCAN_RESULT";

    /** Turns a picture's path into the code's text, or null when it holds none. */
    public interface ImageDecoder {
        String decode(String imagePath);
    }

    /** The scanner page's settings, handed to it as the "KEY_CONFIG" extra. */
    public static class Config implements Serializable {
        /** The decoder can't travel in an Intent, so the page reads the one set last. */
        public static ImageDecoder imageDecoder;

        public boolean showZoom;
        public int scanLineSpeed;
        public String tipText;

        public Config setShowZoom(boolean showZoom) {
            this.showZoom = showZoom;
            return this;
        }

        public Config setScanLineSpeed(int scanLineSpeed) {
            this.scanLineSpeed = scanLineSpeed;
            return this;
        }

        public Config setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public Config setImageDecoder(ImageDecoder decoder) {
            imageDecoder = decoder;
            return this;
        }
    }

    private final Activity activity;

    private ScanHelper(Activity activity) {
        this.activity = activity;
    }

    public static ScanHelper from(Activity activity) {
        return new ScanHelper(activity);
    }

    public Config createConfig() {
        return new Config();
    }

    /** The scanned text in a scanner page's result, "" when there is none. */
    public static String handleScanResult(Intent data) {
        String result = data == null ? null : data.getStringExtra(KEY_SCAN_RESULT);
        return result == null ? "" : result;
    }
}
