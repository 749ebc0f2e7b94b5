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
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.presenter.user.IntegralPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralWrapper;
import com.dravator.basic.me.R;

/**
 * Points detail (route /me/activity/IntegralDetailActivity): the user's points records, each with
 * what it was for, when, and the points it gave.
 */
@Route(path = "/me/activity/IntegralDetailActivity")
public class IntegralDetailActivity extends BaseActivity implements IntegralWrapper.View {

    public IntegralWrapper.Presenter integralPresenter;
    public BaseQuickAdapter<IntegralDetailResponse.Record, BaseViewHolder> adapter;
    public TextView tvEmpty;

    @Override
    public int getContentView() {
        return R.layout.activity_integral_list;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_integral_detail);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<IntegralDetailResponse.Record, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, IntegralDetailResponse.Record item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_value, (item.getIntegral() > 0 ? "+" : "") + item.getIntegral());
            }
        };
        recyclerView.setAdapter(adapter);
        integralPresenter = new IntegralPresenter(this, this);
        integralPresenter.requestIntegralDetail(new IntegralDetailParams());
    }

    @Override
    public void handleIntegralDetail(IntegralDetailResponse result) {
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
