/*
 * Shows today's points-task progress in a plain list. initData sets up the RecyclerView and
 * IntegralTaskAdapter and then calls loadTasks. loadTasks calls MainApi.getDaysTaskProgress
 * asynchronously, and both success and failure end in showState, which shows the empty text when
 * the adapter has no items.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.me.R;

import java.util.HashMap;

import adapter.IntegralTaskAdapter;
import app.api.MainApi;
import auth.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 每日积分任务: today's points tasks with how many of each are done, from completionProgress.
 */
@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public TextView tvEmpty;
    public IntegralTaskAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_simple_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        tvEmpty = findViewById(R.id.tv_empty);
        adapter = new IntegralTaskAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loadTasks();
    }

    public void loadTasks() {
        HashMap<String, String> params = new HashMap<>();
        // Logged out, the request is still sent, only without a userId.
        if (UserSession.getInstance().hasUserId()) {
            params.put("userId", UserSession.getInstance().getUserInfo().getId());
        }
        RetrofitManager.getInstance().create(MainApi.class).getDaysTaskProgress(params).enqueue(new Callback<IntegralDaysTaskResponse>() {
            @Override
            public void onResponse(@NonNull Call<IntegralDaysTaskResponse> call, @NonNull Response<IntegralDaysTaskResponse> response) {
                if (response.body() != null) {
                    // Only a non-null body reaches the adapter; a null body leaves the current
                    // rows.
                    adapter.setData(response.body().getList(), true);
                }
                showState();
            }

            @Override
            public void onFailure(@NonNull Call<IntegralDaysTaskResponse> call, @NonNull Throwable t) {
                // A failed request leaves the rows unchanged and only updates the empty text.
                showState();
            }
        });
    }

    public void showState() {
        // A callback arriving after the view is destroyed is ignored.
        if (rootView != null) {
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
