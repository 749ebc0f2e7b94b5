package com.dravator.basic.core.js;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.client.bridge.data.ShareData;

import net.dravator.jssdk.JsBridge2;
import net.dravator.jssdk.JsCallback2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import auth.UserSession;

/**
 * Does the actions that a page sends through the xhAppJSBridge (JsBridge2) for the web fragment:
 * share (title, brief, imageLink, contentURL), scan, getUserInfo (a visitor is sent to sign in)
 * and close; replies go back to the page through the call's JsCallback2.
 */
public class XhJsCallback2 implements JsBridge2.ActionHandler {

    private final BaseWebViewFragment fragment;

    public XhJsCallback2(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onAction(String action, JSONObject parameters, JsCallback2 callback) {
        switch (action) {
            case "share":
                ShareData data = new ShareData();
                data.setTitle(parameters.optString("title"));
                data.setDesc(parameters.optString("brief"));
                data.setImgUrl(parameters.optString("imageLink"));
                data.setLink(parameters.optString("contentURL"));
                fragment.jsBridgeShare(data);
                return true;
            case "scan":
                fragment.jsBridgeScan();
                return true;
            case "getUserInfo":
                if (!UserSession.getInstance().hasUserId()) {
                    AppNavigator.openLogin(fragment.requireActivity());
                    return true;
                }
                UserInfoBean user = UserSession.getInstance().getUserInfo();
                JSONObject result = new JSONObject();
                try {
                    result.put("userId", user.getId());
                    result.put("nickname", user.getUsernameAudited());
                    result.put("phone", user.getPhone());
                } catch (JSONException ignored) {
                    // plain values: put does not fail
                }
                reply(callback, result);
                return true;
            case "close":
                fragment.requireActivity().finish();
                return true;
            default:
                return false;
        }
    }

    /** Hands result to the page through callback. */
    public void reply(JsCallback2 callback, JSONObject result) {
        if (fragment.webView != null && callback != null) {
            fragment.webView.evaluateJavascript(callback.getCallbackJsAction(result), null);
        }
    }

    /**
     * The result of the picture picker that a page opened: the chosen pictures' addresses go back
     * as {"localIds": [...]}; a cancelled pick sends an empty list.
     */
    public static void onChooseImageResult(XhJsCallback2 xhCallback, ActivityResult result, JsCallback2 callback) {
        JSONArray ids = new JSONArray();
        Intent data = result == null ? null : result.getData();
        if (result != null && result.getResultCode() == Activity.RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    if (uri != null) {
                        ids.put(uri.toString());
                    }
                }
            } else if (data.getData() != null) {
                ids.put(data.getData().toString());
            }
        }
        JSONObject reply = new JSONObject();
        try {
            reply.put("localIds", ids);
        } catch (JSONException ignored) {
            // plain values: put does not fail
        }
        xhCallback.reply(callback, reply);
    }
}
