/*
 * Shows the sub-channels of a parent channel, in one of three layouts chosen once the channel list
 * arrives. Lazy resume calls requestChannelList, which asks the presenter for the list; the answer
 * comes back through handleChannelListByCode, or handleError on failure. handleChannelListByCode
 * builds one of three layouts: a tab strip over the pager (setupTabFragments), a side drawer
 * driven by MotionLayout with one visible page (setupSideNavigation), or a single page that
 * receives all children (loadSingleFragment). The channels, fragments and titles lists are shared:
 * pagerAdapter holds fragments and titles, and the navigator adapters and page listener index into
 * channels. initViews must run before any result is handled, because it creates pagerAdapter and
 * sets isSpecial, which switches to a layout where a "link" channel is pulled out and shown as a
 * header image.
 */
package com.dravator.basic.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BasePresenterFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ChannelFragmentFactory
import com.dravator.basic.core.utils.MagicIndicatorBinder
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.presenter.main.ChildChannelPresenter
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.CommonNavigator2
import com.dravator.carousel.ScrollableViewPager
import com.dravator.client.ClientUtils
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder

import app.statistic.StatisticItem

import click.guard.ColorUtils2
import click.guard.ThemeManager

import statistics.StatisticsManager

import advert.EditionChecks
import advert.FeatureUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import click.guard.DensityUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.chad.library.adapter.base.listener.OnItemClickListener

import app.news.adapter.TabFragmentAdapter

import audioplayer.AudioPlayerManager

import app.adapter2.ChannelTagAdapter

/**
 * 子频道fragment
 */
@Route(path = "/main/fragment/ChildChannelFragment")
class ChildChannelFragment : BasePresenterFragment<ChildChannelPresenter>(), ChildChannelWrapper.View {

    /**
     * Filled either by the router injector or by initViews from the arguments. It is lateinit, so
     * only the reporting methods check isInitialized; requestChannelList and
     * handleChannelListByCode read it directly.
     */
    @Autowired(name = "channel")
    lateinit var mChannel: ChannelBean
    // 链接类型的子频道，以顶部图片展示
    private var linkChannel: ChannelBean? = null

    /**
     * For tab layouts, fragments[i] and titles[i] describe the same page as channels[i]. In side
     * navigation, channels holds every drawer entry while fragments holds only the one shown page.
     */
    private val fragments = mutableListOf<Fragment>()
    private val channels = mutableListOf<ChannelBean>()
    private val titles = mutableListOf<StatisticItem>()
    /**
     * In special mode this holds the last tab selected other than the link tab, so
     * scrollToSavedPage can return to it.
     */
    private var currentPage: Int = 0

    private var themeColor: Int = 0
    /**
     * Set from the parent alias in initViews. It selects the link-channel tab layout, the
     * stretched navigator, and the position 3 link handling in the page listener.
     */
    private var isSpecial: Boolean = false

    private lateinit var pagerAdapter: TabFragmentAdapter
    /**
     * Rebuilt by every setupNavigator call, and read again in setupTabFragments to style the title
     * container.
     */
    private lateinit var commonNavigator: CommonNavigator2


    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Click target of the header image added in createNavigatorAdapter; the view argument is not
     * read.
     */
    private fun openLinkChannel(view: View) {
        AppNavigator.openChannel(mContext, linkChannel)
    }


    /**
     * Returns the side drawer to its collapsed start state. The transition listener in
     * setupSideNavigation then restores the start label and background.
     */
    private fun resetMotionLayout() {
        motionLayout.transitionToStart()
    }

    /**
     * Edits the list in place, and only in open-market mode. It drops entries with channelType 5
     * whose linkUrl the client treats as an O2O URL, for example [A(type 0), B(type 5, O2O url)]
     * becomes [A]. The iterator's remove avoids a concurrent-modification error while looping.
     */
    private fun removeClientO2OChannels(channels: MutableList<ChannelBean>?) {
        if (channels.isNullOrEmpty()) {
            return
        }
        if (!AppThemeInstance.getInstance().isInOpenMarket(mActivity)) {
            return
        }
        val iterator = channels.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.channelType == 5 && ClientUtils.isClientO2OUrl(next.linkUrl)) {
                iterator.remove()
            }
        }
    }

    /**
     * Returns without building anything if the fragment has no context. Otherwise the adapter is
     * set before the navigator is attached, and binding to viewPager comes last, so the indicator
     * follows page swipes and the adapter's click handlers move the pager.
     */
    private fun setupNavigator() {
        if (context == null) return
        commonNavigator = CommonNavigator2(context)
        if (EditionChecks.isEditionWOrX()) {
            // The negative spacing pulls tabs 2dp closer together on these editions.
            commonNavigator.setTabSpacing(SizeUtils.dp2px(-2f))
        }
        commonNavigator.adapter = createNavigatorAdapter()
        if (isSpecial) {
            // In adjust mode the tabs share the full width instead of scrolling.
            commonNavigator.isAdjustMode = true
        }
        magicIndicator.navigator = commonNavigator
        MagicIndicatorBinder.bindViewPager(magicIndicator, viewPager)
    }

    /**
     * Hides the tab strip and builds one page for the parent channel, passing it the whole child
     * list as "arg_child_channel" so that page can present the children itself. Because
     * this.channels is cleared, the navigator count is 0 and onPageSelected returns early.
     */
    private fun loadSingleFragment(channels: ArrayList<ChannelBean>) {
        removeClientO2OChannels(channels)
        this.channels.clear()
        this.fragments.clear()
        this.titles.clear()
        flMagicIndicatorContainer.visibility = View.GONE
        val fragment = ChannelFragmentFactory.getNewsPostcard(mChannel)
            .withParcelable("channel", mChannel)
            .withParcelableArrayList("arg_child_channel", channels)
            .navigation() as Fragment
        fragments.add(fragment)
        titles.add(StatisticItem(null, mChannel.name, mChannel.id))

        pagerAdapter.setFragments(this.fragments)
    }

    /**
     * Precondition: channels is non-empty, because the last line reads index 0.
     * handleChannelListByCode only calls this with a non-empty list. The drawer is only made
     * visible when there are at least two entries; with one entry that channel is shown with no
     * drawer.
     */
    private fun setupSideNavigation(channels: List<ChannelBean>) {
        this.channels.clear()
        this.channels.addAll(channels)
        if (this.channels.size > 1) {

            motionLayout.visibility = View.VISIBLE
            rvChildChannel.visibility = View.VISIBLE
            llNavigation.visibility = View.VISIBLE

            // The start-state background is tinted with the theme color, and only when it is a
            // GradientDrawable; otherwise the current background is kept.
            val drawable =
                ContextCompat.getDrawable(mContext, R.drawable.shape_side_child_channel_navigation_start)
            if (drawable is GradientDrawable) {
                drawable.setColor(AppThemeInstance.getInstance().themeColorRes)
                llNavigation.background = drawable
            }
            // Swaps the handle's look each time a transition settles. At the start state it shows
            // a white vertical label, an unrotated arrow and the themed background. At the end
            // state it shows a black label, an arrow turned 180 degrees and a fixed end image.
            motionLayout.setTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    super.onTransitionCompleted(motionLayout, currentId)
                    if (currentId == R.id.start_child_channel_navigation) {
                        // The newline after each character stacks the label vertically in the
                        // narrow handle.
                        tvNavigation.text = "频\n道\n导\n航"
                        tvNavigation.setTextColor(0xffffffff.toInt())
                        ivNavigation.rotation = 0f
                        // Color 0 is fully transparent, so this clears the visible black tint set
                        // in the end state.
                        ivNavigation.setColorFilter(0)
                        val drawableStart = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_side_child_channel_navigation_start
                        )
                        if (drawableStart is GradientDrawable) {
                            drawableStart.setColor(AppThemeInstance.getInstance().themeColorRes)
                            llNavigation.background = drawableStart
                        }
                    } else if (currentId == R.id.end_child_channel_navigation) {
                        tvNavigation.text = "收\n起"
                        tvNavigation.setTextColor(0xff000000.toInt())
                        ivNavigation.rotation = 180f
                        ivNavigation.setColorFilter(0xff000000.toInt())
                        llNavigation.setBackgroundResource(R.drawable.ic_side_child_channel_navigation_end2)

                    }
                }
            })
            // The layout manager is replaced on every call. The divider is added only when none
            // exists, so repeated results do not stack 20dp gaps.
            rvChildChannel.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            if (rvChildChannel.itemDecorationCount == 0) {
                rvChildChannel.addItemDecoration(
                    DividerDecorationBuilder.DividerBuilder(mContext)
                        .sizeResId(R.dimen.dimen20)
                        .build()
                )
            }

            // The adapter is backed by the same this.channels list, so the click position indexes
            // it directly.
            val adapter = ChannelTagAdapter(this.channels, 1)
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Audio is stopped before the shown channel is swapped.
                    AudioPlayerManager.stopPlaying()
                    val channel = this@ChildChannelFragment.channels[position]
                    showSingleChannel(channel)

                    val channelAdapter = adapter as ChannelTagAdapter
                    channelAdapter.setSelectedPosition(position)

                    // Posting the collapse lets it run after the click handling and the page swap
                    // have finished in this frame.
                    viewPager.post {
                        motionLayout.transitionToStart()
                    }

                }
            })
            rvChildChannel.adapter = adapter
            // Highlights the first entry, matching the showSingleChannel(channels[0]) call below.
            adapter.setSelectedPosition(0)
        }
        showSingleChannel(this.channels[0])
    }

    /**
     * For each channel, one of two branches applies. An entry with the parent's id gets a page
     * built from the parent's postcard, with that entry in the bundle. Every other entry goes
     * through createFragment, after its nested sub-channel display is turned off unless its
     * subChannelShowStyle is 2. Example: parent id "10" and entries with ids "10" and "11" give a
     * parent-postcard page first and a created page second.
     */
    private fun setupTabFragments(channels: List<ChannelBean>) {
        this.channels.clear()
        this.fragments.clear()
        this.titles.clear()
        channels.forEach { channel ->
            this.channels.add(channel)
            if (TextUtils.equals(channel.id, mChannel.id)) {
                //选择的频道是父id
                mChannel.setIndex(-1)
                val bundle = Bundle()
                bundle.putParcelable("channel", channel)
                val fragment = ChannelFragmentFactory.getNewsPostcard(mChannel)
                    .with(bundle)
                    .navigation() as Fragment
                titles.add(StatisticItem(null, channel.name, channel.id))
                fragments.add(fragment)
            } else {
                // 频道的子频道 不展示 子频道了
                if (channel.isShowSub == 1 && channel.subChannelShowStyle != 2) {
                    channel.isShowSub = 0
                }
                val fragment = createFragment(channel)
                titles.add(StatisticItem(null, channel.name, channel.id))
                fragments.add(fragment)
            }
        }
        // The navigator is rebuilt before the pager gets its fragments, and is then refreshed
        // below when the strip stays visible.
        setupNavigator()
        pagerAdapter.setFragments(this.fragments)
        //如果 只有父频道本身 tab不显示
        if (channels.size == 1 && mChannel.isSubShowAll == 1) {
            flMagicIndicatorContainer.visibility = View.GONE
        } else {
            flMagicIndicatorContainer.visibility = View.VISIBLE
            // Makes the navigator re-read getCount and rebuild its title views from the refreshed
            // channels list.
            magicIndicator.navigator.notifyDataSetChanged()
        }

        // A plain ColorDrawable is transparent by default, so this divider only adds a 12dp gap
        // between titles.
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DensityUtils.dp2px(mContext, 12.0f)
            }
        }
    }


    /**
     * The adapter is given the same list objects that later layout code refills, and setFragments
     * is called again after each change. The channel from the arguments overrides any injected
     * value. If the arguments lack "channel", the early return leaves isSpecial false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        themeColor = AppThemeInstance.getInstance().themeColorRes
        pagerAdapter = TabFragmentAdapter(childFragmentManager)
        pagerAdapter.setFragments(this.fragments)
        pagerAdapter.setStatItems(this.titles)
        viewPager.adapter = pagerAdapter
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them.
        viewPager.offscreenPageLimit = 10
        viewPager.addOnPageChangeListener(pageChangeListener)

        // Tapping the error view retries the request.
        emptyLayout.setOnLayoutClickListener {
            requestChannelList()
        }
        if (arguments != null) {
            mChannel = arguments?.getParcelable("channel")?:return
        }
        if (::mChannel.isInitialized) {
            isSpecial = FeatureUtil.isSpecialChannelType(mChannel.alias)
        }
    }


    /**
     * Shows the loading state, then creates and starts the presenter on the first call only,
     * reusing it after that. The request keys are the parent's alias, JSON path and longCode, with
     * the cache allowed. The answer comes back through handleChannelListByCode or handleError.
     */
    private fun requestChannelList() {
        emptyLayout.visibility = View.VISIBLE
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        if (presenter == null) {
            presenter = ChildChannelPresenter(context, this)
            presenter.start()
        }
        val params = ChannelListParams()
        params.code = mChannel.alias
        params.jsonPath = mChannel.channelInfoJsonPath
        params.useCache = true
        params.longCode = mChannel.longCode
        presenter.requestChannelListByCode(params)
    }

    /**
     * Waits 500ms, then jumps without animation to the page saved before the link tab was opened.
     */
    private fun scrollToSavedPage() {
        viewPager.postDelayed({
            viewPager.setCurrentItem(currentPage, false)
        }, 500L)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_child_channel
    }

    /**
     * The lists are emptied with the view so that a recreated view starts from new fragments
     * instead of pages tied to the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titles.clear()
        fragments.clear()
        channels.clear()
    }

    /**
     * This path both reports the page and loads the list, while onResumeLoaded only reports.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportPageEnter()
        requestChannelList()
    }

    /**
     * Besides the exit report, the side drawer is collapsed, posted to run after the current
     * frame.
     */
    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageExit()
        viewPager.post {
            resetMotionLayout()
        }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageEnter()
    }

    /**
     * Replaces the single pager page. Unlike setupTabFragments, it turns off the nested
     * sub-channel display whatever the channel's subChannelShowStyle. this.channels is not
     * touched, so the drawer list survives.
     */
    private fun showSingleChannel(channel: ChannelBean) {
        this.fragments.clear()
        this.titles.clear()
        // 频道的子频道 不展示 子频道了
        if (channel.isShowSub == 1) {
            channel.isShowSub = 0
        }
        val fragment = createFragment(channel)
        titles.add(StatisticItem(null, channel.name, channel.id))
        fragments.add(fragment)
        pagerAdapter.setFragments(this.fragments)
    }

    /**
     * The child bean is changed in place to carry the parent's contentType before its fragment is
     * created.
     */
    private fun createFragment(channel: ChannelBean): Fragment {
        channel.contentType = mChannel.contentType
        return ChannelFragmentFactory.createChannelFragment(mContext, channel)
    }

    /**
     * Guarded because mChannel stays uninitialized when neither the injector nor initViews found a
     * "channel" argument.
     */
    private fun reportPageExit() {
        if (::mChannel.isInitialized) {
            StatisticsManager.getInstance().reportPageVisible(false, mChannel.name)
        }
    }

    private fun reportPageEnter() {
        if (::mChannel.isInitialized) {
            StatisticsManager.getInstance().reportPageVisible(true, mChannel.name)
        }
    }

    /**
     * Skips the update when the views are not bound yet. Otherwise it shows the same error state
     * that an empty list shows.
     */
    override fun handleError(fromRemind: Boolean, request: String?, code: Int, content: String?) {
        if (!::emptyLayout.isInitialized) return
        emptyLayout.setErrorType(9)
    }

    /**
     * Skips the update when the views are not bound. Otherwise it turns a null or empty result
     * into an empty list and may prepend a virtual "all" entry. An empty list shows the error
     * state; a non-empty one picks a layout from isSpecial and the parent's subChannelShowStyle.
     */
    override fun handleChannelListByCode(bean: ChannelListResult?) {
        if (!::emptyLayout.isInitialized) return
        emptyLayout.visibility = View.GONE

        val channels: ArrayList<ChannelBean> = if (bean != null && !bean.list.isNullOrEmpty()) {
            // The result list is cast, not copied, so the changes below, such as the prepended
            // entry or removed link channel, are made on the result's own list.
            bean.list as ArrayList<ChannelBean>
        } else {
            arrayListOf()
        }
        // The virtual entry is built from a clone of the parent. It is marked virtual so titles
        // show its virtualName, and it is skipped for style 3, the side-drawer layout.
        if (mChannel.isSubShowAll == 1 && mChannel.subChannelShowStyle != 3) {
            val zonb = mChannel.clone() as ChannelBean
            zonb.virtualName = "全部"
            zonb.channelType = 0
            zonb.isVirtual = true
            channels.add(0, zonb)
        }
        if (channels.isEmpty()) {
            emptyLayout.setErrorType(9)
        } else {
            viewPager.visibility = View.VISIBLE
            // Special mode always uses tabs. Only the first channel whose sourceType is "link" is
            // taken out of the list and kept as linkChannel for the header image.
            if (isSpecial) {
                for (channel in channels) {
                    if ("link" == (channel.sourceType)) {
                        linkChannel = channel
                        break
                    }
                }
                linkChannel?.let { channels.remove(it) }
                setupTabFragments(channels)
            } else {
                // Style 3 gives the side drawer, style 2 the single page, and any other value the
                // tab strip. Example: style 2 with three children gives one page that receives all
                // three.
                if (mChannel.subChannelShowStyle == 3) {
                    setupSideNavigation(channels)
                } else if (mChannel.subChannelShowStyle == 2) {
                    loadSingleFragment(channels)
                } else {
                    setupTabFragments(channels)
                }
            }
        }
    }

    /**
     * Returns one of two adapters. When a link channel exists in special mode, it first puts the
     * link's image at the top of llContent, if the link has a thumb, and returns large bold titles
     * with a 64dp line indicator. In every other case it returns small pill-shaped titles with no
     * indicator. Both count and label items straight from the live channels list.
     */
    private fun createNavigatorAdapter(): CommonNavigatorAdapter {
        // Copied to a local val so the null check allows smart-casting.
        val linkChannel = this.linkChannel
        if (linkChannel != null && isSpecial) {
            if (!TextUtils.isEmpty(linkChannel.thumb)) {
                val linearLayout = llContent
                val view = linearLayout.getChildAt(0)
                // The tag marks the inserted image, so a later call reloads the picture into it
                // instead of adding a second one.
                if (view != null && "eeds_shequ" != view.tag) {
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val imageView = ImageView(mContext)
                    val padding = SizeUtils.dp2px(16f)
                    imageView.setPadding(padding, padding, padding, SizeUtils.dp2px(10f))
                    imageView.layoutParams = lp
                    imageView.setOnClickListener { openLinkChannel(it) }
                    imageView.tag = "eeds_shequ"
                    linearLayout.addView(imageView, 0)
                    Glide.with(mContext).load(linkChannel.thumb)
                        .into(imageView)
                } else if (view is ImageView) {
                    Glide.with(mContext).load(linkChannel.thumb).into(view)
                }
            }

            return object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return channels.size
                }

                override fun getTitleView(context: Context, i: Int): IPagerTitleView? {
                    val navFont = AppThemeInstance.getInstance().appTheme.style.channelNav
                    val commonPagerTitleView = object : ColorTransitionPagerTitleView(context) {
                        // Selected state. In switch mode it uses the dedicated background;
                        // otherwise the transparent background is tinted with the theme color.
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                            super.onEnter(index, totalCount, enterPercent, leftToRight)
                            val drawable: Drawable?
                            if (AppThemeInstance.getInstance().isSwitchEnabled) {
                                drawable = ContextCompat.getDrawable(context, R.drawable.solemn_child_tab_bg)
                            } else {
                                drawable = ContextCompat.getDrawable(context, R.drawable.trans_bg)
                                drawable?.let {
                                    DrawableCompat.setTint(
                                        it,
                                        if (AppThemeInstance.getInstance().isSwitchEnabled)
                                            ContextCompat.getColor(context, R.color.color_34)
                                        else {
                                            AppThemeInstance.getInstance().themeColorRes
                                        }
                                    )
                                }
                            }
                            background = drawable
                        }

                        // Unselected state: the transparent background takes the theme's
                        // configured default color only when one is set.
                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight)
                            val unselectedBg = ContextCompat.getDrawable(context, R.drawable.trans_bg)
                            val subChannelDefaultBgColor = navFont.subChannelDefaultBgColor
                            if (!TextUtils.isEmpty(subChannelDefaultBgColor) && unselectedBg != null) {
                                DrawableCompat.setTint(unselectedBg, ColorUtils2.parseColor(subChannelDefaultBgColor))
                            }
                            background = unselectedBg
                        }
                    }

                    commonPagerTitleView.textSize = 16f

                    commonPagerTitleView.typeface = Typeface.DEFAULT_BOLD

                    val origin = ContextCompat.getColor(context, R.color.black)
                    val subChannelDefaultColor = navFont.subChannelDefaultColor
                    // Falls back to black when the theme gives no default title color.
                    commonPagerTitleView.normalColor = if (!TextUtils.isEmpty(subChannelDefaultColor)) ColorUtils2.parseColor(subChannelDefaultColor) else origin
                    commonPagerTitleView.setPadding(0, 0, 0, SizeUtils.dp2px(10f))
                    commonPagerTitleView.selectedColor =
                        AppThemeInstance.getInstance().themeColorRes
                    val channelBean = channels[i]
                    // Virtual entries, such as the prepended one, show virtualName instead of
                    // name.
                    commonPagerTitleView.setText(if (channelBean.isVirtual) channelBean.virtualName else channelBean.name)
                    // Tapping a title jumps straight to its page without animation.
                    commonPagerTitleView.setOnClickListener { selectPage(i, it) }


                    return commonPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.lineWidth = SizeUtils.dp2px(64f).toFloat()
                    // In MODE_EXACTLY the line keeps the fixed 64dp width whatever the title
                    // width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    if (AppThemeInstance.getInstance().isSwitchEnabled) {
                        indicator.setColors(resources.getColor(R.color.black))
                    } else {
                        indicator.setColors(AppThemeInstance.getInstance().themeColorRes)
                    }
                    return indicator
                }
            }
        }
        // Default pill-style adapter, used whenever there is no link channel or the channel is not
        // special.
        return object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return channels.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView? {
                val navFont = AppThemeInstance.getInstance().appTheme.style.channelNav
                val commonPagerTitleView = object : ColorTransitionPagerTitleView(context) {
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight)
                        val drawable: Drawable?
                        if (AppThemeInstance.getInstance().isSwitchEnabled) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.solemn_child_tab_bg)
                        } else {
                            drawable =
                                ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_selected)
                            drawable?.let {
                                DrawableCompat.setTint(
                                    it,
                                    if (AppThemeInstance.getInstance().isSwitchEnabled)
                                        ContextCompat.getColor(context, R.color.color_34)
                                    else {
                                        AppThemeInstance.getInstance().themeColorRes
                                    }
                                )
                            }
                        }
                        // The selected pill uses the theme color and white text, set below.
                        background = drawable
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight)
                        val selectedText = ContextCompat.getDrawable(context, R.drawable.shape_child_channel_bg_unselect)

                        val subChannelDefaultBgColor = navFont.subChannelDefaultBgColor
                        if (!TextUtils.isEmpty(subChannelDefaultBgColor) && selectedText != null) {
                            // Night mode replaces the configured background color with a fixed
                            // dark color, but only when a configured color exists.
                            DrawableCompat.setTint(selectedText,
                                if (ThemeManager.getInstance().isNightMode()) resources.getColor(R.color.color_272728) else ColorUtils2.parseColor(subChannelDefaultBgColor))
                        }
                        background = selectedText
                    }
                }
                // 12dp titles, which fit the pill backgrounds better than the 16f bold titles of
                // the link layout.
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                val origin = ContextCompat.getColor(context, R.color.color_66)
                val subChannelDefaultColor = navFont.subChannelDefaultColor
                commonPagerTitleView.normalColor = if (!TextUtils.isEmpty(subChannelDefaultColor)) ColorUtils2.parseColor(subChannelDefaultColor) else origin
                commonPagerTitleView.selectedColor =Color.WHITE
                val channelBean = channels[i]
                commonPagerTitleView.text = if (channelBean.isVirtual) channelBean.virtualName else channelBean.name
                commonPagerTitleView.setOnClickListener { selectPage(i, it) }


                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Without an indicator, selection shows only through each title's background and
                // text color.
                return null
            }

        }
    }

    /**
     * The view argument is not read; only the index drives the jump.
     */
    private fun selectPage(pageIndex: Int, view: View) {
        viewPager.setCurrentItem(pageIndex, false)
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Ignores positions beyond the channel list, which happens in single-page mode where
            // channels is empty. In special mode, position 3 opens the channel's linkUrl after
            // 500ms and, on arrival, scrolls back to currentPage. Example: from tab 1, moving to
            // tab 3 leaves currentPage at 1, so the pager returns to tab 1.
            override fun onPageSelected(position: Int) {
                if (channels.isNullOrEmpty() || position >= channels.size) {
                    return
                }
                val channel: ChannelBean = channels[position]
                StatisticsManager.getInstance().reportChannelSelected(channel.name)
                if (isSpecial) {
                    // 第4个tab为链接频道，打开后回到之前的页面
                    if (position == 3) {
                        viewPager.postDelayed({
                            AppNavigator.openUrlWithCallback(mContext, channel.linkUrl, object : NavCallback() {
                                override fun onArrival(postcard: Postcard) {
                                    scrollToSavedPage()
                                }
                            })
                        }, 500L)
                    } else {
                        currentPage = position
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }
        }

    /**
     * The cast throws ClassCastException for any other Presenter implementation.
     */
    override fun setPresenter(presenter: ChildChannelWrapper.Presenter?) {
        this.presenter = presenter as ChildChannelPresenter
    }

    /**
     * These views are bound by ButterKnife when the view is created. Callbacks that can arrive
     * earlier check emptyLayout's isInitialized first.
     */
    @BindView(R.id.flMagicIndicatorContainer)
    lateinit var flMagicIndicatorContainer: FrameLayout
    @BindView(R.id.emptyLayout)
    lateinit var emptyLayout: EmptyLayout
    @BindView(R.id.llNavigation)
    lateinit var llNavigation: LinearLayout
    @BindView(R.id.magicIndicator)
    lateinit var magicIndicator: MagicIndicator
    @BindView(R.id.viewPager)
    lateinit var viewPager: ScrollableViewPager
    @BindView(R.id.ivNavigation)
    lateinit var ivNavigation: ImageView
    @BindView(R.id.llContent)
    lateinit var llContent: LinearLayout
    @BindView(R.id.tvNavigation)
    lateinit var tvNavigation: TextView
    @BindView(R.id.rvChildChannel)
    lateinit var rvChildChannel: RecyclerView
    @BindView(R.id.motionLayout)
    lateinit var motionLayout: MotionLayout
}
