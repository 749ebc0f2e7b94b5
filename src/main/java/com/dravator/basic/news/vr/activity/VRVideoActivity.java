package com.dravator.basic.news.vr.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.news.R;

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
        // the top bar over the video: a back with its word and the video's title, white on the black page
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText(R.string.core_back);
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        float dp = getResources().getDisplayMetrics().density;
        for (TextView word : new TextView[]{back, title}) {
            word.setTextColor(Color.WHITE);
            word.setMinHeight((int) (48 * dp));
            word.setGravity(Gravity.CENTER_VERTICAL);
            word.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        }
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
        NewsArticleBean data = getIntent().getParcelableExtra("data");
        if (data == null || data.getPlayUrl() == null) {
            finish();
            return;
        }
        setTitle(data.getTitle());
        title.setText(data.getTitle());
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
