package com.dravator.basic.me.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.basic.core.widget.FolderTextView;

/**
 * The folded comment text of the "my comments" lists: setChanged(true) unfolds it to its full
 * length once the user taps "expand".
 */
public class MineExpandTextView extends FolderTextView {

    public static final int FOLDED_LINES = 3;

    public MineExpandTextView(Context context) {
        this(context, null);
    }

    public MineExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChanged(boolean expanded) {
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
