/*
 * Puts a fragment from the me-module route path into the container layout's fl_content frame,
 * carrying the caller's extras as its arguments.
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
 * The list of coming lives to reserve (/news/activity/LivePreviewActivity): hosts LiveAppointmentFragment
 * with the caller's "livePreviewList".
 */
@Route(path = "/news/activity/LivePreviewActivity")
public class LivePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinhua_activity_fragment_container);
        // Skipped when state is being restored, because the fragment manager re-adds the previous
        // fragment itself.
        if (savedInstanceState == null) {
            // The route path lies under /me/ rather than /news/. Navigation on it yields the
            // fragment object, with the extras attached as arguments.
            Object fragment = ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment").with(getIntent().getExtras()).navigation(this);
            // Commits only when a Fragment came back. A null or other object leaves the screen
            // blank.
            if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, (Fragment) fragment).commit();
            }
        }
    }
}
