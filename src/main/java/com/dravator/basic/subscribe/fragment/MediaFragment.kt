/*
 * Shows a collapsible header of recommended media accounts above a tabbed ViewPager of news for
 * one channel. onCreate injects the route arguments, derives groupCode from the channel alias and
 * picks editionType. On each lazy-load resume, loadData creates the presenter and either asks for
 * child channels first or goes straight to initContent, which builds the recommend list, the pager
 * with its indicator, and the pull-to-refresh. Presenter callbacks feed recommendations into one
 * of two adapters depending on editionType. EventBus events trigger refreshes, badge updates and
 * follow-state redraws, and app bar offsets can pause audio playback.
 */
package com.dravator.basic.subscribe.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ChannelFragmentFactory
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.presenter.subscribe.SubscribeRecommendListPresenter
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import com.dravator.xinhuasdk.smartrefresh.itemdivider.RecyclerDividerBuilder
import click.guard.AppContext
import app.subscribe.RecommendMediaAdapter
import app.subscribe.SubscribeTabAdapter
import app.news.adapter.NewsListAdapter2
import app.news.adapter.TabPagerAdapter
import statistics.StatisticsManager
import advert.EditionChecks
import advert.UnreadCounter
import state.AppStateUtils
import auth.UserSession
import net.lucode.hackware.magicindicator.ViewPagerHelper
import audioplayer.AudioPlayerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

@Route(path = "/subscribe/mediaFragment")
open class MediaFragment : BaseFragment2(), SubscribeRecommendListWrapper.View, AppBarLayout.OnOffsetChangedListener {

    @BindView(R2.id.appBar)
    lateinit var appBar: AppBarLayout

    @BindView(R2.id.ll_recommend_container)
    lateinit var llRecommendContainer: LinearLayout

    @BindView(R2.id.recycler_recommend)
    lateinit var recyclerRecommend: RecyclerView

    @BindView(R2.id.ll_more)
    lateinit var llMore: LinearLayout

    @BindView(R2.id.tv_more)
    lateinit var tvMore: TextView

    @BindView(R2.id.iv_more)
    lateinit var ivMore: ImageView

    @BindView(R2.id.media_magic_indicator)
    lateinit var mediaIndicator: MagicIndicator

    @BindView(R2.id.news_view_pager)
    lateinit var newsViewPager: ViewPager

    @BindView(R2.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R2.id.emptyLayout)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.singView)
    lateinit var singView: View

    /**
     * Last vertical offset reported by the app bar; onOffsetChanged compares against it so its
     * logic only runs when the offset has increased since the previous call.
     */
    private var lastOffset = 0

    /**
     * Second underscore-separated part of an alias that starts with "mediacategory". When set,
     * recommendations come from requestGroupMediaList, and the value is passed to both fixed
     * SubscribeNewsFragment tabs.
     */
    private var groupCode: String? = null
    /**
     * Latch that limits pausing to once per pass past the collapse threshold. It is cleared after
     * handling a playing player and set again once the offset rises back above the threshold.
     */
    private var shouldResumePlayer = true

    private var newsAdapter: NewsListAdapter2? = null
    private var recommendAdapter: RecommendMediaAdapter? = null
    private lateinit var unbinder: Unbinder
    private var presenter: SubscribeRecommendListWrapper.Presenter? = null

    /**
     * Parallel lists kept in the same order by buildFragments: titles[i] labels fragments[i] in
     * the indicator, and the refresh listener indexes fragments by currentPosition.
     */
    private val fragments = ArrayList<Fragment>()
    private var indicatorAdapter: SubscribeTabAdapter? = null
    /**
     * Single card holding the recommended accounts in edition 1. It is created once, and later
     * updates only replace its contentList, so the list keeps one card at position 0.
     */
    private var recommendBean: NewsItemBean? = null
    private val titles: MutableList<String> = ArrayList()

    /**
     * Child channels from the channel-list request; each becomes an extra tab after the two fixed
     * ones, and null means none.
     */
    private var childChannels: List<ChannelBean>? = null

    /**
     * Set to 1 when EditionChecks.isEditionA() is true and 0 otherwise. 1 selects the vertical
     * card list for recommendations and 0 the horizontal account strip.
     */
    private var editionType = 0

    /**
     * Filled from the route's "channel" argument by ARouter inject and may stay null, so each use
     * goes through a null check or a safe call.
     */
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null

    @JvmField
    @Autowired(name = "type")
    var type = 0

    /**
     * Injects the route arguments before reading mChannel. For example, alias "mediacategory_abc"
     * splits into ["mediacategory", "abc"], so groupCode becomes "abc". An alias with no
     * underscore leaves groupCode null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mChannel?.apply {
            if (!TextUtils.isEmpty(alias) && alias.startsWith("mediacategory")) {
                val split = alias.split("_")
                if (split.size > 1) {
                    groupCode = split[1]
                }
            }
        }
        editionType = if (EditionChecks.isEditionA()) 1 else 0
    }

    /**
     * Binds the ButterKnife views and registers for EventBus. The isRegistered check prevents a
     * second registration when the view is recreated, since EventBus rejects duplicate
     * registration.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_media, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        ARouter.getInstance().inject(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return rootView
    }

    /**
     * The EventBus registration and the presenter last until onDestroy, past onDestroyView, which
     * only releases the ButterKnife bindings.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Every lazy-load resume calls loadData, which runs initContent again and rebuilds the
     * recommend list, pager and refresh setup, and then records a page enter.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadData()
        recordPageEnter()
    }

    /**
     * Pauses audio once the header is mostly collapsed. Example: with totalRange 500 and offset
     * -450, -450 + 400 = -50 < 0, so a playing player with the latch set is paused (only when
     * AppStateUtils.isActive() is false) and the latch is cleared. At offset -300 the sum is 100,
     * so the latch is set again.
     */
    override fun onOffsetChanged(layout: AppBarLayout, v: Int) {
        val totalRange = layout.totalScrollRange
        if (v > lastOffset) {
            if (v + totalRange * 0.8 < 0) {
                if (AudioPlayerManager.getInstance().isPlaying) {
                    if (shouldResumePlayer) {
                        if (!AppStateUtils.isActive()) {
                            AudioPlayerManager.pause()
                        }
                        shouldResumePlayer = false
                    }
                }
            } else {
                shouldResumePlayer = true
            }
        }
        lastOffset = v
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        recordPageLeave()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        recordPageEnter()
    }

    /**
     * Page leave and enter are both recorded under the channel name, and nothing is recorded when
     * there is no channel.
     */
    private fun recordPageLeave() {
        if (mChannel != null) {
            StatisticsManager.getInstance().recordPage(false, mChannel!!.name)
        }
    }

    private fun recordPageEnter() {
        if (mChannel != null) {
            StatisticsManager.getInstance().recordPage(true, mChannel!!.name)
        }
    }

    /**
     * Shows the unread count as badge text on the tabs; it is ignored until setupIndicator has
     * created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeUpdateCountEvent(event: UnreadCounter.UnreadEvent?) {
        if (event != null && indicatorAdapter != null) {
            indicatorAdapter!!.setBadgeText(event.count)
        }
    }

    /**
     * Acts only while this fragment is visible and, if it is nested, only while its parent is
     * visible too. It expands the app bar and then starts auto refresh, whose listener reloads
     * recommendations and the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        if (isEventBusRegisterEnable && isVisible && userVisibleHint) {
            val parentFragment = parentFragment
            if (parentFragment != null && parentFragment.userVisibleHint) {
                appBar.setExpanded(true)
                // The 20 ms delay lets the app bar expansion begin before autoRefresh runs on the
                // refresh layout.
                refreshLayout.postDelayed({
                    refreshLayout.autoRefresh()
                }, 20)
            } else if (parentFragment == null) {
                appBar.setExpanded(true)
                refreshLayout.postDelayed({
                    refreshLayout.autoRefresh()
                }, 20)
            }
        }
    }

    /**
     * Ends the pull-to-refresh animation when the event allows refresh. The isInitialized check
     * covers events that arrive before the views are bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SubscribeHandle(event: RefreshOrMoreEvent) {
        if (event.isCanRefresh) {
            if (this::refreshLayout.isInitialized) {
                refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Re-binds every item of the edition-1 list with PAYLOAD_1000 so follow states redraw after a
     * follow change; it does nothing in the other edition, where newsAdapter stays null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        if (newsAdapter != null) {
            newsAdapter!!.notifyItemRangeChanged(
                0,
                newsAdapter!!.itemCount,
                NewsListAdapter2.PAYLOAD_1000
            )
        }
    }

    /**
     * Shows the loading state and asks for this channel's child channels, allowing the cache; the
     * reply arrives in handleChannelListByCode. loadData must have created the presenter first.
     */
    private fun requestChannelList() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        val params = ChannelListParams()
        params.code = mChannel?.alias
        params.jsonPath = mChannel?.channelInfoJsonPath
        params.setUseCache(true)
        params.longCode = mChannel?.longCode
        presenter!!.requestChannelListByCode(params)
    }

    /**
     * Results that arrive after the view is gone are dropped. A null result leaves childChannels
     * null, so only the two fixed tabs are built.
     */
    override fun handleChannelListByCode(result: ChannelListResult?) {
        if (view == null) return
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        childChannels = result?.list
        initContent()
    }

    /**
     * On any error the refresh animation stops. If content was never set up, which shows as no
     * adapter on the recommend list, it is built anyway so the fixed tabs still appear.
     */
    override fun handleError(tokenError: Boolean, tag: String?, code: Int, msg: String?) {
        if (view == null) return
        refreshLayout.finishRefresh()
        if (recyclerRecommend.adapter == null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            initContent()
        }
    }

    /**
     * Both recommendation sources, general and group, go through handleRecommendList.
     */
    override fun handleRecommendListResult(result: SubscribeRecommendListResult) {
        handleRecommendList(result.getList())
    }

    override fun handleGroupMediaListByCode(result: SubscribeRecommendListResult) {
        handleRecommendList(result.getList())
    }


    override fun handleAddSubscribe(response: CommonResponse) {}

    override fun handleDelSubscribe(response: CommonResponse) {}

    /**
     * Creates the presenter on the first call only. With isShowSub == 1 it requests child channels
     * and leaves initContent to the response; otherwise it builds the content at once.
     */
    fun loadData() {
        if (presenter == null) {
            presenter = SubscribeRecommendListPresenter(context, this)
        }
        if (mChannel?.isShowSub == 1) {
            requestChannelList()
        } else {
            initContent()
        }
    }

    /**
     * A null or empty list leaves the current recommendations on screen. In edition 1 each
     * SubscribeBean is wrapped in a NewsItemBean inside one style card (contentType 20, cardType
     * 4) that is added once, and later results swap its contentList and refresh position 0 with
     * PAYLOAD_1003. Otherwise the horizontal adapter's items are replaced.
     */
    private fun handleRecommendList(list: List<SubscribeBean>?) {
        if (this::refreshLayout.isInitialized) {
            this.refreshLayout.finishRefresh()
        }
        if (list != null && list.size > 0) {
            if (editionType == 1) {
                val newsList = ArrayList<NewsItemBean>()
                for (subscribeBean in list) {
                    val newsItemBean = NewsItemBean()
                    newsItemBean.subscribeBean = subscribeBean
                    newsList.add(newsItemBean)
                }
                if (recommendBean == null) {
                    val styleCardBean = StyleCardBean()
                    recommendBean = NewsItemBean().apply {
                        id = UUID.randomUUID().toString()
                        contentType = 20
                        styleCardBean.title = getString(R.string.recommend_follow)
                        // Theme index 0 selects the blue icon, and any other index selects the red
                        // one.
                        if (AppThemeInstance.getInstance().themeIndex == 0) {
                            styleCardBean.logoRes = R.drawable.icon_recommend_subscribe_blue
                        } else {
                            styleCardBean.logoRes = R.drawable.icon_recommend_subscribe_red
                        }
                        styleCardBean.cardType = 4
                        styleCardBean.contentList = newsList
                        this.styleCardBean = styleCardBean
                    }
                    newsAdapter!!.addData(recommendBean)
                } else {
                    recommendBean!!.styleCardBean.contentList = newsList
                    newsAdapter!!.notifyItemChanged(0, NewsListAdapter2.PAYLOAD_1003)
                }
            } else {
                recommendAdapter!!.resetAndAddAll(true, list)
            }
        }
    }

    /**
     * Rebuilds titles and fragments from scratch. Tabs 0 and 1 are SubscribeNewsFragment instances
     * that differ only in their first argument, followed by one tab per child channel. For
     * example, two child channels give four tabs and four titles.
     */
    private fun buildFragments() {
        titles.clear()
        titles.add(getString(R.string.string_latest))
        titles.add(getString(R.string.string_sub))

        fragments.clear()
        // Empty strings are passed to the fixed tabs when there is no channel.
        var channelId: String? = ""
        var channelName: String? = ""
        if (mChannel != null) {
            channelId = mChannel!!.id
            channelName = mChannel!!.name
        }
        fragments.add(
            SubscribeNewsFragment.getNewInstance(
                0,
                "",
                3,
                true,
                channelId,
                channelName,
                groupCode
            )
        )
        fragments.add(
            SubscribeNewsFragment.getNewInstance(
                1,
                "",
                3,
                true,
                channelId,
                channelName,
                groupCode
            )
        )

        childChannels?.apply {
            if (isNotEmpty()) {
                for (childChannel in this) {
                    titles.add(childChannel.name)
                    fragments.add(ChannelFragmentFactory.createChannelFragment(mActivity, childChannel))
                }
            }
        }
    }

    /**
     * Installs a new TabPagerAdapter on each call. The page listener keeps currentPosition in step
     * for the refresh listener and pauses audio on a tab change when AppStateUtils.isActive() is
     * false.
     */
    private fun setupViewPager() {
        buildFragments()
        val fragmentStatePagerAdapter =
            TabPagerAdapter(childFragmentManager, fragments)
        newsViewPager.setAdapter(fragmentStatePagerAdapter)
        setupIndicator()
        newsViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                if (!AppStateUtils.isActive()) {
                    AudioPlayerManager.pause()
                }
                currentPosition = i
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    private fun setupIndicator() {
        mediaIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_bg_ff_1d1d1e))
        val commonNavigator = CommonNavigator(context)
        // Adjust mode is on only with three or fewer titles, such as the two fixed tabs plus one
        // child channel.
        commonNavigator.isAdjustMode = titles.size <= 3
        indicatorAdapter = SubscribeTabAdapter(titles, newsViewPager)
        commonNavigator.adapter = indicatorAdapter
        mediaIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mediaIndicator, newsViewPager)
    }

    /**
     * Edition 1 uses a vertical NewsListAdapter2 with the more-link hidden and no container
     * padding. It re-adds an existing recommendBean so the card survives a rebuild. Otherwise a
     * horizontal RecommendMediaAdapter opens the tapped account. Both paths end by requesting
     * recommendations.
     */
    private fun setupRecommend() {
        ivMore.setImageResource(R.drawable.ic_more_subscibe)
        tvMore.text = getString(R.string.more_subscribe)
        llMore.setOnClickListener {
            ARouter.getInstance().build("/subscribe/subscribeMoreActivity")
                .navigation()
        }

        if (editionType == 1) {
            llRecommendContainer.setPadding(0, 0, 0, 0)
            llMore.visibility = View.GONE

            val linearLayoutManager = LinearLayoutManager(AppContext.getContext())
            recyclerRecommend.setLayoutManager(linearLayoutManager)
            newsAdapter = NewsListAdapter2(mActivity)
            if (recommendBean != null) {
                newsAdapter!!.addData(recommendBean)
            }
            recyclerRecommend.setAdapter(newsAdapter)
        } else {
            val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            recyclerRecommend.setLayoutManager(linearLayoutManager)
            // Adds transparent dimen16 spacing between accounts, including after the last one.
            recyclerRecommend.addItemDecoration(
                RecyclerDividerBuilder.Builder(mContext)
                    .sizeResId(R.dimen.dimen16)
                    .colorResId(R.color.transparent)
                    .showLastDivider()
                    .build()
            )
            recommendAdapter = RecommendMediaAdapter(mContext, ArrayList())
            recommendAdapter!!.setItemClickListener { position: Int, _, _ ->
                val subscribeBean = recommendAdapter!!.getItem(position)
                AppNavigator.openSubscribe(subscribeBean)
            }
            recyclerRecommend.setAdapter(recommendAdapter)
        }

        requestRecommend()
    }

    /**
     * With no groupCode it asks for the general recommendation list. With a groupCode it asks for
     * page 1, up to 20 accounts of that group, for the current user.
     */
    private fun requestRecommend() {
        if (TextUtils.isEmpty(groupCode)) {
            presenter!!.requestRecommendList()
        } else {
            val params = MediaItemListParams()
            params.pageNum = 1
            params.pageSize = 20
            params.userId = UserSession.getInstance().userId
            params.setCode(groupCode)
            presenter!!.requestGroupMediaList(params)
        }
    }

    /**
     * Pull-to-refresh is disabled for channels with contentType 1. A refresh reloads
     * recommendations, then refreshes the current tab: a SubscribeNewsFragment directly, and any
     * other fragment through a RefreshEvent that carries it.
     */
    private fun setupRefresh() {
        if (mChannel != null && mChannel!!.contentType == 1) {
            refreshLayout.setEnableRefresh(false)
        }
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                requestRecommend()
                val fragment = fragments[currentPosition]
                if (fragment is SubscribeNewsFragment) {
                    fragment.refresh()
                } else {
                    EventBus.getDefault().post(RefreshEvent(fragment))
                }
            }
        })
        appBar.addOnOffsetChangedListener(this)
    }

    private fun initContent() {
        setupRecommend()
        setupViewPager()
        setupRefresh()
    }

    /**
     * Index of the selected pager tab. The page listener updates it, and the refresh listener uses
     * it to pick the fragment to refresh.
     */
    var currentPosition = 0

    /**
     * A presenter set here before loadData runs is kept, because loadData only creates one when
     * none is present.
     */
    override fun setPresenter(presenter: SubscribeRecommendListWrapper.Presenter) {
        this.presenter = presenter
    }

}
