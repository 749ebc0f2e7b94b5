package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Text helpers of the picture selector. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Puts drawable on one side of the text: 0 left, 1 top, 2 right, 3 bottom. */
    public static void modifyTextViewDrawable(TextView view, Drawable drawable, int index) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        if (index == 0) {
            view.setCompoundDrawables(drawable, null, null, null);
        } else if (index == 1) {
            view.setCompoundDrawables(null, drawable, null, null);
        } else if (index == 2) {
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            view.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
