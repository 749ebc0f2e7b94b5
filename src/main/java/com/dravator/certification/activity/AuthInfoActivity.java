/*
 * Shows the applications list under a title bar whose back button finishes the screen. The list
 * fragment is built through the router and placed in fl_container.
 */
package com.dravator.certification.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;

import router.RouterHelper;

/**
 * 认证信息: the user's media applications (AuthInfoFragment) under a title bar.
 */
@Route(path = "/mc/activity/AuthInfoActivity")
public class AuthInfoActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_media_certification;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_records);
        // The path must equal AuthInfoFragment's @Route path; for a fragment route, ARouter's
        // navigation() returns a new instance of that fragment.
        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/mc/activity/AuthInfoFragment").navigation();
        switchFragment(R.id.fl_container, fragment);
    }
}
