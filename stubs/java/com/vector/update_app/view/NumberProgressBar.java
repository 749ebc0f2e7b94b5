// Stand-in for update_app's NumberProgressBar (com.vector.update_app), not served by Maven Central:
// a horizontal bar with the percentage written beside the reached part.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the reached bar, then the percentage, then the unreached bar, in fixed colours and a fixed
 * text size. Unlike the library's bar, it reads none of its styling XML attributes from attrs and
 * has no prefix, suffix or text-visibility settings.
 */
public class NumberProgressBar extends View {
    private int maxProgress = 100;
    private int currentProgress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * density);
    }

    public int getProgress() {
        return currentProgress;
    }

    public void setProgress(int progress) {
        if (progress <= maxProgress && progress >= 0) {
            currentProgress = progress;
            invalidate();
        }
    }

    public int getMax() {
        return maxProgress;
    }

    public void setMax(int max) {
        if (max > 0) {
            maxProgress = max;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = currentProgress * 100 / maxProgress + "%";
        float textWidth = textPaint.measureText(text);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float reached = (width - textWidth) * currentProgress / maxProgress;
        float cy = getHeight() / 2f;
        float barHeight = getHeight() / 6f;
        float left = getPaddingLeft();
        canvas.drawRect(left, cy - barHeight / 2, left + reached, cy + barHeight / 2, reachedPaint);
        canvas.drawText(text, left + reached, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawRect(left + reached + textWidth, cy - barHeight / 2, getWidth() - getPaddingRight(), cy + barHeight / 2,
                unreachedPaint);
    }
}
