// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer), not served by Maven Central: logs when enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean debug;

    public static void enable() {
        debug = true;
    }

    public static void disable() {
        debug = false;
    }

    public static void printfLog(String log) {
        if (debug && log != null) Log.i(TAG, log);
    }

    public static void printfWarning(String log) {
        if (debug && log != null) Log.w(TAG, log);
    }

    public static void printfError(String log) {
        if (debug && log != null) Log.e(TAG, log);
    }
}
