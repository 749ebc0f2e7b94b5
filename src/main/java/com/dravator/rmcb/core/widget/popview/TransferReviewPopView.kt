/*
 * Shows the transfer-review popup in popFrame with a reviewer row. Tapping the row asks the host,
 * through onSelectReviewer, to let the user pick someone, and the host then shows the choice with
 * setReviewerName. The popup keeps only the displayed name, and confirm fires whether or not one
 * was set.
 */
package com.dravator.rmcb.core.widget.popview

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow

/**
 * The transfer-review popup: a reviewer row that asks for a reviewer, and cancel / confirm.
 */
class TransferReviewPopView(context: Context, listener: Listener) : BasePopupWindow(context) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
        fun onSelectReviewer()
    }

    private val reviewerName = TextView(context).apply {
        hint = "请选择审核人"
        setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12))
        setOnClickListener { listener.onSelectReviewer() }
    }

    init {
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dp(context, 16), 0, dp(context, 8))
            addView(TextView(context).apply {
                text = "转审"
                gravity = Gravity.CENTER
            })
            addView(reviewerName)
        }
        setContentView(popFrame(context, body, "取消", "确定", { listener.onCancel() }, { listener.onConfirm() }))
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * Only replaces the row's text, which hides the hint; nothing else is stored.
     */
    fun setReviewerName(name: String) {
        reviewerName.text = name
    }
}
