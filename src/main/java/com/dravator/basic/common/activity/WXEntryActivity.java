/*
 * Handles callbacks from the WeChat SDK for the Umeng share activity it extends. Each incoming
 * intent is passed to the shared IWXAPI from WxApiManager, which calls onReq or onResp. A
 * show-message request becomes a new intent to this app that carries the message's extension
 * string as its data URI, and a mini-program launch response just closes the activity. Other
 * responses go to the Umeng parent.
 */
package com.dravator.basic.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import click.guard.WxApiManager;

import java.util.Iterator;
import java.util.Set;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent in onReq copies action, extras and
        // categories from this newest intent, not from the one that first started the activity.
        setIntent(intent);
        IWXAPI iwxapi = WxApiManager.getInstance().getApi();
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                if (!(baseReq instanceof ShowMessageFromWX.Req)) {
                    break;
                }
                ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                WXMediaMessage wxMsg = req.message;
                String uri = wxMsg.messageExt;
                // A message without an extension string has nothing to open, so the activity only
                // closes.
                if (uri == null) {
                    finish();
                    break;
                }
                try {
                    Uri parse = Uri.parse(uri);
                    Intent intent = getIntent();
                    Intent intent2 = new Intent(intent.getAction());
                    intent2.putExtras(intent);
                    intent2.setPackage(getPackageName());
                    intent2.setData(parse);
                    Set<String> categories = intent.getCategories();
                    if (categories != null && !categories.isEmpty()) {
                        Iterator<String> iterator = categories.iterator();
                        while (iterator.hasNext()) {
                            String category = iterator.next();
                            intent2.addCategory(category);
                        }
                    }
                    startActivity(intent2);
                } finally {
                    // finish runs even when Uri.parse or startActivity throws, so the activity
                    // does not stay open on this path.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
            finish();

        } else {
            super.onResp(baseResp);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        IWXAPI iwxapi = WxApiManager.getInstance().getApi();
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }
}
