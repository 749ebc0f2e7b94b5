/*
 * Routes the X5 web view's callbacks back to its default implementations while tracking drag
 * direction, so that a parent container can take over a gesture once the page stops scrolling on
 * that axis. onOverScrolled records whether the last scroll hit a horizontal or vertical bound. On
 * move events, onTouchEvent reads those flags and asks the parent to allow or block interception.
 * Down events reset the bounds and record the start point that later moves are measured against.
 */
package com.dravator.basic.core.widget.web;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.dravator.basic.core.base.TouchEventCallback;

/**
 * Forwards X5 WebView callbacks to the web view and lets its parent intercept
 * touches once the content has reached an edge in the drag direction.
 */
public class WebViewTouchHandler implements WebViewCallbackClient {

    /**
     * Most callbacks here delegate to this view's super_ methods, which keep the web view's
     * built-in scrolling and touch handling.
     */
    public final X5AdvancedWebView webView;

    /**
     * Distance in pixels, scaled for screen density, that a pointer must move before it counts as
     * a drag on an axis.
     */
    public final float touchSlop;

    /**
     * Set by onOverScrolled and reset to false on ACTION_DOWN, so they describe only the current
     * gesture.
     */
    public boolean clampedX = false;
    public boolean clampedY = true;

    /**
     * These flags are not reset on ACTION_DOWN; they are only cleared once the matching axis
     * reports a clamp during a move.
     */
    public boolean horizontalDragged = false;
    public boolean verticalDragged = true;

    public float downX = 0;
    public float downY = 0;

    /**
     * Reference point for the slop test; after a drag is detected it is pinned to one slop away
     * from the down point.
     */
    public float lastX;
    public float lastY;

    public TouchEventCallback touchListener;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public WebViewTouchHandler(X5AdvancedWebView webView) {
        this.webView = webView;

        ViewConfiguration vc = ViewConfiguration.get(webView.getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    public TouchEventCallback getTouchListener() {
        return touchListener;
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View view) {
        return webView.super_dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View v) {
        return webView.super_onInterceptTouchEvent(ev);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY,
                               View v) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Kept for the next ACTION_MOVE, which decides parent interception from these values.
        this.clampedY = clampedY;
        this.clampedX = clampedX;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt,
                                View v) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex returns -1 when the tracked pointer is not in this event, and
                // the move is then ignored.
                final int activePointerIndex = event.findPointerIndex(activePointerId);

                if (activePointerIndex < 0 || activePointerIndex >= event.getPointerCount()) {
                    return false;
                }

                float x = event.getX(activePointerIndex);
                float dx = Math.abs(x - lastX);
                float y = event.getY(activePointerIndex);
                float dy = Math.abs(y - lastY);

                // Example with touchSlop 8, downX 100, lastX 100 and x 120: dx is 20, so dix is 20
                // and lastX becomes 108.
                if (dx > touchSlop && dx > dy) {
                    float dix = x - downX;
                    if (dix > 0) {
                        lastX = downX + touchSlop;
                    } else {
                        lastX = downX - touchSlop;
                    }
                    lastY = y;
                    horizontalDragged = true;
                }
                if (dy > touchSlop && dy > dx) {
                    lastX = x;
                    float diy = y - downY;
                    if (diy > 0) {
                        lastY = downY + touchSlop;
                    } else {
                        lastY = downY - touchSlop;
                    }
                    verticalDragged = true;
                }

                // The horizontal check runs second, so when both flags are set, its request to the
                // parent is the one that takes effect.
                if (verticalDragged) {
                    verticalDragged = !clampedY;
                    setParentDisallowIntercept(!clampedY);
                }

                if (horizontalDragged) {
                    horizontalDragged = !clampedX;
                    setParentDisallowIntercept(!clampedX);
                }

                return webView.super_onTouchEvent(event);

            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = event.getActionIndex();
                // The new pointer becomes the tracked one, and later moves are measured from its
                // position.
                activePointerId = event.getPointerId(index);
                if (index < 0 || index >= event.getPointerCount()) {
                    return false;
                }

                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                downX = lastX = (int) (event.getX(index) + 0.5f);
                downY = lastY = (int) (event.getY(index) + 0.5f);
                return webView.super_onTouchEvent(event);

            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchDown(event);
                }

                activePointerId = event.getPointerId(0);
                downX = lastX = (int) (event.getX() + 0.5f);
                downY = lastY = (int) (event.getY() + 0.5f);

                // A fresh gesture starts unclamped, so the parent is blocked from intercepting
                // until onOverScrolled reports an edge.
                clampedX = false;
                clampedY = false;

                return webView.super_onTouchEvent(event);

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onTouchUp(event);
                }

                return webView.super_onTouchEvent(event);

            default:
                // Any other action, such as a pointer going up, lets the parent intercept again.
                setParentDisallowIntercept(false);
                return webView.super_onTouchEvent(event);
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                int maxOverScrollY, boolean isTouchEvent, View v) {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    public void setTouchListener(TouchEventCallback touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void invalidate() {

    }

    /**
     * Does nothing when the web view has no parent, for example while it is detached.
     */
    public final void setParentDisallowIntercept(boolean value) {
        ViewParent vp = webView.getParent();
        if (vp != null) {
            vp.requestDisallowInterceptTouchEvent(value);
        }
    }

}
