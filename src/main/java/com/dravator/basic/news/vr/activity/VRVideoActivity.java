package com.dravator.basic.news.vr.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;

/**
 * A VR-tagged news video (/news/VRVideoActivity, from a list's video card): the "data" video
 * played on a black page with the standard controls, titled with the video's title. Panoramic
 * viewing is a device player's part; here the video plays flat.
 */
@Route(path = "/news/VRVideoActivity")
public class VRVideoActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        NewsArticleBean data = getIntent().getParcelableExtra("data");
        if (data == null || data.getPlayUrl() == null) {
            finish();
            return;
        }
        setTitle(data.getTitle());
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(data.getPlayUrl()));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
