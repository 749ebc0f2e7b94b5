/*
 * Shows a topic's header (logo, collapsible description and carousel) above a row of channel tags,
 * with each channel rendered as a TopicView stacked in a scrolling container. When routed
 * topicDetailJson is present, initData renders everything without a request. Otherwise a routed
 * topicDetail seeds the header and the presenter is asked for the data. Responses rebuild the
 * header and call renderChannels, which also stops the refresh and turns on pull-to-refresh.
 * Tapping a channel tag scrolls to its TopicView, because the tags and topicViews are built in the
 * same index order.
 */
package com.dravator.basic.news.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.CustomerScrollView as CustomScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.CarouselUtils
import com.dravator.basic.core.utils.ImageLoadHelper
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.widget.TopicView
import com.dravator.carousel.OnItemClickListener
import click.guard.DensityUtil2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import news.adapter.TopicChannelAdapter
import span.SummaryTagSpan
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@Route(path = "/news/TopicDetailWithChannel2Fragment")
class TopicDetailWithChannel2Fragment : TopicCardFragment(), TopicChannelDetailWrapper.View,
    OnItemClickListener<NewsItemBean> {

    @JvmField
    @BindView(R2.id.container)
    var container: LinearLayout? = null

    @JvmField
    @BindView(R2.id.mRefreshLayout)
    var mRefreshLayout: SmartRefreshLayout? = null

    @JvmField
    @BindView(R2.id.banner)
    var banner: CommonCarouselView<NewsItemBean>? = null

    @JvmField
    @BindView(R2.id.empty_view)
    var emptyView: EmptyLayout? = null

    /**
     * 话题封面
     */
    @JvmField
    @BindView(R2.id.iv_topic)
    var topicIv: ImageView? = null

    /**
     * 话题描述
     */
    @JvmField
    @BindView(R2.id.tv_topic_desc)
    var endTVDesc: EndTextView? = null


    @JvmField
    @BindView(R2.id.scrollView)
    var scrollView: CustomScrollView? = null

    @JvmField
    @BindView(R2.id.topic_header)
    var headerView: ConstraintLayout? = null

    @JvmField
    @BindView(R2.id.rv_child_channel)
    var rvChildChannel: RecyclerView? = null

    @JvmField
    @Autowired
    var topicDetail: TopicDetailResult? = null

    @JvmField
    @Autowired
    var topicDetailJson: TopicDetailJsonResponse? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    /**
     * Taken from topicDetail in initData and sent with each detail request; both stay null if no
     * detail was routed.
     */
    @JvmField
    var topicId: String? = null

    @JvmField
    var detailJsonPath: String? = null

    /**
     * lateinit and created in renderTopicHeader. renderChannels calls setList on it, so a header
     * must be rendered before any channels, or it throws.
     */
    lateinit var channelAdapter: TopicChannelAdapter

    @JvmField
    var carouselContent: NewsContentResult? = null

    /**
     * Refilled by renderBanner from carouselContent.
     */
    @JvmField
    var carouselPaths: MutableList<String> = ArrayList()
    @JvmField
    var carouselLinks: MutableList<String> = java.util.ArrayList()

    /**
     * Rebuilt together with topicViews in renderChannels, so tag i in the tag list matches
     * topicViews[i].
     */
    @JvmField
    var channelNames: MutableList<String> = java.util.ArrayList()
    @JvmField
    var articleItems: MutableList<NewsItemBean> = java.util.ArrayList()
    @JvmField
    var topicViews: MutableList<TopicView> = java.util.ArrayList()

    @JvmField
    var presenter: TopicChannelDetailPresenter? = null

    override fun initData() {
        emptyView!!.setBackgroundColor(Color.WHITE)
        // Tapping the empty layout retries the detail request with the hint shown.
        emptyView!!.setOnLayoutClickListener(View.OnClickListener {
            requestTopicDetail(true)
        })
        // Routed JSON takes priority. Its topicDetail, or an empty one, replaces any routed
        // topicDetail, and its carousel list is copied onto it.
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson!!.topicDetail ?: TopicDetailResult()
            topicDetail!!.carouselList = topicDetailJson!!.carouseList
        }

        if (topicDetail != null) {
            topicId = topicDetail!!.id
            detailJsonPath = topicDetail!!.detailJsonPath
            carouselContent = NewsContentResult()
            // carouselContent is non-null after this block, as renderTopicHeader requires. Its
            // list stays unset when there is no carousel.
            if (topicDetail!!.carouselList != null) {
                carouselContent!!.list = topicDetail!!.carouselList
            }
            renderTopicHeader()

        }

        // With routed JSON no request is made at start; otherwise the detail is fetched.
        if (topicDetailJson != null) {
            renderChannels(topicDetailJson!!.channelList)
        } else {
            requestTopicDetail(true)
        }

    }


    /**
     * Sends the current topicId, detailJsonPath and paging values. The presenter is created on
     * first use and reused afterwards. showHint is passed to it unchanged.
     */
    fun requestTopicDetail(showHint: Boolean) {
        val params = TopicArticleParams()
        params.detailJsonPath = detailJsonPath
        params.topicId = topicId
        params.pageNum = pageNum
        params.pageSize = pageSize
        if (presenter == null) {
            presenter = TopicChannelDetailPresenter(context, this)
        }
        presenter!!.requestTopicDetail(showHint, params)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_detail_with_channel_2
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * 渲染频道
     */
    fun renderChannels(list: List<TopicChannelBean?>?) {
        // Hides the empty layout and stops any refresh animation before rebuilding.
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mRefreshLayout!!.finishRefresh()
        // All channel views are discarded and recreated on every call, so repeated refreshes do
        // not duplicate them.
        channelNames.clear()
        articleItems.clear()
        topicViews.clear()
        container!!.removeAllViews()
        if (list != null && list.isNotEmpty()) {
            for (topicChannelBean in list) {
                // Entries must be non-null; the !! throws on a null channel.
                channelNames.add(topicChannelBean!!.name)
                val topicView = TopicView(context)
                topicView.setTopicBean(topicChannelBean)
                topicViews.add(topicView)
                container!!.addView(topicView)
            }
        }
        // Also runs for a null or empty list, which clears the tags.
        channelAdapter.setList(channelNames)
        setupRefresh()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * 渲染banner等
     */
    fun renderTopicHeader() {
        // Requires non-null topicDetail and carouselContent. initData, handleTopicDetail and
        // handleTopicDetailJson each set both before calling this.
        if (!TextUtils.isEmpty(topicDetail!!.mTopicLogo)) {
            topicIv!!.visibility = View.VISIBLE
            ImageLoadHelper.getInstance().loadImage(context, topicIv!!, topicDetail!!.mTopicLogo)
        } else {
            topicIv!!.visibility = View.GONE
        }
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail!!.description)) {
            endTVDesc!!.visibility = View.VISIBLE
            // The view is given the screen width and a 4-line limit so it can work out where to
            // cut the text.
            endTVDesc!!.initWidth(DensityUtil2.getScreenWidth(context))
            endTVDesc!!.setMaxLines(4)
            // The two leading spaces give index 0 a character for SummaryTagSpan to draw the tag
            // icon over; the span covers only that index.
            val summary = SpannableString("  " + topicDetail!!.description)
            val drawable =
                resources.getDrawable(R.mipmap.news_icon_summary_tag)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            summary.setSpan(
                SummaryTagSpan(drawable),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            endTVDesc!!.setCloseSuffix("")
            // The text is set after 500 ms; the ?. call skips it if endTVDesc has become null by
            // then.
            endTVDesc!!.postDelayed(Runnable {
                endTVDesc?.setOriginalText(summary)
            }, 500)
        } else {
            endTVDesc!!.visibility = View.GONE
        }

        // The banner shows only when there is at least one carousel item.
        if (carouselContent!!.list != null && carouselContent!!.list.size > 0) {
            banner!!.visibility = View.VISIBLE
            renderBanner()
        } else {
            banner!!.visibility = View.GONE
        }
        // A new adapter and FlowLayoutManager are installed on every header render, leaving the
        // tags empty until renderChannels fills them.
        channelAdapter = TopicChannelAdapter()
        rvChildChannel!!.setAdapter(channelAdapter)
        rvChildChannel!!.setLayoutManager(FlowLayoutManager())
        channelAdapter.setOnItemClickListener { adapter, view, position ->

            scrollToChannel(adapter, view, position)
        }
    }

    fun setupRefresh() {
        mRefreshLayout!!.setEnableRefresh(true)
        mRefreshLayout!!.setEnableLoadMore(false)
        mRefreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestTopicDetail(true)
            }
        })
    }

    /**
     * Caches the image paths and links, copies each bean's carousel image URL into its carousel
     * image, and then hands the list to the banner. Theme index 0 uses the blue theme colour; any
     * other index uses red.
     */
    fun renderBanner() {
        carouselPaths = CarouselUtils.getCarouselPaths(carouselContent)
        carouselLinks = CarouselUtils.getCarouselLinks(carouselContent)

        val list = carouselContent!!.list
        if (list != null) {
            list.forEach { bean ->
                bean.setCarouselImg(bean.getCarouselImgUrl())
            }

            if (list.isEmpty()) return

            val color = if (AppThemeInstance.getInstance()

                    .themeIndex == 0
            ) resources.getColor(
                R.color.color_theme_blue
            ) else resources.getColor(R.color.color_theme_red)
            banner!!.setDataWithStyle(
                context,
                list,
                AppThemeInstance.getInstance().carouselType,
                color
            )
        }

    }


    /**
     * Rebuilds only the header. A missing detail becomes an empty TopicDetailResult, so
     * renderTopicHeader hides the logo and description. The carousel comes from the detail's own
     * list.
     */
    override fun handleTopicDetail(response: NewsDetailResult) {
        topicDetail = response.topicDetailResult
        if (topicDetail == null) {
            topicDetail = TopicDetailResult()
        }

        carouselContent = NewsContentResult()
        carouselContent!!.list = topicDetail!!.carouselList

        renderTopicHeader()

    }

    /**
     * 频道下的文章列表
     */
    override fun handleTopicChannel(response: TopicChannelArticleListResponse) {
        // 只展示 频道列表
        renderChannels(response.channelList)

    }

    /**
     * The header is rebuilt only when pageNum is 1, but the channels are re-rendered for every
     * response.
     */
    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        if (pageNum == 1) {
            topicDetail = response.topicDetail
            if (topicDetail == null) {
                topicDetail = TopicDetailResult()
            }
            carouselContent = NewsContentResult()
            carouselContent!!.list = response.carouseList
            renderTopicHeader()
        }
        renderChannels(response.channelList)
    }

    override fun handleError(
        isRefresh: Boolean,
        desc: String?,
        errCode: Int,
        detailJsonPath: String?
    ) {
        // Ends with the no-data state shown and the refresh stopped. Existing channel views stay,
        // and tapping the layout retries through the listener set in initData.
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyView!!.setErrorType(EmptyLayout.NODATA)
        mRefreshLayout!!.finishRefresh()
    }

    override fun setPresenter(presenter: TopicChannelDetailWrapper.Presenter) {

        this.presenter = presenter as TopicChannelDetailPresenter
    }

    /**
     * Records the item id in AppConstants.currentNewsId, then opens the item with this fragment's
     * routed channel id and name.
     */
    override fun onItemClick(item: NewsItemBean?, position: Int) {
        if (item != null) {

            AppConstants.currentNewsId = item.id
            AppNavigator.openNewsItemWithChannelIds(
                context,
                item,
                null,
                channelId,
                channelName
            )
        }
    }

    override fun handleAddFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
    }

    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse) {
    }


    /**
     * Scrolls to the TopicView at the same index as the tapped tag, adding the header height, the
     * tag list height and 20 dp to that view's top. Example: a top of 300 px, a header of 400 px,
     * tags of 120 px and 20 dp equal to 60 px at density 3 scroll to 880 px. position must be
     * within topicViews.
     */
    private fun scrollToChannel(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val top = topicViews[position].top
        scrollView!!.smoothScrollTo(
            0,
            top + headerView!!.height + rvChildChannel!!.height + SizeUtils.dp2px(
                20.0f
            )
        )
    }

}
