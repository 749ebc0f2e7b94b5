/*
 * Builds a popup in code on BasePopupWindow: a white vertical panel with a bold centred title, a
 * message and a row of two buttons, placed in the centre. Each button calls its own listener
 * method.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred prompt with a title, a message and two buttons; each button dismisses nothing by
 * itself and reports to the listener, which decides what follows.
 */
public class ConfirmPopTitleView extends BasePopupWindow {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmPopTitleView(Context context, String title, String content, String cancelText,
                               String confirmText, ConfirmListener listener) {
        super(context);
        // 16dp in pixels, used around the panel and above and below the message to separate it
        // from the title and the buttons.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, cancelText, Color.GRAY);
        // Both buttons get the same size and padding from the helper; only their colours differ.
        TextView confirm = button(context, confirmText, Color.rgb(0xD8, 0x1E, 0x06));
        // With a null listener a tap does nothing and the popup stays open, since neither handler
        // dismisses it.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Width 0 with weight 1 on both gives each button half of the row, whatever the length of
        // its text.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        setPopupGravity(Gravity.CENTER);
    }

    /**
     * Builds a centred TextView to act as a button, with 10dp padding and 16sp text, because
     * setTextSize without a unit uses sp.
     */
    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
