/*
 * Hosts a web page in a client fragment and answers the page's bridge requests for login, user id,
 * sharing, QR scanning, request interception and task navigation. newInstance puts the URL and a
 * login-required flag into the arguments bundle, and onCreateView reads them back. onCreateView
 * also registers with EventBus, so a later LoginSuccessEvent can reload the auto-login URL.
 * doLogin must store loginParams before loadAutoLoginUrl builds a URL from them. onBackPressed
 * arms finishOnBlank and onPageFinished consumes it, so stepping back onto the blank page can
 * close the host activity.
 */
package web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.UserSession;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.js.NewsWebJsInterface;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ScanUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.client.ClientUtils;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.client.ui.fragment.AbsClientFragment;
import com.dravator.basic.core.widget.web.X5AdvancedWebView;

import click.guard.ServiceFragment;

import kotlin.Unit;

import o2o.O2ONavigator;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class O2OWebFragment extends AbsClientFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    public static final String URL_KEY = "KEY_URL";
    public static final String JUDGE_KEY = "KEY_JUDGE";
    /**
     * Path suffix that marks the blank page; it is appended to instanceEmptyUrl and matched
     * against finished URLs in onPageFinished.
     */
    public static final String BLANK_PAGE_PATH = "/pages/blank/blank";

    /**
     * Filled from the arguments in onCreateView; stays null when no arguments were supplied.
     */
    public String url;
    /**
     * When true and a user id exists, onLazyLoadResume resolves the URL through O2ONavigator
     * instead of the default lazy load.
     */
    public boolean loginRequired = false;
    /**
     * The last share payload built by share; sharePostImage reuses it when present.
     */
    public ShareInfo shareInfo;
    /**
     * Set by doLogin and read by loadAutoLoginUrl, including when a login event arrives later;
     * null if doLogin has not run.
     */
    public AutoLoginParams loginParams;

    /**
     * Attached only on the non-client-URL branch of share.
     */
    public final UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only WeChat and WeChat Moments results notify the page; other platforms and errors
            // or cancels do nothing.
            if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // The script's return value is ignored; the call only tells the page the share
                // succeeded.
                getWebView().evaluateJavascript("javascript:shareSuccessCallback()", value -> {
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Armed by onBackPressed and cleared by the next onPageFinished, whether or not that page is
     * the blank one.
     */
    public boolean finishOnBlank = false;

    public static O2OWebFragment newInstance(String url) {
        // The login-required flag defaults to false.
        return newInstance(url, false);
    }

    public static O2OWebFragment newInstance(String url, boolean isJudge) {
        // Values go into the arguments bundle rather than fields so they survive the fragment
        // being recreated.
        O2OWebFragment fragment = new O2OWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putBoolean(JUDGE_KEY, isJudge);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void doLogin(AutoLoginParams params) {
        this.loginParams = params;
        // With a user id the auto-login URL loads at once; otherwise the login screen opens, and
        // ryLoginSuccess later loads the URL with the params stored above.
        if (UserSession.getInstance().hasUserId()) {
            loadAutoLoginUrl();
        } else {
            AppNavigator.openLogin(context);
        }
    }

    @Override
    public void getUserId(@NonNull O2OAsyncUIDCallback callback) {
        // Answers at once from the current session instead of waiting asynchronously.
        callback.setUserId(UserSession.getInstance().getUserId());
    }

    public final void loadAutoLoginUrl() {
        loadUrl(O2ONavigator.buildAutoLoginUrl(loginParams));
    }

    @Override
    public String getThemeColor() {
        return BaseApplication.instance().getString(R.string.o2o_theme_color);
    }

    public String getCurrentUrl() {
        // Copied to a local so the null check and the call use the same reference.
        X5AdvancedWebView webView = this.webView;
        return webView == null ? null : webView.getUrl();
    }

    @Override
    public boolean isUseInstanceMode() {
        // Each call also sets the inherited instanceEmptyUrl, then reports instance mode as off.
        instanceEmptyUrl = "https://market.example/statics/cloud-application-o2o-user-h5" + BLANK_PAGE_PATH;
        return false;
    }

    public String getInstanceEmptyUrl() {
        return instanceEmptyUrl;
    }

    public final void openMainPage() {
        Bundle bundle = new Bundle();
        // Passes 0 under first_navigation_position to the /main/main route.
        bundle.putInt("first_navigation_position", 0);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/main").with(bundle).navigation();
    }

    @Override
    public boolean onBackPressed() {
        X5AdvancedWebView webView = this.webView;
        // Back is consumed only when the web history has a page to return to; returning false lets
        // the host handle the press.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            if (isUseInstanceMode) {
                // 返回到空页面，则直接关闭
                finishOnBlank = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public String getUserAgent() {
        return "mediaclient county lesseeCode/demo pid/000000000000 MediaConvergenceClient";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView runs, so url and loginRequired are already
        // set when the superclass builds the view.
        if (getArguments() != null) {
            url = getArguments().getString(URL_KEY);
            loginRequired = getArguments().getBoolean(JUDGE_KEY);
        }
        // The isRegistered check prevents a second registration when the view is recreated, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps login events arriving while
        // only the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLazyLoadResume() {
        // Needs both the flag and a logged-in user; otherwise the superclass's default lazy load
        // runs.
        if (loginRequired && UserSession.getInstance().hasUserId()) {
            O2ONavigator.openO2OUrlWithListener(context, getUrl(), new O2ONavigator.UrlCallback() {
                @Override
                public void onUrl(String url) {
                    // The web view may be gone by the time the callback fires, so it is checked
                    // before loading.
                    X5AdvancedWebView webView = O2OWebFragment.this.webView;
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                }
            });
        } else {
            super.onLazyLoadResume();
        }
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // The flag is cleared on the first finished page, so only the page reached by that back
        // step can close the activity; e.g. returning to a URL containing /pages/blank/blank
        // finishes it, while returning to any other page just disarms the flag.
        if (finishOnBlank) {
            finishOnBlank = false;
            if (url.contains(BLANK_PAGE_PATH) && getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Exposes the bridge to page scripts under the name jsInterface.
        NewsWebJsInterface newsWebJsInterface = new NewsWebJsInterface(O2OWebFragment.this, context, null);
        webView.addJavascriptInterface(newsWebJsInterface, "jsInterface");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // This static call turns off remote debugging of web contents app-wide, not just for this
        // view.
        WebView.setWebContentsDebuggingEnabled(false);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                    }
                });
    }

    @Override
    public void openNewPage(String url) {
        // O2ONavigator gets the first chance at the URL; a generic web page opens only when it
        // returns false.
        if (!O2ONavigator.handleClientUrl(context, url)) {
            AppNavigator.openWebPage(context, url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLoginSuccess(LoginSuccessEvent messageEvent) {
        // Events without a user id are ignored, so only a completed login reloads the page.
        if (messageEvent == null || TextUtils.isEmpty(messageEvent.getUserId())) {
            return;
        }
        loadAutoLoginUrl();
    }

    @Override
    public void scanQRCode() {
        ScanUtils.Companion companion = ScanUtils.Companion;
        companion.scan(this, (kotlin.jvm.functions.Function1<String, Unit>) s -> {
            // o2OJsInterface is inherited and may be null, in which case the scan result is
            // dropped.
            if (o2OJsInterface != null) {
                o2OJsInterface.callGetScanResultJs(s);
            }
            // Function1 expects a Unit return, and null is returned in its place.
            return null;
        });
    }

    @Override
    public void share(@NonNull ShareData shareData, @Nullable O2OPostImageCallback callback) {
        // Client O2O URLs get a dialog that carries the post-image callback; other URLs get the
        // sized dialog plus shareListener, so WeChat results reach the page. Both branches cast
        // context to Activity, so the host context must be one.
        if (ClientUtils.isClientO2OUrl(getUrl())) {
            shareInfo = ShareInfo.getShareInfo(shareData, callback);
            ShareUtils.getInstance().showShareDialog((Activity) context, shareInfo);
        } else {
            shareInfo = ShareInfo.getShareInfo(shareData);
            ShareUtils.getInstance().setShareListener(shareListener);
            ShareUtils.getInstance().showShareDialogWithSize((Activity) context, shareInfo, false);
        }
    }

    @Override
    public void sharePostImage(@NonNull Bitmap bitmap) {
        // A poster bitmap can arrive before any share call, so a fresh ShareInfo of type 1004 is
        // created then.
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
            shareInfo.setType(1004);
        }
        shareInfo.setBitmap(bitmap);
        ShareUtils.getInstance().showLocalLifePosterShare(requireActivity(), shareInfo);
    }

    @Override
    public WebResourceResponse shouldInterceptWebViewRequest(WebView view, String url, WebResourceResponse response) {
        // Whatever ServiceFragment returns is handed back to the web view as this request's
        // response.
        return ServiceFragment.getInstance().interceptRequest(context, response, url);
    }

    @Override
    public void skipDuiBa(String data) {
        O2ONavigator.openDuiBaUrl(context, data);
    }

    /**
     * Expects data such as {"parameters":{"finishType":1,"finishChannelCode":"c"}}; type 1 opens
     * that channel, and type 2 opens the label news screen with finishLabel. A missing key, an
     * empty code or label, or any other type falls through to the news tool at the end.
     */
    @Override
    public void skipFinishTask(String data) {
        JsonObject parameters;
        JsonObject jsonObject;
        int finishType;
        String channelCode;
        String label;
        if (!TextUtils.isEmpty(data)) {
            jsonObject = JsonParser.parseString(data).getAsJsonObject();
            if (jsonObject.has("parameters")) {
                parameters = jsonObject.getAsJsonObject("parameters");
                if (parameters.has("finishType")) {
                    finishType = parameters.get("finishType").getAsInt();
                    // Each successful branch returns early, so only unmatched cases reach the
                    // default below.
                    if (finishType == 1) {
                        // 栏目
                        if (parameters.has("finishChannelCode")) {
                            channelCode = parameters.get("finishChannelCode").getAsString();
                            if (!TextUtils.isEmpty(channelCode)) {
                                AppNavigator.openChannel(context, null, null, channelCode);
                                return;
                            }
                        }
                    } else if (finishType == 2) {
                        // 标签
                        if (parameters.has("finishLabel")) {
                            label = parameters.get("finishLabel").getAsString();
                            if (!TextUtils.isEmpty(label)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("KEY_NEWS_LABEL", label);
                                AppNavigator.navigate("/main/LabelNewsActivity",
                                        bundle);
                                return;
                            }
                        }
                    }
                }
            }
        }
        //默认栏目
        AppNavigator.openTool(context, AppTheme.ToolType.news);
    }

    /**
     * If the parameters hold an id key, the method ends there: a non-empty id opens that detail
     * and an empty one opens the news tool. Empty data, a missing parameters object or a missing
     * id opens the main page instead. E.g. {"parameters":{"id":""}} opens the news tool, while {}
     * opens the main page.
     */
    @Override
    public void skipSignInTask(String data) {
        String id;
        JsonObject parameters;
        JsonObject jsonObject;
        if (!TextUtils.isEmpty(data)) {
            jsonObject = JsonParser.parseString(data).getAsJsonObject();
            if (jsonObject.has("parameters")) {
                parameters = jsonObject.getAsJsonObject("parameters");
                if (parameters.has("id")) {
                    id = parameters.get("id").getAsString();
                    if (TextUtils.isEmpty(id)) {
                        // 默认栏目
                        AppNavigator.openTool(context, AppTheme.ToolType.news);
                    } else {
                        AppNavigator.openDetailById(context, id);
                    }
                    return;
                }
            }
        }
        openMainPage();
    }
}
