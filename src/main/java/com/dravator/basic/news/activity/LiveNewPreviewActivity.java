package com.dravator.basic.news.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.news.R;

/**
 * The list of coming lives to reserve, new style (/news/activity/LiveNewPreviewActivity): hosts
 * LiveNewAppointmentFragment with the caller's "livePreviewList" as its list type 2 (the previews).
 */
@Route(path = "/news/activity/LiveNewPreviewActivity")
public class LiveNewPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_new_preview); // the previews under their title and back
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            Object fragment = ARouter.getInstance().build("/me/fragment/LiveNewAppointmentFragment").with(getIntent().getExtras())
                    .withInt("type", 2).navigation(this); // the previews' list: each row shows and toggles its reservation
            if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, (Fragment) fragment).commit();
            }
        }
    }
}
