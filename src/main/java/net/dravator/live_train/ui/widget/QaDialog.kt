/*
 * Shows one question-and-answer entry in a bottom sheet. The caller stores the entry with
 * setQaBean, and initWidget reads it once to fill the question, time, answer and user-name views.
 * If no entry was set, the views keep their layout defaults.
 */
package net.dravator.live_train.ui.widget

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.dravator.basic.dao.model.response.train.LiveQuestionsListResponse
import app.dialog.BaseBottomDialog
import net.dravator.live_train.R

class QaDialog : BaseBottomDialog() {
    /**
     * Stays null until setQaBean is called.
     */
    private var qaBean: LiveQuestionsListResponse.LiveQuestionsBean? = null

    /** 内容 - 布局文件ID */
    override fun getContentLayoutId() = R.layout.layout_view_q_a

    /** 内容 - 组件初始化 */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        isCancelable = true
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val tvQuest = findViewById<TextView>(R.id.tv_quest)
        val tvQuestUserName = findViewById<TextView>(R.id.tv_user_name)
        val tvQuestTime = findViewById<TextView>(R.id.tv_quest_time)
        val tvAnswer = findViewById<TextView>(R.id.tv_answer)
        val tvAnswerEmpty = findViewById<TextView>(R.id.tv_answer_empty)
        // Lets a long answer scroll inside its own TextView.
        tvAnswer.movementMethod = ScrollingMovementMethod()
        // Skipped entirely when no entry was set.
        qaBean?.apply {
            tvQuest.text = problemInfo
            tvQuestTime.text = askTime
            tvAnswer.text = answerInfo
            // An answerState of 0 shows the empty-answer hint and any other value hides it. The
            // answer text is set in both cases.
            if (answerState == 0) {
                tvAnswerEmpty.visibility = View.VISIBLE
            } else {
                tvAnswerEmpty.visibility = View.GONE
            }
            // TextUtils.isEmpty treats both null and "" as empty, so the name row is hidden in
            // either case.
            if (!TextUtils.isEmpty(userName)) {
                tvQuestUserName.visibility = View.VISIBLE
                tvQuestUserName.text = userName
            } else {
                tvQuestUserName.visibility = View.GONE
            }
        }
    }

    /** 内容 - 布局背景色 */
    override fun getBackgroundColorRes(): Int = R.color.login_register_bg

    /**
     * This must be called before initWidget runs, because the entry is read only there and calling
     * it later does not refresh the views.
     */
    fun setQaBean(qaBean: LiveQuestionsListResponse.LiveQuestionsBean) {
        this.qaBean = qaBean
    }
}
