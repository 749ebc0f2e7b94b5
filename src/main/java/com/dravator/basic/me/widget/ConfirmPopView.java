/*
 * Builds its whole layout in code in the constructor: a vertical, centred column with the message
 * and the button, padded by 20dp. The layout is wrapped in one Dialog, which show and dismiss then
 * drive.
 */
package com.dravator.basic.me.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small confirmation pop-up: a message and one button that runs the given action (the caller
 * usually dismisses the pop-up there).
 */
public class ConfirmPopView {

    private final Dialog dialog;

    public ConfirmPopView(Activity activity, String message, String buttonText, Runnable onConfirm) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 20dp to pixels. Density 2.0 gives 40px and density 3.0 gives 60px.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(activity);
        text.setText(message);
        root.addView(text);
        Button button = new Button(activity);
        button.setText(buttonText);
        // The button does not close the dialog itself. onConfirm decides that, for example by
        // calling dismiss.
        button.setOnClickListener(v -> onConfirm.run());
        root.addView(button);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check lets dismiss be called more than once, or before show.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
