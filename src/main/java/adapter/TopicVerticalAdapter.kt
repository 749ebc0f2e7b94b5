/*
 * Binds topics to a vertical list with a formatted title, a visit count shown only when nonzero,
 * and a cover image sized from the screen width. init registers tv_into for child clicks, so a
 * child-click listener set on the adapter receives taps on that view.
 */
package adapter

import android.view.View
import android.widget.TextView
import app.imageloader.ImageLoaderFacade
import app.news.comment.ScreenMetrics
import click.guard.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import net.dravator.topics.R

class TopicVerticalAdapter  : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_topic_vertical) {
    init {
        addChildClickViewIds(R.id.tv_into)
    }
    override fun convert(holder: BaseViewHolder, item: TopicData) {
        holder.apply {
            getView<TextView>(R.id.tv_title).text = String.format(
                    context.getString(R.string.lj_topic_name_format), item.title
            )

            // A count of 0 hides the label, and any other count shows it with its text. Both
            // branches set visibility, so recycled rows never keep a stale state.
            if (item?.visitCount == 0){
                getView<TextView>(R.id.tv_visitCount).visibility = View.GONE
            }else{
                getView<TextView>(R.id.tv_visitCount).visibility = View.VISIBLE
                getView<TextView>(R.id.tv_visitCount).text = String.format(
                        context.getString(R.string.visitCount), item.visitCount
                )
            }

            val lj_image = getView<RCImageView>(R.id.lj_image)

            // The cover is the screen width minus 256dp. For example, 1080px at density 3 gives
            // 1080 - 768 = 312px.
            lj_image.layoutParams.width =
                    (ScreenMetrics.getScreenWidth() - DensityUtils.dpToPx(lj_image.context, 256f)).toInt()

            ImageLoaderFacade
                    .newBuilder(context)
                    .load(item.coverImg)
                    .placeholder(R.drawable.ic_lj_topic_default)
                    .into(getView(R.id.lj_image))
        }


    }
}
