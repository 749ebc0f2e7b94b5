/*
 * Fills the shared points list screen with the user's points records: it asks the presenter for
 * the detail list and writes each record's name, time and signed points into a row.
 */
package com.dravator.basic.me.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.wrapper.user.IntegralWrapper;
import com.dravator.basic.me.R;

/**
 * Points detail (route /me/activity/IntegralDetailActivity): the user's points records, each with
 * what it was for, when, and the points it gave.
 */
@Route(path = "/me/activity/IntegralDetailActivity")
public class IntegralDetailActivity extends IntegralListActivity<IntegralDetailResponse.Record> {

    @Override
    public int getTitleRes() {
        return R.string.me_integral_detail;
    }

    @Override
    public void requestList(IntegralWrapper.Presenter presenter) {
        presenter.requestIntegralDetail(new IntegralDetailParams());
    }

    @Override
    public void convertRow(BaseViewHolder holder, IntegralDetailResponse.Record item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // Positive points get a leading plus; a negative value already carries its minus, and zero
        // shows as 0. For example, 5 shows +5 and -3 shows -3.
        holder.setText(R.id.tv_value, (item.getIntegral() > 0 ? "+" : "") + item.getIntegral());
    }

    @Override
    public void handleIntegralDetail(IntegralDetailResponse result) {
        // A null response passes null, which keeps the current rows and only refreshes the empty
        // text.
        showList(result == null ? null : result.getList());
    }
}
