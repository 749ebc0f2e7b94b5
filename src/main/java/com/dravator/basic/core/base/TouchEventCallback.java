package com.dravator.basic.core.base;

import android.view.MotionEvent;

/** Told when a finger goes down on, and lifts from, a touch-handled view such as a web page. */
public interface TouchEventCallback {

    boolean onTouchDown(MotionEvent event);

    boolean onTouchUp(MotionEvent event);
}
