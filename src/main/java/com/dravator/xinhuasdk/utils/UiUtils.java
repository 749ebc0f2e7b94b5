package com.dravator.xinhuasdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import click.guard.AppContext;

/** The soft keyboard, dp units, the screen width and starting a screen from anywhere. */
public final class UiUtils {

    private UiUtils() {
    }

    /** Focuses the view and opens the keyboard on it. */
    public static void showSoftInput(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        DeviceUtils.hideSoftInput(activity, view);
    }

    public static float dp2px(Context context, float dp) {
        return DeviceUtils.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DeviceUtils.getScreenWidth(context);
    }

    /** Starts the screen from the application, outside any task of an activity. */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.get().startActivity(intent);
    }
}
