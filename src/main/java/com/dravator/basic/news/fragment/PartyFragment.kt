/*
 * Shows a paged, pull-to-refresh news list for one channel, reached by the route
 * "/new/PartyFragment". loadData creates a PartyPresenter if none is set and asks for the first
 * page. requestRecommend builds the request, and the presenter answers through
 * handleNewsRecommResult, handleNewsPropertiesResult or handleError, which update the adapter, the
 * empty layout and the list's refresh and no-more state. Later pages are keyed by the rec_time of
 * the last item shown, while a refresh starts again from "0". The channel name drives page start
 * and stop statistics, and the shared audio player is released when the view goes, the fragment is
 * hidden or a playing video row scrolls away.
 */
package com.dravator.basic.news.fragment

import router.RouterHelper
import advert.DeviceId
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.news.adapter.BaseNewsAdapter
import app.news.adapter.NewsListAdapter2
import click.guard.AppConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ListDividers
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic
import com.dravator.basic.dao.model.params.news.NewsRecommParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.presenter.news.PartyPresenter
import com.dravator.basic.dao.wrapper.news.PartyWrapper
import statistics.StatisticsManager
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import audioplayer.AudioPlayerManager

@Route(path = "/new/PartyFragment")
class PartyFragment : BaseLRecyclerViewFragment(), PartyWrapper.View {

    /**
     * Filled from the "channel" argument by RouterHelper.inject in initViews. If it stays null,
     * reportPageStart and reportPageStop send nothing.
     */
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired
    var channel: ChannelBean? = null

    /**
     * Holds items waiting for their comment counts. handleNewsPropertiesResult, and handleError
     * for the properties request, push it to the adapter and then clear it. The init block sets it
     * to an empty list, and the non-null assertions below depend on that.
     */
    @kotlin.jvm.JvmField
    var newsList: MutableList<NewsItemBean>? = null

    /**
     * Set through setPresenter or created in loadData, then destroyed and nulled in onDestroy.
     * While it is null, requestRecommend sends nothing, because of the safe call.
     */
    @kotlin.jvm.JvmField
    var presenter: PartyWrapper.Presenter? = null

    /**
     * handleError installs this as the footer's network-error listener, so a retry carries on
     * paging from the last item rather than reloading from the top.
     */
    private fun onRetryNetwork() {
        requestNextPage()
    }

    override fun onLoadMore() {
        requestNextPage()
    }

    private fun onPullRefresh() {
        onRefresh()
    }

    override fun setPresenter(presenter: PartyWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * "0" is the same cursor requestRecommend uses for an empty value, so a refresh asks for the
     * first page again.
     */
    override fun onRefresh() {
        requestRecommend("0")
    }

    /**
     * The old decoration is removed before the new one is added, so repeated loadData calls do not
     * stack dividers.
     */
    fun initItemDecoration() {
        recyclerView.removeItemDecoration(itemDecoration)
        itemDecoration = ListDividers.createStyledDivider(appContext)
        recyclerView.addItemDecoration(itemDecoration)
    }

    init {
        newsList = mutableListOf()
    }

    fun requestNextPage() {
        // The cursor is the rec_time of the last adapter item. For example, a last item with
        // rec_time 1700 sends max_behot_time "1700". There must be at least one item, and the last
        // one must be a NewsItemBean.
        requestRecommend((adapter.dataList.get(adapter.itemCount - 1) as NewsItemBean).newsRecommBean.rec_time.toString())
    }

    /**
     * Each request asks for at most 10 items. It carries the ad spot and app key from AppConfig
     * and the device UUID.
     */
    fun requestRecommend(maxBehotTime: String?) {
        val newsRecommParams = NewsRecommParams()
        newsRecommParams.max_count = 10
        if (TextUtils.isEmpty(maxBehotTime)) {
            newsRecommParams.max_behot_time = "0"
        } else {
            newsRecommParams.max_behot_time = maxBehotTime
        }
        newsRecommParams.adspot = AppConfig.get("MANA_ADSPOT")
        newsRecommParams.appkey = AppConfig.get("MANA_APPKEY")
        newsRecommParams.uuid = DeviceId.getDeviceUuid()
        presenter?.requestNewsRecommResult(newsRecommParams)
        // The loading state is shown only for an empty list, so existing items stay visible while
        // a further page loads.
        if (adapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        }
    }

    override fun handleNewsRecommResult(refresh: Boolean, data: List<NewsItemBean>?) {
        // With no activity attached, only the loading views are reset and the refresh indicator
        // stopped; the adapter is left untouched.
        if (activity == null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            recyclerView.refreshComplete(pageSize)
            return
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (data != null && data!!.size > 0) {
            recyclerView.refreshComplete(pageSize)
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // The presenter's refresh flag is passed straight to resetAndAddAll along with the new
            // items.
            adapter.resetAndAddAll(refresh, data)
            // A page shorter than max_count (10) ends paging. For example, 7 items gives
            // setNoMore(true), while exactly 10 lets another load-more follow.
            recyclerView.setNoMore(data?.size!! < 10)
        } else {
            recyclerView.refreshComplete(pageSize)
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // Type 9 is shown only when there are neither items nor headers. An empty page that
            // comes back while content exists marks the list as ended instead.
            if (adapter.itemCount == 0 && recyclerAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(9)
            } else {
                recyclerView.setNoMore(true)
            }
        }
    }

    /**
     * Each non-null property entry copies its commentCount onto the first buffered item whose id
     * equals its beanId, ignoring case. The buffer is then shown, replacing the adapter's content
     * when pageNum is 1, and cleared so the same items are not added twice.
     */
    override fun handleNewsPropertiesResult(result: NewsPropertiesResult?) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        recyclerView.refreshComplete(pageSize)
        val list = result?.list
        if (list != null && list.isNotEmpty()) {
            for (newsProperties in list) {
                // The work is the number of properties times the number of buffered items; break
                // stops the inner search at the first match.
                for (i in newsList!!.indices) {
                    if (newsProperties != null && newsList!!.get(i).id.equals(newsProperties.beanId, ignoreCase = true)) {
                        newsList!!.get(i).commentCount = newsProperties.commentCount
                        break
                    }
                }
            }
        }
        // Error type 9 is used here only when both the buffer and the adapter are empty, the same
        // condition handleNewsRecommResult checks apart from headers.
        if (newsList!!.size == 0 && adapter.itemCount == 0) {
            emptyLayout.setErrorType(9)
        } else {
            adapter.resetAndAddAll(pageNum == 1, newsList);
            newsList?.clear()
        }
    }

    override fun handleError(refresh: Boolean, tag: String?, errorCode: Int, msg: String?) {
        if (activity == null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            recyclerView.refreshComplete(pageSize)
            return
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // The tag is compared case-insensitively with the RequestNewsPropertiesLogic class name.
        // When that request fails, the buffered items are still shown without comment counts.
        if (RequestNewsPropertiesLogic::class.java.name.equals(tag, ignoreCase = true)) {
            recyclerView.refreshComplete(pageSize)
            if (newsList != null && !newsList!!.isEmpty()) {
                adapter.resetAndAddAll(pageNum == 1, newsList);
                newsList?.clear()
            }
        } else {
            recyclerView.refreshComplete(pageSize)
            // For any other failure, an empty list gets the full-screen network error. A list with
            // content gets a footer retry instead.
            if (adapter.itemCount <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            } else {
                // Each error sets the listener again, replacing the one before it.
                recyclerView.setOnNetWorkErrorListener { onRetryNetwork() }
            }
        }
    }

    fun reportPageStart() {
        // Called from onLazyLoadResume and onResumeLoaded, and paired with reportPageStop from
        // onPauseLoaded. Both are keyed by the channel name.
        channel?.let {
            StatisticsManager.getInstance().trackPage(true, it.name)
        }
    }

    fun reportPageStop() {
        channel?.let {
            StatisticsManager.getInstance().trackPage(false, it.name)
        }
    }

    override fun itemClick(position: Int, item: Any?, view: View) {
        // A null item is ignored; any non-null item must be a NewsItemBean, or the cast throws.
        val bean = item as NewsItemBean?
        if (bean != null) {
            AppNavigator.openNewsItem(appContext, bean)
        }
    }

    override fun loadData() {
        // The presenter must exist before requestRecommend, because that method's safe call would
        // otherwise skip the request.
        if (presenter == null) {
            presenter = PartyPresenter(appContext, this)
        }
        requestRecommend("0")
        initItemDecoration()
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this, any late requestRecommend does nothing, because presenter is null.
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    /**
     * 当fragment销毁时候释放播放器
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AudioPlayerManager.releasePlayer()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        //只有界面显示的时候才进行统计
        reportPageStart()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportPageStop()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportPageStart()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun createAdapter(): BaseNewsAdapter<*, *> {
        // An existing adapter is returned as it is, so the list content survives repeated calls.
        if (adapter == null) {
            adapter = NewsListAdapter2(appContext)
        }
        return adapter
    }

    override fun initViews() {
        // Injection runs before the base setup, so channel is already filled when that setup runs.
        RouterHelper.getInstance().inject(this)
        super.initViews()
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        // 设置加载更多Progress的样式
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error)
        )
        // Load-more and pull-to-refresh lead to requestNextPage and requestRecommend("0")
        // respectively.
        recyclerView.setOnLoadMoreListener { onLoadMore() }
        recyclerView.setOnRefreshListener { onPullRefresh() }
        recyclerView.addOnChildAttachStateChangeListener(object: RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // Rows without R.id.video_view are ignored. A detached player that is not fullscreen
            // releases the shared player only when it is playing and AudioPlayerManager does not
            // report a full state for the activity.
            override fun onChildViewDetachedFromWindow(view: View) {
                val player: XYVideoPlayer? =
                    view.findViewById<XYVideoPlayer>(R.id.video_view)
                if (player != null && !player.isIfCurrentIsFullscreen()) {
                    if (AudioPlayerManager.isFullState(activity)) {
                        return
                    }
                    if (player.isInPlayingState()) {
                        AudioPlayerManager.releasePlayer()
                    }
                }
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes hidden, the shared player is released, whatever was
        // playing.
        if (!getUserVisibleHint()) {
            AudioPlayerManager.releasePlayer()
        }
    }

}
