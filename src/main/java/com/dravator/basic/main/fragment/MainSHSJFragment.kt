/*
 * Builds a home screen with a carousel banner, a header list below it, a channel tab strip and
 * pull-to-refresh, all inside a collapsing app bar. loadData asks the presenter for the home data.
 * The presenter answers through handleSjHomeResult, which fills the banner, the header list and
 * the channel container, then hides the loading layout. A listener on the app bar fades the
 * background views as the bar collapses. When the bar crosses half its scroll range, the same
 * listener swaps the title bar and status bar between a white style and a dark style.
 * Pull-to-refresh and RefreshEvent both lead back to loadData.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.MainChannelTitleView
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration
import app.news.adapter.ChannelHeaderAdapter
import click.guard.DeviceInfoUtils
import click.guard.SpUtils
import ui.ViewUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import java.util.ArrayList

@Route(path = "/main/MainSHSJFragment")
class MainSHSJFragment : MainFragment() {
    /**
     * Read once when the fragment is built. It is the selected tab colour unless the theme switch
     * is enabled, in which case white is used.
     */
    private val themeColor: Int = AppThemeInstance.getInstance().themeColorRes
    private lateinit var ivAddChannel: ImageView
    lateinit var indicator: MagicIndicator

    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var rvBelowCarousel: RecyclerView
    /**
     * Nullable and created in initViews. Every update goes through ?., so an update that arrives
     * before initViews is silently skipped.
     */
    var headerListAdapter: ChannelHeaderAdapter? = null
    lateinit var banner: CommonCarouselView<NewsItemBean?>
    lateinit var appBarLayout: AppBarLayout

    /**
     * The count follows the base class's mChannelNames, so each index passed to getTitleView falls
     * within that list.
     */
    override fun createNavigatorAdapter(): CommonNavigatorAdapter {
        // 指示器的数据适配器
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mChannelNames.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = MainChannelTitleView(context)
                titleView.setTextSize(16f)
                titleView.setNormalColor(Color.BLACK)
                titleView.setSelectedColor(
                    if (AppThemeInstance.getInstance()
                            .isSwitchEnabled
                    ) Color.WHITE else themeColor
                )
                titleView.setText(mChannelNames[index])
                titleView.setNeedBold(true)
                // Passing false jumps straight to the tab's page without the smooth-scroll
                // animation.
                titleView.setOnClickListener { viewPager.setCurrentItem(index, false) }
                return titleView
            }

            /**
             * Returning null means no pager indicator is drawn under the titles.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }


    /**
     * Shows the loading state before the first request. It stays visible until handleSjHomeResult
     * hides it.
     */
    override fun initBundle(arguments: android.os.Bundle?) {
        super.initBundle(arguments)
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        loadData()
    }

    fun loadData() {
        // The presenter is created on the first call and reused afterwards, so initial load, retry
        // taps and pull-to-refresh all share one instance.
        if (mPresenter == null) {
            mPresenter = MainNewsFragmentPresenter(context, this)
        }
        mPresenter.requestSjHomeData()
    }


    override fun getIndicatorContent(): MagicIndicator {
        return indicator
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_main_shsj
    }

    /**
     * After a load, tapping the empty layout retries the request through loadData.
     */
    override fun setupEmptyLayout() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyLayout.setOnLayoutClickListener { view: View? -> loadData() }
    }

    /**
     * Starts in the white style that suits the expanded app bar over the background image. The
     * offset listener in initViews switches between this style and the dark one.
     */
    override fun setupTitleBar() {
        customTitleBar.setData(appTheme, footIndex) { v: String -> onTitleBarClick(v) }
        customTitleBar.ivNavTopLeft1.setColorFilter(Color.WHITE)
        customTitleBar.ivNavTopRight1.setColorFilter(Color.WHITE)
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
        customTitleBar.ivSearchBox.setImageResource(R.mipmap.main_icon_search_white)
        customTitleBar.searchNavTopMiddle.text = customTitleBar.context.getString(R.string.input_key_search)
        customTitleBar.searchNavTopMiddle.setTextColor(Color.WHITE)
    }

    override fun initViews() {
        super.initViews()

        val iv_bg = rootView.findViewById<ImageView>(R.id.iv_bg)
        val v_tab_bg = rootView.findViewById<View>(R.id.v_tab_bg)
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        banner = rootView.findViewById<CommonCarouselView<NewsItemBean?>>(R.id.head_carousel)

        rvBelowCarousel = rootView.findViewById<RecyclerView>(R.id.rv_below_carousel)
        indicator = rootView.findViewById(R.id.indicator)
        ivAddChannel = rootView.findViewById(R.id.iv_add)

        val appbarLayout = rootView.findViewById<AppBarLayout>(R.id.appbar_layout)
        // Captured by the listener below, so both values persist between offset callbacks.
        var totalScrollRange = 0
        var lastPercent: Float = 0f
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (totalScrollRange != appBarLayout.totalScrollRange) totalScrollRange =
                appBarLayout.totalScrollRange
            // percent runs from 0 when the bar is fully expanded to 1 when it is fully collapsed.
            // For example, an offset of -150 with a range of 300 gives 0.5, so both background
            // views drop to alpha 0.5.
            var percent: Float = Math.abs(1f * verticalOffset) / totalScrollRange
            iv_bg.alpha = (1 - percent)
            v_tab_bg.alpha = (1 - percent)
            // Acts only when the value crosses 0.5 compared with the previous callback, so the
            // styles are applied once per crossing rather than on every frame. For example, 0.45
            // to 0.55 switches to dark icons and a light status bar, while 0.55 to 0.6 changes
            // nothing.
            if (lastPercent < 0.5 && percent >= 0.5) {
                DeviceInfoUtils.setLightStatusBar(activity)
                customTitleBar.ivNavTopLeft1.setColorFilter(Color.parseColor("#FF430200"))
                customTitleBar.ivNavTopRight1.setColorFilter(
                    ContextCompat.getColor(
                        customTitleBar.context,
                        R.color.black_80
                    )
                )
                customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner30)
                customTitleBar.ivSearchBox.setColorFilter(
                    ContextCompat.getColor(
                        customTitleBar.context,
                        R.color.black_30
                    )
                )
                customTitleBar.searchNavTopMiddle.setTextColor(
                    ContextCompat.getColor(
                        customTitleBar.context,
                        R.color.black_30
                    )
                )
            } else if (lastPercent >= 0.5 && percent < 0.5) {
                // The reverse crossing restores the same white style that setupTitleBar applies.
                DeviceInfoUtils.setDarkStatusBar(activity)
                customTitleBar.ivNavTopLeft1.setColorFilter(Color.WHITE)
                customTitleBar.ivNavTopRight1.setColorFilter(Color.WHITE)
                customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white)
                customTitleBar.ivSearchBox.setColorFilter(Color.WHITE)
                customTitleBar.searchNavTopMiddle.setTextColor(Color.WHITE)
            }
            // Must run after the checks above, because the next callback compares against this
            // value to detect a crossing.
            lastPercent = percent
        })

        // Kept in a field so refreshEvent can expand the bar before refreshing.
        appBarLayout = appbarLayout
        headerListAdapter = ChannelHeaderAdapter(mContext)
        rvBelowCarousel.layoutManager = LinearLayoutManager(rvBelowCarousel.context)
        rvBelowCarousel.adapter = headerListAdapter
        // Transparent 10dp gaps between header items, with one also added after the last item.
        rvBelowCarousel.addItemDecoration(
            DividerDecoration.Builder(rvBelowCarousel.context)
                .sizeResId(R.dimen.dimen10)
                .colorResId(R.color.trans)
                .showLastDivider()
                .build()
        )

        /* 刷新头、刷新回调 */
        val contentView = SmartRefreshHeaderView(mContext)
        contentView.setStatusTextColor(Color.WHITE)
        contentView.setProgressColor(Color.WHITE)
        refreshLayout.setRefreshHeader(contentView)
        // Reloads the home data and also refreshes the currently shown tab.
        refreshLayout.setOnRefreshListener {
            loadData()
            // The bounds check protects the index into fragments. Only tabs that are
            // BaseNewsListFragment get refreshed; any other tab is left as it is.
            if (viewPager.currentItem >= 0 && viewPager.currentItem < fragments.size
            ) {
                val curFragment = fragments[viewPager.currentItem]
                if (curFragment is BaseNewsListFragment) {
                    val baseListFragment = curFragment
                    baseListFragment.refresh()
                }
            }
        }
        ivAddChannel.setOnClickListener { onTitleBarClick("addChannel") }

    }


    /**
     * A null result leaves the current banner unchanged.
     */
    fun updateBanner(result: NewsContentResult?) {
        if (result != null) {
            banner.setData(mContext, result.list, 100)
        }
    }

    /**
     * A non-empty list adds a header of type 20004 and makes the list visible. A null or empty
     * list removes that header type, and a null result does nothing. Unlike the channel branch in
     * handleSjHomeResult, this method never hides the list.
     */
    fun updateBelowCarousel(result: NewsContentResult?) {
        if (result != null) {
            if (result.list != null && !result.list.isEmpty()) {
                rvBelowCarousel.setVisibility(View.VISIBLE)
                val headerData = ChannelHeaderData(20004, result.list)
                headerListAdapter?.addHeader(headerData)
            } else {
                headerListAdapter?.removeByType(20004)
            }
        }
    }

    /**
     * Runs on the main thread. It acts only when the fragment is resume-loaded, visible and
     * user-visible, and, when nested, only if the parent is user-visible too. It expands the bar
     * first, then calls autoRefresh after 20 ms, which fires the refresh listener and so loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        if (isResumeLoaded && isVisible() && userVisibleHint) {
            if (this.parentFragment != null) {
                if (this.parentFragment!!.userVisibleHint) {
                    appBarLayout.setExpanded(true)
                    refreshLayout.postDelayed(
                        { refreshLayout.autoRefresh() },
                        20
                    )
                }
            } else {
                appBarLayout.setExpanded(true)
                refreshLayout.postDelayed(
                    { refreshLayout.autoRefresh() },
                    20
                )
            }
        }
    }

    /**
     * Stops the refresh spinner before applying the data. The banner and service parts go through
     * their own update methods, and the channel part is handled inline with header type 20019.
     */
    override fun handleSjHomeResult(homeMergeData: MainNewsFragmentPresenter.HomeDataHolder) {
        refreshLayout.finishRefresh()
        updateBanner(homeMergeData.banner)
        updateBelowCarousel(homeMergeData.service)
        val subChannelListResult = homeMergeData.channel
        if (subChannelListResult != null) {
            if (subChannelListResult.list != null && !subChannelListResult.list.isEmpty()) {
                rvBelowCarousel.setVisibility(View.VISIBLE)

                val headerData = ChannelHeaderData(20019, subChannelListResult.list)
                headerListAdapter?.addHeader(headerData)
            } else {
                headerListAdapter?.removeByType(20019)
                // The list is hidden only once no header of any type is left. If the adapter is
                // null, the comparison is false and the list stays visible.
                if (headerListAdapter?.itemCount == 0) {
                    rvBelowCarousel.setVisibility(View.GONE)
                }
            }
        }
        // The channel container and content are revealed only after a result has arrived.
        ViewUtils.show(rootView.findViewById(R.id.rlChannelContainer))
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    /**
     * 加载常用服务
     */
    fun loadCommonServices() {
        // Nothing happens unless the stored flag under this key is true. Each stored service row
        // is wrapped as a NewsItemBean with contentType 21. The rows are then fed through
        // updateBelowCarousel, the same path as the service header of type 20004.
        val isLogin = SpUtils.getBoolean(mContext, "common_service_key")
        if (isLogin) {
            val mServiceDao = AppDataBase.getInstance(mContext).serviceDao()
            if (mServiceDao != null) {
                val serviceDatas = mServiceDao.all
                if (serviceDatas != null) {
                    val serviceResult = NewsContentResult()
                    val itemBeans: MutableList<NewsItemBean?> = ArrayList<NewsItemBean?>()
                    for (serviceData in serviceDatas) {
                        val itemBean = NewsItemBean()
                        itemBean.contentType = 21
                        itemBean.serviceBean = serviceData.serviceBean
                        itemBeans.add(itemBean)
                    }
                    serviceResult.list = itemBeans
                    updateBelowCarousel(serviceResult)
                }
            }
        }
    }

    /**
     * The base class builds the tabs first, and then the title bar's own tab row is hidden. The
     * indicator returned by getIndicatorContent shows the channels instead.
     */
    override fun buildTabs(contentType: Int) {
        super.buildTabs(contentType)
        customTitleBar.llTabContent.visibility = View.GONE

    }

    /**
     * Forces contentType 1 on every channel before the base class creates its fragment. A null
     * channel is passed through unchanged.
     */
    override fun createChannelFragment(channelBean: ChannelBean?): Fragment {
        channelBean?.contentType = 1
        return super.createChannelFragment(channelBean)
    }

}
