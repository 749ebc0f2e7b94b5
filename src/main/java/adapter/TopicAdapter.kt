/*
 * Binds topic rows with the title, a cover image that uses a question-ask placeholder, and the
 * sc_top view.
 */
package adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData

import app.imageloader.ImageLoaderFacade

import net.dravator.topics.R

class TopicAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.sc_item_topic) {


    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.getView<TextView>(R.id.tv_title).text = item.title
        ImageLoaderFacade.newBuilder(context)
                .load(item.coverImg)
                .placeholder(R.drawable.sc_ic_question_ask)
                .into(holder.getView(R.id.sc_image))
        // sc_top is hidden when isTop is 0 and shown for any other value. It is set on every bind,
        // so recycled rows do not keep the old state.
        holder.setGone(R.id.sc_top, item.isTop == 0)
    }

}
