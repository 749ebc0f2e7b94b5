/*
 * Extends a horizontal smooth-refresh layout so it works out with its parent which of them owns a
 * drag. On each gesture it records the down point. On every move it classifies the drag against
 * that point: horizontal if x moved more than 15 px (checked first), vertical if y moved more than
 * 50 px. It then asks the parent to stop or resume intercepting. Every event still ends in the
 * superclass dispatch.
 */
package com.dravator.basic.rft.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout

class CustomHorizontalRefreshLayout : HorizontalSmoothRefreshLayout {

    private var downX = 0f
    private var downY = 0f
    /**
     * Set true once a move crosses the vertical threshold and read on up or cancel.
     */
    private var isVerticalGesture = false
    constructor(context: Context): super(context){}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    isVerticalGesture = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val upX = ev.x
                    val upY = ev.y
                    // Horizontal is tested first, so a move of 20 px in x and 80 px in y counts as
                    // horizontal. Each move is measured from the down point, so a later move can
                    // change the classification.
                    if (downX - upX > 15) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        isVerticalGesture = false
                        return@dispatchTouchEvent super.dispatchTouchEvent(ev)
                    } else if (upX - downX > 15) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        isVerticalGesture = false
                        return@dispatchTouchEvent super.dispatchTouchEvent(ev)
                    }
                    // Reached only while x has moved at most 15 px either way; a y movement over
                    // 50 px lets the parent intercept again.
                    if (downY - upY > 50) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        isVerticalGesture = true
                        return@dispatchTouchEvent super.dispatchTouchEvent(ev)
                    } else if (upY - downY > 50) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        isVerticalGesture = true
                        return@dispatchTouchEvent super.dispatchTouchEvent(ev)
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // The last classification sets the parent's flag at gesture end; a tap that
                    // crossed no threshold leaves the flag false and so asks the parent not to
                    // intercept.
                    if (isVerticalGesture) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else  {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        // Down, up, cancel and small moves end here, and a null event is passed through unchanged.
        return super.dispatchTouchEvent(ev)
    }
}
