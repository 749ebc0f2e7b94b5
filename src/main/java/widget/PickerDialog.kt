package widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks where a video comes from: option 0 the album, 1 the camera; the choice goes to the
 * listener, which closes the dialog.
 */
class PickerDialog : DialogFragment() {

    private var listener: ((Int) -> Unit)? = null

    fun setOnOptionSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("从相册选择", "拍摄")) { _, which -> listener?.invoke(which) }
            .create()

    fun show(manager: FragmentManager) {
        show(manager, "PickerDialog")
    }

    companion object {
        @JvmStatic
        fun newInstance() = PickerDialog()
    }
}
