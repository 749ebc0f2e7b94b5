/*
 * Binds one news list row: it renders the title as HTML and lets TitleColorUtils style it by item
 * id. Then, only when an article bean is present, it loads a single cover image and shows or hides
 * a picture count.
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

class NewsHTOnePicHolder(adapter: NewsAtlasAdapter?) : BaseVideoListAdapter<NewsAtlasAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {
    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        val tvTitle: TextView = holder.getTextView(R.id.tv_title)
        val htmlTitle = Html.fromHtml(data.title)
        tvTitle.text = htmlTitle

        TitleColorUtils.applyTitleColor(tvTitle, data.id)

        val ivNewsPic1 = holder.getImageView(R.id.iv_news_pic1)
        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        data.articleBean?.let {
            // Prefers mCoverImg1_s and falls back to mCoverImg_s when it is null or empty, so a
            // row with only the plain cover still gets an image.
            val coverImg1Url = if (TextUtils.isEmpty(it.mCoverImg1_s)) {
                it.mCoverImg_s
            } else {
                it.mCoverImg1_s
            }
            ImageLoaderFacade.newBuilder(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(coverImg1Url)
                .into(ivNewsPic1)

            // The else branch is needed as well as the if: without it, a reused holder view could
            // keep a count badge from an earlier item.
            if (it.pics >0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = it.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }

        }
    }

}
