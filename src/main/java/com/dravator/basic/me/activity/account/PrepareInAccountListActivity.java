/*
 * Shows pending-credit coin records in the shared account list layout, reading them from
 * LocalDataManager on the device instead of through the presenter. loadData appends the stored
 * records to the adapter, chooses the empty or hidden state of emptyLayout from the item count,
 * and ends the pull-to-refresh. refresh clears the adapter first, so the records are not appended
 * twice.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.presenter.user.CoinRecordListPresenter;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;
import com.dravator.basic.me.R;

import app.local.LocalDataManager;

import app.me.adapter.CoinRecordAdapter;

/**
 * description 预入账列表
 */
@Route(path = "/me/activity/account/PrepareInAccountListActivity")
public class PrepareInAccountListActivity extends AccountListBaseActivity<CoinRecordListPresenter, CoinRecordAdapter> implements CoinRecordWrapper.View {
    @Override
    public void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.prepare_in_account);
        // The title is set before super.initData, and headerLayout and llSelect are changed after
        // it, so those two settings are applied last.
        super.initData();
        headerLayout.setSticky(false);
        llSelect.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        adapter.addData(new LocalDataManager(this).getCoinRecords());
        // The check runs after the add, so it counts every item now in the adapter. Zero items
        // shows empty-layout type 9; otherwise the empty layout is hidden.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void refresh() {
        // Without clearing first, each refresh would append the same stored records again.
        adapter.clearData();
        loadData();
    }

    @Override
    public void handleCoinRecordList(CoinRecordListResponse result) {

    }

    @Override
    public void setPresenter(CoinRecordWrapper.Presenter presenter) {
        this.presenter = (CoinRecordListPresenter) presenter;
    }

    @Override
    public CoinRecordAdapter getAdapter() {
        // Returns a new adapter on each call.
        return new CoinRecordAdapter(this);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void handleError(boolean showToast, String method, int errCode, String message) {

    }
}
