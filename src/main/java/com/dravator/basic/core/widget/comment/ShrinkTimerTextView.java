package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A comment's text with its time after it: folded to three lines until tapped, like
 * ShrinkTextView.
 */
public class ShrinkTimerTextView extends ShrinkTextView {

    /** Told when the text folds (shrink) or unfolds (expand). */
    public interface ContentListener {
        void onContentShrink();

        void onContentExpand();
    }

    private String time;

    public ShrinkTimerTextView(Context context) {
        super(context);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The time shown after the text; set before the text. */
    public void setTime(String time) {
        this.time = time;
    }

    public void setContentWidth(int width) {
        setTextWidth(width);
    }

    @Override
    public void setCloseText(CharSequence text) {
        super.setCloseText(withTime(text));
    }

    @Override
    public void setExpandText(CharSequence text) {
        super.setExpandText(withTime(text));
    }

    public void setContentListener(ContentListener listener) {
        setContentListener(new ExpandCollapseListener() {
            @Override
            public void onExpand() {
                listener.onContentExpand();
            }

            @Override
            public void onCollapse() {
                listener.onContentShrink();
            }
        });
    }

    private CharSequence withTime(CharSequence text) {
        if (TextUtils.isEmpty(time) || text == null) {
            return text;
        }
        return text + "  " + time;
    }
}
