package adapters

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.gyqmp.GyQmpEventListData
import com.dravator.politics.gy.R

/**
 * The rows of published questions: title, text, asker and time, state and follow count. A change
 * notified with a payload rebinds only the follow count.
 */
class GyQmpEventAdapter(context: Context?) :
    BaseQuickAdapter<GyQmpEventListData, BaseViewHolder>(R.layout.gyqmp_item_event) {

    override fun convert(holder: BaseViewHolder, item: GyQmpEventListData) {
        holder.setText(R.id.tvEventTitle, item.eventTitle.orEmpty())
            .setText(R.id.tvEventDesc, item.eventDesc.orEmpty())
            .setText(R.id.tvEventInfo, listOfNotNull(item.humanName, item.createTime).joinToString("  "))
            .setText(R.id.tvEventStatus, item.statusName.orEmpty())
        bindFollow(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: GyQmpEventListData, payloads: List<Any>) {
        bindFollow(holder, item)
    }

    private fun bindFollow(holder: BaseViewHolder, item: GyQmpEventListData) {
        holder.getView<TextView>(R.id.tvEventFollow).text = "${item.followQty}人关注"
    }

    /** Stores the follow count of the question with this id; the caller notifies the change. */
    fun updateFollowQty(questionId: String?, followQty: Int) {
        data.firstOrNull { it.id == questionId }?.followQty = followQty
    }
}
