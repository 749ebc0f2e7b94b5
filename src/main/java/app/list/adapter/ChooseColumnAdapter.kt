/*
 * Lists columns for choosing, each with a name, an arrow shown only when the column has children,
 * and a check icon. The init block registers the arrow for child clicks. Columns with
 * isChkDisabled set get the secondary text color and no check icon. A full bind sets every part,
 * while a partial bind carrying CHECK_PAYLOAD redraws only the check icon through bindCheck.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.response.work.ColumnBean
import com.dravator.rmcb.databinding.RmcbItemChooseChannelBinding
import com.dravator.rmcb.work.adapter.VBViewHolder
import org.jetbrains.anko.textColor

class ChooseColumnAdapter : ViewBindingAdapter<ColumnBean, RmcbItemChooseChannelBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbItemChooseChannelBinding {
        return RmcbItemChooseChannelBinding.inflate(inflater, parent, false)
    }

    init {
        addChildClickViewIds(R.id.iv_arrow)
    }

    override fun convert(
        holder: VBViewHolder<RmcbItemChooseChannelBinding>,
        item: ColumnBean
    ) {
        holder.binding.tvName.text = item.name

        item.isChkDisabled.let {
            holder.binding.tvName.textColor =
                ContextCompat.getColor(
                    holder.binding.tvName.context,
                    if (it) R.color.theme_second_text_color else R.color.theme_black
                )
        }

        item.hasChild().let {
            holder.binding.ivArrow.visibility = if (it) View.VISIBLE else View.GONE
        }
        item.isChkDisabled.let {
            holder.binding.ivCheck.visibility = if (it) View.GONE else View.VISIBLE
        }
        bindCheck(holder, item)
    }

    /**
     * Handles partial updates. A change to the check state can be sent with CHECK_PAYLOAD so that
     * only the check image is redrawn, and other Int payloads do nothing.
     */
    override fun convert(
        holder: VBViewHolder<RmcbItemChooseChannelBinding>,
        item: ColumnBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload as Int) {
                    CHECK_PAYLOAD -> {
                        bindCheck(holder, item)
                    }
                }
            }
        }
    }

    /**
     * Picks the checked or the normal drawable from isCheck; both convert overloads call it, so
     * full and partial binds draw the icon the same way.
     */
    fun bindCheck(
        holder: VBViewHolder<RmcbItemChooseChannelBinding>,
        bean: ColumnBean
    ) {
        holder.binding.ivCheck
            .setImageResource(
                if (bean.isCheck)
                    R.drawable.rmcb_ic_channel_checked
                else
                    R.drawable.rmcb_ic_channel_normal
            )
    }

    companion object{
        /**
         * The value that the partial convert matches to rebind only the check icon.
         */
        const val CHECK_PAYLOAD = 111
    }
}
