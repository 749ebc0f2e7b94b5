/*
 * Shows the server's ranked question list in a RecyclerView. initData sets up the adapter and asks
 * the presenter for the list, and handleRankList puts the answer into the adapter. A tap on a row
 * opens the detail route with that question's id. After an answer or an error, the empty label is
 * shown exactly when the adapter holds no rows.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.basic.dao.presenter.politics.PoliticRankListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticRankListWrapper;
import com.dravator.module_politics.R;

import click.guard.ToastUtils2;
import router.RouterHelper;

/**
 * 问政排行: the questions in the order the server ranks them, with the unit each went to; a row
 * opens the question.
 */
@Route(path = "/politics/PoliticsRankListActivity")
public class PoliticsRankListActivity extends BaseActivity<PoliticRankListPresenter> implements PoliticRankListWrapper.View {

    private TextView emptyTv;
    /**
     * The adapter is created together with the activity, before initData runs, so both the click
     * listener and handleRankList can reach it.
     */
    private final BaseQuickAdapter<QaBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<QaBean, BaseViewHolder>(R.layout.work_item_text) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, QaBean item) {
                    // The rank is the row's position plus one, so the first row reads "1. "
                    // followed by its title; the order is the one the server sent.
                    holder.setText(R.id.tv_title, (holder.getAdapterPosition() + 1) + ". " + item.getTitle());
                    holder.setText(R.id.tv_desc, item.getHandleUnitName());
                }
            };

    @Override
    public int getContentView() {
        return R.layout.work_activity_list;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.politic_rank_title);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        emptyTv = findViewById(R.id.empty_tv);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The id is taken from adapter.getItem(position), so it matches the current data, and it
        // is passed as "contentId".
        adapter.setOnItemClickListener((a, view, position) -> RouterHelper.getInstance()
                .build("/politics/politicDetailActivity")
                .withString("contentId", adapter.getItem(position).getId())
                .navigation());
        presenter.getRankList(new GetQaIndexListParams());
    }

    @Override
    public void setPresenter(PoliticRankListWrapper.Presenter presenter) {
        this.presenter = (PoliticRankListPresenter) presenter;
    }

    @Override
    public void handleRankList(GetQaIndexListResponse data) {
        // setList replaces all rows, and the label is then shown only if the new list left the
        // adapter empty.
        adapter.setList(data.getList());
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // The old rows stay after an error, so the label appears only when nothing was loaded
        // before.
        ToastUtils2.show(msg);
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
