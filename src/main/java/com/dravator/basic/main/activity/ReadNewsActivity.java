/*
 * Shows a ReadNewsFragment in the fl_body_search container and passes it the launching intent's
 * extras plus SHOW_LEFT_BACK set to true.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.ReadNewsFragment;

@Route(path = "/main/epaperActivity")
public class ReadNewsActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_read_news;
    }

    @Override
    public void initData() {
        switchFragment(R.id.fl_body_search,createFragment());
    }

    public final ReadNewsFragment createFragment(){
        ReadNewsFragment fragment = new ReadNewsFragment();
        // Copies the extras into a new bundle, so the added flag goes to the fragment and not into
        // the intent.
        Bundle bundle = new Bundle(getIntent().getExtras());
        bundle.putBoolean("SHOW_LEFT_BACK",true);
        fragment.setArguments(bundle);
        return fragment;
    }
}
