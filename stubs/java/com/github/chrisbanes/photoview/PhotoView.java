// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served by Maven Central:
// an ImageView that zooms with a pinch or a double tap between the minimum and maximum scale, and reports taps.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnViewTapListener viewTapListener;
    private boolean zoomable = true;
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private int zoomTransitionDuration = 200;
    private ScaleType pendingScaleType = ScaleType.FIT_CENTER;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                return viewTapListener != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap switches straight between minimum and maximum scale, unlike
                // PhotoView, which steps from minimum to medium to maximum and back.
                zoomTo(scale < maximumScale ? maximumScale : minimumScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= minimumScale) return false;
                // Panning here has no bounds, so a zoomed image can be dragged past its edges,
                // while PhotoView keeps the image edges within the view.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    private void zoomTo(float target, float focusX, float focusY) {
        if (!zoomable) return;
        float clamped = Math.max(minimumScale, Math.min(maximumScale, target));
        float factor = clamped / scale;
        scale = clamped;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        if (scale <= minimumScale) zoomMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        if (scale <= minimumScale) {
            super.setScaleType(pendingScaleType);
        } else {
            super.setScaleType(ScaleType.MATRIX);
            setImageMatrix(zoomMatrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) pendingScaleType = scaleType;
        super.setScaleType(scaleType);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            scale = minimumScale;
            zoomMatrix.reset();
            applyMatrix();
        }
    }

    public boolean isZoomable() {
        return zoomable;
    }

    /**
     * Neither this setter nor setMaximumScale checks the scales against each other, whereas
     * PhotoView throws IllegalArgumentException when they are out of order.
     */
    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * The duration is stored but never read, so every zoom in this stub takes effect at once,
     * while PhotoView animates double-tap zooms over this duration.
     */
    public void setZoomTransitionDuration(int milliseconds) {
        zoomTransitionDuration = milliseconds;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }
}
