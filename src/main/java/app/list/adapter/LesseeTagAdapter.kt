package app.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.rmcb.R
import com.dravator.rmcb.work.network.response.IdNameBean

/**
 * The lessees a manuscript may be supplied to, as tags; a tap on a tag reaches the child click
 * listener, and a checked tag shows the picked background.
 */
class LesseeTagAdapter : BaseQuickAdapter<IdNameBean, BaseViewHolder>(R.layout.rmcb_item_check_tag) {

    init {
        addChildClickViewIds(R.id.tv_tag)
    }

    override fun convert(holder: BaseViewHolder, item: IdNameBean) {
        holder.setText(R.id.tv_tag, item.name)
        holder.setBackgroundResource(
            R.id.tv_tag,
            if (item.checked) R.drawable.rmcb_shape_manuscript_type_select else R.drawable.rmcb_shape_manuscript_type_unselect
        )
    }
}
