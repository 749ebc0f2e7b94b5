package com.dravator.basic.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * A small pop-up that shows one line of explanation under the view it is shown at (the login
 * screen's "password check" hint).
 */
public class PopupArrow extends BasePopupWindow {

    private final TextView textView;

    public PopupArrow(Context context) {
        super(context);
        textView = new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xCC333333);
        setContentView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
