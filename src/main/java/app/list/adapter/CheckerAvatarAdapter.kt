package app.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.rmcb.R
import com.dravator.rmcb.work.network.response.CheckerBean

/**
 * The picked reviewers as a row of badges, each showing the last two characters of the name.
 */
class CheckerAvatarAdapter : BaseQuickAdapter<CheckerBean, BaseViewHolder>(R.layout.rmcb_item_check_tag) {

    override fun convert(holder: BaseViewHolder, item: CheckerBean) {
        holder.setText(R.id.tv_tag, if (item.name.length > 2) item.name.substring(item.name.length - 2) else item.name)
        holder.setBackgroundResource(R.id.tv_tag, R.drawable.rmcb_shape_manuscript_type_select)
    }
}
