/*
 * A bottom sheet where the viewer writes a question for a live. setLiveId supplies the live before
 * the tap. The submit tap trims the text, refuses empty input with a toast, and sends it with
 * questions. On success it thanks the viewer and closes; on error it shows the error and stays
 * open.
 */
package net.dravator.live_train.ui.widget

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.dialog.BaseBottomDialog
import click.guard.ToastUtils2
import net.dravator.live_train.R
import net.dravator.live_train.base.Result2
import net.dravator.live_train.viewmodel.UserQuestionModel

/** Lets the viewer put a question to the lecturer of a live; an empty question is not sent. */
class SubmitQuestDialog : BaseBottomDialog() {
    private val viewModel: UserQuestionModel by viewModels()
    private var liveId: String? = null

    fun setLiveId(liveId: String?) {
        this.liveId = liveId
    }

    override fun getContentLayoutId() = R.layout.layout_submit_question

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        isCancelable = true
        // The input is looked up once and read again at each tap.
        val input = findViewById<EditText>(R.id.et_question)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            // With no id set, the tap does nothing, not even the empty check.
            val id = liveId ?: return@setOnClickListener
            // Trimming makes whitespace-only input empty, so "   " becomes "" and gets the
            // empty-question toast.
            val question = input.text.toString().trim()
            if (TextUtils.isEmpty(question)) {
                ToastUtils2.show(getString(R.string.live_question_empty))
                return@setOnClickListener
            }
            // Observed with the dialog as owner; a second tap before the answer sends the question
            // again.
            viewModel.questions(id, question).observe(this) { result ->
                when (result) {
                    is Result2.Success -> {
                        ToastUtils2.show(getString(R.string.live_question_sent))
                        // The dialog closes only after success, so after an error the typed
                        // question stays for another try.
                        dismiss()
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
