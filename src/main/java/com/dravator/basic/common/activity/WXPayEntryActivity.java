/*
 * Both onCreate and onNewIntent hand the current intent to the shared IWXAPI from WxApiManager,
 * which calls back onReq or onResp on this activity. Requests are ignored, and each response ends
 * the activity.
 */
package com.dravator.basic.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravator.basic.common.helper.pay.PayResult;

import click.guard.WxApiManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat Pay results, passes each one to EventBus.getDefault().post as a PayResult, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI iwxapi = WxApiManager.getInstance().getApi();
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent to the new intent before handling it.
        setIntent(intent);
        IWXAPI iwxapi = WxApiManager.getInstance().getApi();
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        // Only errCode and errStr are carried. The post happens before finish, so subscribers get
        // the result even as the activity closes.
        EventBus.getDefault().post(new PayResult(resp.errCode,resp.errStr));

        finish();
        // Zero enter and exit animations close the activity with no visible transition.
        overridePendingTransition(0, 0);
    }
}
