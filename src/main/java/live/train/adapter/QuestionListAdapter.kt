/*
 * Lists questions with their answer state and sets up two taps on each row. Tapping the video
 * title opens the live detail screen through the router. Tapping the question text opens a
 * QaDialog for that item. Both listeners drop rapid repeat taps through FastClickGuard before they
 * act.
 */
package live.train.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import router.RouterHelper
import click.guard.ClickGuard as FastClickGuard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.dravator.basic.dao.model.response.train.LiveQuestionsListResponse.LiveQuestionsBean
import net.dravator.live_train.R
import net.dravator.live_train.ui.widget.QaDialog

class QuestionListAdapter : BaseQuickAdapter<LiveQuestionsBean, BaseViewHolder>(R.layout.layout_item_question) {
    override fun convert(holder: BaseViewHolder, item: LiveQuestionsBean) {
        holder.setText(R.id.tv_title, item.problemInfo)
        holder.setText(R.id.tv_video_title, item.title)
        holder.setText(R.id.tv_time, item.askTime)
        val tvStatus = holder.getView<MaterialButton>(R.id.tv_status)
        // answerState values 0, 1 and 2 each pick a label string and a background colour for the
        // status button; any other value changes nothing.
        when (item.answerState) {
            0 -> {
                tvStatus.text = context.getString(R.string.answerState_0)
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFD58A12))
            }

            1 -> {
                tvStatus.text = context.getString(R.string.answerState_1)
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.red_p100))
            }

            2 -> {
                tvStatus.text = context.getString(R.string.answerState_2)
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF12B47))
            }
        }
        holder.getView<TextView>(R.id.tv_video_title).setOnClickListener { view ->
            if (FastClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Navigates by route path to LiveTrainDetailActivity, passing the question's liveId as
            // contentId and an empty detailJsonPath.
            RouterHelper.getInstance().build("/live_train/activity/LiveTrainDetailActivity")
                .withString("contentId", item.liveId)
                .withString("detailJsonPath", "")
                .navigation()
        }
        holder.getView<TextView>(R.id.tv_title).setOnClickListener { view ->
            if (FastClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            val qaDialog = QaDialog()
            qaDialog.setQaBean(item)
            // The cast needs the adapter's context to be an AppCompatActivity, because the dialog
            // is shown through its supportFragmentManager; any other context type throws
            // ClassCastException.
            qaDialog.show((context as AppCompatActivity).supportFragmentManager)
        }
    }
}
