/*
 * Shows the sub-channels of one channel as swipeable pages under a tab indicator, with a shared
 * bar of praise, comment, share and home buttons. initData loads the channel list; the list then
 * builds the pager first and the indicator bound to it second. Each page reports its current item
 * through the pager adapter's callback, and dispatchPageResult redraws the bar from that item. Bar
 * taps go the other way: they find the current page fragment and call it, so the bar always acts
 * on whichever page is showing.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentFlyCardBinding
import app.local.InteractionCache
import click.guard.StringUtils2
import advert.ChannelUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.dravator.basic.core.utils.MagicIndicatorBinder
import app.adapter2.ChannelIndicatorAdapter
import app.adapter2.ChannelPagerAdapter

class FlyCardFragment : BaseViewBindingFragment<FragmentFlyCardBinding>() {

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // With no channel argument, the empty view is shown and nothing is loaded. Otherwise the
        // child channels of this channel are requested by its id and alias, with a cached list
        // allowed.
        flyCardChannel?.let {
            ChannelUtil.loadChannelListWithCallback(context, ChannelListParams().apply {
                pid = it.id
                code = it.alias
                useCache = true
            }) { channelListResult ->
                onChannelsLoaded(channelListResult)
            }
        } ?: emptyLoad.showEmpty()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        viewBinding.ivPraise.setOnClickListener { this.onPraiseClick(it) }
        viewBinding.ivShare.setOnClickListener { this.onShareClick(it) }
        viewBinding.ivComment.setOnClickListener { this.onCommentClick(it) }
        viewBinding.ivHome.setOnClickListener { this.onHomeClick(it) }
    }

    /**
     * Read from the arguments once, on first use; later changes to the arguments are not seen.
     */
    private val flyCardChannel by lazy {
        arguments?.getParcelable<ChannelBean>("channel")
    }

    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        // Tapping the empty view retries the whole load. This override does not use the bundle
        // itself.
        initData(null)
    }
    private fun onChannelsLoaded(channels: ChannelListResult) {
        val channelList = channels.list
        // A null or empty list shows the empty view. Otherwise the pager is set up before the
        // indicator, because the indicator adapter and the binder both use the pager.
        if (channelList == null || channelList.isEmpty()) {
            emptyLoad.showEmpty()
        } else {
            setupViewPager(channelList)
            setupIndicator(channelList)
        }
    }

    private fun setupViewPager(channels: List<ChannelBean>) {
        val viewPager2 = viewBinding.viewPager2
        // Keeps up to five pages on each side of the current one alive.
        viewPager2.offscreenPageLimit = 5
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Each page passes its current item to dispatchPageResult, which refreshes the shared
        // praise and comment bar.
        viewPager2.adapter = ChannelPagerAdapter(this, channels) { dispatchPageResult(it) }
    }

    /**
     * Article details look up the praised state in PRAISED_NEWS and media items in
     * PRAISED_SUB_NEWS, both keyed by the item's id. Any other non-null data hides the whole bar:
     * openPraise 0 hides praise, and isComment 0 with isShield 1 hides comments. Null data leaves
     * the bar as it was.
     */
    private fun dispatchPageResult(data: Any?) {
        var praised = 0
        when (data) {
            is ArticleDetailResult -> {
                praised = InteractionCache.getInstance().contains(InteractionCache.PRAISED_NEWS, data.id)
                updatePraiseState(data.praiseCount, praised, data.openPraise)
                updateCommentVisibility(data.commentCount, data.isComment, data.isShield)
            }

            is MediaBean -> {
                praised = InteractionCache.getInstance().contains(InteractionCache.PRAISED_SUB_NEWS, data.id)
                updatePraiseState(data.praiseCount, praised, data.openPraise)
                updateCommentVisibility(data.commentCount, data.isComment, data.isShield)
            }

            else -> {
                if (data != null) {
                    updatePraiseState(0, 0, 0)
                    updateCommentVisibility(0,0,1)
                }
            }
        }
    }

    private fun setupIndicator(channels: List<ChannelBean>) {

        val commonNavigator = CommonNavigator(this.context)
        commonNavigator.isReselectWhenLayout = false
        // Adjust mode is used for five or fewer channels. So 4 channels split the width as fixed
        // tabs, while 6 channels make a scrolling strip.
        val isAdjust = channels.size <= 5
        commonNavigator.isAdjustMode = isAdjust
        commonNavigator.adapter = ChannelIndicatorAdapter(viewBinding.viewPager2, channels)
        viewBinding.magicIndicator.navigator = commonNavigator
        // Links the indicator to the pager's page changes so the selected tab follows swipes.
        MagicIndicatorBinder.bindViewPager2(viewBinding.magicIndicator, viewBinding.viewPager2)
    }

    /**
     * 更新点赞按钮UI。
     * @param praiseCount 点赞总数
     * @param praised 当前用户是否已点赞
     * @param openPraise 点赞功能是否开放
     */
    private fun updatePraiseState(praiseCount: Int, praised: Int, openPraise: Int) {
        // The icon follows the praised flag, where 1 means praised, even when the praise controls
        // end up hidden below.
        if (praised == 1) {
            viewBinding.ivPraise.setImageResource(R.drawable.ic_praised_flycard)
        } else {
            viewBinding.ivPraise.setImageResource(R.drawable.ic_praise_flycard)
        }
        if (openPraise == 0) {
            viewBinding.tvPraise.visibility = View.GONE
            viewBinding.ivPraise.visibility = View.GONE
            viewBinding.tvPraiseNum.visibility = View.GONE
        } else {
            viewBinding.tvPraise.visibility = View.VISIBLE
            viewBinding.ivPraise.visibility = View.VISIBLE
            val text = StringUtils2.formatCount(praiseCount.toLong())
            // The number is hidden for a zero count, or when the formatter returns null or empty
            // text. In every other case it shows the formatted text.
            if (praiseCount == 0 || text == null || text.isEmpty()) {
                viewBinding.tvPraiseNum.visibility = View.GONE
            } else {
                viewBinding.tvPraiseNum.text = text
                viewBinding.tvPraiseNum.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更新评论按钮UI。
     * @param commentCount 评论总数
     * @param isComment 评论功能是否开启
     * @param isShield 评论功能是否屏蔽
     */
    private fun updateCommentVisibility(commentCount: Int, isComment: Int, isShield: Int) {
        // Comment controls are hidden only when comments are off and shielded at once, so
        // isComment 0 with isShield 0 still shows them. In the shown branch, updateCommentCount
        // may still hide the number.
        if (isComment == 0 && isShield == 1) {
            viewBinding.ivComment.visibility = View.GONE
            viewBinding.tvComment.visibility = View.GONE
            viewBinding.tvCommentNum.visibility = View.GONE
        } else {
            viewBinding.ivComment.visibility = View.VISIBLE
            viewBinding.tvComment.visibility = View.VISIBLE
            updateCommentCount(commentCount,isShield)

        }
    }

    /**
     * 更新评论数显示
     */
    private fun updateCommentCount(count: Int, isShield: Int) {
        val text = StringUtils2.formatCount(count.toLong())
        // Shielding hides the number even when the icon shows. For example, isComment 1 and
        // isShield 1 with 12 comments show the icon but no count.
        if (isShield == 1 || count == 0 || text == null || text.isEmpty()) {
            viewBinding.tvCommentNum.visibility = View.GONE
        } else {
            viewBinding.tvCommentNum.visibility = View.VISIBLE
            viewBinding.tvCommentNum.text = text
        }
    }

    /**
     * Looks for the page under the tag "f" plus the current position, so it finds one only if the
     * pager's adapter registers fragments under that tag. If nothing is found, null is returned
     * and the click does nothing.
     */
    private fun findCurrentPage(pager: ViewPager2, fm: FragmentManager): Fragment? {
        val tag = "f" + pager.getCurrentItem()
        return fm.findFragmentByTag(tag)
    }

    /**
     * The bar buttons act only when the current page is a FlyCardListFragment; for any other page
     * the tap is ignored.
     */
    private fun onPraiseClick(view: View) {
        val fm = this.childFragmentManager
        val currentPage = this.findCurrentPage(viewBinding.viewPager2, fm)
        if (currentPage is FlyCardListFragment) {
            currentPage.togglePraise()
        }
    }

    private fun onShareClick(view: View) {
        val fm = this.childFragmentManager
        val currentPage = this.findCurrentPage(viewBinding.viewPager2, fm)
        if (currentPage is FlyCardListFragment) {
            currentPage.share()
        }
    }

    private fun onCommentClick(view: View) {
        val fm = this.childFragmentManager
        val currentPage = this.findCurrentPage(viewBinding.viewPager2, fm)
        if (currentPage is FlyCardListFragment) {
            currentPage.showCommentDialog()
        }
    }

    private fun onHomeClick(view: View) {
        // Closes the whole host activity, not just this fragment.
        this.activity.finish()
    }
}
