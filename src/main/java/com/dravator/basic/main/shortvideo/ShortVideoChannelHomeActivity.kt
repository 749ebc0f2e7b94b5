/*
 * Shows one short-video channel: a header with the channel's name and logo above a three-column
 * grid of its items, loaded 15 per page through pull-to-refresh and load-more. mPresenter is set
 * only through setPresenter, so the VideoChannelPresenter started in onCreate must have supplied
 * it before the channel info and first page are requested. Each list response replaces or extends
 * the adapter data and then requests properties for those items. The properties land in
 * propertiesMap, which the adapter also holds, and the grid is redrawn with a payload.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.presenter.news.VideoChannelPresenter
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper
import com.dravator.basic.main.R
import app.adapter2.ShortVideoChannelAdapter
import com.dravator.basic.main.databinding.ActivityShortVideoChannelHomeBinding
import decoration.SpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 短视频栏目主页
 */
@Route(path = "/main/ShortVideoChannelHomeActivity")
class ShortVideoChannelHomeActivity :
    BaseRecyclerViewActivity<ActivityShortVideoChannelHomeBinding>(), ChannelInfoWrapper.View {

    lateinit var mPresenter: ChannelInfoWrapper.Presenter

    /**
     * Read lazily from the "channelId" extra on first use and may be null. It is passed unchanged
     * to both requests and to navigation.
     */
    val channelId: String? by lazy {
        intent.getStringExtra("channelId")
    }

    /**
     * The same instance is given to ShortVideoChannelAdapter, so entries added in
     * handleNewsProperties reach the adapter without rebuilding it.
     */
    lateinit var propertiesMap: HashMap<String, NewsPropertiesBean>

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returns a decoration only while none is attached, so repeated calls never stack the 2dp
        // spacing.
        return if (viewBinding.recyclerView.itemDecorationCount == 0) {
            SpaceItemDecoration(SizeUtils.dp2px(2f))
        } else {
            null
        }
    }

    override fun createAdapter(): BaseQuickAdapter<NewsItemBean, *> {
        // The map is initialized only here, so it must not be written before the adapter is
        // created.
        propertiesMap = hashMapOf()
        return ShortVideoChannelAdapter(propertiesMap)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 3)
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    fun requestChannelInfo() {
        val params = ChannelInfoParams()
        params.id = channelId
        mPresenter.requestChannelInfo(params)
    }

    fun requestNewsList() {
        val params = NewsContentListParams()
        params.channelId = channelId
        params.pageNum = pageNum
        // Matches the page size of 15 passed to openShortVideoList in onItemClick.
        params.pageSize = 15
        mPresenter.requestNewsList(params)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // The base class runs first, so any paging state it updates is already current when
        // requestNewsList reads pageNum.
        super.onRefresh(refreshlayout)
        requestNewsList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestNewsList()
    }

    override fun setPresenter(presenter: ChannelInfoWrapper.Presenter) {
        this.mPresenter = presenter
    }

    override fun handleError(showError: Boolean, message: String?, code: Int, detail: String?) {
        finishLoading()
        // showError and message are ignored; a toast appears only when detail is non-empty.
        if (!TextUtils.isEmpty(detail)) {
            ToastUtils.showShort(detail)
        }
    }

    override fun handleChannelInfo(result: ChannelInfoResponse) {
        viewBinding.channelNameTv.text = result.name
        Glide.with(this).load(result.thumb)
            .error(R.mipmap.icon).into(viewBinding.channelLogoIv)
    }

    override fun handleNewsListResponse(result: NewsContentResult) {
        finishLoading()
        emptyLayout.hide()
        val list = result.list
        // An empty page clears the grid and shows the empty placeholder only on refresh. An empty
        // load-more page changes nothing.
        if (list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(arrayListOf<NewsItemBean>())
                if (adapter.itemCount == 0) {
                    emptyLayout.showEmpty(R.drawable.ic_no_data, "当前暂无内容呢~")
                }
            }
        } else {
            // Builds "id_type" pairs joined by commas and falls back to id when contentId is
            // empty. For example, contentId "a" with type 1 followed by id "7" with type 2 gives
            // "a_1,7_2,".
            val sb = StringBuilder()
            for (item in list) {
                sb.append(if (TextUtils.isEmpty(item.contentId)) item.id else item.contentId)
                    .append("_")
                    .append(item.contentType)
                    .append(",")
            }
            // The list here is non-empty, so dropping the last character only removes the trailing
            // comma, giving "a_1,7_2".
            mPresenter.requestNewsProperties(sb.substring(0, sb.length - 1))
            if (isRefresh) {
                adapter.setList(list)
            } else {
                val adapter = this.adapter as ShortVideoChannelAdapter
                adapter.addData(list)
            }
        }
    }

    override fun handleNewsProperties(result: NewsPropertiesResult?) {
        if (null == result) {
            return
        }
        val list = result.list
        if (list != null && list.isNotEmpty()) {
            for (property in list) {
                // Properties without a beanId cannot be keyed and are skipped. A repeated beanId
                // overwrites the earlier entry.
                if (property.beanId != null) {
                    propertiesMap[property.beanId] = property
                }
            }
            // All loaded rows are notified, not just the latest page, with LIKE_PAYLOAD so the
            // adapter can rebind only property views.
            adapter.notifyItemRangeChanged(0, adapter.data.size, ShortVideoChannelAdapter.LIKE_PAYLOAD)
        }
    }

    fun initHeaderViewTop() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The cast requires the close button's parent to be a RelativeLayout. The top margin
        // places the button dimen18 below the status bar.
        val layoutParams = viewBinding.closePageIv.layoutParams;
        (layoutParams as RelativeLayout.LayoutParams).topMargin =
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.dimen18)
        viewBinding.closePageIv.onClick {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHeaderViewTop()
        VideoChannelPresenter(this, this).start()
        requestChannelInfo()
        requestNewsList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the adapter's own loaded list, the tapped position, the header's current channel
        // name, the page size of 15 and the current pageNum.
        val list = adapter.data as ArrayList<NewsItemBean>
        AppNavigator.openShortVideoList(
            list,
            position,
            channelId,
            viewBinding.channelNameTv.text.toString(),
            false,
            15,
            pageNum,
            0
        )
    }

}
