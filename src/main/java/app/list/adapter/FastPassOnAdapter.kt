/*
 * Shows pass-on history entries as a timeline. Each row uses the operation as its title, puts the
 * operator and formatted time on one line, and shows the opinion as its description. The last row
 * closes the timeline and is marked as the current step.
 */
package app.list.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.TimeFormatter
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbItemFastPassOnBinding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.FastPassOnBean

class FastPassOnAdapter : ViewBindingAdapter<FastPassOnBean, RmcbItemFastPassOnBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RmcbItemFastPassOnBinding {
        return RmcbItemFastPassOnBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbItemFastPassOnBinding>, item: FastPassOnBean) {

        // The table-name view is hidden in every row of this list.
        holder.vb.tvTablename.visibility = View.GONE
        holder.vb.tvItemTitle.text=item.operation
        // With an empty operator, the time line is just the formatted time. Otherwise the operator
        // is followed by two spaces, e.g. "X  " plus the time.
        val content = if (TextUtils.isEmpty(item.operator)) "" else item.operator + "  "
        holder.vb.tvTime.text = String.format("%s%s", content, TimeFormatter.formatTime(item.operationTime))
        // tvDesc shows the opinion, and is cleared when the opinion is empty.
        if (!TextUtils.isEmpty(item.opinion)) {
            holder.vb.tvDesc.setText(item.opinion)
        } else {
            holder.vb.tvDesc.text = ""
        }
        // A layoutPosition one less than data.size marks the last row. Its bottom connector
        // becomes INVISIBLE, which keeps its space, and it gets the current-step tag.
        if (holder.layoutPosition + 1 == data.size) {
            holder.vb.vLineBottom.visibility = View.INVISIBLE
            holder.vb.ivTag.setImageResource(R.drawable.rmcb_ic_pass_on_now)
        }
    }

}
