package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.presenter.user.IntegralPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralWrapper;
import com.dravator.basic.me.R;

/**
 * Points rules (route /me/activity/IntegralRuleActivity): each way to earn points, the points it
 * gives and how many times a day it counts.
 */
@Route(path = "/me/activity/IntegralRuleActivity")
public class IntegralRuleActivity extends BaseActivity implements IntegralWrapper.View {

    public IntegralWrapper.Presenter integralPresenter;
    public BaseQuickAdapter<IntegralRuleResponse.Rule, BaseViewHolder> adapter;
    public TextView tvEmpty;

    @Override
    public int getContentView() {
        return R.layout.activity_integral_list;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_integral_rule);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<IntegralRuleResponse.Rule, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, IntegralRuleResponse.Rule item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_time, getString(R.string.me_integral_rule_limit, item.getMaxCount()));
                holder.setText(R.id.tv_value, "+" + item.getIntegral());
            }
        };
        recyclerView.setAdapter(adapter);
        integralPresenter = new IntegralPresenter(this, this);
        integralPresenter.requestIntegralRule(new IntegralRuleParams());
    }

    @Override
    public void handleIntegralRule(IntegralRuleResponse result) {
        if (result != null && result.getList() != null) {
            adapter.setList(result.getList());
        }
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(IntegralWrapper.Presenter presenter) {
        this.integralPresenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (integralPresenter != null) {
            integralPresenter.destroy();
            integralPresenter = null;
        }
    }
}
