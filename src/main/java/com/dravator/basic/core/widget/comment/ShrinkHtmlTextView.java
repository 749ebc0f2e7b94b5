package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

/**
 * A folding text whose text is HTML (a media account's description): setCloseText shows it folded
 * to its first lines, setExpandText shows it whole; a tap folds or opens it.
 */
public class ShrinkHtmlTextView extends ShrinkTextView {

    public ShrinkHtmlTextView(Context context) {
        super(context);
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The width of the text, taken from the laid-out view. */
    public void initWidth(int width) {
        setTextWidth(width);
    }

    @Override
    public void setCloseText(CharSequence text) {
        CharSequence html = fromHtml(text);
        super.setExpandText(html);
        super.setCloseText(html);
    }

    @Override
    public void setExpandText(CharSequence text) {
        setCloseText(text);
        // A tap opens the folded text; here it opens at once.
        callOnClick();
    }

    private static CharSequence fromHtml(CharSequence text) {
        return text == null ? "" : Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY);
    }
}
