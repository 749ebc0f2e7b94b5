/*
 * Binds topic cells with a title formatted through a string resource, a cover image with a default
 * placeholder, and a width recomputed on each bind.
 */
package adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.strait.TopicData

import app.imageloader.ImageLoaderFacade
import app.news.comment.ScreenMetrics
import click.guard.DensityUtils

import net.dravator.topics.R

class TopicGridAdapter : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.topic_item_topic) {
    override fun convert(
        holder: BaseViewHolder,
        item: TopicData
    ) {
        holder.getView<TextView>(R.id.tv_title).text =
            String.format(context.getString(R.string.lj_topic_name_format), item.title)
        val root: ConstraintLayout = holder.getView(R.id.cl_root)
        // The width is one third of (screen width − 75dp). For example, a 1080px screen at 3x
        // density gives (1080 − 225) / 3 = 285px.
        root.layoutParams.width =
            ((ScreenMetrics.getScreenWidth() - DensityUtils.dp2px(root.context, 75f)) / 3).toInt()
        ImageLoaderFacade.newBuilder(context)
            .load(item.coverImg)
            .placeholder(R.drawable.ic_lj_topic_default)
            .into(holder.getView(R.id.lj_image))
    }
}
