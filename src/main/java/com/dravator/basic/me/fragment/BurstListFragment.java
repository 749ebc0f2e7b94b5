/*
 * Shows the signed-in user's own shot list and lets them open a shot or send a new one. initWidget
 * builds the list, the empty text and a floating submit button, and initData makes the first
 * loadList call. Pull-to-refresh and a successful return from the submit form also call loadList.
 * loadList asks ShootApi.getMyShootList for the session user's list, and every outcome ends in
 * showState. showState stops the refresh spinner and shows the empty text when the adapter holds
 * no rows.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.BurstDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import app.api.ShootApi;
import auth.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's tip-offs (route /me/burstFragment: the "burst" tab of MainFragment and the page of
 * BurstListActivity): what the user sent, newest first (the personal centre's shot list), each
 * opening its detail, and a button that opens the tip-off form; a sent tip-off reloads the list.
 */
@Route(path = "/me/burstFragment")
public class BurstListFragment extends BaseFragment {

    /**
     * Request code passed to openPathForFragmentResult and matched again in onActivityResult, so
     * only the submit form's result triggers a reload.
     */
    public static final int REQUEST_SUBMIT = 0;

    public BaseQuickAdapter<ShotBean, BaseViewHolder> adapter;
    public SmartRefreshLayout refreshLayout;
    public TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.me_no_burst); // the layout is the comments' page
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows the title and the creation time as text; the cover image is always
        // hidden.
        adapter = new BaseQuickAdapter<ShotBean, BaseViewHolder>(R.layout.item_me_shot) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ShotBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_info, item.getCreatetime());
                holder.setGone(R.id.iv_cover, true);
            }
        };
        recyclerView.setAdapter(adapter);
        // The tapped row's id is handed to BurstDetailActivity.startAction; position is the
        // adapter position of the tapped row.
        adapter.setOnItemClickListener((a, view, position) -> BurstDetailActivity.startAction(getActivity(), adapter.getItem(position).getId()));
        // The whole list comes back from one request, so there is no paging: only pull-to-refresh
        // is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadList());
        Button submit = new Button(getActivity());
        submit.setText(R.string.me_burst_submit);
        submit.setOnClickListener(v -> openSubmit());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // The page's root frame holds the list; the button sits over its bottom corner.
        ((ViewGroup) refreshLayout.getParent()).addView(submit, params);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadList();
    }

    /** Sending a tip-off needs a login. */
    public void openSubmit() {
        // Logged out, the login page opens instead and the form is not opened.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(getActivity());
            return;
        }
        AppNavigator.openPathForFragmentResult(this, "/me/BurstSubmitActivity", null, REQUEST_SUBMIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the form or any other result leaves the list as it is.
        if (requestCode == REQUEST_SUBMIT && resultCode == Activity.RESULT_OK) {
            loadList();
        }
    }

    public void loadList() {
        // Logged out, no request is sent; showState still ends a running refresh and updates the
        // empty text from whatever rows the adapter already holds.
        if (!UserSession.getInstance().hasUserId()) {
            showState();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Safe to read the id here because hasUserId was checked just above.
        params.put("userId", UserSession.getInstance().getUserInfo().getId());
        RetrofitManager.getInstance().create(ShootApi.class).getMyShootList(params).enqueue(new Callback<ShotListResoponse>() {
            @Override
            public void onResponse(@NonNull Call<ShotListResoponse> call, @NonNull Response<ShotListResoponse> response) {
                // Rows are replaced only when both the body and its list are non-null; a null body
                // or list keeps the current rows.
                if (response.body() != null && response.body().getList() != null && adapter != null) {
                    adapter.setList(response.body().getList());
                }
                showState();
            }

            @Override
            public void onFailure(@NonNull Call<ShotListResoponse> call, @NonNull Throwable t) {
                // A failed request keeps the current rows and only ends the spinner.
                showState();
            }
        });
    }

    public void showState() {
        // refreshLayout is set in initWidget, so a call arriving before the views exist does
        // nothing.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
