package com.dravator.basic.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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

    /** Once laid out, shows {@code expand} only while the text is folded and its folded lines cut it short. */
    public void showWhenCut(View expand, boolean expanded) {
        post(() -> expand.setVisibility(!expanded && getLayout() != null
                && getLayout().getEllipsisCount(getLineCount() - 1) > 0 ? View.VISIBLE : View.GONE));
    }
}
