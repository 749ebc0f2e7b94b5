package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * The drawable of a web page's horizontal loading bar: a clear track and the progress in the app's theme colour.
 */
public final class ProgressBarUtils {

    private ProgressBarUtils() {
    }

    public static Drawable createProgressDrawable(Context context) {
        Drawable progress = new ClipDrawable(new ColorDrawable(AppThemeInstance.getInstance().getThemeColorInt()),
                Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.TRANSPARENT), progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }
}
