/*
 * Runs full screen and hosts MyPrizeFragment in fragment_container below a custom toolbar. The
 * toolbar is first adjusted by StatusBarUtils and then given a fixed background colour, a white
 * back arrow that finishes the activity, and the my_sweepstakes title in white.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.MyPrizeFragment;

/**
 * 我中奖的
 */
@Route(path = "/me/activity/MyPrizeActivity")
public class MyPrizeActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;

    @Override
    public int getContentView() {
        return R.layout.activity_my_prize;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initData() {
        setupToolbar();
        // The toolbar is set up before the fragment is placed.
        switchFragment(R.id.fragment_container, MyPrizeFragment.newInstance());
    }

    public final void setupToolbar() {
        StatusBarUtils.adjustToolbar(this, toolbar);
        // The background comes from a fixed colour string, not from the app theme.
        toolbar.setBackgroundColor(Color.parseColor("#FF2F69AA"));
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_white);
        left_btn.setOnClickListener(this::onLeftBackClick);
        title_tv.setText(getText(R.string.my_sweepstakes));
        // TextView.setTextSize with a plain float uses scaled pixels, so 17 means 17sp.
        title_tv.setTextSize(17);
        title_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void onLeftBackClick(View v) {
        finish();
    }
}
