/*
 * Fills its screen with one fragment that ARouter builds from a route path. onCreate sets a
 * container layout and places that fragment into fl_content, passing on the launching intent's
 * extras as the fragment's arguments.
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
 * Policies and regulations on a page of their own (/news/activity/CqljPolicyActivity): hosts
 * CqljPolicyFragment, the policy categories and their lists, with the caller's extras.
 */
@Route(path = "/news/activity/CqljPolicyActivity")
public class CqljPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinhua_activity_fragment_container);
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // one it already holds, and a second replace here would discard that restored instance.
        if (savedInstanceState == null) {
            Object fragment = ARouter.getInstance().build("/news/fragment/CqljPolicyFragment").with(getIntent().getExtras()).navigation(this);
            // navigation is typed Object, so anything that is not a Fragment, null included, is
            // skipped and the container stays empty.
            if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, (Fragment) fragment).commit();
            }
        }
    }
}
