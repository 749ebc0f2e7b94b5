/*
 * Shows the reward records for one piece of content, which is named by the injected detailBean.
 * loadData builds a request from detailBean.contentId, the owned media id and the current page,
 * and passes it to the presenter's getPresentList. Each page comes back in handlePresentList,
 * which appends the rows, advances pageNum and sets the empty and load-more states. refresh clears
 * the rows before the base class reloads.
 */
package com.dravator.basic.me.activity.account

import app.me.adapter.PresentRecordAdapter
import android.view.View
import auth.UserSession
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.CoinRewardBean
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse
import com.dravator.basic.dao.model.response.user.PresentListResponse
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper
import com.dravator.basic.me.R

/**
 * 单个文章的打赏
 */
@Route(path = "/me/activity/account/PresentListActivity")
class PresentListActivity :
    AccountListBaseActivity<CoinRewardListPresenter, PresentRecordAdapter>(), CoinRewardWrapper.View {


    /**
     * The router injector fills this from the "detailBean" extra. initData and loadData both read
     * it, so if the extra was absent the first read throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "detailBean")
    lateinit var detailBean: CoinRewardBean

    @BindView(R.id.ll_select)
    lateinit var llSelect: View

    /**
     * The body is empty; this screen's list is filled only through handlePresentList.
     */
    override fun handlePresentRecordList(t: CoinRewardListResponse) {

    }

    /**
     * A failure changes the screen only while no rows are shown; once rows are listed, the error
     * is ignored.
     */
    override fun handleError(loadMoreFlag: Boolean, code: String?, failCode: Int, msg: String?) {
        if (listAdapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        }
    }

    override fun handlePresentList(t: PresentListResponse) {
        listAdapter.appendData(t.list)
        // Here the page counter moves only after a page arrives. A failed request leaves pageNum
        // unchanged, so the next load asks for the same page again.
        pageNum++
        if (listAdapter.itemCount == 0) {
            emptyLayout.setErrorType(9)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        if (t.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun getHeaderView(): View? {
        return null
    }

    override fun initData() {
        leftBtn.visibility = View.VISIBLE
        llSelect.visibility = View.GONE
        super.initData()
        headerLayout.setSticky(false)
        // The title comes from the injected bean, so it must have been set before this runs.
        titleTv.text = detailBean.title
    }

    override fun loadData() {
        val params = MyAccountListParams()
        params.endTime = endTime
        params.clientType = 2
        params.type = 3
        params.pageNum = pageNum
        params.pageSize = pageSize
        params.contentId = detailBean.contentId
        params.mediaId = UserSession.getInstance().getOwnedMediaId()
        listPresenter.getPresentList(params)
    }

    override fun refresh() {
        listAdapter.clear()
        super.refresh()
    }

    override fun getAdapter(): PresentRecordAdapter {
        return PresentRecordAdapter(this)
    }

    override fun setPresenter(presenter: CoinRewardWrapper.Presenter) {
        listPresenter = presenter as CoinRewardListPresenter
    }
}
