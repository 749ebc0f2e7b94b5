package com.ixbero.rtc.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ixbero.rtc.R;

/** A call screen's question: a title, a text, a confirm button and a cancel button. */
public class RtcCommonDialog {

    public interface OnDialogClickListener {
        void onCancelClick();

        void onConfirmClick();

        void onContentInput(String input);
    }

    private final AlertDialog dialog;

    private RtcCommonDialog(Builder builder) {
        OnDialogClickListener listener = builder.listener;
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setCancelable(false)
                .setNegativeButton(R.string.rtc_string_cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancelClick();
                    }
                })
                .setPositiveButton(builder.confirm, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirmClick();
                    }
                })
                .create();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private int title;
        private String content;
        private int confirm;
        private OnDialogClickListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirm(int confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public RtcCommonDialog build() {
            return new RtcCommonDialog(this);
        }
    }
}
