/*
 * A bottom sheet with one sign-in button for a live. setLiveId supplies the id before the tap. The
 * tap sends userToSign, and on success this dialog closes and AutoSignInDialog opens; an error is
 * shown as a toast.
 */
package net.dravator.live_train.ui.widget

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.dialog.BaseBottomDialog
import net.dravator.live_train.R
import net.dravator.live_train.base.Result2
import net.dravator.live_train.viewmodel.LiveDetailViewModel

/** Asks the viewer to sign in to the live; a successful sign-in shows the signed-in notice. */
class SignInDialog : BaseBottomDialog() {
    private val viewModel: LiveDetailViewModel by viewModels()
    private var liveId: String? = null

    fun setLiveId(liveId: String?) {
        this.liveId = liveId
    }

    override fun getContentLayoutId() = R.layout.layout_sign_in

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        isCancelable = true
        findViewById<TextView>(R.id.tv_sign_in).setOnClickListener {
            // With no id set, the tap does nothing.
            val id = liveId ?: return@setOnClickListener
            // Observed with the dialog itself as owner, so the observer lasts until the dialog is
            // destroyed; each tap observes a new request.
            viewModel.userToSign(id).observe(this) { result ->
                when (result) {
                    is Result2.Success -> {
                        // The manager is read while the dialog is still attached, before dismiss
                        // starts its removal, so the next dialog can be shown on it.
                        val manager = parentFragmentManager
                        dismiss()
                        AutoSignInDialog().show(manager)
                    }
                    is Result2.Error -> result.showToast()
                    else -> {}
                }
            }
        }
    }

    /**
     * White is the sheet's background colour.
     */
    override fun getBackgroundColorRes(): Int = android.R.color.white
}
