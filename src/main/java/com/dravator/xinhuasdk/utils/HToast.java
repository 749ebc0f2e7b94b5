/*
 * Keeps the application context from init in a static field and posts every toast to the main
 * looper, so show can be called from any thread.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** A short toast from any thread, with the application context that init stores. */
public final class HToast {

    private static Context appContext;

    private HToast() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(String message) {
        // Before init, or for null or empty text, nothing is shown.
        if (appContext == null || TextUtils.isEmpty(message)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }
}
