/*
 * Shows today's points tasks by placing an IntegralDaysTaskFragment in the shared fragment-host
 * layout under a fixed title; the back button only finishes the screen.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment;

/**
 * 任务详情 (ME_AND_TASK_DETAIL): the title bar over today's points tasks and their progress.
 */
@Route(path = "/me/activity/BeansDetailActivity")
public class BeansDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_me_fragment_host;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("任务详情");
        // The fragment is built here with no arguments, so it gets nothing from this screen's
        // intent and works on its own.
        switchFragment(R.id.fl_content, new IntegralDaysTaskFragment());
    }
}
