/*
 * Full-screen routed activity that hosts the short-video list. It gives the status bar a black
 * colour, then puts a ShortVideoListFragment built from the launching intent's extras into
 * fragmentContainer.
 */
package com.dravator.basic.main.shortvideo;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.databinding.ActivityShortVideoDetailBinding;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.main.R;

@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends BaseViewBindingActivity<ActivityShortVideoDetailBinding> {

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The colour is set before super.onCreate and applied after it, so the base class setup
        // runs between the two calls.
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyStatusBar(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent extras are passed as they are, including when they are null.
        switchFragment(R.id.fragmentContainer, ShortVideoListFragment.newInstance(getIntent().getExtras()));
    }
}
