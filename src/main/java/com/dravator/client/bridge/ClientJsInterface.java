package com.dravator.client.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.data.ShareData;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * The object a client page calls (window.o2oClient): each call is handed, on the main thread, to
 * the ClientCallback given at construction; replies go back to the page as JavaScript calls.
 * With no callback (a plain news page) the calls do nothing.
 */
public class ClientJsInterface {
    public static final String NAME = "o2oClient";

    protected final ClientCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private WebView clientWebView;

    public ClientJsInterface(ClientCallback callback) {
        this.callback = callback;
    }

    /** The page that replies go to. */
    public void attach(WebView webView) {
        this.clientWebView = webView;
    }

    private void run(Runnable job) {
        if (callback != null) {
            handler.post(job);
        }
    }

    private void callJs(String function, String argument) {
        if (clientWebView != null && !TextUtils.isEmpty(function)) {
            String script = "javascript:" + function + "(" + JSONObject.quote(argument == null ? "" : argument) + ")";
            handler.post(() -> clientWebView.evaluateJavascript(script, null));
        }
    }

    /** Hands a scanned code to the page's getScanResult. */
    public void callGetScanResultJs(String result) {
        callJs("getScanResult", result);
    }

    @JavascriptInterface
    public void login(String json) {
        AutoLoginParams params = TextUtils.isEmpty(json) ? new AutoLoginParams() : gson.fromJson(json, AutoLoginParams.class);
        run(() -> callback.doLogin(params));
    }

    /** Answers through the page function named callbackName with the user's id ("" for a visitor). */
    @JavascriptInterface
    public void getUserId(String callbackName) {
        run(() -> callback.getUserId(userId -> callJs(callbackName, userId)));
    }

    @JavascriptInterface
    public void scanQRCode() {
        run(callback::scanQRCode);
    }

    /** json: {"title", "desc", "imgUrl", "link"}; the page's getPostImage is asked for a poster. */
    @JavascriptInterface
    public void share(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ShareData data = gson.fromJson(json, ShareData.class);
        run(() -> callback.share(data, () -> callJs("getPostImage", "")));
    }

    /** The poster as a base64 image, with or without its data: prefix. */
    @JavascriptInterface
    public void sharePostImage(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            run(() -> callback.sharePostImage(bitmap));
        }
    }

    @JavascriptInterface
    public void skipDuiBa(String data) {
        run(() -> callback.skipDuiBa(data));
    }

    @JavascriptInterface
    public void skipFinishTask(String data) {
        run(() -> callback.skipFinishTask(data));
    }

    @JavascriptInterface
    public void skipSignInTask(String data) {
        run(() -> callback.skipSignInTask(data));
    }

    @JavascriptInterface
    public void openNewPage(String url) {
        run(() -> callback.openNewPage(url));
    }
}
