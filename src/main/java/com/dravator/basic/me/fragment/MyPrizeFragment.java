/*
 * Shows the lotteries the user has joined as a list that can be refreshed. initData triggers the
 * first load and pull-to-refresh repeats it. loadPrizes sends one asynchronous Retrofit request
 * through MainApi with a fixed first argument and the non-null fields of a new PrizeListParam, and
 * its callback ends in showState or showFailure. Both of those return early when the fragment has
 * no view, so a reply that arrives after the view is gone changes nothing. Load-more is switched
 * off, so each load stands alone.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.MainApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "My prizes" (the page of MyPrizeActivity): the lotteries the user joined, each with the prize
 * won, when, and whether it has expired.
 */
public class MyPrizeFragment extends BaseFragment {

    /**
     * Created in initWidget. Its data list decides whether showState shows the empty text.
     */
    public BaseQuickAdapter<PrizeListData, BaseViewHolder> adapter;
    public SmartRefreshLayout refreshLayout;
    public TextView tvEmpty;

    public static MyPrizeFragment newInstance() {
        return new MyPrizeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.me_no_prize); // the layout is the comments' page
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row reuses the integral item layout. tv_name joins the lottery name and the prize
        // name with one space, tv_time shows createTime as received, and tv_value shows a string
        // chosen by isExpire.
        adapter = new BaseQuickAdapter<PrizeListData, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PrizeListData item) {
                holder.setText(R.id.tv_name, item.getLotteryName() + " " + item.getObjName());
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_value, item.isExpire() ? R.string.me_prize_expired : R.string.me_prize_valid);
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more is off because every request carries a new default PrizeListParam, so a
        // further request would ask for the same data again.
        refreshLayout.setEnableLoadMore(false);
        // Refresh reruns the same request, and the reply replaces the rows.
        refreshLayout.setOnRefreshListener(layout -> loadPrizes());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load happens after initWidget, because the callback uses adapter,
        // refreshLayout and tvEmpty.
        loadPrizes();
    }

    /**
     * The call is asynchronous, and both callbacks arrive later, by which time the fragment's view
     * may already be gone.
     */
    public void loadPrizes() {
        RetrofitManager.getInstance().create(MainApi.class)
                .getMyJoinedLotteries("contest", new PrizeListParam().getMapNotNull())
                .enqueue(new Callback<PrizeListResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PrizeListResponse> call, @NonNull Response<PrizeListResponse> response) {
                        PrizeListResponse body = response.body();
                        // A non-2xx status and an empty body are treated alike, as failures.
                        if (!response.isSuccessful() || body == null) {
                            showFailure();
                            return;
                        }
                        // A null list keeps the current rows. An empty list clears them, and
                        // showState then shows the empty text.
                        if (body.getList() != null) {
                            adapter.setList(body.getList());
                        }
                        showState();
                    }

                    @Override
                    public void onFailure(@NonNull Call<PrizeListResponse> call, @NonNull Throwable t) {
                        showFailure();
                    }
                });
    }

    /**
     * Marks the refresh as successful and shows the empty text when no rows remain. Example: a
     * reply with an empty list leaves zero rows, so tvEmpty becomes visible.
     */
    public void showState() {
        if (getView() == null) {
            return;
        }
        refreshLayout.finishRefresh();
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the refresh as failed and hides the empty text, so a failed first load shows neither
     * rows nor the no-prize message.
     */
    private void showFailure() {
        if (getView() == null) {
            return;
        }
        refreshLayout.finishRefresh(false);
        tvEmpty.setVisibility(View.GONE);
    }
}
