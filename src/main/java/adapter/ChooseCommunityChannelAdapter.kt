/*
 * Renders community channels in a pick list and marks at most one as chosen. A caller passes the
 * chosen code to setSelectedCode, which stores it and redraws every row. convert then compares
 * each item's code with it: the match gets the check image and the black rounded background, and
 * every other row has both cleared.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import net.dravator.topics.R

class ChooseCommunityChannelAdapter :
        BaseQuickAdapter<CommunityChannelBean, BaseViewHolder>(R.layout.topic_item_choose_topic) {
    override fun convert(holder: BaseViewHolder, item: CommunityChannelBean) {
        val chooseImg = holder.getView<ImageView>(R.id.iv_choose)
        val llcontainer = holder.getView<LinearLayout>(R.id.ll_container)
        holder.setText(R.id.tv_name, item.name)
        // Until a code is set, neither view is touched, so rows keep whatever visibility and
        // background the layout or a recycled holder already had.
        if (selectedCode != null) {
            if (item.code == selectedCode) {
                chooseImg.visibility = View.VISIBLE
                llcontainer.background = ContextCompat.getDrawable(context, R.drawable.topic_shape_black_4_corner_8)
            } else {
                chooseImg.visibility = View.GONE
                llcontainer.background = null
            }
        }
    }

    private var selectedCode: String? = null

    fun setSelectedCode(id: String) {
        this.selectedCode = id
        notifyDataSetChanged()
    }
}
