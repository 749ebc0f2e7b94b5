/*
 * Auto-advances the cards in a RecyclerView every two seconds, but only while the home carousel
 * style setting equals 1. startAutoScroll keeps one RxJava interval subscription per RecyclerView
 * in a shared map and registers a scroll listener and an attach-state listener on that view. A
 * user drag disposes the subscription, and the idle state that follows starts a new one. Detaching
 * from the window disposes the subscription and drops the map entry, and re-attaching starts
 * scrolling again. On each tick the code computes a target position and runs a smooth scroll that
 * snaps that item to the start edge.
 */
package com.dravator.basic.core.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

// 对recycleView 上一张卡片自动滑动到下一张
object CarouselCardUtil {

    private val cardScrollListenerLazy = lazy {
        CardScrollListener()
    }

    /**
     * A single instance serves every registered RecyclerView, so dragging is one flag shared by
     * all of them.
     */
    class CardScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Set when a drag begins and cleared at the next idle state, so only an idle state reached
         * after a user drag restarts scrolling; idle states that end an automatic smooth scroll
         * are ignored.
         */
        var dragging = false

        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // 手指拖动中
                    dragging = true
                    // 取消自动滚动
                    cancelAutoScroll(recyclerView)
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    // 手指松开后开始自动滑动
                    if (dragging) {
                        dragging = false
                        // 开启自动滚动
                        startAutoScroll(recyclerView)
                    }
                }
            }
        }
    }

    /**
     * Keyed by the RecyclerView itself; the value is its interval subscription, or null when the
     * list had two or fewer items at start.
     */
    private val cardMapLazy = lazy {
        HashMap<RecyclerView, Disposable?>()
    }

    private val cardMap
        get() = cardMapLazy.value

    private val cardScrollListener
        get() = cardScrollListenerLazy.value

    // 容器离开窗口时停止并移除，重新attach时再开启
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        // Restarts only if the carousel style is still 1; startAutoScroll also re-registers both
        // listeners.
        override fun onViewAttachedToWindow(v: View) {
            startAutoScroll(v as RecyclerView)
        }

        // Disposes first and then removes the entry, so the next attach creates a fresh
        // subscription instead of finding an old one.
        override fun onViewDetachedFromWindow(v: View) {
            cancelAutoScroll(v as RecyclerView)
            cardMap.remove(v)
        }
    }

    /**
     * On horizontal scrolls, aligns the target item's left edge with the list's start instead of
     * stopping as soon as the item is visible.
     */
    private class CardSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * Removing each listener before adding it keeps it registered at most once when
     * startAutoScroll runs repeatedly for the same view.
     */
    private fun attachScrollListener(recyclerView: RecyclerView) {
        detachScrollListener(recyclerView)
        recyclerView.addOnScrollListener(cardScrollListener)
        recyclerView.removeOnAttachStateChangeListener(attachStateListener)
        recyclerView.addOnAttachStateChangeListener(attachStateListener)
    }

    private  fun detachScrollListener(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(cardScrollListener)
    }

    /**
     * With two or fewer items the result is always 0. With 5 items under a LinearLayoutManager: if
     * item 2 is the first fully visible, the result is 3; if item 3 is, next would be 4, which
     * equals itemCount - 1, so 0 is returned. If no item is fully visible, the manager's -1 plus
     * one gives 0.
     */
    private fun computeNextPosition(
        recyclerView: RecyclerView,
        original: Int
    ) : Int {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount <= 2) {
            return 0
        }
        // 线性布局，按可见区判断
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val firstCompletelyVisibleItemPosition =
                manager.findFirstCompletelyVisibleItemPosition()
            val next = firstCompletelyVisibleItemPosition + 1
            return if (next == itemCount - 1) {
                0
            } else {
                next
            }
        }
        // 默认做法，卡片都是第一张，纯模运算
        return original % (itemCount - 1)
    }

    // 创建rx olvser
    private fun createAutoScrollTimer(recyclerView: RecyclerView) : Disposable? {
        // Returns null with two or fewer items, so no timer runs and startAutoScroll stores a null
        // entry.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount <= 2) {
            return null
        }
        // The Rect and the scroller are created once per timer and reused on every tick.
        val containerRect = Rect()
        val scroller = CardSmoothScroller(recyclerView.context)
        // interval emits 0, 1, 2 and so on every two seconds, the first after two seconds;
        // observeOn moves each tick to the main thread before the view is read or scrolled.
        return io.reactivex.Observable.interval(2, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {

            // 容器未attach看不见，不做操作
            if (!recyclerView.isAttachedToWindow) {
                return@subscribe
            }
            // 容器未完全滑出，不做操作
            recyclerView.getLocalVisibleRect(containerRect)
            // getLocalVisibleRect fills the on-screen part of the list; a non-zero left means its
            // left side is clipped, so that tick does nothing.
            if (containerRect.left != 0) {
                return@subscribe
            }
            val next = computeNextPosition(recyclerView, it.toInt())
            scroller.targetPosition = next
            recyclerView.layoutManager?.startSmoothScroll(scroller)

        }
    }

    // 开始自动滑动
    fun startAutoScroll(recyclerView: RecyclerView) {
        // Any value other than 1 leaves the list untouched: no timer and no listeners.
        val type = AppThemeInstance.getInstance().homePageSpecialCarouselStyle
        if (type == 1) {
            // Only an existing entry that is not disposed counts as running and returns early.
            // A null entry, stored when there are two or fewer items, or a disposed entry gets
            // replaced.
            if (cardMap.containsKey(recyclerView) && cardMap[recyclerView]?.isDisposed == false) {
                return
            }
            // The subscription is stored before the listeners are attached, so a later drag or
            // detach finds it through the map.
            cardMap[recyclerView] = createAutoScrollTimer(recyclerView)
            attachScrollListener(recyclerView)
        }
    }

    // 取消自动滑动
    private fun cancelAutoScroll(recyclerView: RecyclerView) {
        // Only disposes; the disposed entry stays in the map, and startAutoScroll treats it as
        // stopped and replaces it.
        if (cardMap.containsKey(recyclerView)) {
            cardMap[recyclerView]?.dispose()
        }
    }
}
