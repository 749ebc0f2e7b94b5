/*
 * A LinearLayout that inflates its entry layout into itself and reports each tap to one optional
 * listener. All three constructors run the same setup.
 */
package com.dravator.reporter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dravator.reporter.R
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 连线入口布局控件。
 *
 * 加载 reporter_connection_view_enter 布局，
 * 点击布局时触发 [OnJoinConnectionListener.onJoinConnection]。
 */
class ReporterConnectionEnterView : LinearLayout {

    interface OnJoinConnectionListener {
        fun onJoinConnection()
    }

    /**
     * Only one listener is kept. Setting another replaces it, and taps made before any is set are
     * ignored.
     */
    private var listener: OnJoinConnectionListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // With this as the root, inflate attaches the layout and returns this view, so the click
        // handler covers the whole control.
        val view = inflate(context, R.layout.reporter_connection_view_enter, this)
        view.onClick {
            listener?.onJoinConnection()
        }
    }

    fun setJoinConnectionListener(listener: OnJoinConnectionListener) {
        this.listener = listener
    }
}
