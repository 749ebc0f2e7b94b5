/*
 * Builds centered popups in code: ConfirmPopView puts a message text into popFrame, the white
 * rounded frame that the other popups of this package also use for their two-button row. popFrame
 * wires the left button to the cancel action and the right one to the confirm action, and dp turns
 * every size into pixels.
 */
package com.dravator.rmcb.core.widget.popview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow

/**
 * A centered confirm popup: the content text over a cancel and a confirm button.
 */
class ConfirmPopView(
    context: Context,
    content: String,
    cancelText: String,
    confirmText: String,
    listener: OnConfirmListener
) : BasePopupWindow(context) {

    /**
     * onCancel has an empty default, so a caller need only implement onConfirm; neither button
     * dismisses the popup itself, so the listener decides when it closes.
     */
    interface OnConfirmListener {
        fun onConfirm()
        fun onCancel() {}
    }

    init {
        val body = TextView(context).apply {
            text = content
            setPadding(dp(context, 20), dp(context, 24), dp(context, 20), dp(context, 24))
            gravity = Gravity.CENTER
        }
        setContentView(popFrame(context, body, cancelText, confirmText, { listener.onCancel() }, { listener.onConfirm() }))
        setPopupGravity(Gravity.CENTER)
    }
}

/**
 * Converts density-independent pixels to pixels by the screen density and truncates: 14 at density
 * 2.75 gives 38.5, returned as 38.
 */
internal fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

/**
 * The white rounded frame the work popups share: their body over a row of two buttons.
 */
internal fun popFrame(
    context: Context,
    body: View,
    cancelText: String,
    confirmText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
): View {
    val frame = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(context, 8).toFloat()
        }
        layoutParams = LinearLayout.LayoutParams(dp(context, 300), LinearLayout.LayoutParams.WRAP_CONTENT)
    }
    frame.addView(body)
    val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    // The list order fixes the layout: index 0 (cancel) sits left in dark gray, index 1 (confirm)
    // sits right in blue; width 0 with weight 1 gives each half of the row.
    listOf(cancelText to onCancel, confirmText to onConfirm).forEachIndexed { index, (label, action) ->
        buttons.addView(TextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            setPadding(0, dp(context, 14), 0, dp(context, 14))
            setTextColor(if (index == 0) Color.DKGRAY else Color.parseColor("#017DFD"))
            setOnClickListener { action() }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
    frame.addView(buttons)
    return frame
}
