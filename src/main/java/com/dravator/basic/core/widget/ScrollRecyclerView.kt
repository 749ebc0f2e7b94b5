/*
 * A RecyclerView that decides, on each touch gesture, whether its parent may intercept. Horizontal
 * movement keeps the gesture in this view, and vertical movement releases it to the parent. The
 * down position and the last chosen direction are kept in fields between events. The event is
 * always passed on to the normal RecyclerView dispatch afterwards.
 */
package com.dravator.basic.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollRecyclerView : RecyclerView {

    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f
    @JvmField
    var scrollVertical = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    // Each new gesture starts as not vertical, so a gesture with no significant
                    // movement ends up kept by this view.
                    scrollVertical = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX: Float = ev.x
                    val moveY: Float = ev.y
                    when {
                        // Horizontal is checked first with a threshold of only 1px, while vertical
                        // needs more than 100px. For example, a down at (100,100) and a move to
                        // (102,300) counts as horizontal. Vertical wins only when x has moved at
                        // most 1px.
                        downX - moveX > 1 -> {
                            //小于 0，表示左滑
                            parent.requestDisallowInterceptTouchEvent(true)
                            scrollVertical = false
                        }
                        moveX - downX > 1 -> {
                            //大于 0，表示右滑
                            parent.requestDisallowInterceptTouchEvent(true)
                            scrollVertical = false
                        }
                        downY - moveY > 100 -> {
                            //小于 0，表示上滑
                            parent.requestDisallowInterceptTouchEvent(false)
                            scrollVertical = true
                        }
                        else -> {
                            // Moves within 100px vertically and 1px horizontally change nothing,
                            // so the previous decision stands.
                            if (moveY - downY > 100) { //大于 0，表示下滑
                                parent.requestDisallowInterceptTouchEvent(false)
                                scrollVertical = true
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // At the end of the gesture, the last direction decides the final request to
                    // the parent.
                    if (scrollVertical) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
