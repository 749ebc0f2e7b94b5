/*
 * Builds a message dialog entirely in code, with no layout resource. MessageDialogBuilder collects
 * settings through chained setters, several of them aliases of one another. build() turns those
 * settings into a vertical LinearLayout: an optional title, then the message, then a row of
 * buttons. It wires the button taps and passes on the show and dismiss listeners and the
 * cancelable flag. The finished dialog keeps a reference to its message view for later styling.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A message with a cancel and a confirm button. The builder sets an optional title, the message,
 * its size, colour (a colour resource) and padding (pixels), the button texts or a single confirm
 * button; a tap on either button tells the listener and closes the dialog.
 */
public class MessageDialog extends Dialog {

    /**
     * build() calls onConfirmClick or onCancelClick only after it has dismissed the dialog.
     */
    public interface DialogClickListener {
        void onConfirmClick();

        void onCancelClick();

        void onContentInput(String content);
    }

    /**
     * Set only by build(), so it stays null for a dialog created straight from the constructor.
     */
    private TextView contentTextView;

    public MessageDialog(Context context) {
        super(context);
    }

    /** The message's view, for a caller that styles the text once the dialog shows. */
    public TextView getContentTextView() {
        return contentTextView;
    }

    public void showDialog() {
        show();
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private String title;
        private String content;
        /**
         * The default of 16 sp also drives the title: with no titleSize set, the title becomes
         * contentTextSize + 2, so 18 sp.
         */
        private int contentTextSize = 16;
        private int textColorRes;
        /**
         * Pixels in the order left, top, right, bottom. The title uses the first three with a
         * bottom of 0, and the message uses all four.
         */
        private int[] padding = {40, 40, 40, 40};
        /**
         * These default button labels stay unless setConfirmText, confirmText or setCancelText
         * replace them.
         */
        private String confirmText = "确定";
        private String cancelText = "取消";
        private DialogClickListener listener;
        private boolean singleButton;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnClickListener confirmListener;
        /**
         * For these four fields, 0 means unset: the button keeps the TextView's default size or
         * colour.
         */
        private int cancelTextSize;
        private int cancelTextColorRes;
        private int confirmTextSize;
        private int confirmTextColorRes;
        /**
         * For these colour and size fields, 0 also means unset, so a fully transparent colour (0)
         * cannot be chosen through them.
         */
        private int titleSize;
        private int titleColor;
        private int contentColor;
        private int buttonColor;
        private boolean cancelable = true;
        private Runnable onConfirm;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * A value of 0 or less makes build() fall back to contentTextSize + 2.
         */
        public MessageDialogBuilder titleSize(int sp) {
            this.titleSize = sp;
            return this;
        }

        public MessageDialogBuilder contentSize(int sp) {
            return setContentTextSize(sp);
        }

        /** A colour value, not a resource. */
        public MessageDialogBuilder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /** A colour value, not a resource. */
        public MessageDialogBuilder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public MessageDialogBuilder padding(int left, int top, int right, int bottom) {
            return setContentPadding(left, top, right, bottom);
        }

        /** A colour value, not a resource, of both buttons' texts. */
        public MessageDialogBuilder buttonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        /** The tip's heading, shown as the title. */
        public MessageDialogBuilder disabledTip(String tip) {
            return setTitle(tip);
        }

        public MessageDialogBuilder message(String message) {
            return setContent(message);
        }

        public MessageDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder confirmText(String confirmText) {
            return setConfirmText(confirmText);
        }

        /** Runs on a confirm tap, after the dialog closes. */
        public MessageDialogBuilder setOnConfirmListener(Runnable onConfirm) {
            this.onConfirm = onConfirm;
            return this;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public MessageDialogBuilder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        /**
         * A colour resource. build() applies it first, so a non-zero contentColor set as well
         * wins.
         */
        public MessageDialogBuilder setTextColor(int colorRes) {
            this.textColorRes = colorRes;
            return this;
        }

        /**
         * Replaces the whole array, so later edits do not reach values read by an earlier build().
         */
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

        public MessageDialogBuilder setCancelTextSize(int sp) {
            this.cancelTextSize = sp;
            return this;
        }

        public MessageDialogBuilder setCancelTextColor(int colorRes) {
            this.cancelTextColorRes = colorRes;
            return this;
        }

        public MessageDialogBuilder setConfirmTextSize(int sp) {
            this.confirmTextSize = sp;
            return this;
        }

        public MessageDialogBuilder setConfirmTextColor(int colorRes) {
            this.confirmTextColorRes = colorRes;
            return this;
        }

        /** Told of a confirm tap with the dialog and BUTTON_POSITIVE, before the click listener. */
        public MessageDialogBuilder setConfirmListener(DialogInterface.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /** true leaves only the confirm button. */
        public MessageDialogBuilder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        public MessageDialogBuilder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public MessageDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Every call creates a new dialog and new views, so one builder can produce several
         * dialogs.
         */
        public MessageDialog build() {
            final MessageDialog dialog = new MessageDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // A null or empty title adds no title view at all; the message then sits at the top.
            if (title != null && !title.isEmpty()) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize > 0 ? titleSize : contentTextSize + 2);
                if (titleColor != 0) {
                    titleView.setTextColor(titleColor);
                }
                // A bottom of 0 keeps the gap between title and message to the message's own top
                // padding.
                titleView.setPadding(padding[0], padding[1], padding[2], 0);
                root.addView(titleView);
            }
            TextView message = new TextView(context);
            message.setText(content);
            message.setGravity(Gravity.CENTER);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            // The resource colour is set first and contentColor second. With both non-zero,
            // contentColor shows.
            if (textColorRes != 0) {
                message.setTextColor(ContextCompat.getColor(context, textColorRes));
            }
            if (contentColor != 0) {
                message.setTextColor(contentColor);
            }
            message.setPadding(padding[0], padding[1], padding[2], padding[3]);
            root.addView(message);
            // Exposed through getContentTextView() so a caller can restyle the text after build().
            dialog.contentTextView = message;
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Both buttons are always created. In single-button mode the cancel button is simply
            // never added to the row.
            TextView cancel = button(cancelText, cancelTextSize, cancelTextColorRes);
            TextView confirm = button(confirmText, confirmTextSize, confirmTextColorRes);
            // The dialog is dismissed before the listener is told, so the listener runs against a
            // closed dialog.
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
            });
            // After dismissing, the three confirm callbacks run in a fixed order: confirmListener
            // with BUTTON_POSITIVE, then the listener's onConfirmClick, then the Runnable. Each
            // one runs only if it is non-null.
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                if (listener != null) {
                    listener.onConfirmClick();
                }
                if (onConfirm != null) {
                    onConfirm.run();
                }
            });
            // With singleButton true, confirm is the only child and its weight of 1 gives it the
            // full row width.
            if (!singleButton) {
                buttons.addView(cancel);
            }
            buttons.addView(confirm);
            root.addView(buttons);
            dialog.setContentView(root);
            // Null listeners are passed through too, which leaves the dialog with no show or
            // dismiss listener.
            dialog.setOnDismissListener(dismissListener);
            dialog.setOnShowListener(showListener);
            // With false, the back key no longer closes the dialog, so only the buttons or a
            // dismiss() call close it.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Shared by both buttons. Size and colour are applied only when non-zero, so a button left
         * unset keeps the TextView's defaults.
         */
        private TextView button(String text, int sp, int colorRes) {
            TextView button = new TextView(context);
            button.setText(text);
            if (sp > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            }
            // The resource colour comes first and buttonColor overrides it, the same order the
            // message uses.
            if (colorRes != 0) {
                button.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            if (buttonColor != 0) {
                button.setTextColor(buttonColor);
            }
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 30, 0, 30);
            // A width of 0 with weight 1 splits the row equally: two buttons get half each, one
            // button gets all of it.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            return button;
        }
    }

    /** The builder under its short name. */
    public static class Builder extends MessageDialogBuilder {
        /**
         * Every setter returns MessageDialogBuilder, so a chain started on Builder continues with
         * the parent type.
         */
        public Builder(Context context) {
            super(context);
        }
    }
}
