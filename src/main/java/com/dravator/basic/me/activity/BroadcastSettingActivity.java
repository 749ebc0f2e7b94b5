/*
 * Lets the user choose a broadcast voice speed on a RangeBar. The grade is persisted in shared
 * preferences under one key. The bar starts at the stored grade, with 1 as the default when
 * nothing is stored. Every thumb move is written back at once, with no separate save step.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import router.RouterHelper;

import click.guard.SpUtils;

@Route(path = "/me/BroadcastSettingActivity")
public class BroadcastSettingActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.rangeBar)
    public RangeBar rangeBar;

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_broadcast_setting;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_broadcast_setting);
        leftBtn.setVisibility(View.VISIBLE);
        // Reads the stored grade, or 1 on first use, and places the thumb there.
        int grade = SpUtils.get(activity, "BROADCAST_VOICE_SPEED_GRADE", 1);
        rangeBar.setThumbIndices(grade);
        rangeBar.setOnRangeBarChangeListener((rangeBar, thumbIndex) -> saveVoiceSpeed(rangeBar, thumbIndex));
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }

    private void saveVoiceSpeed(RangeBar rangeBar, int thumbIndex) {
        // Stores the raw thumb index as the new grade on every change, so leaving the screen loses
        // nothing.
        SpUtils.put(activity, "BROADCAST_VOICE_SPEED_GRADE", thumbIndex);
    }
}
