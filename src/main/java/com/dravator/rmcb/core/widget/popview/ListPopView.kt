package com.dravator.rmcb.core.widget.popview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow

/**
 * A drop-down menu under its anchor: one row per item; a tap hands the row's position on.
 */
class ListPopView<T>(
    context: Context,
    items: List<T>,
    onItemClick: (Int) -> Unit
) : BasePopupWindow(context) {

    init {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        items.forEachIndexed { position, item ->
            list.addView(TextView(context).apply {
                text = item.toString()
                gravity = Gravity.CENTER
                setPadding(dp(context, 24), dp(context, 12), dp(context, 24), dp(context, 12))
                setOnClickListener { onItemClick(position) }
            })
        }
        setContentView(list)
        setPopupGravity(Gravity.BOTTOM or Gravity.END)
        // under its anchor, the right edges lined up (beside it, END left the rows no width at the screen's edge)
        setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
    }
}
