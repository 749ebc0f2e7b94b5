/*
 * Lists channels by name and shows the more icon only when a channel has children. Names whose
 * checked status is 0 or -1 are greyed out. The init block registers the more icon for child
 * clicks, so taps on it go to the base adapter's child-click handling.
 */
package app.list.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbLayoutChannelItem2Binding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.ChannelBean

class ChannelAdapter(var channels: MutableList<ChannelBean>?) :
    ViewBindingAdapter<ChannelBean, RmcbLayoutChannelItem2Binding>(channels) {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbLayoutChannelItem2Binding {
        return RmcbLayoutChannelItem2Binding.inflate(inflater, parent, false)
    }

    init {
        addChildClickViewIds(R.id.moreIv)
    }

    override fun convert(holder: VBViewHolder<RmcbLayoutChannelItem2Binding>, item: ChannelBean) {
        holder.binding.channelNameTv.text = item.name
        holder.binding.moreIv.visibility =
            if (item.children.isEmpty()) View.GONE else View.VISIBLE
        // Rows are reused, so the name view's first colors are cached in a tag under the
        // channelNameTv id on the first bind. Later binds read that tag, which lets a row greyed
        // for one channel get its original colors back for another.
        val defaultColors = holder.binding.channelNameTv.getTag(R.id.channelNameTv) as? ColorStateList
            ?: holder.binding.channelNameTv.textColors.also {
                holder.binding.channelNameTv.setTag(R.id.channelNameTv, it)
            }
        // Any other status, such as 1, falls to the else branch and restores the cached colors.
        if (item.checkedStatus == 0 || item.checkedStatus == -1) {
            holder.binding.channelNameTv
                .setTextColor(ContextCompat.getColor(context, R.color.black_40))
        } else {
            holder.binding.channelNameTv.setTextColor(defaultColors)
        }
    }
}
