/*
 * Lists exams, specials or score records, depending on the "type" and "specialId" arguments.
 * initData reads the arguments, builds a one-line text list and calls load. load picks the
 * endpoint, fetches on a background thread and hands the result to show on the main thread. show
 * fills the adapter and toggles the empty text. A tap routes either to another copy of this list
 * or to the exam screen.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.me.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.local.ApiFactory;
import router.RouterHelper;

/**
 * 答题列表 of one kind ("type": 1 fixed, 2 random, 3 barrier, 4 special, 5 records). Specials and
 * records have their own lists; tapping an exam opens ExaminationActivity with its id, tapping a
 * special opens this list again with its id ("specialId"), which then lists the special's exams.
 */
@Route(path = "/me/activity/ExaminationListFragment")
public class ExaminationListFragment extends BaseFragment {
    /**
     * 0 when the fragment has no arguments; 0 is neither 4 nor 5, so getExamList is used.
     */
    public int type;
    /** The special whose exams this list shows (its page), or null. */
    public String specialId;
    public TextView tvEmpty;
    public BaseQuickAdapter<ExamListBean.Item, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_simple_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        specialId = getArguments() == null ? null : getArguments().getString("specialId");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new BaseQuickAdapter<ExamListBean.Item, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, ExamListBean.Item item) {
                holder.setText(android.R.id.text1, item.getName());
            }
        };
        // a special opens its page, the list of its exams
        boolean specials = type == 4 && specialId == null;
        // specials is fixed at setup. For type 4 with no specialId, a tap opens
        // ExaminationListActivity with the item id as "specialId". Otherwise, for example type 4
        // with a specialId, or type 1, it opens ExaminationActivity with the id as "examId". Both
        // routes carry the type and the item's name as the title.
        adapter.setOnItemClickListener((a, view, position) -> RouterHelper.getInstance()
                .build(specials ? "/me/activity/ExaminationListActivity" : "/me/activity/ExaminationActivity")
                .withInt("type", type)
                .withString(specials ? "specialId" : "examId", adapter.getItem(position).getId())
                .withString("title", adapter.getItem(position).getName())
                .navigation(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        load();
    }

    public void load() {
        FragmentActivity host = getActivity();
        // Once detached there is no activity to post back to, so nothing is requested and the list
        // stays as it is.
        if (host == null) {
            return;
        }
        ApiFactory.IntegralApi api = ApiFactory.getInstance(host.getApplicationContext()).getIntegralApi();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // specialId may be null, and that null goes into the map as is.
        params.put("specialId", specialId);
        // The IntegralApi calls return their response directly, so they run on a plain background
        // thread rather than the main thread.
        new Thread(() -> {
            List<ExamListBean.Item> loaded;
            try {
                // Same test as specials above, so the list of specials and the tap routing always
                // agree.
                if (type == 4 && specialId == null) {
                    loaded = api.getExamSpecialList(params).getList();
                } else if (type == 5) {
                    loaded = api.getExamScoreList(params).getList();
                } else {
                    loaded = api.getExamList(params).getList();
                }
            } catch (Exception e) {
                loaded = null;
            }
            List<ExamListBean.Item> list = loaded == null ? Collections.emptyList() : loaded;
            // host is captured before the thread starts, so the result is posted to the activity
            // that was present at that moment.
            host.runOnUiThread(() -> show(list));
        }).start();
    }

    public void show(List<ExamListBean.Item> list) {
        // The view may be gone by the time the background result arrives; the result is then
        // dropped.
        if (rootView == null) {
            return;
        }
        adapter.setList(list);
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
