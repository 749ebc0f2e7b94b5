package dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A confirm dialog: a title, a text, and cancel and confirm buttons whose clicks go to a listener.
 */
public class CommonDialog {

    public interface DialogClickListener {
        void onConfirmClick();

        void onCancelClick();

        void onContentInput(String s);
    }

    public interface OnDialogClickListener extends DialogClickListener {
    }

    private final AlertDialog dialog;

    private CommonDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence title;
        private CharSequence content;
        private CharSequence cancelText;
        private CharSequence confirmText;
        private int[] padding;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }

        public Builder setContent(CharSequence content) { this.content = content; return this; }

        public Builder setContentPadding(int left, int top, int right, int bottom) {
            padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setCancelText(CharSequence text) { cancelText = text; return this; }

        public Builder setConfirmText(CharSequence text) { confirmText = text; return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; return this; }

        public Builder setDialogListener(DialogClickListener listener) { this.listener = listener; return this; }

        public CommonDialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable);
            if (padding != null) {
                TextView text = new TextView(activity);
                text.setText(content);
                text.setPadding(padding[0], padding[1], padding[2], padding[3]);
                builder.setView(text);
            } else {
                builder.setMessage(content);
            }
            builder.setNegativeButton(cancelText, (d, w) -> {
                if (listener != null) {
                    listener.onCancelClick();
                }
            });
            builder.setPositiveButton(confirmText, (d, w) -> {
                if (listener != null) {
                    listener.onConfirmClick();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return new CommonDialog(dialog);
        }
    }
}
