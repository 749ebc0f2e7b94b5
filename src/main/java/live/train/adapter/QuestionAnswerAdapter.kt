/*
 * Shows a question and its answer in each row, parsing both texts as HTML and putting each one's
 * own icon in front through SpannableTextView.appendImage.
 */
package live.train.adapter

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.widget.text.SpannableTextView
import com.dravator.basic.dao.model.response.train.LiveQuestionsListResponse.LiveQuestionsBean
import net.dravator.live_train.R

class QuestionAnswerAdapter : BaseQuickAdapter<LiveQuestionsBean, BaseViewHolder>(R.layout.layout_item_q_a) {
    override fun convert(holder: BaseViewHolder, item: LiveQuestionsBean) {
        val tvAsk = holder.getView<SpannableTextView>(R.id.tv_ask)
        val tvAnswer = holder.getView<SpannableTextView>(R.id.tv_answer)
        // Both drawables are looked up again on every bind; if either one can't be loaded, that
        // field falls back to plain HTML text with no icon.
        val drawableAsk: Drawable? = ContextCompat.getDrawable(context, R.mipmap.ic_minsheng_ask)
        val drawableAnswer: Drawable? = ContextCompat.getDrawable(context, R.mipmap.ic_minsheng_answer)
        if (drawableAsk != null) {
            tvAsk.appendImage(Html.fromHtml(item.problemInfo), drawableAsk)
        } else {
            tvAsk.text = Html.fromHtml(item.problemInfo)
        }
        if (drawableAnswer != null) {
            tvAnswer.appendImage(Html.fromHtml(item.answerInfo), drawableAnswer)
        } else {
            tvAnswer.text = Html.fromHtml(item.answerInfo)
        }
        // Top gravity makes multi-line question and answer text start at the top of each view.
        tvAsk.gravity = Gravity.TOP
        tvAnswer.gravity = Gravity.TOP
    }
}
