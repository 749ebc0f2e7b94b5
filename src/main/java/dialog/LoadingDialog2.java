package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog kept by its screen: a spinner with an optional message, shown and dismissed
 * by the screen around a request.
 */
public class LoadingDialog2 extends Dialog {

    private final TextView messageView;
    private final LinearLayout layout;
    private final ProgressBar progressBar;

    public LoadingDialog2(Context context) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** Style 0 puts the message under the spinner; any other style puts it beside the spinner. */
    public void setStyle(int style) {
        layout.setOrientation(style == 0 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    /** Shows the spinner turning; called after show. */
    public void startLoading() {
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(android.view.View.VISIBLE);
    }
}
