/*
 * Shows each topic name inside a formatted string and cuts names longer than 10 characters to
 * their first 10 plus "...", e.g. a 12-character name becomes 13 characters.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData

import net.dravator.topics.R

class PostTopicAdapter : BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.topic_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        var itemTitle = item.topicName
        if (itemTitle.length > 10) itemTitle = itemTitle.substring(0, 10) + "..."
        holder.setText(R.id.sc_tv_topic, context.getString(R.string.lj_topic_name_format, itemTitle))
    }
}
