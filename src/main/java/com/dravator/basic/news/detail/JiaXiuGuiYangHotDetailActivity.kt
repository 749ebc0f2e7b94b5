/*
 * Shows a paged ranking list of news for the channel named by the injected StyleCardBean, under a
 * themed header with a back button. initWidget injects styleCardBean, makes the status bar
 * transparent and moves the back button below it. initData reads channelId and calls requestNews,
 * which creates the presenter and params if needed and asks for page mPageNum with ten items.
 * handleNewsListResponse replaces the list on refresh and appends to it otherwise. hideLoading
 * then enables load-more while fewer items than the server's total are shown. Tapping an item
 * opens it together with an audio context for the channel.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import advert.ThemeIconLoader
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import news.adapter.NewsRankAdapter
import app.picker.ActivityComponent

@Route(path = "/news/JiaXiuGuiYangHotDetailActivity")
class JiaXiuGuiYangHotDetailActivity : HBaseRecyclerViewActivity<NewsRankAdapter>(),
    NewsListWrapper.View {


    @JvmField
    var presenter: NewsListWrapper.Presenter? = null
    /**
     * Copied from styleCardBean in initData; each request and each item click sends it.
     */
    var channelId: String? = null
    var listParams: NewsContentListParams? = null
    /**
     * Total count reported by the latest non-null response; hideLoading compares the adapter's
     * item count against it.
     */
    var total = 0


    @BindView(R.id.iv_top)
    lateinit var ivTop: ImageView

    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView

    @BindView(R.id.empty_layout)
    lateinit var emptyView: EmptyLayout

    @BindView(R.id.iv_text)
    lateinit var ivText: ImageView

    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_jia_xiu_gui_yang_hot_detail
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // initData reads styleCardBean with !!, so the injection must have filled it by then; an
        // intent without the extra leaves it null.
        ARouter.getInstance().inject(this)
        StatusBarUtils.transparentStatusBar(this)
        ThemeIconLoader.setIconResource(ivTop, "icon_jia_xiu_gui_yang_hot_top_bg.png")
        ThemeIconLoader.setIconResource(ivText, "icon_jia_xiu_gui_yang_hot_top_text.png")
        // The cast needs iv_back's parent to be a ConstraintLayout. A top margin equal to the
        // status bar height keeps the button clear of the transparent status bar.
        val layoutParams = ivBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        ivBack.layoutParams = layoutParams
        setRecyclerMode(RecyclerMode.NONE)
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)

    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Throws NullPointerException when no styleCardBean was injected.
        channelId = styleCardBean!!.channelId
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        requestNews()
    }


    override fun setupActivityComponent(appComponent: ActivityComponent?) {

    }

    override fun setPresenter(presenter: NewsListWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun createAdapter(): NewsRankAdapter {
        return NewsRankAdapter()
    }


    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration.Builder(this).colorResId(R.color.theme_big_bg_color)
            .sizeResId(R.dimen.size_1).showLastDivider().build()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        requestNews()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        requestNews()
    }


    /**
     * A null result only hides the empty view and returns, so it skips hideLoading and leaves
     * total and load-more as they were. An empty list on refresh clears the adapter and shows
     * empty type 9. An empty list on load-more changes nothing but the loading state.
     */
    override fun handleNewsListResponse(result: NewsContentResult?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (result == null) {
            return
        }
        total = result.total
        val newsList = result.list
        if (newsList == null || newsList.isEmpty()) {
            if (mIsRefresh) {
                mAdapter.setList(ArrayList())
                if (mAdapter.itemCount == 0) {
                    emptyView.setErrorType(9)
                }
            }
        } else {
            if (mIsRefresh) {
                mAdapter.setList(newsList)
            } else {
                mAdapter.addData(newsList)
            }
        }
        hideLoading()
    }

    override fun hideLoading() {
        // With a total of 25, 20 shown items keep load-more on, and reaching 25 turns it off.
        mRefreshLayout.setEnableLoadMore(mAdapter.itemCount < total)

        super.hideLoading()

    }

    override fun handleError(flag: Boolean, tag: String?, errCode: Int, message: String?) {
        // Only failures tagged with RequestNewsListLogic's class name end loading and may show the
        // empty state; every error shows the message as a toast.
        if (RequestNewsListLogic::class.java.name.equals(tag, ignoreCase = true)) {
            hideLoading()
            if (mAdapter.itemCount == 0) {
                emptyView.setErrorType(9)
            }
        }
        ToastUtils.showShort(message)
    }


    fun requestNews() {
        // One presenter and one params object are reused across calls, and channel, page and the
        // fixed page size of 10 are overwritten each time.
        if (presenter == null) {
            presenter = NewsListPresenter(this, this)
        }
        if (listParams == null) {
            listParams = NewsContentListParams()
        }
        listParams!!.channelId = channelId
        listParams!!.pageNum = mPageNum
        listParams!!.pageSize = 10
        presenter!!.requestNewsList(listParams!!)
    }

    @OnClick(R.id.iv_back)
    fun myClick(view: View) {
        if (view.id == R.id.iv_back) finish()
    }


    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        val item = adapter.getItem(position)
        val NewsItemBean = item as NewsItemBean?
        val audioBean = AudioBean(2)
        audioBean.channelId = channelId
        AppNavigator.openNewsItemWithAudio(this, NewsItemBean, audioBean)
    }


}
