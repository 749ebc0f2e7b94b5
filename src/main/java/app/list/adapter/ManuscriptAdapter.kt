/*
 * Lists manuscripts with a title, a meta line, and a colored status label. The meta line joins the
 * tally, the formatted creation time and the channel name. The label's text and color are picked
 * from the numeric state.
 */
package app.list.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.media.TimeFormatter
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbLayoutMyManuscriptBinding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import org.jetbrains.anko.textColor

class ManuscriptAdapter : ViewBindingAdapter<FastManuscriptBean, RmcbLayoutMyManuscriptBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbLayoutMyManuscriptBinding {
        return RmcbLayoutMyManuscriptBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<RmcbLayoutMyManuscriptBinding>,
        item: FastManuscriptBean
    ) {
        holder.binding.tvItemTitle.text = item.title

        // Builds the meta line in order: tally, time, then channel, leaving out an empty tally or
        // channel. A tally A with channel B gives "A | <time>  |  频道：B", and with neither it is
        // just the time.
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(item.tally)) stringBuilder.append("${item.tally} | ")
        stringBuilder.append(TimeFormatter.formatTime(item.createtime))
        if (!TextUtils.isEmpty(item.channelName)) {
            stringBuilder.append("  |  频道：${item.channelName}")
        }
        holder.binding.tvTime.text = stringBuilder.toString()

        // States 1 to 5 each set a text and a color. Any other state sets neither, so a reused row
        // keeps the label from its previous item.
        when (item.state) {
            1 -> {
//                1 初稿
                holder.binding.tvStatus.textColor = context.resources.getColor(R.color.rmcb_article_color)
                holder.binding.tvStatus.text = "初稿"
            }
            2 -> {
//                2 待审核
                holder.binding.tvStatus.textColor = context.resources.getColor(R.color.rmcb_to_be_check_color)
                holder.binding.tvStatus.text = "待审核"
            }
            3 -> {
//                3 已发布
                holder.binding.tvStatus.textColor = context.resources.getColor(R.color.rmcb_published_color)
                holder.binding.tvStatus.text = "已发布"
            }
            4 -> {
//                4 已下线
                holder.binding.tvStatus.textColor = context.resources.getColor(R.color.rmcb_offline_color)
                holder.binding.tvStatus.text = "已下线"
            }
            5 -> {
//                5 审核中
                holder.binding.tvStatus.textColor = context.resources.getColor(R.color.rmcb_on_check_color)
                holder.binding.tvStatus.text = "审核中"
            }
        }
    }
}
