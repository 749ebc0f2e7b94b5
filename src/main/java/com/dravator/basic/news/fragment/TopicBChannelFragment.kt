/*
 * Shows a topic as a row of two-line tab titles above a ViewPager of per-channel pages, reached by
 * the route "/news/TopicBChannelFragment". On the first onCreateView it injects the routed
 * arguments, inflates and binds the layout, and calls loadData. loadData either builds the tabs at
 * once from an injected TopicDetailJsonResponse, or asks a TopicChannelDetailPresenter for the
 * topic detail; in that case handleTopicChannel or handleTopicDetailJson builds the tabs later.
 * The inflated root view is kept when the view is recreated and bound again rather than rebuilt.
 * onDestroyView unbinds views, unregisters from EventBus if registered and destroys the presenter.
 */
package com.dravator.basic.news.fragment

import router.RouterHelper
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import click.guard.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.widget.TopicPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import news.adapter.TopicChannelPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus

@Route(path = "/news/TopicBChannelFragment")
open class TopicBChannelFragment : BaseFragment2(), TopicChannelDetailWrapper.View {
    /**
     * loadData replaces this with the detail held in topicDetailJsonResponse whenever that
     * response is present.
     */
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired
    var topicDetail: TopicDetailResult? = null

    /**
     * When this is non-null, the tabs come from its channelList and no request is made.
     */
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    /**
     * channelId and channelName are passed unchanged to the TopicChannelPagerAdapter for every
     * tab.
     */
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired
    var channelId: String? = null

    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired
    var channelName: String? = null

    @kotlin.jvm.JvmField
    @butterknife.BindView(R2.id.indicator)
    var indicator : MagicIndicator? = null

    @kotlin.jvm.JvmField
    @butterknife.BindView(R2.id.viewPager)
    var viewPager: ViewPager? = null

    /**
     * setPresenter casts to this concrete class, so any other Presenter implementation throws
     * ClassCastException.
     */
    @kotlin.jvm.JvmField
    var presenter: TopicChannelDetailPresenter? = null
    @kotlin.jvm.JvmField
    var rootView: View? = null
    /**
     * Taken from topicDetail.id in loadData and sent as the request's topicId; it stays null when
     * there is no detail.
     */
    @kotlin.jvm.JvmField
    var topicId: String? = null
    /**
     * These are sent as the detail request's page number and page size, 1 and 20.
     */
    var pageNum = 1
    val pageSize = 20

    @kotlin.jvm.JvmField
    var unbinder: Unbinder? = null


    /**
     * Titles longer than 10 characters are split after the tenth. For example, a 14-character
     * title becomes 10 characters, a newline, then the last 4. Null, empty or shorter titles come
     * back unchanged.
     */
    fun wrapLongTitle(title: String?): String? {
        if (TextUtils.isEmpty(title)) {
            return title
        }
        return if (title!!.length <= 10) {
            title
        } else title.substring(0, 10) + "\n" + title.substring(10)
    }

    override fun setPresenter(presenter: TopicChannelDetailWrapper.Presenter) {
        this.presenter = presenter as TopicChannelDetailPresenter
    }

    fun loadData() {
        // The response's carouseList is copied onto its topicDetail before topicId is read from
        // that detail.
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse!!.topicDetail
            topicDetail!!.carouselList = topicDetailJsonResponse!!.carouseList
        }
        if (topicDetail != null) {
            topicId = topicDetail!!.id
        }
        if (topicDetailJsonResponse != null) {
            setupChannelTabs(topicDetailJsonResponse!!.channelList)
        } else {
            val params = TopicArticleParams()
            params.topicId = topicId
            params.pageNum = pageNum
            params.pageSize = pageSize
            // The presenter is created on first need, with this fragment as its view.
            if (presenter == null) {
                presenter = TopicChannelDetailPresenter(getContext(), this)
            }
            presenter?.requestTopicDetail(false, params)
        }
    }

    fun setupChannelTabs(b: List<TopicChannelBean>?) {
        // A null or empty list returns early and leaves any existing tabs in place.
        if (b == null || b.isEmpty()) {
            return
        }
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return b.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val title = TopicPagerTitleView(context)
                // The title is fixed at two lines, which fits the single newline that
                // wrapLongTitle can add.
                title.setSingleLine(false)
                title.setLines(2)
                // The padding is 12dp on the left and right and 6dp on the top and bottom,
                // converted to pixels.
                title.setPadding(DensityUtils.dpToPx(12f).toInt(), DensityUtils.dpToPx(6f).toInt(),
                        DensityUtils.dpToPx(12f).toInt(), DensityUtils.dpToPx(6f).toInt())
                title.textSize = 14f
                title.setNormalColor(ContextCompat.getColor(context, R.color.common_title))
                title.setSelectedColor(
                        AppThemeInstance.getInstance().themeColorRes)
                title.text = wrapLongTitle(b[position].name)
                title.setOnClickListener { onTabClick(position, it) }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null draws no indicator under the selected tab; only the title colours
                // show the selection.
                return null
            }

            private fun onTabClick(position: Int, title: View) {
                // Passing false jumps straight to the page without a scroll animation.
                viewPager!!.setCurrentItem(position, false)
            }

        }
        // indicator and viewPager must already be bound; onCreateView binds them before loadData
        // can reach this code.
        indicator!!.setNavigator(commonNavigator)
        val adapter = TopicChannelPagerAdapter(
                this.childFragmentManager,
                b,
                channelId,
                channelName

        )
        viewPager!!.setAdapter(adapter)
        // Binding keeps the tab row in step with the pager as pages scroll or are selected.
        ViewPagerHelper.bind(indicator, viewPager)
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable's only job is to report an 8dp intrinsic width, which becomes the gap
        // between titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DensityUtils.dpToPx(context, 8.0f)
            }
        }
    }

    /**
     * Topic detail, live program, follow and error callbacks do nothing here, so if the detail
     * request fails, no tabs are built.
     */
    override fun handleTopicDetail(result: NewsDetailResult?) {
    }

    override fun handleTopicChannel(response: TopicChannelArticleListResponse?) {
        setupChannelTabs(response?.channelList)
    }

    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {
    }

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
    }

    override fun handleError(refresh: Boolean, tag: String?, errorCode: Int, msg: String?) {

    }

    override fun handleTopicDetailJson(response: TopicDetailJsonResponse?) {
        setupChannelTabs(response?.channelList)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // On the first call, injection comes before loadData so the routed fields are set, and
        // binding comes before loadData so setupChannelTabs finds its views. On later calls, the
        // cached view is bound again and removed from its old parent, because an Android view can
        // have only one parent.
        if (rootView == null) {
            //@Autowired注解需要用到的注入方法
            RouterHelper.getInstance().inject(this)
            rootView = inflater.inflate(R.layout.fragment_topic_b_channel, container, false)
            unbinder = ButterKnife.bind(this, rootView!!)
            loadData()
        } else {
            unbinder = ButterKnife.bind(this, rootView!!)
            val parent = rootView!!.parent as ViewGroup?
            parent?.removeView(rootView)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding clears the bound views, but rootView stays cached and is bound again by the
        // next onCreateView.
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The presenter is destroyed with the view, so a later onCreateView reuses the cached
        // view; loadData does not run again, so no new presenter is created there.
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }
}
