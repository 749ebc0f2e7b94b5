/*
 * A FrameLayout that moves itself with the finger. On ACTION_DOWN it records the finger's raw
 * screen position and its own x and y. Once the finger has travelled past the touch slop, each
 * ACTION_MOVE offsets the view by that travel, clamped inside the parent. An ACTION_UP with no
 * drag calls performClick.
 */
package com.ixbero.rtc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The small video window of a one-to-one call: the finger drags it about inside its parent, and a
 * touch that does not move is a click.
 */
public class FingerMoveViewContainer extends FrameLayout {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public FingerMoveViewContainer(Context context) {
        this(context, null);
    }

    public FingerMoveViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts, so child views never receive touches and the whole window drags or
        // clicks as one.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are in screen space and do not shift as the view moves under the
                // finger, unlike the event's view-relative getX.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // After the travel passes the slop, dragging stays true until the next down: with
                // a slop of 8 px, a 6 px wobble still ends as a click.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // Keeps the window inside its parent: with a parent 1080 wide and a window 300
                    // wide, x stays within 0..780; with no parent, only 0 bounds it.
                    float maxX = parent == null ? Float.MAX_VALUE : parent.getWidth() - getWidth();
                    float maxY = parent == null ? Float.MAX_VALUE : parent.getHeight() - getHeight();
                    setX(Math.max(0, Math.min(downX + dx, maxX)));
                    setY(Math.max(0, Math.min(downY + dy, maxY)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
