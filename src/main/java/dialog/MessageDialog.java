package dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A message with a cancel and a confirm button. The builder sets the message, its size, colour
 * (a colour resource) and padding (pixels), and the button texts; a tap on either button tells
 * the listener and closes the dialog.
 */
public class MessageDialog extends Dialog {

    public interface DialogClickListener {
        void onConfirmClick();

        void onCancelClick();

        void onContentInput(String content);
    }

    public MessageDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private String content;
        private int contentTextSize = 16;
        private int textColorRes;
        private int[] padding = {40, 40, 40, 40};
        private String confirmText = "确定";
        private String cancelText = "取消";
        private DialogClickListener listener;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public MessageDialogBuilder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        public MessageDialogBuilder setTextColor(int colorRes) {
            this.textColorRes = colorRes;
            return this;
        }

        public MessageDialogBuilder setContentPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public MessageDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public MessageDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public MessageDialogBuilder setOnDialogClickListener(DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MessageDialog build() {
            final MessageDialog dialog = new MessageDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView message = new TextView(context);
            message.setText(content);
            message.setGravity(Gravity.CENTER);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            if (textColorRes != 0) {
                message.setTextColor(ContextCompat.getColor(context, textColorRes));
            }
            message.setPadding(padding[0], padding[1], padding[2], padding[3]);
            root.addView(message);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = button(cancelText);
            TextView confirm = button(confirmText);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
            });
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirmClick();
                }
            });
            buttons.addView(cancel);
            buttons.addView(confirm);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private TextView button(String text) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 30, 0, 30);
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            return button;
        }
    }
}
