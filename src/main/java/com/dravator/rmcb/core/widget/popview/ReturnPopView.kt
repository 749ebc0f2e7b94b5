/*
 * Builds the return popup in popFrame: a bold title, the label and a three-line opinion field.
 * Cancel only dismisses the popup. Confirm passes the field's current text, even an empty one, to
 * onConfirm and leaves closing to the caller.
 */
package com.dravator.rmcb.core.widget.popview

import android.content.Context
import android.graphics.Typeface
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.view.Gravity
import razerdp.basepopup.BasePopupWindow

/**
 * The return popup: a title, a labelled opinion field and cancel / confirm buttons; confirm hands
 * the opinion text on.
 */
class ReturnPopView(
    context: Context,
    title: String,
    label: String,
    cancelText: String,
    confirmText: String,
    hint: String,
    onConfirm: (String) -> Unit
) : BasePopupWindow(context) {

    init {
        val opinion = EditText(context).apply {
            // The this. is needed: the bare name is the constructor parameter, which shadows the
            // EditText's own hint.
            this.hint = hint
            minLines = 3
            // Gravity.TOP starts the typed text at the top of the three-line box instead of its
            // vertical middle.
            gravity = Gravity.TOP
        }
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 8))
            addView(TextView(context).apply {
                text = title
                setTypeface(typeface, Typeface.BOLD)
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply { text = label })
            addView(opinion)
        }
        setContentView(popFrame(context, body, cancelText, confirmText, { dismiss() }, { onConfirm(opinion.text.toString()) }))
        setPopupGravity(Gravity.CENTER)
    }
}
