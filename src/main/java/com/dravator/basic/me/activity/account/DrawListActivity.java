/*
 * Lists the user's withdrawals for one draw type, paging through AccountListBaseActivity, with a
 * withdraw button above the list. loadData calls the user API directly on a background thread
 * instead of going through a presenter. handleDrawList takes the reply on the UI thread. It either
 * appends the page and defers to onPageLoaded, or, on a failed reply, stops the load-more spinner
 * and sets the empty layout.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.me.R;

import app.local.ApiFactory;
import app.me.adapter.CashDetailAdapter;
import auth.UserSession;
import presenter.BasePresenter;
import router.RouterHelper;

/**
 * 提现列表 (from MyAccountActivity, "drawType" 0 coins / 1 cash): the user's withdrawals page by
 * page, with a withdraw button over them that opens DrawTypeActivity with the same "payConfig".
 */
@Route(path = "/me/activity/account/DrawListActivity")
public class DrawListActivity extends AccountListBaseActivity<BasePresenter, CashDetailAdapter> {

    @Override
    public void initData() {
        // Read before super.initData, because its first refresh calls loadData, which uses this
        // type.
        type = getIntent().getIntExtra("drawType", 0);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText("提现记录");
        super.initData();
        llSelect.setVisibility(View.GONE);
    }

    @Override
    public CashDetailAdapter getAdapter() {
        return new CashDetailAdapter(this);
    }

    @Override
    public View getHeaderView() {
        TextView draw = (TextView) getLayoutInflater().inflate(R.layout.layout_draw_list_header, flHeader, false);
        draw.setOnClickListener(v -> {
            // The payConfig extra is read again on each tap and passed on as received, together
            // with the same draw type.
            PaySetResponse payConfig = getIntent().getParcelableExtra("payConfig");
            RouterHelper.getInstance().build("/me/activity/account/DrawTypeActivity")
                    .withParcelable("payConfig", payConfig)
                    .withInt("drawType", type)
                    .navigation(this);
        });
        return draw;
    }

    @Override
    public void refresh() {
        // Clearing the adapter before the base refresh resets pageNum keeps old rows from mixing
        // with page one.
        adapter.clear();
        super.refresh();
    }

    @Override
    public void loadData() {
        MyAccountListParams params = new MyAccountListParams();
        params.setEndTime(endTime);
        params.setType(type);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setMediaId(UserSession.getInstance().getOwnedMediaId());
        ApiFactory api = ApiFactory.getInstance(getApplicationContext());
        new Thread(() -> {
            DrawListResponse result = api.getUserApi().getDrawList(params);
            runOnUiThread(() -> handleDrawList(result));
        }).start();
    }

    public void handleDrawList(DrawListResponse result) {
        // A reply that arrives after the screen has started finishing is dropped.
        if (isFinishing()) {
            return;
        }
        // A null reply or a null list counts as a failure. Load-more ends as unsuccessful, and the
        // empty layout gets type 3 while no rows are shown and 4 otherwise. pageNum is not
        // advanced, so the next pull-up asks for the same page again.
        if (result == null || result.getList() == null) {
            refreshLayout.finishLoadMore(false);
            emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 3 : 4);
            return;
        }
        adapter.appendData(result.getList());
        onPageLoaded(result.isNextPage());
    }
}
