package click.guard;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar look that the site's theme asks for: with the theme's switch (blue mode) on,
 * windows draw under a transparent status bar with dark text; in solemn mode the whole window is
 * shown in grey.
 */
public class StatusBarManager {

    private static final StatusBarManager INSTANCE = new StatusBarManager();

    private boolean blueMode;
    private boolean solemnHomeMode;

    public static StatusBarManager getInstance() {
        return INSTANCE;
    }

    public void setBlueMode(boolean blueMode) {
        this.blueMode = blueMode;
    }

    public void setSolemnHomeMode(boolean solemnHomeMode) {
        this.solemnHomeMode = solemnHomeMode;
    }

    public boolean isEnabled() {
        return blueMode;
    }

    public boolean isImmersive() {
        return blueMode;
    }

    /** A transparent status bar with dark text needs Android 6. */
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isImmersiveSupported() {
        return isSupported();
    }

    public void setStatusBarTransparent(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status bar text, for light backgrounds. */
    public void setStatusBarLightMode(Window window) {
        if (window == null || !isSupported()) {
            return;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void applyWindowFlags(Window window) {
        if (isEnabled()) {
            setStatusBarTransparent(window);
        }
    }

    /** The theme's status bar on this window; nothing while the switch is off. */
    public void applyStatusBarStyle(Window window) {
        if (isEnabled() && isSupported()) {
            setStatusBarTransparent(window);
            setStatusBarLightMode(window);
        }
    }

    public void applyTo(Window window) {
        applyStatusBarStyle(window);
    }

    public void apply(Window window) {
        applyStatusBarStyle(window);
    }

    /** In solemn mode the window is drawn without colour. */
    public void applyColorFilter(Window window) {
        if (window == null || !solemnHomeMode) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
