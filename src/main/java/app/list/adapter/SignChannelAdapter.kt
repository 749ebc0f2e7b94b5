/*
 * Binds channels to the choose-channel row. A channel with columns shows an arrow and hides the
 * check icon; one without columns shows the check icon instead. The full bind and the
 * CHECK_PAYLOAD payload bind both call updateCheckIcon, so a payload refresh redraws only the
 * check drawable.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.response.work.ChannelBean
import com.dravator.rmcb.databinding.RmcbItemChooseChannelBinding
import com.dravator.rmcb.work.adapter.VBViewHolder

class SignChannelAdapter : ViewBindingAdapter<ChannelBean, RmcbItemChooseChannelBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbItemChooseChannelBinding {
        return RmcbItemChooseChannelBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RmcbItemChooseChannelBinding>, item: ChannelBean) {
        holder.vb.tvName.text = item.name

        // The arrow and the check icon are mutually exclusive, and both are decided by hasColumn.
        // Exactly one of them is visible in each row.
        holder.vb.ivArrow.visibility = if (item.hasColumn()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.vb.ivCheck.visibility = if (item.hasColumn()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        updateCheckIcon(holder, item)
    }


    override fun convert(
        holder: VBViewHolder<RmcbItemChooseChannelBinding>,
        item: ChannelBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Every payload must be an Int, because the cast fails otherwise. Any payload equal to
        // CHECK_PAYLOAD redraws the icon, and other Int values are ignored.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload as Int == CHECK_PAYLOAD) {
                    updateCheckIcon(holder, item)
                }
            }
        }
    }

    /**
     * Picks the checked or normal drawable from isCheck without touching visibility. Visibility
     * stays whatever the full bind set.
     */
    fun updateCheckIcon(holder: VBViewHolder<RmcbItemChooseChannelBinding>, bean: ChannelBean) {
        if (bean.isCheck) {
            holder.vb.ivCheck.setImageResource(R.drawable.rmcb_ic_channel_checked)
        } else {
            holder.vb.ivCheck.setImageResource(R.drawable.rmcb_ic_channel_normal)
        }
    }


    companion object {
        /**
         * Int payload value passed with a change notification, such as notifyItemChanged(position,
         * CHECK_PAYLOAD), to request the icon-only update.
         */
        const val CHECK_PAYLOAD = 222
    }
}
