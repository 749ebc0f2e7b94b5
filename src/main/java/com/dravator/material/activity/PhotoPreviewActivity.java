/*
 * Shows one image full screen from the path handed to start and closes on a tap on the image or on
 * the back button. initData reads only the "path" extra, so start is the way to open it.
 * ImageLoader loads whatever that string holds.
 */
package com.dravator.material.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.material.R;

import click.guard.ImageLoader;

/**
 * One picture whole, on black; "path" is a local path or an address.
 */
@Route(path = "/material/PhotoPreviewActivity")
public class PhotoPreviewActivity extends BaseActivity {

    /**
     * The "path" key here must match the one initData reads.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.material_activity_photo_preview;
    }

    @Override
    public void initData() {
        ImageView photo = findViewById(R.id.iv_photo);
        ImageLoader.loadImage(0, this, photo, getIntent().getStringExtra("path"));
        photo.setOnClickListener(v -> finish());
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
    }
}
