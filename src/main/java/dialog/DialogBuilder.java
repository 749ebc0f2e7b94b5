package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dravator.basic.subscribe.R;

/**
 * A two-button message dialog, set up in a chain: message, positive and negative buttons,
 * cancelable, then show. A button closes the dialog and then runs its listener; a two-argument
 * listener also gets the message shown.
 */
public class DialogBuilder {

    public interface OnContentClickListener {
        void onClick(View view, String content);
    }

    private final Context context;
    private Dialog dialog;
    private String message;
    private String positiveText;
    private String negativeText;
    private OnContentClickListener positiveListener;
    private OnContentClickListener negativeListener;
    private boolean cancelable = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder build() {
        return this;
    }

    public DialogBuilder create() {
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, (view, content) -> listener.onClick(view));
    }

    public DialogBuilder setPositiveButton(String text, OnContentClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, (view, content) -> listener.onClick(view));
    }

    public DialogBuilder setNegativeButton(String text, OnContentClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(context, R.layout.dialog_builder, null);
            dialog.setContentView(view);
            ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
            bindButton(view.findViewById(R.id.tv_dialog_positive), positiveText, positiveListener);
            bindButton(view.findViewById(R.id.tv_dialog_negative), negativeText, negativeListener);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void bindButton(TextView button, String text, OnContentClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v, message);
            }
        });
    }
}
