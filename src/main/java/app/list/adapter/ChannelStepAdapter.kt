/*
 * Shows a path of channels as steps, each with its name. Every step except the last is blue with a
 * right arrow, and the last step is grey with no arrow.
 */
package app.list.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravator.rmcb.databinding.RmcbLayoutChannelStep2Binding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.ChannelBean

class ChannelStepAdapter(var channels: MutableList<ChannelBean>?) :
    ViewBindingAdapter<ChannelBean, RmcbLayoutChannelStep2Binding>(channels) {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbLayoutChannelStep2Binding {
        return RmcbLayoutChannelStep2Binding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbLayoutChannelStep2Binding>, item: ChannelBean) {
        holder.binding.orgNameTv.text = item.name
        // A row is last when its layout position equals the item count minus one; with three
        // channels, only position 2 matches.
        val last = holder.layoutPosition == getDefItemCount() - 1
        holder.binding.orgNameTv
            .setTextColor(Color.parseColor(if (last) "#A1A7B5" else "#003CA0"))
        holder.binding.rightIv.visibility = if (last) View.GONE else View.VISIBLE
    }
}
