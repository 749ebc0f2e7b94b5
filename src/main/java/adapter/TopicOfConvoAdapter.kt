/*
 * Binds topics to rows showing the title as it is, without the format string used in the pick
 * list. It also shows the fan count inserted into the fans_num_format string resource.
 */
package adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R

class TopicOfConvoAdapter :
        BaseQuickAdapter<TopicData, BaseViewHolderKt>(R.layout.sc_item_topic_of_convo) {
    override fun convert(holder: BaseViewHolderKt, item: TopicData) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<TextView>(R.id.tv_fans_num).text =
                context.getString(R.string.fans_num_format, item.fansNum)

    }

}
