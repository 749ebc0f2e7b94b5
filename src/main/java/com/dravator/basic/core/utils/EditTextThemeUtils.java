package com.dravator.basic.core.utils;

import android.content.Context;
import android.widget.EditText;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * Gives an input field the app theme's colour: the selection highlight and the cursor (API 29+).
 */
public class EditTextThemeUtils {

    public static void applyTheme(Context context, EditText editText) {
        int color = AppThemeInstance.getInstance().getThemeColorInt();
        // The highlight is drawn at a third of the colour's strength, so the selected text stays readable.
        editText.setHighlightColor((color & 0x00FFFFFF) | 0x55000000);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && editText.getTextCursorDrawable() != null) {
            editText.getTextCursorDrawable().mutate().setTint(color);
        }
    }
}
