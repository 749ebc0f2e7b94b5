/*
 * Loads the image by URL with Glide and draws it as a square as tall as the text font, in place of
 * the span's characters. When the image arrives, the loading target stores it and sets the text
 * view's own text again, so the layout calls getSize and draw anew. Until then, draw paints
 * nothing but the space is still kept.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a picture from a URL in place of one character of a text (a gift icon in a chat line).
 * The picture is loaded once; the text view is redrawn when it arrives.
 */
public class UrlImageSpan extends android.text.style.ReplacementSpan {

    private Drawable drawable;

    public UrlImageSpan(String imageUrl, TextView textView) {
        Glide.with(textView.getContext()).load(imageUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable = resource;
                // Setting the same text again makes the view lay out and draw the span anew, this
                // time with the picture.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide has taken the drawable back, so draw must stop painting it.
                drawable = null;
            }
        });
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        // Ascent is negative, so with ascent -30 and descent 8 the span is 38 px wide. fm gets the
        // font's own metrics so the line keeps its normal height.
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (drawable == null) {
            return;
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int size = metrics.descent - metrics.ascent;
        // The top sits at the font's ascent above the baseline y, so the square spans from ascent
        // to descent.
        int iconTop = y + metrics.ascent;
        drawable.setBounds((int) x, iconTop, (int) x + size, iconTop + size);
        drawable.draw(canvas);
    }
}
