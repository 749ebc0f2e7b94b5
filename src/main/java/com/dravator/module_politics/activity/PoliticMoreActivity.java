/*
 * Shows the politics question index under a title bar. initData wires the back button and title,
 * then gets the list fragment by its route path and places it in the container.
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
 * More questions: PoliticMoreFragment under a title bar.
 */
@Route(path = "/politics/PoliticMoreActivity")
public class PoliticMoreActivity extends BaseActivity {

    @Override
    public int getContentView() {
        // This layout must hold left_btn, title_tv and fl_container, because initData looks up all
        // three.
        return R.layout.activity_media_certification;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.politic_more_title);
        // The route lookup returns an Object, so the cast relies on this path being registered to
        // a Fragment, as PoliticMoreFragment's @Route is.
        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/politics/PoliticMoreFragment").navigation();
        switchFragment(R.id.fl_container, fragment);
    }
}
