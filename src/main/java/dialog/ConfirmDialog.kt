package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dravator.politics.gy.R

/**
 * Asks the user to agree before the location is used: confirm closes the dialog and runs
 * onConfirm, cancel only closes it. setWidth sets the dialog's width in pixels.
 */
class ConfirmDialog(context: Context, private val onConfirm: () -> Unit) : Dialog(context) {

    private var width = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gyqmp_dialog_location_confirm)
        findViewById<View>(R.id.tv_location_confirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
        findViewById<View>(R.id.tv_location_cancel).setOnClickListener { dismiss() }
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setWidth(width: Int) {
        this.width = width
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
