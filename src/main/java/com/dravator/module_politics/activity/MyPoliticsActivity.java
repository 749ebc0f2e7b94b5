/*
 * Hosts the fragment registered at "/politics/MyPoliticsFragment" under a title bar with a back
 * button. It uses the activity_media_certification layout, so that layout must keep left_btn,
 * title_tv and fl_container. The router supplies the fragment, and switchFragment places it in the
 * container.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.module_politics.R;

import router.RouterHelper;

/**
 * 我的问政: MyPoliticsFragment under a title bar.
 */
@Route(path = "/politics/MyPoliticsActivity")
public class MyPoliticsActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_media_certification;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.politic_my_title);
        // The cast assumes that this path is registered to a Fragment.
        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/politics/MyPoliticsFragment").navigation();
        switchFragment(R.id.fl_container, fragment);
    }
}
