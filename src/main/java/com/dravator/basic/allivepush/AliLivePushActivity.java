package com.dravator.basic.allivepush;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.allivepush.LivePushSettingBean;

import app.common.AppConstants;
import net.dravator.xy001.R;

/**
 * Stand-in for the app's live-push module, which wraps a live-push SDK (camera capture, encoder, RTMP push: a device
 * and a renderer that can't be had here). No camera or stream here: it shows the live's settings that the launch
 * screen hands on under "ALI_LIVE_PUSH_SETTING" (the live's title and its push address) and pushes nothing; its stop
 * button closes it.
 */
@Route(path = "/al_live_push/activity/AliLivePushActivity")
public class AliLivePushActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_live_push);
        LivePushSettingBean setting = getIntent().getParcelableExtra(AppConstants.aliLivePushSettingKey);
        if (setting != null) {
            ((TextView) findViewById(R.id.tv_push_title)).setText(setting.getLiveTitle());
            ((TextView) findViewById(R.id.tv_push_url)).setText(setting.getPushStreamUrl());
        }
        findViewById(R.id.tv_push_stop).setOnClickListener(v -> finish());
    }
}
