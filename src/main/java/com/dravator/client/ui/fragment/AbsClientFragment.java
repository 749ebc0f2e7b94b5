package com.dravator.client.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.core.widget.web.X5AdvancedWebView;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.ClientCallback;
import com.dravator.client.bridge.ClientJsInterface;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.client.ui.listener.OnReceiveWebTitleListener;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows a local-services (O2O) client page: a web view that loads getUrl() when the fragment is
 * first shown, carries the page bridge (ClientJsInterface, whose calls come to this fragment as
 * its ClientCallback), tells the host activity the page title, and goes back in the page's
 * history before the screen closes.
 */
public abstract class AbsClientFragment extends AbsBaseFragmentKt implements ClientCallback {

    public Context context;
    public X5AdvancedWebView webView;
    public ClientJsInterface o2OJsInterface;
    /** The blank page of the instance mode: reaching it closes the screen. */
    public String instanceEmptyUrl;
    public boolean isUseInstanceMode;
    private boolean loaded;

    public abstract String getUrl();

    /** The page theme colour (#RRGGBB) handed to the page; null for the page's own. */
    public String getThemeColor() {
        return null;
    }

    public boolean isUseInstanceMode() {
        return false;
    }

    /** Text added to the web view's user agent; null for none. */
    public String getUserAgent() {
        return null;
    }

    public X5AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new X5AdvancedWebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String agent = getUserAgent();
        if (!TextUtils.isEmpty(agent)) {
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + agent);
        }
        isUseInstanceMode = isUseInstanceMode();
        o2OJsInterface = new ClientJsInterface(this);
        o2OJsInterface.attach(webView);
        webView.addJavascriptInterface(o2OJsInterface, ClientJsInterface.NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AbsClientFragment.this.onPageFinished(url == null ? "" : url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return shouldInterceptWebViewRequest(view, url, super.shouldInterceptRequest(view, url));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (getActivity() instanceof OnReceiveWebTitleListener) {
                    ((OnReceiveWebTitleListener) getActivity()).onReceiveWebTitle(title);
                }
            }
        });
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoadResume();
        }
    }

    /** The first showing: loads the page. */
    public void onLazyLoadResume() {
        loadUrl(getUrl());
    }

    public void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void onPageFinished(String url) {
    }

    /** The response for a request of the page; response is the web view's own. */
    public WebResourceResponse shouldInterceptWebViewRequest(WebView view, String url, WebResourceResponse response) {
        return response;
    }

    /** true when the page went back in its history (and the screen stays). */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void doLogin(AutoLoginParams params) {
    }

    @Override
    public void getUserId(@NonNull O2OAsyncUIDCallback callback) {
        callback.setUserId("");
    }

    @Override
    public void scanQRCode() {
    }

    @Override
    public void share(@NonNull ShareData shareData, @Nullable O2OPostImageCallback callback) {
    }

    @Override
    public void sharePostImage(@NonNull Bitmap bitmap) {
    }

    @Override
    public void skipDuiBa(String data) {
    }

    @Override
    public void skipFinishTask(String data) {
    }

    @Override
    public void skipSignInTask(String data) {
    }

    @Override
    public void openNewPage(String url) {
        loadUrl(url);
    }
}
