/*
 * Fills the shared points list screen with the earning rules: it requests the rule list and writes
 * each rule's name, its daily limit text and its points into a row.
 */
package com.dravator.basic.me.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.wrapper.user.IntegralWrapper;
import com.dravator.basic.me.R;

/**
 * Points rules (route /me/activity/IntegralRuleActivity): each way to earn points, the points it
 * gives and how many times a day it counts.
 */
@Route(path = "/me/activity/IntegralRuleActivity")
public class IntegralRuleActivity extends IntegralListActivity<IntegralRuleResponse.Rule> {

    @Override
    public int getTitleRes() {
        return R.string.me_integral_rule;
    }

    @Override
    public void requestList(IntegralWrapper.Presenter presenter) {
        presenter.requestIntegralRule(new IntegralRuleParams());
    }

    @Override
    public void convertRow(BaseViewHolder holder, IntegralRuleResponse.Rule item) {
        holder.setText(R.id.tv_name, item.getName());
        // The time cell is reused for the limit: maxCount is formatted into the
        // me_integral_rule_limit string.
        holder.setText(R.id.tv_time, getString(R.string.me_integral_rule_limit, item.getMaxCount()));
        // The plus is added to every value here, unlike the detail screen, which adds it only to
        // positive points.
        holder.setText(R.id.tv_value, "+" + item.getIntegral());
    }

    @Override
    public void handleIntegralRule(IntegralRuleResponse result) {
        // A null response keeps the current rows and only updates the empty text.
        showList(result == null ? null : result.getList());
    }
}
