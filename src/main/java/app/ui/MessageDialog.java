/*
 * A centered confirm/cancel dialog whose title and scrollable content views are public fields for
 * callers to fill. Both buttons dismiss first and then call the optional Listener. The constructor
 * inflates the layout, finds the views and sizes the window, so the fields are usable as soon as
 * it returns.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dravator.basic.main.R;

public class MessageDialog extends Dialog {
    public final Context context;
    public Listener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public Button okView;

    public MessageDialog(Context context) {
        super(context, R.style.BasicFunctionDialog);
        this.context = context;
        setCancelable(true);
        // initViews runs after setCancelable(true), and setupWindow inside it calls
        // setCancelable(false). The dialog therefore ends up not closable by back press or outside
        // taps.
        initViews();
    }

    public Listener getListener() {
        return listener;
    }

    public final void initViews() {
        final Window window = getWindow();
        window.setContentView(R.layout.layout_basic_function);

        titleView = window.findViewById(R.id.tv_title);
        contentView = window.findViewById(R.id.tv_content);
        okView = window.findViewById(R.id.btn_ok);
        cancelView = window.findViewById(R.id.tv_cancel);

        // setupWindow must come after the findViewById calls, because it sets the maximum height
        // on contentView.
        setupWindow();

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs after the dialog is closed; with a null listener the tap only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public MessageDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public final void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.dimAmount = 0.6f;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Long content scrolls within 40% of ScreenUtils.getScreenHeight(); a value of 2000 gives a limit of 800.
        int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.4);
        contentView.setMaxHeight(maxHeight);
        contentView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface Listener {
        void onConfirm();
        void onCancel();
    }
}
