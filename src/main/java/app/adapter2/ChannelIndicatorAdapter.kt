/*
 * Builds the tab strip for a channel pager, one tab per channel, and a tap on a tab moves the
 * ViewPager2 to that index. Each tab is a CommonPagerTitleView wrapping an inflated layout with a
 * thumbnail, a name and a cover image. The navigator reports selection changes to each tab's own
 * ChannelTitleListener. That listener switches the tab between a bold, red, fully opaque style
 * with a visible 48dp cover and a plain, half-transparent style with a hidden 42dp cover.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ChannelIndicatorAdapter(
    private val viewPager2: ViewPager2,
    private val channels: List<ChannelBean>?
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // A null channel list counts as zero tabs.
        return channels?.size ?: 0
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)
        // Inflated without a parent, so the layout's root layout params are not applied; the view
        // then becomes the tab's content.
        val view = LayoutInflater.from(context).inflate(R.layout.item_flycard_indicator, null)
        commonPagerTitleView.setContentView(view)

        val tvName = view.findViewById<TextView>(R.id.tv_title)
        val ivCover = view.findViewById<ImageView>(R.id.iv_img_cover)
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        Glide.with(ivImg.context)
            .load(channels?.get(index)?.thumb)
            .placeholder(R.drawable.vc_default_image_1_1)
            .into(ivImg)
        tvName.text = channels?.get(index)?.name
        // The listener holds only this tab's views, so selection styling never touches other tabs.
        commonPagerTitleView.setOnPagerTitleChangeListener(ChannelTitleListener(tvName, ivCover, view))

        commonPagerTitleView.setOnClickListener {
            onItemClick(index, it)
        }

        return commonPagerTitleView
    }

    /**
     * No indicator is supplied, so selection is shown only through the title styling in
     * ChannelTitleListener.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? = null

    private fun onItemClick(index: Int, view: View) {
        // Uses ViewPager2's default smooth scroll to the tapped channel's page.
        viewPager2.setCurrentItem(index)
    }

    /**
     * onLeave and onEnter are empty, so the style does not blend with the scroll offset; it jumps
     * between the two states when onSelected or onDeselected fires.
     */
    private class ChannelTitleListener(
        private val titleView: TextView,
        private val iconView: ImageView,
        private val rootView: View
    ) : CommonPagerTitleView.OnPagerTitleChangeListener {
        //选中状态
        override fun onSelected(index: Int, totalCount: Int) {
            titleView.paint.isFakeBoldText = true

            titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.color_theme_red))
            iconView.visibility = View.VISIBLE
            // Assigning layoutParams back, rather than only changing its fields, requests a new
            // layout so the 48dp size takes effect.
            iconView.layoutParams = iconView.layoutParams.apply {
                width = SizeUtils.dp2px(48f)
                height = SizeUtils.dp2px(48f)
            }
            // Alpha is set on the root, so the whole tab, thumbnail included, returns to full
            // opacity.
            rootView.alpha = 1f
        }

        //未选中状态
        override fun onDeselected(index: Int, totalCount: Int) {
            titleView.paint.isFakeBoldText = false

            titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.black_p50))
            // INVISIBLE rather than GONE keeps the cover in the layout, now at 42dp, while it is
            // hidden.
            iconView.visibility = View.INVISIBLE
            iconView.layoutParams = iconView.layoutParams.apply {
                width = SizeUtils.dp2px(42f)
                height = SizeUtils.dp2px(42f)
            }
            // Dims the entire unselected tab to half opacity.
            rootView.alpha = .5f
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        }
    }

}
