/*
 * Shows each post topic as one text row, with the name formatted through a string resource.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData

import net.dravator.topics.R

class PostTopicAdapter2 : BaseQuickAdapter<PostTopicData, BaseViewHolderKt>(R.layout.sc_item_post_topic) {

    override fun convert(holder: BaseViewHolderKt, item: PostTopicData) {
        var topicName = item.topicName
        // Names longer than 10 characters are cut to their first 10 plus "...", so a 12-character
        // name becomes 13 characters.
        if (topicName.length > 10) {
            val substring = topicName.substring(0, 10)
            topicName = "$substring..."
        }
        holder.setText(R.id.sc_tv_topic, context.getString(R.string.topic_name_format, topicName))
    }
}
