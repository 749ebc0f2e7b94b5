/*
 * Lists the user's cash records page by page on top of AccountListBaseActivity. loadData builds a
 * request for the current page and hands it to CashRecordListPresenter. The presenter answers
 * through handleCashRecordList, which appends the page and lets onPageLoaded advance pageNum.
 * refresh empties the adapter before the base class resets to page one.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.presenter.user.CashRecordListPresenter;
import com.dravator.basic.dao.wrapper.user.CashRecordWrapper;
import com.dravator.basic.me.R;

import app.me.adapter.ConsumptionRecordAdapter;
import auth.UserSession;

/**
 * Cash spending (route /me/activity/account/CashExpendListActivity, from MyAccountActivity): the
 * user's cash records, spends and refunds, page by page.
 */
@Route(path = "/me/activity/account/CashExpendListActivity")
public class CashExpendListActivity extends AccountListBaseActivity<CashRecordListPresenter, ConsumptionRecordAdapter> implements CashRecordWrapper.View {

    @Override
    public void initData() {
        // The title and back button are set before super.initData, which wires the back button and
        // starts the first load. The select row is hidden after it.
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_cash_expend);
        super.initData();
        llSelect.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(endTime);
        // The record type is sent as the cash type here, while the coin list uses setType. Nothing
        // in this class changes type, so it stays at its default of 0.
        params.setCashType(type);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setMediaId(UserSession.getInstance().getOwnedMediaId());
        presenter.getCashRecordList(params);
    }

    @Override
    public void refresh() {
        // The base initData assigns the adapter before calling refresh, so the adapter is never
        // null here. Clearing it first keeps page one from being appended to old rows.
        adapter.clear();
        super.refresh();
    }

    @Override
    public void handleCashRecordList(CashRecordListResponse result) {
        adapter.appendData(result.getList());
        onPageLoaded(result.isNextPage());
    }

    @Override
    public void setPresenter(CashRecordWrapper.Presenter presenter) {
        this.presenter = (CashRecordListPresenter) presenter;
    }

    @Override
    public ConsumptionRecordAdapter getAdapter() {
        return new ConsumptionRecordAdapter(this);
    }

    @Override
    public View getHeaderView() {
        // Returning null means the base class adds no header.
        return null;
    }
}
