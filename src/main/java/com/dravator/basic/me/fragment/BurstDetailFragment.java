/*
 * Reads the tip id from the fragment arguments and, if one is present, asks
 * ShootApi.getShootDetail for it with the id as the only parameter. Both Retrofit callbacks end in
 * show(), which fills the three text views or falls back to the placeholder text.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.BurstDetailActivity;

import java.util.HashMap;

import app.api.ShootApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 爆料详情: one submitted tip (BURST_ID), its title, author, time and text, from getShootDetail.
 */
@Route(path = "/me/activity/BurstDetailFragment")
public class BurstDetailFragment extends BaseFragment {
    public TextView tvTitle;
    public TextView tvInfo;
    public TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_burst_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle = findViewById(R.id.tv_title);
        tvInfo = findViewById(R.id.tv_info);
        tvContent = findViewById(R.id.tv_content);
        // Missing arguments and a missing or empty id both show the placeholder and send no
        // request.
        String id = getArguments() == null ? null : getArguments().getString(BurstDetailActivity.EXTRA_BURST_ID);
        if (TextUtils.isEmpty(id)) {
            tvContent.setText("暂无内容~");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        RetrofitManager.getInstance().create(ShootApi.class).getShootDetail(params).enqueue(new Callback<ShotBean>() {
            @Override
            public void onResponse(@NonNull Call<ShotBean> call, @NonNull Response<ShotBean> response) {
                // Retrofit gives a null body for non-2xx replies, so those also end in the
                // placeholder.
                show(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<ShotBean> call, @NonNull Throwable t) {
                show(null);
            }
        });
    }

    public void show(ShotBean bean) {
        // A result arriving while rootView is null is dropped without touching the views.
        if (rootView == null) {
            return;
        }
        if (bean == null) {
            tvContent.setText("暂无内容~");
            return;
        }
        tvTitle.setText(bean.getTitle());
        // Two spaces separate the name and the time, and each part drops out when null: name "abc"
        // with a null time gives "abc  ", and a null name gives just the time.
        tvInfo.setText((bean.getUserName() == null ? "" : bean.getUserName() + "  ") + (bean.getCreatetime() == null ? "" : bean.getCreatetime()));
        tvContent.setText(bean.getContent());
    }
}
