/*
 * Hosts a single routed fragment. The layout's fl_content frame receives the fragment that ARouter
 * builds, and the caller's extras become that fragment's arguments.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.news.R;

/**
 * The list of lives on air of a new-style live channel (/news/activity/LiveNewOnListActivity): hosts
 * LiveNewOnListFragment with the caller's extras ("channel", "liveOnList").
 */
@Route(path = "/news/activity/LiveNewOnListActivity")
public class LiveNewOnListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinhua_activity_fragment_container);
        // On recreation the fragment manager brings the earlier fragment back by itself, so
        // building one again is left to the first creation.
        if (savedInstanceState == null) {
            // For a fragment route, ARouter's navigation builds and returns the fragment itself
            // instead of starting a screen. with(...) puts the extras bundle into its arguments.
            Object fragment = ARouter.getInstance().build("/news/fragment/LiveNewOnListFragment").with(getIntent().getExtras()).navigation(this);
            // The instanceof check also rejects a null result, which leaves the container empty.
            if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, (Fragment) fragment).commit();
            }
        }
    }
}
