/*
 * Shows one carousel item's link URL in an X5 WebView and adds app-specific behaviour on top of
 * the base web fragment. The item comes from the arguments bundle, and lazy loading opens its link
 * URL. When a page on the same host as that link finishes loading, the app's credentials and push
 * client id are passed to the page's getClientMsg function. A long press on an http image decodes
 * it as a QR code; the result is sent through a handler and shown in a reusable dialog. A login
 * event that came from the H5 page reloads the link.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.DecodeQrUtil;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NavigatorLinkFragment extends HBaseX5WebViewFragment {

    /**
     * Set only from the "CarouselNews" parcelable in the arguments; it supplies the URL to load
     * and the host that decides whether page credentials are injected.
     */
    private CarouselNews mCarouselNews;

    private ReadQrDialog readQrDialog;
    /**
     * Built during field initialisation, so messages are handled on the looper of the thread that
     * creates the fragment.
     */
    private MyHandler myHandler = new MyHandler(this);

    public static NavigatorLinkFragment newInstance() {
        return new NavigatorLinkFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // With no bundle the field stays null, and isLinkHost then always returns false.
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        initBottomView();

        //注册js暴露方法类
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(getContext());
        // The page can call this object's exposed methods under the name "jsInterface".
        mWebView.addJavascriptInterface(javaScriptInterface, "jsInterface");

        //给webview添加自定义标识
        String s = mWebView.getSettings().getUserAgentString() + " xyApp";
        // Appends " xyApp" to the existing user agent rather than replacing it, so pages keep
        // seeing the normal browser string plus the app marker.
        mWebView.getSettings().setUserAgentString(s);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response;
                // Only when the user picked a non-default app font: any request ending in "ttf" or
                // "TTF" is answered with the bundled font asset, so pages render in the app's
                // font.
                if (!DUtils.getAppFontIsDefault(mContext) && (url.endsWith("ttf") || url.endsWith("TTF"))) {
                    InputStream inputStream = null;
                    try {
                        inputStream = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    response = new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
                } else {
                    response = super.shouldInterceptRequest(view, url);
                }
                return response;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                //调用h5方法
                if (isLinkHost(url)) {
                    String appToken = DUtils.getAppToken(mContext);
                    String appid = DUtils.getAppId(mContext);
                    String projectId = "4";
                    String appKey = DUtils.getAppKey(mContext);
                    String clientId = PushManager.getInstance().getClientid(mContext) + "";
                    // Builds one comma-joined string in the order token, app id, project id "4",
                    // app key, push client id; the page must split it in that same order. A
                    // missing client id becomes the text "null" through the + "" concatenation.
                    String param = appToken + "," + appid + "," + projectId + "," + appKey + "," + clientId;
                    // Runs only when isLinkHost matches, so pages on other hosts never receive
                    // these values.
                    view.loadUrl("javascript:getClientMsg('" + param + "')");
                }

                super.onPageFinished(view, url);
            }

            // Cancels instead of proceeding, so a page with an invalid certificate is not loaded
            // at all.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // After the base handling, loading stops and the view is cleared so the partial
                // failed page is not left on screen.
                super.onReceivedError(view, errorCode, description, failingUrl);
                //  加载失败时停止
                view.stopLoading();
                view.clearView();
            }
        });

        mWebView.setOnLongClickListener(view -> {
            final boolean isClickImg = DecodeQrUtil.isClickImg(mWebView);
            if (isClickImg) {
                String imgUrl = mWebView.getHitTestResult().getExtra();
                // Returns false for an empty extra or one not starting with "http", so no QR
                // decode is tried.
                if (TextUtils.isEmpty(imgUrl) || !imgUrl.startsWith("http")) {
                    return false;
                }

                DecodeQrUtil.DecodeQRCode(imgUrl, new DecodeQrUtil.CallBack() {
                    @Override
                    public void downSuc() {
                    }

                    @Override
                    public void downFail() {
                    }

                    @Override
                    public void decodeSuc(String url) {
                        // The decoded text goes to myHandler under what = 0, and the dialog is
                        // opened from the handler rather than from inside the callback.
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
            // Every path returns false, so the WebView's default long-press handling still runs.
            return false;
        });
    }

    /**
     * Compares only hosts, ignoring scheme, path and letter case, so any page on the link's site
     * matches. A URL with no host gives false.
     */
    private boolean isLinkHost(String url) {
        if (mCarouselNews == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(mCarouselNews.getLinkUrl())) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String linkHost = Uri.parse(mCarouselNews.getLinkUrl()).getHost();
        return host != null && host.equalsIgnoreCase(linkHost);
    }

    private void initBottomView() {
        setShowBottom(true);
        mBack.setImageResource(R.drawable.wap_back_click);
        mRefresh.setImageResource(R.drawable.wap_refresh_click);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // An empty link URL leaves the WebView blank.
        if (!TextUtils.isEmpty(mCarouselNews.getLinkUrl())) {
            mWebView.loadUrl(mCarouselNews.getLinkUrl());
        }
    }

    private void openDialog(String url) {
        // One dialog is created on first use and then reused; later decodes only replace its URL
        // before it is shown again.
        if (readQrDialog == null) {
            readQrDialog = new ReadQrDialog(mContext, url);
        } else {
            readQrDialog.setUrl(url);
        }
        readQrDialog.show();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Reacts only to logins started from the H5 page. It reloads the original link URL, not
        // the current page, so the page reloads after the login.
        if (mWebView != null && loginEvent.isFromH5()) {
            mWebView.loadUrl(mCarouselNews.getLinkUrl());
        }
    }

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep it alive; a
     * message that arrives after the fragment is collected, or one with an empty URL, is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<NavigatorLinkFragment> weakReference;

        MyHandler(NavigatorLinkFragment navigatorLinkFragment) {
            weakReference = new WeakReference<>(navigatorLinkFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    final String originUrl = (String) msg.obj;
                    final NavigatorLinkFragment fragment = weakReference.get();
                    if (!TextUtils.isEmpty(originUrl) && fragment != null) {
                        fragment.openDialog(originUrl);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
