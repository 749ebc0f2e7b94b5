package com.dravator.material.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.material.R;

import click.guard.ImageLoader;
import constant.AppConstants;

/**
 * One material: its picture (or a video's cover). Tapping the picture shows it whole; tapping a video plays it.
 */
@Route(path = "/material/MaterialDetailActivity")
public class MaterialDetailActivity extends BaseActivity {

    /** MaterialBean.type of a picture and of a video (the Pai form's upload sends its video as 3). */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 3;

    public static void start(Context context, MaterialBean item) {
        Intent intent = new Intent(context, MaterialDetailActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("url", item.getUrl());
        intent.putExtra("coverUrl", item.getCoverUrl());
        intent.putExtra("type", item.getType());
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.material_activity_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String coverUrl = intent.getStringExtra("coverUrl");
        ((TextView) findViewById(R.id.title_tv)).setText(intent.getStringExtra("title"));
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // A video shows its cover (without one, the work module's player's video cover) and plays on that player; a picture
        // shows itself.
        boolean video = intent.getIntExtra("type", TYPE_PICTURE) == TYPE_VIDEO;
        String picture = video ? coverUrl : url;
        ImageView pictureView = findViewById(R.id.iv_picture);
        ImageLoader.loadWithPlaceholder(0, this, pictureView, picture, R.drawable.vc_default_image_16_9);
        if (video && TextUtils.isEmpty(picture)) {
            pictureView.setImageResource(R.drawable.rmcb_ic_video_cover_ver);
        }
        findViewById(R.id.tv_play_mark).setVisibility(video ? View.VISIBLE : View.GONE);
        pictureView.setOnClickListener(v -> {
            if (video) {
                ARouter.getInstance().build(AppConstants.videoSingleDetailPath).withString("videoUrl", url).withString("videoImg", coverUrl).navigation(this);
            } else if (!TextUtils.isEmpty(picture)) {
                PhotoPreviewActivity.start(this, picture);
            }
        });
    }
}
