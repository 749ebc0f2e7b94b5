package com.dravator.xinhuasdk.widget.rclayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/** The four corner radii of a rounded view, its clip path and its optional stroke. */
final class RoundCorners {

    final float[] radii = new float[8];
    int strokeWidth;
    final int strokeColor = 0xFFFFFFFF;
    private final Path path = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    void setAll(int radius) {
        for (int i = 0; i < 8; i++) {
            radii[i] = radius;
        }
    }

    /** corner 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    void set(int corner, int radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    void clip(Canvas canvas, int width, int height) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.clipPath(path);
    }

    void stroke(Canvas canvas) {
        if (strokeWidth > 0) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth * 2);
            strokePaint.setColor(strokeColor);
            canvas.drawPath(path, strokePaint);
        }
    }
}
