/*
 * Binds channel detail items to a choose-channel row, in two steps. The full bind sets the name
 * and makes the check icon visible. The payload overload then picks the checked or normal drawable
 * from the item's isCheck flag.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.response.work.ChannelDetailBean
import com.dravator.rmcb.databinding.RmcbItemChooseChannelBinding
import com.dravator.rmcb.work.adapter.VBViewHolder

class ChannelDetailAdapter : ViewBindingAdapter<ChannelDetailBean, RmcbItemChooseChannelBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbItemChooseChannelBinding {
        return RmcbItemChooseChannelBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbItemChooseChannelBinding>, item: ChannelDetailBean) {
        holder.vb.tvName.text = item.cname
        // Every row shows the check icon. Only the payload overload below chooses which drawable
        // it displays.
        holder.vb.ivCheck.visibility = View.VISIBLE
    }


    override fun convert(
        holder: VBViewHolder<RmcbItemChooseChannelBinding>,
        item: ChannelDetailBean,
        payloads: List<Any>
    ) {
        // The base bind runs first. The drawable is then re-chosen on every payload call, whatever
        // the payload contents are.
        super.convert(holder, item, payloads)
        if (item.isCheck) {
            holder.vb.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rmcb_ic_channel_checked))
        } else {
            holder.vb.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rmcb_ic_channel_normal))
        }
    }

    companion object {
        const val KEY_IS_CHECK = "IS_CHECK"
    }
}
