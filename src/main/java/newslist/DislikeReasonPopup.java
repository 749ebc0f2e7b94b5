package newslist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.news.R;

/**
 * The "not interested" menu of a news row: one line per reason and a complaint line. A tap hands
 * the reason, and whether it is a complaint, to the listener and closes the menu.
 */
public class DislikeReasonPopup extends PopupWindow {

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason, boolean complaint);
    }

    private final Context context;
    private final LinearLayout content;
    private OnReasonSelectedListener listener;

    public DislikeReasonPopup(Context context) {
        super(context);
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        for (String reason : context.getResources().getStringArray(R.array.news_dislike_reasons)) {
            addLine(reason, false);
        }
        addLine(context.getString(R.string.news_dislike_complaint), true);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void addLine(String reason, boolean complaint) {
        TextView line = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(padding * 2, padding, padding * 2, padding);
        line.setTextColor(ContextCompat.getColor(context, R.color.black_comment));
        line.setText(reason);
        line.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReasonSelected(reason, complaint);
            }
            dismiss();
        });
        content.addView(line);
    }

    public void setOnReasonSelectedListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    /** Opens below the tapped close button of the row at position, at the right edge. */
    public void showAt(View anchor, int position) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
