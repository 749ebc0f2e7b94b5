/*
 * Shows a three-column grid of newspaper issues passed in the launching Intent. It hands the
 * chosen issue back by writing it into static fields of ReadNewsFragment and then closing.
 * startPaperActivity packs the list under "papers", and initData builds the grid and loads that
 * list into the adapter. A tap sets ReadNewsFragment.isSelected and
 * ReadNewsFragment.lastPeriodBean; the close button finishes without touching them.
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.fragment.ReadNewsFragment;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import adapter.PaperAdapter;

public class SelectedNewsPaperActivity extends BaseActivity {

    @BindView(R2.id.rec_read)
    public LRecyclerView rec_read;
    @BindView(R2.id.btn_close)
    public ImageButton btnClose;

    public PaperAdapter adapter;
    public LRecyclerViewAdapter wrapperAdapter;
    public List<LastPeriodBean> papers = new ArrayList<>();

    public final void initRecyclerView() {
        // GridLayoutManager extends LinearLayoutManager, so it can be held by that type; the span
        // count of 3 gives three issues per row.
        LinearLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_read.setLayoutManager(manager);
        adapter = new PaperAdapter(context);
        // LRecyclerView takes the PaperAdapter wrapped in an LRecyclerViewAdapter, not the
        // PaperAdapter itself.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rec_read.setAdapter(wrapperAdapter);
        adapter.setOnItemClickListener((position, o, view) -> onPaperSelected(position, o, view));
    }

    /**
     * The selection is returned through static fields rather than an activity result. The item
     * object is cast to LastPeriodBean, so every item in the adapter must be one.
     */
    private void onPaperSelected(int position, Object o, View view) {
        ReadNewsFragment.isSelected = true;
        LastPeriodBean lastPeriodBean = (LastPeriodBean) o;
        ReadNewsFragment.lastPeriodBean = lastPeriodBean;
        finish();
    }

    /**
     * Starts this screen with the list as a parcelable array-list extra, under the same key that
     * initData reads.
     */
    public static void startPaperActivity(Activity context, ArrayList<LastPeriodBean> list) {
        Intent intent = new Intent(context, SelectedNewsPaperActivity.class);
        intent.putExtra("papers", list);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Must run first, because it creates the adapter that the papers are loaded into.
        initRecyclerView();
        if (getIntent() != null) {
            papers = getIntent().getParcelableArrayListExtra("papers");
            adapter.setData(true, (ArrayList<LastPeriodBean>) papers);
        }
        btnClose.setOnClickListener(view -> onCloseClicked(view));
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_selected_read_news_paper;
    }
}
