package com.dravator.basic.core.utils;

import android.view.View;

import click.guard.ClickGuard;

/**
 * A view's click listener that lets a quick second tap pass unheard (ClickGuard's interval), so one tap opens a
 * screen once.
 */
public final class ViewClickUtils {

    private ViewClickUtils() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (!ClickGuard.isFastClick(v.getId())) {
                listener.onClick(v);
            }
        });
    }
}
