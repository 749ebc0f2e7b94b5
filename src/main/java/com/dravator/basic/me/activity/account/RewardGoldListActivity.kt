/*
 * Lists gold-coin reward records under a header that shows the account's coin total. loadData
 * sends the type, client type, end time and page to getPresentRecordList, bumping pageNum as it
 * goes. Results arrive in handlePresentRecordList, which appends the rows and sets the empty and
 * load-more states. refresh clears the rows before the base class reloads. The header's
 * description link opens a popup with a coin-specific explanation.
 */
package com.dravator.basic.me.activity.account

import app.me.adapter.CoinRewardRecordAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse
import com.dravator.basic.dao.model.response.user.PresentListResponse
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView

/**
 * The router injector supplies userAccount from the "userAccount" extra. When the extra is absent,
 * userAccount stays null and the header amount is not set.
 */
@Route(path = "/me/activity/account/RewardGoldListActivity")
class RewardGoldListActivity :
        AccountListBaseActivity<CoinRewardListPresenter, CoinRewardRecordAdapter>(),
        CoinRewardWrapper.View {

    @Autowired(name = "userAccount")
    @JvmField
    var userAccount: AccountDetailResponse? = null

    /**
     * This is replaced with a new popup on each description tap. dismissPop runs only from that
     * popup's own callback, so the field is assigned whenever it is read.
     */
    lateinit var confirmPop: ConfirmPopView

    override fun getHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false)
        headerView.findViewById<View>(R.id.tv_description).setOnClickListener {
            showDescriptionPop(it)
        }
        userAccount?.apply {
            val textView = headerView.findViewById<TextView>(R.id.tv_count)
            // The coin count gets 金币 appended before it is passed to changeTextSize, so coin 30
            // gives "30金币".
            textView.text = changeTextSize("${coin}金币")
        }
        return headerView
    }

    /**
     * An error changes the view only while the list is empty; otherwise nothing is shown.
     */
    override fun handleError(loadMoreFlag: Boolean, code: String?, failCode: Int, msg: String?) {
        if (listAdapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        }
    }

    /**
     * The body is empty; this screen's rows come only through handlePresentRecordList.
     */
    override fun handlePresentList(t: PresentListResponse) {

    }

    override fun handlePresentRecordList(t: CoinRewardListResponse) {
        listAdapter.appendData(t.list)
        if (listAdapter.itemCount == 0) {
            // An empty list after a successful page uses error type 9, while NODATA is used only
            // for failures.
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

    override fun initData() {
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.reward_gold)
        super.initData()
    }

    override fun loadData() {
        val params = MyAccountListParams()
        params.endTime = endTime
        params.type = type
        params.clientType = 2
        // The request sends the current page and the field advances immediately. For example,
        // pageNum 3 sends 3 and leaves 4, so the following load asks for 4 whether or not page 3
        // succeeded.
        params.pageNum = pageNum++
        params.pageSize = pageSize
        params.mediaId = UserSession.getInstance().getOwnedMediaId()
        listPresenter.getPresentRecordList(params)
    }

    override fun refresh() {
        listAdapter.clear()
        super.refresh()
    }

    override fun getAdapter(): CoinRewardRecordAdapter {
        return CoinRewardRecordAdapter(this)
    }

    override fun setPresenter(presenter: CoinRewardWrapper.Presenter) {
        listPresenter = presenter as CoinRewardListPresenter
    }

    private fun dismissPop() {
        confirmPop.dismiss()
    }

    private fun showDescriptionPop(view: View) {
        confirmPop = ConfirmPopView(
                this,
                resources.getString(R.string.reward_description_coin),
                "我知道了"
        ) { dismissPop() }
        confirmPop.show()
    }
}
