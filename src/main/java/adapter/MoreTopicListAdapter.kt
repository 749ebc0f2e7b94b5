/*
 * Binds topics to a list where each row shows a title built from a format string resource and a
 * cover image whose width follows the screen width.
 */
package adapter

import android.widget.TextView
import app.imageloader.ImageLoaderFacade
import click.guard.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import net.dravator.topics.R

class MoreTopicListAdapter  : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_more_topic_list) {
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.apply {
            getView<TextView>(R.id.tv_title).text = String.format(
                    context.getString(R.string.lj_topic_name_format), item.title
            )
            // The cover takes the screen width minus 263dp, so the rest of the row keeps a fixed
            // 263dp. For example, a 1080px-wide screen at density 3 gives 1080 - 789 = 291px.
            val width = context.resources.displayMetrics.widthPixels - DensityUtils.dpToPx(context, 263f)
            val ivImg = getView<RCImageView>(R.id.iv_img)
            val layoutParams = ivImg.layoutParams
            // The changed params are assigned back through setLayoutParams so the view lays itself
            // out again with the new width.
            layoutParams.width = width.toInt()
            ivImg.layoutParams = layoutParams
            ImageLoaderFacade
                    .newBuilder(context)
                    .load(item.coverImg)
                    .placeholder(R.drawable.ic_lj_topic_default)
                    .into(getView(R.id.iv_img))

        }

    }
}
