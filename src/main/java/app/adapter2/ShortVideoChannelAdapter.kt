/*
 * Binds short-video items through ViewBinding, showing a cover image and a like count read from a
 * shared map of properties keyed by item id. A full bind sets the cover, the count and the unliked
 * icon. A LIKE_PAYLOAD partial update refreshes only the count, so the map entry must be updated
 * before notifying.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dravator.basic.core.adapter.VBViewHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.LayoutChannelVideoItemBinding
import app.news.adapter.ViewBindingAdapter
import click.guard.StringUtils2

class ShortVideoChannelAdapter(private val propertiesMap: HashMap<String, NewsPropertiesBean>)
    : ViewBindingAdapter<NewsItemBean, LayoutChannelVideoItemBinding>() {

    override fun convert(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean) {
        // The cover comes from the nested articleBean, not from the item's own fields.
        Glide.with(context).load(item.articleBean.mCoverImg_s).into(holder.binding.coverIv)
        updateLikeCount(holder, item)
        // A full bind always resets the icon to the unliked image.
        holder.binding.likeIv.setImageResource(R.drawable.ic_unpraise_white_30)
    }

    override fun convert(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                // Payloads other than the Int LIKE_PAYLOAD are ignored.
                if (it is Int && it == LIKE_PAYLOAD) {
                    updateLikeCount(holder, item)
                }
            }
        }
    }

    private fun updateLikeCount(holder: VBViewHolder<LayoutChannelVideoItemBinding>, item: NewsItemBean) {
        val listToolBean = propertiesMap[item.id]
        // The count is blank when the item has no map entry or a count of zero or less; otherwise
        // StringUtils2 formats it.
        val likeNum = if (listToolBean != null && listToolBean.praiseCount > 0) StringUtils2.formatCount(listToolBean.praiseCount.toLong()) else ""
        holder.binding.likeNumTv.text = likeNum
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LayoutChannelVideoItemBinding {
        // Not attached here; the RecyclerView attaches the item view itself.
        return LayoutChannelVideoItemBinding.inflate(inflater, parent, false)
    }

    companion object {
        /**
         * Payload value that requests a like-count-only refresh of a row.
         */
        const val LIKE_PAYLOAD = 666
    }

}
