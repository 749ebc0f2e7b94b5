/*
 * Builds its whole view in code: a vertical column with the title, the message and a row holding
 * the cancel and confirm buttons. setContent fills the texts and setColors the colours. Three
 * listener styles wire the same two buttons, and the one set last replaces any earlier one. The
 * dialog stays open after a click.
 */
package com.dravator.basic.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

/**
 * A dialog with a title, a message and a confirm and a cancel button. An empty title is hidden.
 * A click on either button reports to the listener that is set; the caller dismisses the dialog.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmListener {
        void onCancel(ConfirmDialog dialog);

        void onSure(ConfirmDialog dialog, AppCompatButton button);
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public interface ConfirmClickListener {
        void confirm();

        void cancel();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final AppCompatButton confirmButton;
    private final AppCompatButton cancelButton;

    public ConfirmDialog(Context context) {
        super(context);
        // Spacing is given in dp and turned into pixels with the screen density. For example, 20
        // dp at density 3 is 60 px, with half that below the buttons and above and below the
        // message.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextSize(17f);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setTextSize(15f);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new AppCompatButton(context);
        confirmButton = new AppCompatButton(context);
        // A width of 0 with a weight of 1 each splits the row evenly. Cancel is added first, so it
        // sits on the left in a left-to-right layout.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView messageView() {
        return messageView;
    }

    /** Sets the texts; an empty title hides the title. */
    public void setContent(String title, String message, String confirm, String cancel) {
        titleView.setText(title);
        // The title text is set even when it is hidden, so it reappears with its text if its
        // visibility is later changed.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
    }

    public void setTexts(String title, String message, String confirm, String cancel) {
        setContent(title, message, confirm, cancel);
    }

    /** Colour resources of the confirm button, the cancel button, the title and the message. */
    public void setColors(int confirmColor, int cancelColor, int titleColor, int messageColor) {
        // Each argument must name a colour resource, not hold a raw colour value.
        // ContextCompat.getColor resolves it against the dialog's context.
        Context context = getContext();
        confirmButton.setTextColor(ContextCompat.getColor(context, confirmColor));
        cancelButton.setTextColor(ContextCompat.getColor(context, cancelColor));
        titleView.setTextColor(ContextCompat.getColor(context, titleColor));
        messageView.setTextColor(ContextCompat.getColor(context, messageColor));
    }

    public void setTextColors(int confirmColor, int cancelColor, int titleColor, int messageColor) {
        setColors(confirmColor, cancelColor, titleColor, messageColor);
    }

    public void setConfirmListener(ConfirmListener listener) {
        // onSure also receives the confirm button, so the caller can change it, for example its
        // text or enabled state. Each listener setter replaces both buttons' click listeners.
        confirmButton.setOnClickListener(v -> listener.onSure(this, confirmButton));
        cancelButton.setOnClickListener(v -> listener.onCancel(this));
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        confirmButton.setOnClickListener(v -> listener.onConfirmClick());
        cancelButton.setOnClickListener(v -> listener.onCancelClick());
    }

    public void setConfirmClickListener(ConfirmClickListener listener) {
        confirmButton.setOnClickListener(v -> listener.confirm());
        cancelButton.setOnClickListener(v -> listener.cancel());
    }
}
