/*
 * Lists balance income records under a header that shows the account's balance. The injected
 * userAccount supplies the header amount. loadData sends the cash type, end time and page to
 * getCashRewardList and advances pageNum as it sends. handleCashRewardList appends each page and
 * sets the empty and load-more states. refresh empties the adapter first, so a reload does not
 * stack onto old rows.
 */
package com.dravator.basic.me.activity.account

import app.me.adapter.CashRewardRecordAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.CashRewardListResponse
import com.dravator.basic.dao.presenter.user.CashRewardListPresenter
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView
import click.guard.ToastUtils2

/**
 * 余额明细
 */
@Route(path = "/me/activity/account/RewardCashListActivity")
class RewardCashListActivity :
        AccountListBaseActivity<CashRewardListPresenter, CashRewardRecordAdapter>(),
        RewardCashWrapper.View {

    @Autowired(name = "userAccount")
    @JvmField
    var userAccount: AccountDetailResponse? = null

    /**
     * This is assigned only in showDescriptionPop. dismissPop runs only from that popup's
     * callback, so the field is set whenever it is read.
     */
    lateinit var confirmPop: ConfirmPopView

    override fun getHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false)
        headerView.findViewById<View>(R.id.tv_description).setOnClickListener {
            showDescriptionPop(it)
        }
        userAccount?.apply {
            val textView = headerView.findViewById<TextView>(R.id.tv_count)
            // The money is shown with two decimals, so 12.5 becomes "¥12.50". String.format
            // without a Locale uses the device default, so the decimal separator can differ.
            textView.text = java.lang.String.format("¥%.2f", money.toDouble())
        }
        return headerView
    }

    override fun handleCashRewardList(t: CashRewardListResponse) {
        listAdapter.appendData(t.list)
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

    /**
     * With no rows, the empty layout shows NODATA. Once rows exist, the message is toasted instead
     * and the list stays visible.
     */
    override fun handleError(loadMoreFlag: Boolean, code: String?, failCode: Int, msg: String?) {
        if (listAdapter.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        } else {
            ToastUtils2.showToast(msg)
        }
    }

    override fun initData() {
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.cash_income)
        super.initData()
    }

    override fun loadData() {
        val params = MyAccountListParams()
        params.endTime = endTime
        params.cashType = type
        // This is a post-increment: the request carries the current page and the field moves on at
        // once. For example, pageNum 1 sends 1 and leaves 2, even if the request later fails.
        params.pageNum = pageNum++
        params.pageSize = pageSize
        params.mediaId = UserSession.getInstance().getOwnedMediaId()
        listPresenter.getCashRewardList(params)
    }

    override fun refresh() {
        listAdapter.clear()
        super.refresh()
    }

    override fun getAdapter(): CashRewardRecordAdapter {
        return CashRewardRecordAdapter(this)
    }

    override fun setPresenter(presenter: RewardCashWrapper.Presenter) {
        listPresenter = presenter as CashRewardListPresenter
    }

    var tabTitles = arrayOf("全部", "赞赏", "内容付费", "付费问答")

    private fun dismissPop() {
        confirmPop.dismiss()
    }

    private fun showDescriptionPop(view: View) {
        // Each tap builds a new popup that replaces the previous one in confirmPop.
        confirmPop = ConfirmPopView(
                this,
                resources.getString(R.string.reward_description),
                "我知道了"
        ) { dismissPop() }
        confirmPop.show()
    }
}
