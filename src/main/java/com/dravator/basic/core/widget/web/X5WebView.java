/*
 * Web view that, on each load, first extends the user agent with session, device and site fields,
 * and then adds a setTheme flag to URLs on the app host. The agent is extended only while it lacks
 * the marker text, so the fields are added once and the values from that first time stay in it.
 * addJavascriptInterface falls back to a default interface name.
 */
package com.dravator.basic.core.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.news.comment.ScreenMetrics;
import advert.DeviceId;
import auth.UserSession;
import click.guard.AppContext;
import click.guard.DeviceInfoUtils;
import click.guard.LogUtil2;
import click.guard.SignUtils;
import click.guard.ThemeManager;
import click.guard.ToastUtils2;

public class X5WebView extends X5AdvancedWebView {

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors apply the same setup: a clickable inner view and a transparent
        // background.
        getView().setClickable(true);
        setBackgroundColor(Color.TRANSPARENT);

    }

    public X5WebView(Context context) {
        super(context);
        getView().setClickable(true);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 加载URL 并 添加 主题参数
     *
     * @param url       url
     * @param isAddHead 是否添加 UserAgent
     */
    @Override
    public void loadUrlWithTheme(String url, boolean isAddHead) {
        if (isAddHead) {
            appendUserAgent();
        }
        // An empty URL shows a toast and loads nothing. The user agent has already been extended
        // above, because that step comes first.
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show("链接有误");
            return;
        }
        if (url.contains("https://app-host.example/")) {
            if (url.contains("?")) {
                if (!url.contains("setTheme")) {
                    url = url + "&setTheme=" + (ThemeManager.getInstance().isThemeEnabled() ? 1 : 0);
                }
            } else {
                url = url + "?setTheme=" + (ThemeManager.getInstance().isThemeEnabled() ? 1 : 0);
            }
        }
        // Calling super avoids looping back through the loadUrl override, which calls this method.
        super.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // A null or empty name is registered as "jsInterface".
        super.addJavascriptInterface(object, TextUtils.isEmpty(name) ? "jsInterface" : name);
    }

    @Override
    public void loadUrl(String url) {
        // Every plain loadUrl goes through the theme step and the user-agent step.
        loadUrlWithTheme(url, true);
    }

    /** Lets pages ask for the location (the chrome client then asks the user). */
    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    /**
     * 添加 UserAgent
     */
    public final void appendUserAgent() {
        WebSettings webSettings = getSettings();
        String userAgentString = webSettings.getUserAgentString();
        // Marker check: once the marker is present, later calls leave the agent unchanged even if
        // the session values have changed.
        if (!userAgentString.contains("sampleco NewsHubClient")) {
            LogUtil2.error(webSettings.getUserAgentString());
            long timestamp = System.currentTimeMillis();
            String openId = UserSession.getInstance().getOpenId2();
            String sign = SignUtils.sign(timestamp, openId);
            String jsbridgeParams = " timesTamp/" + timestamp + " openId/" + openId + " sign/" + sign;
            // Gets its " mediaList/" prefix only when it is non-empty.
            String allMediaIds = UserSession.getInstance().getAllMediaIds();
            if (!TextUtils.isEmpty(allMediaIds)) {
                allMediaIds = " mediaList/" + allMediaIds;
            }
            String userId = "";
            if (!TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
                userId = UserSession.getInstance().getUserId();
            }
            // The status bar height is converted from pixels to dp before it is added.
            int statusBarHeight = ScreenMetrics.px2dp(DeviceInfoUtils.getStatusBarHeight(getContext()));
            // Adds each field as a space-separated "key/value" segment after the current agent
            // string.
            String userAgentStr = webSettings.getUserAgentString() + jsbridgeParams + allMediaIds + " sampleco NewsHubClient appId/"
                    + DeviceId.getDeviceUuid() + " userId/" + userId + " DV/3 currentSiteId/"
                    + AppThemeInstance.getInstance().getSiteId() + " currentSiteVersion/" + AppContext.getVersionName(getContext()) + " statusBarHeight/" + statusBarHeight
                    + " subDomain/https://app-host.example/";
            webSettings.setUserAgent(userAgentStr);
        }
    }


}
