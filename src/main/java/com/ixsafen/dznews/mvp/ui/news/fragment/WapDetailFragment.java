/*
 * Shows a web page in the WebView, with the URL and title read from the arguments that newInstance
 * builds. initWidget sets up the page: a JavaScript bridge and a user-agent suffix, swapping font
 * requests for a bundled font when the app font is not the default, passing app credentials to
 * pages on the start URL's host, handing .apk links to the system, and reading QR codes from
 * long-pressed images. A decoded QR result goes through a handler to a reusable dialog. A host
 * screen hears about title and back-button changes through WapEventCallback and drives navigation
 * with canGoBack, goBack, reload and loadNetUrl; a login begun from a page reloads the start URL.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.tools.DecodeQrUtil;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * mWebView comes from the base class; the URL it loads is read only from the arguments, so
 * instances are built through newInstance.
 */
public class WapDetailFragment extends HBaseX5WebViewFragment {


    private String wapUrl;
    private String wapTitle;
    private WapEventCallback wapEventCallback;
    private ReadQrDialog readQrDialog;
    /**
     * The handler is created with the fragment and holds it only weakly, so a pending message does
     * not keep a finished fragment alive.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * 自定义加载url详情
     */
    public static WapDetailFragment newInstance(String wapUrl, String wapTitle) {
        WapDetailFragment wapDetailFragment = new WapDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("wapUrl", wapUrl);
        mBundle.putString("wapTitle", wapTitle);
        wapDetailFragment.setArguments(mBundle);
        return wapDetailFragment;
    }


    /**
     * 自定义加载url详情
     */
    public static WapDetailFragment newInstance(String wapUrl, String wapTitle, WapEventCallback wapEventCallback) {
        // The callback is stored on this instance, not in the arguments bundle; every use of it
        // checks for null first.
        WapDetailFragment wapDetailFragment = new WapDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("wapUrl", wapUrl);
        mBundle.putString("wapTitle", wapTitle);
        wapDetailFragment.setArguments(mBundle);
        wapDetailFragment.setWapEventCallback(wapEventCallback);
        return wapDetailFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initBundle(Bundle mBundle) {

        // A null bundle leaves both fields null; with no wapUrl the host check in onPageFinished
        // never passes.
        if (mBundle != null) {
            wapUrl = mBundle.getString("wapUrl");
            wapTitle = mBundle.getString("wapTitle");
        }

    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 17) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(getContext());
        // Page scripts reach the bridge under the name jsInterface.
        mWebView.addJavascriptInterface(javaScriptInterface, "jsInterface");
        // The platform user agent is kept, with a space and xyApp added at the end.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " " + "xyApp");
        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse webResourceResponse = null;
                // serve the bundled font in place of web fonts when a custom app font is set
                if (!DUtils.getAppFontIsDefault(mContext) && (url.endsWith("ttf") || url.endsWith("TTF"))) {
                    InputStream inputStream = null;
                    try {
                        inputStream = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    webResourceResponse = new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
                } else {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                }
                return webResourceResponse;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Joins token, app id, the fixed project id, app key and client token with commas
                // in that order, e.g. t,a,4,k,c, for the page's getClientMsg function.
                String token = DUtils.getAppToken(getContext());
                String appId = DUtils.getAppId(getContext());
                String projectId = "4";
                String appkey = DUtils.getAppKey(getContext());
                String clientId = DUtils.getClientToken(getContext());
                String param = token + "," + appId + "," + projectId + "," + appkey + "," + clientId;
                // Credentials are sent only when the finished page's host equals the start URL's
                // host; a page reached on another host gets no call.
                if (url != null && wapUrl != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(wapUrl).getHost()))
                    webView.loadUrl("javascript:getClientMsg('" + new String(param) + "')");
                // The exit control is shown only while the WebView has history to go back to.
                if (mWebView.canGoBack()) {
                    if (wapEventCallback != null) {
                        wapEventCallback.setExitVisiable(View.VISIBLE);
                    }
                } else {
                    if (wapEventCallback != null) {
                        wapEventCallback.setExitVisiable(View.GONE);
                    }
                }
                // The page's own title is used only when none was passed in.
                if (TextUtils.isEmpty(wapTitle)) {
                    String title = webView.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        if (wapEventCallback != null) {
                            wapEventCallback.setTitleContent(title);
                        }
                    }
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                boolean result = false;
                if (s.endsWith("apk")) {
                    String newS = s.startsWith("www") ? "http://" + s : s;
                    Uri uri = Uri.parse(newS);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                    result = true;
                } else {
                    result = super.shouldOverrideUrlLoading(webView, s);
                }
                return result;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // With the network up, the failed load is stopped and the view cleared; without
                // it, only a short toast is shown.
                if (NetworkUtils.isAvailable(mContext)) {
                    webView.stopLoading();
                    webView.clearView();
                } else {
                    DZToastUtil.showShort(R.string.net_error);
                }
            }
        });

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Acts only when the press hit an image whose URL starts with http; that address
                // is handed to the QR decoder.
                boolean res = DecodeQrUtil.isClickImg(mWebView);
                if (res) {
                    String url = mWebView.getHitTestResult().getExtra();
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        DecodeQrUtil.DecodeQRCode(url, new DecodeQrUtil.CallBack() {
                            @Override
                            public void downSuc() {

                            }

                            @Override
                            public void downFail() {

                            }

                            @Override
                            public void decodeSuc(String url) {
                                // The result is posted through myHandler, so the dialog opens on
                                // the looper of the thread that created the fragment; what 0 marks
                                // a decoded URL.
                                Message message = new Message();
                                message.what = 0;
                                message.obj = url;
                                myHandler.sendMessage(message);
                            }

                            @Override
                            public void decodeFail() {

                            }
                        });
                    }

                }

                // Returning false leaves the long press unconsumed, so default handling still
                // runs.
                return false;
            }
        });
        mWebView.loadUrl(wapUrl);
    }

    /**
     * One dialog is created once and reused, with only its URL changed on later scans.
     */
    private void openDialog(String url) {
        if (readQrDialog == null)
            readQrDialog = new ReadQrDialog(mContext, url);
        else
            readQrDialog.setUrl(url);
        readQrDialog.show();
    }

    /**
     * Static, so it holds no hidden reference to the fragment; the weak reference is its only
     * link.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WapDetailFragment> weakReference;

        MyHandler(WapDetailFragment wapDetailFragment) {
            weakReference = new WeakReference<WapDetailFragment>(wapDetailFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String url = (String) msg.obj;
                    WapDetailFragment fragment = weakReference.get();
                    // Empty results are dropped, as are messages that arrive after the fragment
                    // has been collected.
                    if (!TextUtils.isEmpty(url) && fragment != null)
                        fragment.openDialog(url);
                    break;
            }
        }
    }


    public WapEventCallback getWapEventCallback() {
        return wapEventCallback;
    }

    public void setWapEventCallback(WapEventCallback wapEventCallback) {
        this.wapEventCallback = wapEventCallback;
    }

    public boolean canGoBack() {
        // False before the WebView exists.
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Only login events whose isFromH5 is true reload the start URL; others are ignored.
        if (mWebView != null && loginEvent.isFromH5()) {
            mWebView.loadUrl(wapUrl);
        }
    }

    public void loadNetUrl(String wapUrl) {
        // Only URLs that URLUtil calls network URLs load, others are dropped. The parameter
        // shadows the field, so wapUrl keeps the start URL, which the login event still reloads.
        if (URLUtil.isNetworkUrl(wapUrl))
            if (mWebView != null) {
                mWebView.loadUrl(wapUrl);
            }
    }

    /**
     * Implemented by the host screen so it can show the page title and an exit control that
     * follows the page history.
     */
    public interface WapEventCallback {
        /**
         * 设置title
         *
         * @param title
         */
        void setTitleContent(String title);

        /**
         * 是否在顶部显示退出
         *
         * @param visiable
         */
        void setExitVisiable(int visiable);
    }
}
