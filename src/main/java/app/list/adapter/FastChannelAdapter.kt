/*
 * Binds fast-channel items to a shared common row layout. Each row shows only the item name, with
 * the layout's more icon hidden.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravator.rmcb.databinding.RmcbLayoutCommonItem2Binding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.FastChannelBean

class FastChannelAdapter : ViewBindingAdapter<FastChannelBean, RmcbLayoutCommonItem2Binding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbLayoutCommonItem2Binding {
        return RmcbLayoutCommonItem2Binding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbLayoutCommonItem2Binding>, item: FastChannelBean) {
        holder.vb.nameTv.text = item.name
        // The common layout carries a more icon, and this list hides it with GONE in every row so
        // it takes no space.
        holder.vb.moreIv.visibility = View.GONE
    }
}
