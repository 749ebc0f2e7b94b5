package app.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.rmcb.R
import com.dravator.rmcb.work.network.response.ChannelBean

/**
 * The picked channels; deleteIv reaches the child click listener, which removes the channel.
 * The given list is the adapter's own, so the picks stay in it.
 */
class ChannelCheckAdapter(data: MutableList<ChannelBean>?) :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.rmcb_item_check_channel, data) {

    init {
        addChildClickViewIds(R.id.deleteIv)
    }

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        holder.setText(R.id.tv_name, item.name)
    }
}
