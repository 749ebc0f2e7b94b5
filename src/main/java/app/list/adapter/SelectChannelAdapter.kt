/*
 * Shows each selected channel as its name followed by up to three of its column names. A
 * comma-style separator goes between the names, and an ellipsis is added when more columns exist.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dravator.rmcb.dao.model.response.work.SelectChannelBean
import com.dravator.rmcb.databinding.RmcbItemSelectChannelBinding
import com.dravator.rmcb.work.adapter.VBViewHolder

class SelectChannelAdapter : ViewBindingAdapter<SelectChannelBean, RmcbItemSelectChannelBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbItemSelectChannelBinding {
        return RmcbItemSelectChannelBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbItemSelectChannelBinding>, item: SelectChannelBean) {
        val columnList = item.columnList
        // With a null or empty column list, the row shows only the channel name, with no dash.
        if (columnList.isNullOrEmpty()) {
            holder.vb.tvName.text = item.channelName
        } else {
            // Show at most three column names, with an ellipsis when there are more
            val isDot = columnList.size > 3
            var temList = columnList
            if (isDot) {
                // subList(0, 3) keeps the first three columns; with exactly three, the whole list
                // is used and no ellipsis is added.
                temList = columnList.subList(0, 3)
            }
            val sb = StringBuilder()
            temList.forEach {
                sb.append(it.name).append("，")
            }
            // temList has at least one entry here, so the builder ends with one separator, which
            // this cuts off. For example, columns A, B, C, D give A，B，C, and the row reads
            // channel—A，B，C...
            val sbResult = sb.substring(0, sb.length - 1)
            val joinResult = if (isDot) {
                sbResult + "..."
            } else {
                sbResult
            }

            holder.vb.tvName.text = item.channelName + "—" + joinResult
        }
    }
}
