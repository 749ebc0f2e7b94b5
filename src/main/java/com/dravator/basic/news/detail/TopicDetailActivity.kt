/*
 * Shows a topic's detail screen. initData injects the route extras, sets up the title bar and
 * calls loadTopicDetail, which shows a loading state and asks TopicDetailPresenter for the topic
 * by detailJsonPath and contentId. The presenter answers through handleTopicDetail or
 * handleTopicDetailJson. Each one stores the result, sets isChild and lets showContentFragment
 * choose a fragment for a topic with or without channels. handleError shows a network error that a
 * tap on the empty view retries. Lifecycle callbacks forward audio player events and report page
 * visibility and duration.
 */
package com.dravator.basic.news.detail

import router.RouterHelper
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import app.common.AppConstants
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.NewsPropertiesUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.module_uar.bean.param.PageInfoBean
import statistics.StatisticsManager
import state.AppStateUtils
import org.greenrobot.eventbus.EventBus
import audioplayer.AudioPlayerManager

@Route(path = "/news/TopicDetailActivity")
open class TopicDetailActivity : BaseActivity<TopicDetailPresenter?>(), TopicDetailWrapper.View {
    @BindView(R2.id.left_btn)
    @JvmField
    var leftBtn: ImageButton? = null

    @BindView(R2.id.right_btn)
    @JvmField
    var rightBtn: ImageButton? = null

    @BindView(R2.id.title_tv)
    @JvmField
    var titleTv: TextView? = null

    @BindView(R2.id.fl_content)
    @JvmField
    var flContent: FrameLayout? = null

    @BindView(R2.id.empty_view)
    @JvmField
    var emptyView: EmptyLayout? = null

    @Autowired
    @JvmField
    var detailJsonPath: String? = null

    @Autowired
    @JvmField
    var contentId: String? = null

    /**
     * Stays -1 until a response sets it. showContentFragment shows nothing for any value other
     * than 0 or 1, so an injected value is always replaced by the server's.
     */
    @Autowired
    @JvmField
    var isChild: Int = -1

    @Autowired
    @JvmField
    var title: String? = null

    /**
     * Used as the title bar text, falling back to the news_special string when it is null or
     * empty.
     */
    @Autowired
    @JvmField
    var longTitle: String? = null

    @Autowired
    @JvmField
    var url: String? = null

    @Autowired
    @JvmField
    var channelId: String? = null

    @Autowired
    @JvmField
    var channelName: String? = null

    /**
     * Set only by the JSON response path. Sharing falls back to it when topicDetail is null.
     */
    var topicDetailJson: TopicDetailJsonResponse? = null
    /**
     * Null until a successful response. Until then, createPageInfo returns a bean with no fields
     * set.
     */
    var topicDetail: TopicDetailResult? = null

    override fun getContentView(): Int {
        return R.layout.activity_topic_detail
    }

    public override fun initData() {
        // Must come first so the extras are in the fields before longTitle is read and
        // loadTopicDetail builds its params.
        RouterHelper.getInstance().inject(this)
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        titleTv!!.visibility = View.VISIBLE
        if (TextUtils.isEmpty(longTitle)) {
            longTitle = getString(R.string.news_special)
        }
        titleTv!!.text = longTitle
        // The share button stays hidden until one of the response handlers shows it. Its image is
        // set now so it is ready then.
        rightBtn!!.visibility = View.GONE
        rightBtn!!.setImageResource(R.drawable.ic_share_black)
        loadTopicDetail()
    }

    override fun onBackPressed() {
        if (AudioPlayerManager.handleBackPressed(this)) return
        super.onBackPressed()
    }

    override fun handleTopicDetail(bean: NewsDetailResult?) {
        // The loading layout is hidden even when the result has no topic. In that case the screen
        // stays blank and the share button stays hidden.
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (bean != null && bean.topicDetailResult != null) {
            rightBtn!!.visibility = View.VISIBLE
            // The server's flag replaces any injected value. For example, ischild 1 picks a
            // channel fragment in showContentFragment.
            isChild = bean.topicDetailResult.ischild
            topicDetail = bean.topicDetailResult
            showContentFragment()

            val pageInfoBean: PageInfoBean = createPageInfo()
            // Page info is built from the topicDetail that was just stored, so it carries the
            // loaded topic's id, title and url.
            PageInfoUtils.trackPageLeave(pageInfoBean)

            // The same constant 6 is passed to both events and to NewsItemBean, matching the
            // content type that createPageInfo sets.
            EventBus.getDefault().post(AddCountEvent(topicDetail!!.id, 6, 0))
            EventBus.getDefault().post(AddIntegralEvent(topicDetail!!.id, 6, 0))
            NewsPropertiesUtils.onItemRead(NewsItemBean(topicDetail!!.id, 6))
        }
    }

    override fun handleTopicDetailJson(bean: TopicDetailJsonResponse?) {
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (bean != null) {
            rightBtn!!.visibility = View.VISIBLE
            // Maps the boolean to the 0 or 1 that showContentFragment checks.
            isChild = if (bean.isHasChild) 1 else 0
            topicDetailJson = bean
            // The JSON path also fills topicDetail, so sharing and page info work the same way for
            // both responses. The !! calls below require bean.topicDetail to be non-null.
            topicDetail = bean.topicDetail
            showContentFragment()

            val pageInfoBean: PageInfoBean = createPageInfo()
            PageInfoUtils.trackPageLeave(pageInfoBean)

            EventBus.getDefault().post(AddCountEvent(topicDetail!!.id, 6, 0))
            EventBus.getDefault().post(AddIntegralEvent(topicDetail!!.id, 6, 0))
            NewsPropertiesUtils.onItemRead(NewsItemBean(topicDetail!!.id, 6))
        }
    }

    override fun handleError(reLogin: Boolean, msg: String?, errorCode: Int, errorMsg: String?) {
        // Hides sharing and shows a network error. A tap on empty_view then calls loadTopicDetail
        // again.
        rightBtn!!.visibility = View.GONE
        emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    override fun setPresenter(sdkBasePresenter: TopicDetailWrapper.Presenter?) {
        // Throws ClassCastException if any other Presenter implementation is passed.
        presenter = sdkBasePresenter as TopicDetailPresenter?
    }

    @OnClick(R2.id.left_btn, R2.id.right_btn, R2.id.empty_view)
    fun onViewClicked(v: View) {
        val id = v.id
        if (id == R.id.left_btn) {
            finish()
        } else if (id == R.id.right_btn) {
            // Sharing prefers topicDetail and falls back to the JSON response's topicDetail. With
            // neither set, the tap does nothing.
            if (topicDetail != null) {
                val shareInfo: ShareInfo = ShareInfo.getShareInfo(topicDetail)
                shareInfo.setChannelId(channelId)
                shareInfo.setChannelName(channelName)
                ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false)
            } else if (topicDetailJson != null) {
                val shareInfo: ShareInfo = ShareInfo.getShareInfo(topicDetailJson!!.topicDetail)
                shareInfo.channelId = channelId
                shareInfo.channelName = channelName
                ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false)
            }
        } else if (id == R.id.empty_view) {
            // Retries the request after an error.
            loadTopicDetail()
        }
    }

    // isChild 0: topic without channels, 1: topic with channels.
    fun showContentFragment() {
        // Any other value, such as -1 before a response arrives, leaves fl_content unchanged.
        if (isChild == 0) {
            // Both fragment routes get the same four extras. topicDetailJsonResponse is null when
            // the non-JSON handler produced the result.
            val fragment = RouterHelper.getInstance()
                    .build("/news/TopicDetailWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context) as Fragment
            switchFragment(R.id.fl_content, fragment)
        } else if (isChild == 1) {
            var router = "/news/TopicDetailWithChannelFragment"
            // A topicDetailStyle of -1 selects the alternate channel fragment, and any other value
            // keeps the default route.
            if (AppThemeInstance.getInstance().topicDetailStyle == -1

            ) {
                router = "/news/TopicDetailWithChannel2Fragment"
            }
            val fragment = RouterHelper.getInstance()
                    .build(router)
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context) as Fragment
            switchFragment(R.id.fl_content, fragment)
        }
    }

    fun loadTopicDetail() {
        // The loading state is shown before the request and replaced when a handler or handleError
        // runs.
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // The presenter is created only once, so retries and onNewIntent reuse it.
        if (presenter == null) {
            presenter = TopicDetailPresenter(this, this)
        }
        val params = TopicArticleParams()
        params.detailJsonPath = detailJsonPath
        params.topicId = contentId
        // Paging resets to page 1 on every load, including retries.
        pageNum = 1
        params.pageNum = pageNum
        params.pageSize = pageSize
        presenter!!.requestTopicDetail(params)
    }

    fun createPageInfo(): PageInfoBean {
        val pageInfoBean: PageInfoBean = PageInfoBean()
        // Without a loaded topic, this returns a bare PageInfoBean, so onPause and onDestroy
        // before a response report empty page info.
        if (topicDetail != null) {
            pageInfoBean.setContentId(topicDetail!!.id)
            pageInfoBean.setTitle(topicDetail!!.title)
            pageInfoBean.setUrl(topicDetail!!.url)
            pageInfoBean.setPublishTime(topicDetail!!.publishTime)
            pageInfoBean.setContentType(6)
            pageInfoBean.setPageType(AppConstants.PAGE_TYPE_TOPIC_DETAIL)
        }
        return pageInfoBean
    }

    override fun onDestroy() {
        super.onDestroy()
        val pageInfoBean: PageInfoBean = createPageInfo()
        // Duration is measured from enterTime and reported after the base class's teardown.
        PageInfoUtils.trackPageDuration(pageInfoBean, 1.0, enterTime)

        if (!AppStateUtils.shouldKeepPlaying()) {
            AudioPlayerManager.release()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reruns the full setup, which reloads the topic and replaces the fragment.
        initData()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onActivityPause()
        // Reports the page as hidden using the loaded topic's url from createPageInfo, while
        // onResume passes the injected url.
        StatisticsManager.getInstance().trackPageVisibility(false,
                contentId,
                title,
                createPageInfo().url,
                channelId, channelName
        )
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.onActivityResume()
        // Reports the page as visible on every resume, including the first one after initData.
        StatisticsManager.getInstance()
                .trackPageVisibility(true, contentId, title,
                        url,
                        channelId,
                        channelName)
    }
}
