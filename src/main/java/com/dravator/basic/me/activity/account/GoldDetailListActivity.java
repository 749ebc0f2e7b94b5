/*
 * Lists the user's coin records page by page on top of AccountListBaseActivity, with no header.
 * loadData sends the current page to CoinRecordListPresenter. The presenter's answer comes back
 * through handleCoinRecordList, which appends the rows and lets onPageLoaded advance pageNum and
 * end the load-more. refresh empties the adapter first, so page one replaces the old rows.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.presenter.user.CoinRecordListPresenter;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;
import com.dravator.basic.me.R;

import app.me.adapter.CoinRecordAdapter;
import auth.UserSession;

/**
 * Coin detail (route /me/activity/account/GoldDetailListActivity, from MyAccountActivity): the
 * user's coin records, recharges and spends, page by page.
 */
@Route(path = "/me/activity/account/GoldDetailListActivity")
public class GoldDetailListActivity extends AccountListBaseActivity<CoinRecordListPresenter, CoinRecordAdapter> implements CoinRecordWrapper.View {

    @Override
    public void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_gold_detail);
        super.initData();
        llSelect.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(endTime);
        // Filters with setType, where the cash list uses setCashType. Nothing here changes type,
        // so it stays at its default of 0.
        params.setType(type);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setMediaId(UserSession.getInstance().getOwnedMediaId());
        presenter.getCoinRecordList(params);
    }

    @Override
    public void refresh() {
        // The adapter exists by this point, because the base initData assigns it before its first
        // refresh.
        adapter.clear();
        super.refresh();
    }

    @Override
    public void handleCoinRecordList(CoinRecordListResponse result) {
        adapter.appendData(result.getList());
        onPageLoaded(result.isNextPage());
    }

    @Override
    public void setPresenter(CoinRecordWrapper.Presenter presenter) {
        // The cast fails if a presenter of any other class is passed in.
        this.presenter = (CoinRecordListPresenter) presenter;
    }

    @Override
    public CoinRecordAdapter getAdapter() {
        return new CoinRecordAdapter(this);
    }

    @Override
    public View getHeaderView() {
        return null;
    }
}
