/*
 * Lists checkers by name, each with a check icon drawn from its checked flag. The init block
 * registers that icon for child clicks. When headVisible is true, each row also shows a head view
 * with the end of the name.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbLayoutCheckerItem2Binding
import com.dravator.rmcb.work.adapter.VBViewHolder
import com.dravator.rmcb.work.network.response.CheckerBean

class CheckerAdapter(var checkers: MutableList<CheckerBean>?) :
    ViewBindingAdapter<CheckerBean, RmcbLayoutCheckerItem2Binding>(checkers) {
    /**
     * Read in convert, so a change only shows on rows that are bound after it.
     */
    var headVisible: Boolean = false

    init {
        addChildClickViewIds(R.id.checkIv)
    }

    override fun convert(
        holder: VBViewHolder<RmcbLayoutCheckerItem2Binding>,
        item: CheckerBean
    ) {
        if (headVisible) {
            holder.binding.headView.visibility = View.VISIBLE
            // Shows the last two characters of a longer name, or the whole name when it has two or
            // fewer. A five-character name gives its final two characters.
            holder.binding.headView
                .setText(
                    if (item.name.length > 2)
                        item.name
                            .substring(item.name.length - 2)
                    else
                        item.name
                )
        } else {
            holder.binding.headView.visibility = View.GONE
        }

        holder.binding.nameTv.text = item.name
        holder.binding.checkIv
            .setImageResource(if (item.checked)
                R.drawable.rmcb_ic_subscribe_select
            else
                R.drawable.rmcb_ic_subscribe_normal)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RmcbLayoutCheckerItem2Binding {
        return RmcbLayoutCheckerItem2Binding.inflate(inflater, parent, false)
    }
}
