package net.dravator.gyqmp.ui.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravator.politics.gy.R
import net.dravator.gyqmp.ui.activity.WarmDialogListener

/**
 * A prompt with a title, a message and a confirm and a cancel button. An empty title is hidden.
 * The texts and colours may be set before or after the dialog is shown.
 */
class GyQmpWarmDialog(context: Context) : Dialog(context) {

    private var title = ""
    private var content = ""
    private var confirmText = ""
    private var cancelText = ""
    private var colors: IntArray? = null
    private var listener: WarmDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gyqmp_dialog_warm)
        findViewById<View>(R.id.tv_warm_confirm).setOnClickListener { listener?.confirm() }
        findViewById<View>(R.id.tv_warm_cancel).setOnClickListener { listener?.cancel() }
        bind()
    }

    /** Colour resources of the title, the message, the confirm and the cancel text. */
    fun setColors(titleColor: Int, contentColor: Int, confirmColor: Int, cancelColor: Int) {
        colors = intArrayOf(titleColor, contentColor, confirmColor, cancelColor)
        bind()
    }

    fun setContent(title: String, content: String, confirmText: String, cancelText: String) {
        this.title = title
        this.content = content
        this.confirmText = confirmText
        this.cancelText = cancelText
        bind()
    }

    fun setDialogListener(listener: WarmDialogListener) {
        this.listener = listener
    }

    private fun bind() {
        val views = listOf<TextView?>(
            findViewById(R.id.tv_warm_title), findViewById(R.id.tv_warm_content),
            findViewById(R.id.tv_warm_confirm), findViewById(R.id.tv_warm_cancel)
        )
        val texts = listOf(title, content, confirmText, cancelText)
        views.forEachIndexed { i, view ->
            view ?: return@forEachIndexed
            view.text = texts[i]
            colors?.let { view.setTextColor(ContextCompat.getColor(context, it[i])) }
        }
        views[0]?.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }
}
