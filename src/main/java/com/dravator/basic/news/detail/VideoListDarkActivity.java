package com.dravator.basic.news.detail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.news.R;

/**
 * The news videos of the dark page route (/news/VideoListDark): hosts the video list, VideoListFragment
 * (/news/videoFragment), with the caller's extras: the list's cards and "No more"
 * are drawn dark for a light page, so it lies on a light page, where its words read.
 */
@Route(path = "/news/VideoListDark")
public class VideoListDarkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinhua_activity_fragment_container);
        findViewById(R.id.fl_content).setBackgroundColor(android.graphics.Color.WHITE);
        if (savedInstanceState == null) {
            Object fragment = ARouter.getInstance().build("/news/videoFragment").with(getIntent().getExtras()).navigation(this);
            if (fragment instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, (Fragment) fragment).commit();
            }
        }
    }
}
