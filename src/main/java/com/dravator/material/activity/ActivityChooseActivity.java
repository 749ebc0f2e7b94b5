/*
 * Loads the activity list once, through the presenter in initData, and shows it with an empty
 * hint; handleList and handleError both update the same adapter. The mode is fixed in initData:
 * the screen either returns the choice to its caller or opens MaterialActivity, and both use the
 * same ACTIVITY_ID and ACTIVITY_NAME keys. A caller may pass ACTIVITY_ID so that activity shows a
 * tick.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.presenter.material.ActivityChoosePresenter;
import com.dravator.basic.dao.wrapper.material.ActivityChooseWrapper;
import com.dravator.material.R;

import click.guard.ToastUtils2;

/**
 * 选题列表: the activities that material is collected for. Opened for a result (FROM_PAI, or any
 * caller that waits for one) it hands back ACTIVITY_ID and ACTIVITY_NAME of the tapped activity;
 * otherwise it opens that activity's material.
 */
@Route(path = "/material/ActivityChooseActivity")
public class ActivityChooseActivity extends BaseActivity<ActivityChoosePresenter> implements ActivityChooseWrapper.View {

    /**
     * Extra keys used for input and output alike; MaterialActivity reads these two as well.
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ACTIVITY_NAME = "ACTIVITY_NAME";
    public static final String FROM_PAI = "FROM_PAI";

    /**
     * Id handed in by the caller; the row with an equal id gets a tick, and null ticks nothing.
     */
    private String chosenId;
    private boolean forResult;
    private TextView emptyTv;
    private final BaseQuickAdapter<ActivityListResponse.ActivityBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<ActivityListResponse.ActivityBean, BaseViewHolder>(R.layout.work_item_text) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, ActivityListResponse.ActivityBean item) {
                    // The activity chosen before is marked so it can be kept or changed.
                    holder.setText(R.id.tv_title, TextUtils.equals(item.getId(), chosenId) ? "✓ " + item.getTitle() : item.getTitle());
                    holder.setText(R.id.tv_desc, item.getDescription());
                }
            };

    @Override
    public int getContentView() {
        return R.layout.work_activity_list;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chosenId = extras.getString(ACTIVITY_ID);
            forResult = extras.getBoolean(FROM_PAI);
        }
        // getCallingActivity is non-null only when the screen was started with
        // startActivityForResult, so such a caller gets a result even without FROM_PAI.
        forResult = forResult || getCallingActivity() != null;
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.material_activity_choose);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        emptyTv = findViewById(R.id.empty_tv);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onActivityChosen(adapter.getItem(position)));
        // Sent with empty params, so no filter is set from this screen.
        presenter.requestActivityList(new ActivityListParams());
    }

    private void onActivityChosen(ActivityListResponse.ActivityBean item) {
        // In result mode the screen closes with RESULT_OK; otherwise it stays open beneath the
        // material page it starts.
        if (forResult) {
            Intent data = new Intent();
            data.putExtra(ACTIVITY_ID, item.getId());
            data.putExtra(ACTIVITY_NAME, item.getTitle());
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent intent = new Intent(this, MaterialActivity.class);
            intent.putExtra(ACTIVITY_ID, item.getId());
            intent.putExtra(ACTIVITY_NAME, item.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public void setPresenter(ActivityChooseWrapper.Presenter presenter) {
        this.presenter = (ActivityChoosePresenter) presenter;
    }

    @Override
    public void handleList(ActivityListResponse data) {
        // setList replaces the rows each time, and the empty hint is then judged from the
        // adapter's data, not from the response.
        adapter.setList(data.getList());
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Rows already shown stay; the empty hint appears only if nothing was loaded before.
        ToastUtils2.show(msg);
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
