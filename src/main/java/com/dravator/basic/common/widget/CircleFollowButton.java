/*
 * Draws a filled circle with a white round-capped stroke mark: red with a plus by default and
 * after showUnfollowed, green with a tick after showFollowed. showFollowed posts a runnable that
 * hides the view after 600 ms. showUnfollowed cancels that runnable and makes the view visible
 * again, so the two can be called in any order.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The round follow mark under an author's avatar: a plus while unfollowed; once followed it shows
 * a tick for a moment and then hides.
 */
public class CircleFollowButton extends View {

    private static final long HIDE_DELAY_MS = 600;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Posted on the view's own queue, so removeCallbacks in either show method can cancel a
     * pending hide.
     */
    private final Runnable hide = () -> setVisibility(GONE);
    private boolean followed;

    public CircleFollowButton(Context context) {
        this(context, null);
    }

    public CircleFollowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFFE53935);
        markPaint.setColor(0xFFFFFFFF);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    public void showFollowed() {
        followed = true;
        circlePaint.setColor(0xFF43A047);
        invalidate();
        // Cancels a hide still pending from an earlier call, so the 600 ms count starts again from
        // now.
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY_MS);
    }

    public void showUnfollowed() {
        followed = false;
        circlePaint.setColor(0xFFE53935);
        removeCallbacks(hide);
        // Undoes a hide that already ran; without it the view would stay gone after an unfollow.
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight(); // the mark is drawn inside the padding
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius fits the smaller side; a 40x30 content area gives r = 15, centred in that
        // area.
        float r = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        canvas.drawCircle(cx, cy, r, circlePaint);
        // Stroke and arms scale with r: at r = 16 the stroke is 4 and each arm is 8.
        markPaint.setStrokeWidth(r / 4f);
        float arm = r / 2f;
        if (followed) {
            // The tick runs from left of centre down to a point below it, then up to the upper
            // right; with arm 8 it goes (cx-8, cy) to (cx-2.67, cy+5.33) to (cx+8, cy-4).
            canvas.drawLine(cx - arm, cy, cx - arm / 3f, cy + arm * 2f / 3f, markPaint);
            canvas.drawLine(cx - arm / 3f, cy + arm * 2f / 3f, cx + arm, cy - arm / 2f, markPaint);
        } else {
            canvas.drawLine(cx - arm, cy, cx + arm, cy, markPaint);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, markPaint);
        }
    }
}
