/*
 * Renders topics in a pick list, showing each title through a format string resource and marking
 * the topic whose id matches the chosen one. setSelectedId stores the id and redraws all rows.
 * convert then shows the check image and the rounded black background on the match and clears them
 * on every other row.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R

class ChooseTopicAdapter :
        BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_choose_topic) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        val chooseImg = holder.getView<ImageView>(R.id.iv_choose)
        val llcontainer = holder.getView<LinearLayout>(R.id.ll_container)
        holder.setText(R.id.tv_name, context.getString(R.string.lj_topic_name_format, item.title))
        // While no id is set, the check image and background are left as they were, including on
        // recycled holders.
        if (selectedId != null) {
            if (item.id == selectedId) {
                chooseImg.visibility = View.VISIBLE
                llcontainer.background = ContextCompat.getDrawable(context, R.drawable.topic_shape_black_4_corner_8)
            } else {
                chooseImg.visibility = View.GONE
                llcontainer.background = null
            }
        }
    }

    private var selectedId: String? = null

    fun setSelectedId(id: String) {
        this.selectedId = id
        notifyDataSetChanged()
    }
}
