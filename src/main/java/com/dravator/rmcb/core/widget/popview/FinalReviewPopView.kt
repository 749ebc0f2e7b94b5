/*
 * Shows the final-review popup in popFrame and lets the user pick a publish time in two steps, a
 * date dialog and then a time dialog, keeping the result in publishTime. The host reads it through
 * getPublishTime when its confirm callback runs. The confirm button fires whether or not a time
 * was picked.
 */
package com.dravator.rmcb.core.widget.popview

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow
import java.util.Calendar
import java.util.Locale

/**
 * The final-review popup: the publish time, picked by date then time, and cancel / confirm.
 */
class FinalReviewPopView(context: Context, listener: Listener) : BasePopupWindow(context) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    private var publishTime: String? = null

    private val timeView = TextView(context).apply {
        hint = "请选择发布时间"
        setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12))
        setOnClickListener { pickTime(context) }
    }

    init {
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dp(context, 16), 0, dp(context, 8))
            addView(TextView(context).apply {
                text = "终审"
                gravity = Gravity.CENTER
            })
            addView(timeView)
        }
        setContentView(popFrame(context, body, "取消", "确定", { listener.onCancel() }, { listener.onConfirm() }))
        setPopupGravity(Gravity.CENTER)
    }

    /** The picked time as yyyy-MM-dd HH:mm:ss, or null before one is picked. */
    fun getPublishTime(): String? = publishTime

    /**
     * Both dialogs open at the moment this runs. The time dialog appears only after a date is set,
     * and cancelling either dialog leaves the earlier value in place.
     */
    private fun pickTime(context: Context) {
        val now = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                publishTime = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute)
                // The string formatted just above turns the picker's zero-based month into a
                // one-based one (month 0 becomes 01), pads hour 9 and minute 5 to 09:05 and fixes
                // seconds at 00. A fixed locale keeps the digits from following the device; the
                // label shows the same string.
                timeView.text = publishTime
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
