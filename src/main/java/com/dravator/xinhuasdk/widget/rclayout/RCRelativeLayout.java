/*
 * Clips the layout's children to a rounded rectangle held in a RoundCorners and strokes the
 * outline over them. Each setter updates the corners and invalidates, so the next draw pass picks
 * up the change.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A RelativeLayout whose corners are rounded, each by its own radius, with an optional stroke. */
public class RCRelativeLayout extends RelativeLayout {

    private final RoundCorners corners = new RoundCorners();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the skip-drawing flag that layouts usually carry, so the view's own draw pass
        // runs.
        setWillNotDraw(false);
    }

    public void setRadius(int radius) {
        corners.setAll(radius);
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        corners.set(0, radius);
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        corners.set(1, radius);
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        corners.set(2, radius);
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        corners.set(3, radius);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        corners.strokeWidth = width;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip is applied before the children draw and the stroke after them. Both sit inside
        // one save/restore pair, so the canvas goes back to the parent unchanged.
        int save = canvas.save();
        corners.clip(canvas, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        corners.stroke(canvas);
        canvas.restoreToCount(save);
    }
}
