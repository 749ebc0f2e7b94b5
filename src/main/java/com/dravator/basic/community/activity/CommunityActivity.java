/*
 * Hosts the community screen: it shows a layout with a frame container, asks the router for the
 * fragment registered at the community fragment path and places it in that container, then wires
 * the back button to close the activity and attaches a click listener to the search view.
 */
package com.dravator.basic.community.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseActivity;

import router.RouterHelper;

/**
 * @ClassName CommunityActivity
 * @Description 圈子
 */
@Route(path = "/community/activity/CommunityActivity")
public class CommunityActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_base_community;
    }

    @Override
    public void initData() {
        // The router returns a plain Object, so this cast needs the path to resolve to a Fragment;
        // any other target type throws ClassCastException here.
        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/community/fragment/community").navigation();
        switchFragment(R.id.frameLayout, fragment);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        findViewById(R.id.community_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
