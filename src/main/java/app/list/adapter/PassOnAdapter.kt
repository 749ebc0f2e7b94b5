/*
 * Lists records with the operation as the title, the operator and formatted operation time as a
 * second line, and any opinion as a description. The table-name view is hidden on every row.
 */
package app.list.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.TimeFormatter
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.response.work.PassOnBean
import com.dravator.rmcb.databinding.RmcbItemPassOnBinding
import com.dravator.rmcb.work.adapter.VBViewHolder

class PassOnAdapter : ViewBindingAdapter<PassOnBean, RmcbItemPassOnBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RmcbItemPassOnBinding {
        return RmcbItemPassOnBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbItemPassOnBinding>, item: PassOnBean) {
        holder.binding.tvTablename.visibility = View.GONE
        holder.binding.tvItemTitle.text = item.operation
        // A non-empty operator is followed by two spaces before the time; without one, the line is
        // just the time.
        val operator = if (TextUtils.isEmpty(item.operator)) "" else "${item.operator}  "
        holder.binding.tvTime.text =
            String.format("%s", operator + TimeFormatter.formatTime(item.operationtime))

        val opinion = item.opinion
        // A null or empty opinion clears the description, so a reused row does not show the
        // previous item's opinion.
        if (opinion != null && opinion.isNotEmpty()) {
            holder.binding.tvDesc.text = String.format("意见：%s", item.opinion)
        } else {
            holder.binding.tvDesc.text = ""
        }
        // Only the row at position 0 sets the pass_on_now icon here; other rows keep whatever
        // image the layout or an earlier bind left.
        if (holder.layoutPosition == 0) {
            holder.binding.ivTag.setImageResource(R.drawable.rmcb_ic_pass_on_now)
        }
    }
}
