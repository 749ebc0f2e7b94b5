/*
 * Draws page dots itself rather than with child views: setters store sizes and colours, onMeasure
 * sizes the row from count and radius, and onDraw paints each dot, with currentIndex set only by
 * onPageSelected.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of circleCount dots for a MagicIndicator: the dot of the selected page is drawn in the
 * circle colour, the others in the unselected colour; dots are radius wide with a gap of one radius.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    private int circleColor;
    private int unSelectColor;
    private int currentIndex;

    public CircleNavigator(Context context) {
        super(context);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus count minus one radius-wide gaps: three dots of radius 10
        // give 60 + 20 = 80; no dots leave only the padding.
        int width = circleCount <= 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * radius;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are centred vertically in whatever height the parent gave.
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : unSelectColor);
            // Each step is a diameter plus a gap, three radii: with radius 10 the centres are 10,
            // 40 and 70 after the left padding, so the last dot ends at 80.
            float cx = getPaddingLeft() + radius + i * radius * 3f;
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    /**
     * Scroll offsets are ignored, so the highlight jumps at selection rather than sliding.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /**
     * Re-measures in case the dot count changed, and redraws.
     */
    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
