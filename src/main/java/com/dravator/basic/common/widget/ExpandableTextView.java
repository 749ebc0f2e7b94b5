package com.dravator.basic.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A post's text, folded to four lines; a long press unfolds it in full, and a tap goes to the view
 * click listener (opening the post). reset puts a reused view back to folded.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 4;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnLongClickListener(v -> {
            setMaxLines(Integer.MAX_VALUE);
            return true;
        });
    }

    public void setViewClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void reset() {
        setMaxLines(FOLDED_LINES);
    }

    public void resetState() {
        reset();
    }
}
