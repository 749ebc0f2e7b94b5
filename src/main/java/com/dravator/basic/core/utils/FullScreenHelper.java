package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * Puts the screen into full screen landscape while a web page's video plays full screen, and
 * gives the screen back its orientation afterwards.
 */
public class FullScreenHelper {

    private final Activity activity;
    private final int savedOrientation;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
        this.savedOrientation = activity.getRequestedOrientation();
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Gives back the orientation that the screen had before full screen. */
    public void restore() {
        activity.setRequestedOrientation(savedOrientation);
    }
}
