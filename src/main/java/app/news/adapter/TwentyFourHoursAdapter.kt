/*
 * Binds NewsItemBean items to a timeline row: a publish time tinted with the theme color, the
 * title, an optional summary and an optional cover image. The full convert fills every view. Apart
 * from the superclass call, the payload overload only reapplies the title color through bindTitle,
 * so a partial refresh recolors titles without rebinding time, text or images. themeColor is read
 * once, when the adapter is constructed.
 */
package app.news.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import advert.TimeUtils
import advert.TitleColorUtils
import app.imageloader.ImageLoaderFacade
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.R
import com.dravator.basic.core.holder.XYBaseViewHolder
import advert.DateUtils2
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import org.jetbrains.anko.textColor

class TwentyFourHoursAdapter : BaseQuickAdapter<NewsItemBean, XYBaseViewHolder>(R.layout.news_item_24_hour) {
    /**
     * Read once at construction, so rows bound later keep this color even if the theme value
     * changes.
     */
    val themeColor = AppThemeInstance.getInstance().themeColorRes

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean) {
        val contentView = holder.getView<LinearLayout>(R.id.ll_content)
        val timeView = holder.getTextView(R.id.tv_time)
        val titleView = holder.getTextView(R.id.tv_title)
        val descriptionView = holder.getTextView(R.id.tv_description)
        val coverView = holder.getImageView(R.id.iv_img)
        val ringView = holder.getImageView(R.id.iv_ring)

        // The day check uses milliseconds parsed from publishTime, while the shown text is the
        // same string reformatted to HH:mm.
        val isYesterday = TimeUtils.isYesterday(DateUtils2.parseTimeMillis(item.publishTime))
        val oTime = TimeUtils.parseDate(item.publishTime, "HH:mm")
        val time = if (isYesterday) {
            // Yesterday's items show the string resource with HH:mm filled in. Items from any
            // other day show only HH:mm, so older dates look like today's.
            timeView.context.getString(R.string.yesterday_time, oTime)
        } else {
            oTime
        }
        timeView.text = time
        timeView.textColor = themeColor
        ringView.setColorFilter(themeColor)
        titleView.text = item.title
        // Runs after the title text is set, and colors the title by item id.
        bindTitle(holder, item)
        val description = item.summary
        descriptionView.text = description
        descriptionView.visibility = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE
        // An empty summary hides the description and uses 15dp bottom padding instead of 12dp.
        contentView.setPadding(0, 0, 0, SizeUtils.dp2px(if (TextUtils.isEmpty(description)) 15f else 12f))

        var url = item.mCoverImg_s
        // list pattern 3 takes its cover from the article
        if (item.mListpattern == 3) {
            url = item.articleBean.coverImg1_s
        }
        // Only visibility depends on the URL; the load below runs either way, with the 4:3
        // placeholder.
        if (url.isNullOrEmpty()) {
            coverView.visibility = View.GONE
        } else {
            coverView.visibility = View.VISIBLE
        }
        val ui = ImageLoaderFacade.newBuilder(context)
            .placeholder(R.drawable.vc_default_image_4_3)
            .load(url)
        ui.into(coverView)
    }

    override fun convert(holder: XYBaseViewHolder, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // bindTitle runs once per payload entry, whatever the entry holds.
        for (payload in payloads) {
            bindTitle(holder, item)
        }
    }

    fun bindTitle(holder: XYBaseViewHolder, bean: NewsItemBean) {
        val titleView = holder.getTextView(R.id.tv_title)
        TitleColorUtils.applyTitleColor(titleView, bean.id)
    }
}
