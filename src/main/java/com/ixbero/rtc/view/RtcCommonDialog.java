/*
 * Wraps a MessageDialog made through its own Builder: a caller chains setters on newBuilder, calls
 * build, then show. Each dialog is built not cancelable and with the same cancel text. The title
 * and confirm text are string resource ids, while the content is plain text.
 */
package com.ixbero.rtc.view;

import android.content.Context;

import com.ixbero.rtc.R;

import dialog.MessageDialog;

/** A call screen's question: a title, a text, a confirm button and a cancel button, shown as a MessageDialog. */
public class RtcCommonDialog {

    /**
     * Adds no methods, so any implementation is a MessageDialog.DialogClickListener and is passed
     * through to the builder unchanged.
     */
    public interface OnDialogClickListener extends MessageDialog.DialogClickListener {
    }

    private final MessageDialog dialog;

    private RtcCommonDialog(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final MessageDialog.MessageDialogBuilder builder;

        private Builder(Context context) {
            this.context = context;
            // Set in the constructor, before any setter runs, so each dialog is built not
            // cancelable and with this cancel label; no setter here changes either one.
            builder = new MessageDialog.MessageDialogBuilder(context).cancelable(false)
                    .setCancelText(context.getString(R.string.rtc_string_cancel));
        }

        /**
         * Takes a string resource id and resolves it at once against the builder's context.
         */
        public Builder setTitle(int title) {
            builder.setTitle(context.getString(title));
            return this;
        }

        public Builder setContent(String content) {
            builder.setContent(content);
            return this;
        }

        public Builder setConfirm(int confirm) {
            builder.setConfirmText(context.getString(confirm));
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            builder.setOnDialogClickListener(listener);
            return this;
        }

        /**
         * Building does not show the dialog; show must be called on the result.
         */
        public RtcCommonDialog build() {
            return new RtcCommonDialog(builder.build());
        }
    }
}
