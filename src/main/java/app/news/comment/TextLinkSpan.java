/*
 * Draws link text in a fixed color with no underline and passes clicks to an optional listener.
 */
package app.news.comment;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

public class TextLinkSpan extends ClickableSpan {

    public View.OnClickListener listener;
    public Context context;
    public int color;

    public TextLinkSpan(Context context, View.OnClickListener listener) {
        this(context, listener, R.color.color_4385f4);
    }

    public TextLinkSpan(Context context, View.OnClickListener listener, int c) {
        super();
        this.listener = listener;
        this.context = context;
        // c is a color resource id, resolved once here. setColor instead takes a resolved color
        // value.
        color = context.getResources().getColor(c);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        if (listener != null)
            listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
