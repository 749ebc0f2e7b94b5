/*
 * Binds a three-image news row. The title is rendered from HTML and colored by item id. When the
 * article bean exists, three image slots are filled from the bean's cover URLs, and a picture
 * count is shown or hidden. Each image view gets its own loader request with the same placeholder
 * drawable.
 */
package com.dravator.basic.core.holder

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.imageloader.ImageLoaderFacade
import advert.TitleColorUtils
import app.news.adapter.NewsAtlasAdapter
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean
import video.BaseVideoListAdapter

class NewsHTThreePicHolder (adapter: NewsAtlasAdapter) : BaseVideoListAdapter<NewsAtlasAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {
    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        val ivNewsPic1 = holder.getImageView(R.id.iv_news_pic1)
        val ivNewsPic2 = holder.getImageView(R.id.iv_news_pic2)
        val ivNewsPic3 = holder.getImageView(R.id.iv_news_pic3)

        val tvTitle: TextView = holder.getTextView(R.id.tv_title)
        val htmlTitle = Html.fromHtml(data.title)
        tvTitle.text = htmlTitle

        TitleColorUtils.applyTitleColor(tvTitle, data.id)

        data.articleBean?.let {
            // The first URL anchors every fallback: mCoverImg1_s if it is non-empty, otherwise
            // mCoverImg_s.
            val coverImg1Url = if (TextUtils.isEmpty(it.mCoverImg1_s)) {
                it.mCoverImg_s
            } else {
                it.mCoverImg1_s
            }
            // Slots two and three fall back to the first slot's resolved URL, not to mCoverImg_s
            // directly. For example, with only mCoverImg_s set, all three views load that same
            // image.
            val coverImg2Url = if (TextUtils.isEmpty(it.mCoverImg2_s)) {
                coverImg1Url
            } else {
                it.mCoverImg2_s
            }
            val coverImg3Url = if (TextUtils.isEmpty(it.mCoverImg3_s)) {
                coverImg1Url
            } else {
                it.mCoverImg3_s
            }

            val placeholder = R.drawable.vc_default_image_4_3
            ImageLoaderFacade.newBuilder(holder.context)
                .placeholder(placeholder)
                .load(coverImg1Url)
                .into(ivNewsPic1)
            ImageLoaderFacade.newBuilder(holder.context)
                .placeholder(placeholder)
                .load(coverImg2Url)
                .into(ivNewsPic2)
            ImageLoaderFacade.newBuilder(holder.context)
                .placeholder(placeholder)
                .load(coverImg3Url)
                .into(ivNewsPic3)

            // Hides the count when it is zero or less, so a reused row does not keep a previous
            // item's number.
            if (it.pics > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = it.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }

        }
    }

}
