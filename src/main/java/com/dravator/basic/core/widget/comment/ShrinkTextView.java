package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A comment's text: folded to three lines until tapped, then shown in full (the expand text when
 * one is set). Its first headContentLength characters (the author) are bold; the rest takes the
 * content colour.
 */
public class ShrinkTextView extends AppCompatTextView {

    /** Told of taps on the text; each method does nothing unless overridden. */
    public interface ExpandCollapseListener {
        default void onExpand() {
        }

        default void onCollapse() {
        }

        default void onContentClick() {
        }

        default void onContentLongClick() {
        }

        default void onTextClick() {
        }

        default void onToggleClick() {
        }
    }

    private static final int FOLDED_LINES = 3;

    private CharSequence closeText = "";
    private CharSequence expandText;
    private int headContentLength;
    private int contentColor;
    private boolean expanded;
    private ExpandCollapseListener listener;

    public ShrinkTextView(Context context) {
        this(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> toggle());
        setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onContentLongClick();
            }
            return listener != null;
        });
    }

    /** Text set as is, not folded here (a list's marker row), takes no tap: the row around it does. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setClickable(false);
        setLongClickable(false);
    }

    public void setCloseText(CharSequence text) {
        closeText = text == null ? "" : text;
        expanded = false;
        show();
    }

    public void setExpandText(CharSequence text) {
        expandText = text;
        closeText = text == null ? "" : text;
        expanded = true;
        show();
    }

    public void setHeadContentLength(int length) {
        headContentLength = length;
        show();
    }

    /** The colour resource of the text after the head. */
    public void setContentColor(int colorRes) {
        contentColor = ContextCompat.getColor(getContext(), colorRes);
        show();
    }

    /** The width the text is laid out in, when the view has not been measured yet. */
    public void setTextWidth(int width) {
        if (width > 0 && getMeasuredWidth() == 0) {
            setMaxWidth(width);
        }
    }

    public void setContentListener(ExpandCollapseListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        expanded = !expanded;
        show();
        if (listener != null) {
            listener.onContentClick();
            listener.onTextClick();
            listener.onToggleClick();
            if (expanded) {
                listener.onExpand();
            } else {
                listener.onCollapse();
            }
        }
    }

    private void show() {
        CharSequence text = expanded && expandText != null ? expandText : closeText;
        SpannableString span = new SpannableString(text);
        int head = Math.min(Math.max(headContentLength, 0), span.length());
        if (head > 0) {
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, head, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (contentColor != 0 && head < span.length()) {
            span.setSpan(new ForegroundColorSpan(contentColor), head, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        setClickable(true); // its own text folds at a tap
        setLongClickable(true);
        super.setText(span, BufferType.SPANNABLE);
    }
}
