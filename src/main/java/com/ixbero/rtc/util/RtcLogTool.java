package com.ixbero.rtc.util;

import android.util.Log;

/** The log of the calls: one tag, switched off with LOG_ENABLE. */
public final class RtcLogTool {

    public static boolean LOG_ENABLE = true;
    private static final String TAG = "RtcLog";

    private RtcLogTool() {
    }

    public static void log(String message) {
        if (LOG_ENABLE) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
