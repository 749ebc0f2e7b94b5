package net.dravator.gyqmp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the picture browser. Zoomable pages hand it multi-touch events whose pointer
 * index may already be gone; such an event is dropped instead of crashing the screen.
 */
public class PhotoFixedViewPager extends ViewPager {

    public PhotoFixedViewPager(Context context) {
        super(context);
    }

    public PhotoFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
