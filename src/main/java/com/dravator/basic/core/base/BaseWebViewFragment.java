/*
 * Hosts a Tencent X5 WebView inside a lazily loaded fragment. It registers JavaScript bridges,
 * routes links to external apps, in-app routes or the WebView itself, shows long-press and
 * fullscreen video UI, and applies the stored font size. initWidget builds the WebView, the
 * bridges and the listeners, and installs the two client objects held in fields. From then on the
 * page drives progress, title, back-state and content-height callbacks, which reach subclasses
 * through the abstract and empty hook methods. The lifecycle overrides pause, resume and tear down
 * the WebView, the audio player and the bridge status in step with the fragment.
 */
package com.dravator.basic.core.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import advert.FeatureUtil;

import click.guard.BrowserUrlUtils;
import click.guard.LogUtil2;
import click.guard.SpUtils;
import click.guard.ToastUtils2;
import click.guard.WebCacheManager;

import dialog.MessageDialog;

import o2o.O2ONavigator;

import audioplayer.AudioPlayerManager;

import webconfig.HitTestUtils;
import webconfig.LongPressDialog;
import webconfig.WebViewConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.R;
import com.dravator.basic.core.js.NewsWebJsInterface;
import com.dravator.basic.core.js.SmartWebViewJavascriptBridge;
import com.dravator.basic.core.js.WebJsBridge;
import com.dravator.basic.core.js.XhJsCallback2;
import com.dravator.basic.core.js.tools.FloatVideoManager;
import com.dravator.basic.core.js.tools.LocalMediaResource;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.FontSizeUtils;
import com.dravator.basic.core.utils.FullScreenHelper;
import com.dravator.basic.core.utils.ScanUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.WebViewUtil;
import com.dravator.basic.core.widget.web.WebViewTouchHandler;
import com.dravator.basic.core.widget.web.X5ClientExtension;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.client.bridge.data.ShareData;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.dravator.jssdk.JsBridge2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public abstract class BaseWebViewFragment extends BaseLazyFragment {
    public static final String TAG = "BaseWebViewFragment";

    /**
     * Empty static callback that receives the page's JavaScript result in initFontSize; the value
     * is ignored.
     */
    public static void onFontSizeInitialized(String value) {
    }

    /**
     * Used as the long-press URL handler in the default config, so the link goes through parseUrl
     * with sourceFromTitleBarJump true and opens on an in-app route rather than in this WebView.
     */
    private void loadUrlFromJs(String url) {
        parseUrl(webView, url, true);
    }

    /**
     * Exposed to page JavaScript under the name "Resize"; updateContentHeight calls its resize
     * method with the body height.
     */
    public class ResizeBridge {
        // Stretches the WebView to the content height reported by the page
        private void applyViewportHeight(float height) {
            // Does nothing unless newPaperReset is set, so by default the page cannot change the
            // WebView's size.
            if (newPaperReset && webView != null) {
                float density = webView.getContext().getResources().getDisplayMetrics().density;
                // Converts CSS pixels to device pixels, e.g. height 300 at density 3 gives 900.
                int newPaperHeight = (int) (density * height);
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.width = webView.getContext().getResources().getDisplayMetrics().widthPixels;
                // Uses the larger of the scaled and raw heights: at density 3, 900 beats 300; at
                // density 0.75, 225 is not above 300, so 300 is kept.
                layoutParams.height = newPaperHeight <= height ? (int) height : newPaperHeight;
                webView.setLayoutParams(layoutParams);
            }
        }

        /**
         * JavaScript interface methods run off the UI thread, so the layout change is posted to
         * the activity's UI thread; shouldSkipResize lets a subclass veto it before posting.
         */
        @JavascriptInterface
        public void resize(final float height) {
            if (shouldSkipResize()) return;
            getActivity().runOnUiThread(() -> applyViewportHeight(height));
        }
    }

    /**
     * Play tag compared with the shared player's tag in onPause, onResume and onDestroy, so only
     * playback started under this tag is paused, resumed or released by this fragment.
     */
    public String getVideoPlayerTag() {
        return "Js-Video";
    }

    /**
     * Latched true once progress reaches 99, so onProgressChanged fires the page-finished hook
     * once per load; reset by lower progress and by request-based URL overrides.
     */
    public boolean pageLoaded = false;

    /**
     * Set by the WebViewUtil prompt callback; once true, later geolocation prompts go straight to
     * the superclass.
     */
    public boolean geoPermissionGranted;

    public void updateBackState(boolean canBack) {

    }

    /**
     * Builds the WebView and its bridges and listeners. Each bridge and jsCallback is created only
     * when still null, so a subclass can assign its own before calling super.initWidget. The page
     * reaches the bridges by the names "appJSBridge", "Resize" and "xhAppJSBridge".
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Uses the layout's R.id.webView when present, else falls back to a new X5WebView that
        // this method does not add to any view.
        webView = rootView.findViewById(R.id.webView);
        if (webView == null) {
            webView = new X5WebView(getContext());
        }
        if (jsInterface == null) {
            jsInterface = new NewsWebJsInterface(getContext(), webView);
        }
        webView.addJavascriptInterface(jsInterface, "");
        if (appJsBridge == null) {
            appJsBridge = new WebJsBridge(this);
        }
        if (smartJsBridge == null) {
            smartJsBridge = new SmartWebViewJavascriptBridge(this);
        }
        if (xhJsBridge == null) {
            // jsCallback is only created here when xhJsBridge is still null, because JsBridge2
            // takes it at construction.
            if (jsCallback == null) {
                jsCallback = new XhJsCallback2(this);
            }
            xhJsBridge = new JsBridge2(mActivity, jsCallback);
        }
        webView.addJavascriptInterface(appJsBridge, "appJSBridge");
        webView.addJavascriptInterface(new ResizeBridge(), "Resize");
        webView.addJavascriptInterface(xhJsBridge, "xhAppJSBridge");
        // Video parameters and geolocation are set before the clients are installed;
        // configureX5Video only acts when the X5 core extension is available.
        configureX5Video();
        webView.setGeolocationEnabled(true);

        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        // One touch handler serves both as the callback client and inside the client extension, so
        // the two hooks share its state.
        WebViewTouchHandler touchHandler = new WebViewTouchHandler(webView);
        webView.setWebViewCallbackClient(touchHandler);
        webView.setWebViewClientExtension(new X5ClientExtension(touchHandler));
        // The activity's content view becomes the parent for fullscreen video; it stays null when
        // the fragment is not attached, and showCustomView then does nothing.
        if (getActivity() != null && isAdded()) {
            fullScreenContainer = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // A subclass config wins; on null, long press is enabled with save and share entries and
        // links go through loadUrlFromJs.
        longPressConfig = createLongPressConfig();
        if (longPressConfig == null) {
            longPressConfig = WebViewConfig.builder()
                    .setLongPressEnabled(true)
                    .setShowSave(true)
                    .setShowShare(true)
                    .setUrlHandler(this::loadUrlFromJs).build();
        }
        // Downloads are not handled in-app: the URL is handed to any browsable activity via
        // ACTION_VIEW, and the other arguments are ignored.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            // Every dialog item dismisses the dialog first; only item 1 saves. Glide loads the
            // hit-test extra as a bitmap and the target writes it to the album as JPEG with a
            // toast; a failed load shows the other toast.
            private void saveImage(String position, Dialog dialog, int which) {
                dialog.dismiss();
                if (which == 1) {
                    Glide.with(attachedContext)
                            .asBitmap()
                            .load(position)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    ToastUtils2.show("保存失败");
                                    return false;
                                }

                                // Returning false lets Glide still deliver the bitmap to the
                                // CustomTarget below, which does the save.
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG);
                            ToastUtils2.show("保存成功");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }

            @Override
            public boolean onLongClick(View view) {
                // Shows the dialog only when a config with an enabled long-press option exists,
                // HitTestUtils accepts the hit, and the hit-test extra is non-empty.
                if (webView != null && longPressConfig != null && longPressConfig.getLongPressOption() != null && longPressConfig.getLongPressOption().isEnabled()) {
                    if (!HitTestUtils.canHandleLongPress(webView)) return false;
                    String extra = webView.getHitTestResult().getExtra();
                    boolean isShowSave = longPressConfig.getLongPressOption().isShowSave();
                    boolean isShowShare = longPressConfig.getLongPressOption().isShowShare();
                    if (TextUtils.isEmpty(extra)) {
                        return false;
                    }
                    // One dialog instance is reused; every setting is reapplied on each long press
                    // so it reflects the current hit and config.
                    if (longPressDialog == null) {
                        longPressDialog = new LongPressDialog(getContext());
                    }
                    longPressDialog.setCancelable(true);
                    longPressDialog.setCanceledOnTouchOutside(true);
                    longPressDialog.setWebView(webView);
                    longPressDialog.setExtra(extra);
                    longPressDialog.setShowShare(isShowShare);
                    longPressDialog.setShowSave(isShowSave);
                    longPressDialog.setUrlHandler(longPressConfig.getLongPressOption().getUrlHandler());
                    longPressDialog.setOnItemClickListener((dialog, which) -> saveImage(extra, dialog, which));
                    longPressDialog.showDialog();
                }
                // Always false, including after showing the dialog, so the long click is never
                // reported as consumed.
                return false;
            }
        });
    }

    /**
     * Any exception from the X5 extension is logged and ignored, so video setup cannot abort
     * initWidget.
     */
    public final void configureX5Video() {
        try {
            // The extension is non-null only when the X5 core is in use; otherwise no video
            // parameters are sent.
            if (webView.getX5WebViewExtension() != null) {
                // X5 video playback parameters
                Bundle settings = new Bundle();
                settings.putBoolean("standardFullScreen", false);
                settings.putBoolean("supportLiteWnd", false);
                settings.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", settings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from the latest onShowCustomView, told when the fullscreen view is hidden.
     */
    public IX5WebChromeClient.CustomViewCallback mCallback;

    /**
     * Requires a shown view and a container. Notifies the page first, with errors ignored, then
     * removes the view; the hierarchy listener's removal callback clears customView and restores
     * the window.
     */
    public void exitCustomView() {
        if (customView == null) return;
        if (fullScreenContainer == null) return;
        try {
            if (mCallback != null) {
                mCallback.onCustomViewHidden();
            }
        } catch (Exception ignore) {
        }
        fullScreenContainer.removeView(customView);
    }

    /**
     * Forwards fullscreen, progress, title, file chooser and geolocation events to this fragment;
     * the JS alert, prompt and confirm overrides only call the superclass.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            exitCustomView();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            showCustomView(view, callback);
        }

        // For URLs containing either live-page marker, returns a new 10x10 ARGB_8888 bitmap, which
        // starts fully transparent, as the poster; other pages get the default poster.
        @Override
        public Bitmap getDefaultVideoPoster() {
            String url = webView.getUrl();
            if (url.contains("mapps/LIVE") || url.contains("xhmm-live-h5")) {
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            }
            return super.getDefaultVideoPoster();
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {

            // Returns true in both branches, so the WebView's own chooser is never used; the
            // chosen files reach valueCallback through WebViewUtil.
            if (webView == null) {
                return true;
            }

            WebViewUtil.Companion.onShowFileChooser(BaseWebViewFragment.this, valueCallback, fileChooserParams);
            return true;
        }

        // Skips all work once detached. Progress below 99 re-arms pageLoaded; the first report at
        // 99 or more calls onWebViewPageFinished with an empty URL. That hook can therefore run
        // both from here and from onPageFinished for one load.
        @Override
        public void onProgressChanged(WebView w, int newProgress) {
            super.onProgressChanged(w, newProgress);
            if (getActivity() == null) {
                return;
            }
            BaseWebViewFragment.this.onProgressChanged(newProgress);
            if (newProgress >= 99) {
                if (!pageLoaded) {
                    pageLoaded = true;
                    onWebViewPageFinished(w, "");
                }
            } else {
                pageLoaded = false;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles that appear inside the page URL are not reported; an empty or null title is
            // always reported, as "".
            if (TextUtils.isEmpty(title) || !view.getUrl().contains(title)) {
                onTitleReceived(title == null ? "" : title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Until permission is granted, WebViewUtil handles the prompt and its Kotlin callback
            // sets the flag, returning null as its Unit result.
            if (geoPermissionGranted) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                WebViewUtil.Companion.onGeolocationPermissionsShowPrompt(BaseWebViewFragment.this, origin, callback, () -> {
                    geoPermissionGranted = true;
                    return null;
                });
            }
        }

    };

    public void onTitleReceived(String title) {}

    public XhJsCallback2 jsCallback;


    /**
     * Caching client that handles SSL and load errors, URL overrides, page start and finish, and
     * resource interception; overrides call the superclass where they need its behaviour.
     */
    public final WebViewClient webClient = new WebCacheClient() {

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every SSL error cancels the load; nothing here lets the user continue.
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView videowebview, int errorCode, String description, String failingUrl) {
            super.onReceivedError(videowebview, errorCode, description, failingUrl);
            // Calls the empty onReceivedLoadError hook after the superclass has handled the error.
            onReceivedLoadError();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil2.error(TAG, "shouldOverrideUrlLoading: " + url);
            // Any http or https navigation marks back as possible before routing.
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                updateBackState(true);
            }
            // Payment app schemes and tel: go straight to an ACTION_VIEW intent and are never
            // loaded in the WebView.
            if (url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("weixin://wap/pay?") || url.startsWith("tel:")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.contains("platformapi/startapp") || (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp"))) {
                try {
                    Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the parsed intent to be resolved as a
                    // browsable intent.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when parsing or launching throws, so such URLs are never
                // loaded in the WebView.
                return true;
            } else {
                // Everything else goes through handleUrlOverride, which returns false when the
                // WebView should load the URL itself.
                return handleUrlOverride(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
            // This request-based variant clears pageLoaded, checks no payment schemes and passes
            // every URL to handleUrlOverride; with no request or URL it returns false.
            pageLoaded = false;
            if (webResourceRequest != null) {
                Uri mUri = webResourceRequest.getUrl();
                if (mUri != null) {
                    if (!TextUtils.isEmpty(mUri.toString()) && (mUri.toString().startsWith("http://") || mUri.toString().startsWith("https://"))) {
                        updateBackState(true);
                    }
                    return handleUrlOverride(view, mUri.toString());
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil2.error(TAG, "onPageStarted: " + url);
            // Back state comes from WebView history at each page start, and any floating video is
            // closed.
            updateBackState(view.canGoBack());
            FloatVideoManager.getInstance().close();
        }

        @Override
        public void onPageFinished(WebView view, String loadUrl) {
            if (view == null) return;
            // Requests focus and re-enables the view before notifying the subclass.
            view.requestFocus(View.FOCUS_DOWN);
            view.setEnabled(true);
            LogUtil2.error(TAG, "onPageFinished: " + loadUrl);
            super.onPageFinished(view, loadUrl);
            // After the hook, the page is asked for its body height, then back state is refreshed
            // from history.
            onWebViewPageFinished(webView, loadUrl);
            updateContentHeight();
            updateBackState(webView.canGoBack());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Each layer receives the previous layer's response: the superclass, then
            // LocalMediaResource, then WebCacheManager, whose result is returned.
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            response = LocalMediaResource.Companion.shouldInterceptRequest(response, url);
            return WebCacheManager.getInstance().intercept(attachedContext, response, url);
        }
    };

    public void onReceivedLoadError() {}

    /**
     * Window system UI flags captured on entering fullscreen and restored on exit.
     */
    public int savedUiVisibility;
    public ViewGroup.OnHierarchyChangeListener hierarchyListener;
    public View customView = null;
    public ViewGroup fullScreenContainer;
    /**
     * Creates the listener once and caches it; showCustomView reinstalls it on the content view
     * each time because removal uninstalls it.
     */
    public final ViewGroup.OnHierarchyChangeListener getHierarchyListener() {
        if (hierarchyListener != null) {
            return hierarchyListener;
        }
        hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Saves the current system UI flags before hiding the action bar and navigation
                // keys, so onChildViewRemoved can restore them.
                savedUiVisibility = mActivity.getWindow().getDecorView().getSystemUiVisibility();
                CommonUtil.hideSupportActionBar(mActivity, true, true);
                CommonUtil.hideNavKey(mActivity);
                if (fullScreenHelper == null) {
                    fullScreenHelper = new FullScreenHelper(mActivity);
                }
                fullScreenHelper.setFullScreen(true);
            }

            // Removal uninstalls the listener, clears customView and undoes fullscreen;
            // fullScreenHelper was created in onChildViewAdded, which always runs first for the
            // custom view.
            @Override
            public void onChildViewRemoved(View parent, View child) {
                ((ViewGroup) parent).setOnHierarchyChangeListener(null);
                customView = null;
                fullScreenHelper.setFullScreen(false);
                fullScreenHelper.restore();
                CommonUtil.showSupportActionBar(mActivity, true, true);
                CommonUtil.showNavKey(mActivity, savedUiVisibility);
                StatusBarUtils.restoreStatusBar(mActivity);
            }
        };
        return hierarchyListener;
    }

    public void onFullScreenViewShown(View parent) {

    }

    public void onFullScreenViewHidden(View parent) {

    }

    /**
     * Places the page's video view over the activity content at full size.
     */
    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

        if (fullScreenContainer == null) {
            return;
        }
        // A second request while one view is shown is refused by hiding it at once through the new
        // callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        mCallback = callback;
        customView.setBackgroundColor(Color.BLACK);

        // The listener is installed before addView so the add itself triggers the switch to
        // fullscreen.
        fullScreenContainer.setOnHierarchyChangeListener(getHierarchyListener());
        final ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fullScreenContainer.addView(customView, params);
    }

    public boolean handleUrlOverride(WebView view, String url) {
        String realUrl;
        if (url.startsWith("newtab:")) {
            realUrl = url.substring(7);
        } else {
            realUrl = url;
        }
        // startsWith("http") also matches https, so both reach the browser check.
        if (!realUrl.startsWith("http")) {
            // try to find an app to handle this url
            Intent intent = null;
            try {
                // intent: URLs are parsed and limited to browsable handlers, tel: opens the
                // dialer, and any other scheme is viewed by a browsable activity.
                if (realUrl.startsWith("intent:")) {
                    intent = Intent.parseUri(realUrl, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else if (realUrl.startsWith("tel:")) {
                    intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(realUrl));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(realUrl));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                }
                startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            boolean isNeedOpenByBrowser = BrowserUrlUtils.needOpenInBrowser(realUrl);
            if (isNeedOpenByBrowser) {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(realUrl));
                startActivity(it);
                return true;
            }
        }
        // With the default shouldNavigateInApp false, URLs that parseUrl does not match return
        // false and load in this WebView.
        return parseUrl(view, realUrl, shouldNavigateInApp());
    }

    /**
     * Overridable; true sends ordinary links to an in-app route instead of this WebView.
     */
    public boolean shouldNavigateInApp() {
        return false;
    }

    public X5WebView webView;

    /**
     * One-shot flag so initFontSize applies the stored size only once per fragment.
     */
    public boolean fontSizeNeedsInit = true;
    public FullScreenHelper fullScreenHelper;

    /**
     * Runs script that reports the body height to the "Resize" interface; the result callback is
     * null.
     */
    public final void updateContentHeight() {
        if (webView != null) {
            webView.evaluateJavascript("javascript:Resize.resize(document.body.getBoundingClientRect().height)", null);
        }
    }

    /**
     * Null or unparseable input gives the default: "12" gives 12, "1.5" or "abc" gives
     * defaultValue.
     */
    public final int parseIntOrDefault(String value, int defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public NewsWebJsInterface jsInterface;
    public WebJsBridge appJsBridge;

    public JsBridge2 xhJsBridge;

    public SmartWebViewJavascriptBridge smartJsBridge;

    /**
     * EventBus delivers this on the main thread. Reads the stored size, default 2. When
     * FeatureUtil.isNotHonorDevice() is true the size is applied natively and height remeasured at
     * once; otherwise the page's initJs gets the size and the WIFI_SWITCH flag, and height is
     * remeasured in the script's callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ChangeTextSizeEvent event) {
        if (webView == null) {
            return;
        }
        int currentSize = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
        if (FeatureUtil.isNotHonorDevice()) {
            FontSizeUtils.applyFontSize(currentSize, webView);
            updateContentHeight();
        } else {
            // Example: size 3 with WIFI_SWITCH true builds "javascript:initJs(3,1)".
            int on = SpUtils.getBoolean(getContext(), "WIFI_SWITCH") ? 1 : 0;
            webView.evaluateJavascript("javascript:initJs(" + currentSize + "," + on + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil2.info("fontSize=" + webView.getContentHeight() + "js回调成功---" + s);
                    updateContentHeight();
                }
            });
        }
    }

    /**
     * Applies the same size logic as changeTextSize, but once only, with no height remeasure; the
     * script's result goes to the empty onFontSizeInitialized.
     */
    public void initFontSize() {
        if (fontSizeNeedsInit) {
            fontSizeNeedsInit = false;
            int currentSize = SpUtils.getInt(getContext(), "WORD_SIZE", 2);
            if (FeatureUtil.isNotHonorDevice()) {
                FontSizeUtils.applyFontSize(currentSize, webView);
            } else {
                int on = SpUtils.getBoolean(getContext(), "WIFI_SWITCH") ? 1 : 0;
                webView.evaluateJavascript("javascript:initJs(" + currentSize + "," + on + ")", BaseWebViewFragment::onFontSizeInitialized);
            }
        }
    }

    /**
     * Calls the page's reloadData with the event's param and user id, each placed inside single
     * quotes in the script text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(EntryUserIdEvent event) {
        String javascriptCall = "javascript:reloadData('" + event.getParam() + "','" + event.getUserId() + "')";
        webView.evaluateJavascript(javascriptCall, null);
    }

    /**
     * Overridable; returning null makes initWidget use its default long-press config.
     */
    public WebViewConfig createLongPressConfig() {
        return null;
    }

    /**
     * Config read by the long-press listener; set once in initWidget.
     */
    public WebViewConfig longPressConfig;

    public LongPressDialog longPressDialog = null;


    /**
     * Loads raw HTML with no base URL, so relative links in it have no origin to resolve against.
     */
    public void loadHtmlData(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void hideTitleBar(boolean isHide) {

    }

    public void showLoading(boolean show) {

    }

    public void evaluateJavascript(String url) {
        webView.evaluateJavascript(url, null);
    }

    public void evaluateJavascript(String url, ValueCallback<String> valueCallback) {
        webView.evaluateJavascript(url, valueCallback);
    }

    public void hideLoadingView() {

    }

    /**
     * Whether the shared player was playing at the last pause, under any tag; onResume also checks
     * the tag.
     */
    public boolean wasPlayingVideo = false;

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager fullPlayer = AudioPlayerManager.getManager();
        wasPlayingVideo = fullPlayer.isPlaying();
        // Only pauses playback started under this fragment's tag.
        if (wasPlayingVideo && fullPlayer.getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.pause();
        }
        if (this.webView != null) {
            webView.onPause();
            // The WebView is paused and its timers stopped; the smart bridge is sent status 0 and
            // the JS interface released.
            webView.pauseTimers();
        }
        if (smartJsBridge != null) {
            smartJsBridge.sendStatus(0);
        }
        if (jsInterface != null) {
            jsInterface.release();
        }
    }

    /**
     * Back is consumed in this order: leaving player fullscreen, dismissing the back dialog, then
     * WebView history. False leaves back to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (AudioPlayerManager.backFromFull(attachedContext)) {
            return true;
        }
        if (backDialog != null) {
            backDialog.dismiss();
            return true;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Non-null only while shown; its dismiss listener clears it, so onBackPressed stops consuming
     * back afterwards.
     */
    public MessageDialog backDialog;

    /**
     * The callback gets 0 on cancel and 1 on confirm; text input is ignored.
     */
    public void showBackDialog(String title,
                               String message,
                               String confirm,
                               final Function1<Integer, Unit> callback) {
        backDialog = new MessageDialog.MessageDialogBuilder(mActivity)
                .setTitle(title)
                .setContent(message)
                .setConfirmText(confirm)
                .setOnDialogClickListener(new MessageDialog.DialogClickListener() {
                    @Override
                    public void onCancelClick() {
                        callback.invoke(0);
                    }

                    @Override
                    public void onContentInput(String content) {

                    }

                    @Override
                    public void onConfirmClick() {
                        callback.invoke(1);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        backDialog = null;
                    }
                })
                .build();
        backDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when playback was running at pause and the player's tag matches this
        // fragment's.
        if (wasPlayingVideo && AudioPlayerManager.getManager().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.resume();
        }
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
            // The smart bridge gets status 1 after 100 ms, once the WebView has resumed.
            webView.postDelayed(this::onJsBridgeActive, 100);

        }
    }

    private void onJsBridgeActive() {
        if (smartJsBridge != null) {
            smartJsBridge.sendStatus(1);
        }
    }

    public String jsBridgeCopyShareUrl() {
        return null;
    }

    public void jsBridgeSharePoster() {

    }

    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> callback) {
    }

    public void jsBridgeUpdateVisitCount(@NotNull String type, int count) {

    }

    /**
     * Forwards the scan result text to the page through appJsBridge.
     */
    public void jsBridgeScan() {
        ScanUtils.Companion.scanFromFragment(BaseWebViewFragment.this, this::onScanResult);
    }

    /**
     * Returns null as the Unit result Kotlin's Function1 expects when called from Java.
     */
    private Unit onScanResult(String ret) {
        if (appJsBridge != null) {
            appJsBridge.sendText(ret);
        }
        return null;
    }

    public void jsBridgeSingleShare(ShareInfo shareInfo, SHARE_MEDIA shareMedia) {

    }

    /**
     * Converts bridge share data to ShareInfo and shows the share dialog with both flags false.
     */
    public void jsBridgeShare(ShareData data) {
        ShareInfo shareInfo = ShareInfo.getShareInfo(data);
        ShareUtils.getInstance().showShareDialogWithFlags(requireActivity(), shareInfo, false, false);
    }

    /**
     * Gate for ResizeBridge: the page can resize the WebView only while true.
     */
    public boolean newPaperReset;

    public boolean isNewPaperReset() {
        return newPaperReset;
    }

    public void setNewPaperReset(boolean newPaperReset) {
        this.newPaperReset = newPaperReset;
    }

    /**
     * Overridable; true drops resize requests before they reach the UI thread.
     */
    public boolean shouldSkipResize() {
        return false;
    }

    /**
     * Returns true when the URL was handled here: two URL patterns load in this WebView, ParseUrl
     * may take it, and title-bar jumps go to O2ONavigator or else to the in-app "/main/url" route.
     * Any other URL returns false.
     */
    public boolean parseUrl(WebView view, String url, boolean sourceFromTitleBarJump) {
        if (url.contains("/safeCenter/cancellationAccount")) {
            view.loadUrl(url);
            return true;
        }
        if(url.contains("https://cdn.xylink.com/h5/meeting/mobile-members/mobile-members.html")) {
            view.loadUrl(url);
            return true;
        }
        // ParseUrl gets the first chance at every URL not matched above.
        if (ParseUrl.Companion.parse(attachedContext, url)) {
            return true;
        }
        // The route gets a WebBean with type 4 and getHtmlTitle true; true is returned whether
        // O2ONavigator or the route took the URL.
        if (sourceFromTitleBarJump) {
            if (!O2ONavigator.handleClientUrl(attachedContext, url)) {
                ARouter.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", url))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the same in-app route as parseUrl, but without the getHtmlTitle flag.
     */
    public void openUrl(String url) {
        ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", url))
                .navigation();
    }

    /**
     * A result of 0 selects the default layout in getLayoutId.
     */
    public abstract int getContentView();

    @Override
    public int getLayoutId() {
        // Falls back to fragment_base_webview when the subclass returns 0.
        int contentId = getContentView();
        return contentId == 0 ? R.layout.fragment_base_webview : contentId;
    }

    /**
     * Called with each progress value while attached.
     */
    public abstract void onProgressChanged(int newProgress);

    /**
     * Called from onProgressChanged with an empty URL and from onPageFinished with the loaded URL,
     * so it can run twice for one load.
     */
    public abstract void onWebViewPageFinished(WebView w, String url);

    public void hideProgressBar() {

    }

    public void showShareButton(boolean isVisible) {

    }

    public void finishActivity() {
        if (null != mActivity) {
            mActivity.finish();
        }
    }

    /**
     * Steps back one page in WebView history, or finishes the activity when there is none.
     */
    public void goBackUntilFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    /**
     * Releases the player only when its tag matches; the floating video is closed, bridges
     * detached and dropped, the smart bridge sent status 2, and the WebView destroyed before the
     * superclass runs.
     */
    @Override
    public void onDestroy() {
        if (AudioPlayerManager.getManager().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.releaseAll();
        }
        FloatVideoManager.getInstance().close();
        if (jsInterface != null) {
            jsInterface.detachContext();
            jsInterface = null;
        }
        if (xhJsBridge != null) {
            xhJsBridge = null;
        }

        if (smartJsBridge != null) {
            smartJsBridge.sendStatus(2);
            smartJsBridge.setStatusCallback(null, null);
            smartJsBridge = null;
        }
        if (webView != null) {
            // Detaches the WebView by removing every child of its parent, so any sibling views are
            // removed too.
            ViewParent parent = webView.getParent();
            if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only unregisters when registered, so a fragment that never registered does not call
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    public HashMap<String, String> parseQueryParams(String queryString) {
        HashMap<String, String> params = new HashMap<>();
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        urlQuerySanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        urlQuerySanitizer.parseUrl(queryString == null ? "" : queryString);
        Set<String> sets = urlQuerySanitizer.getParameterSet();
        if (!sets.isEmpty()) {
            Set<String> paramSets = new TreeSet<>(sets);
            for (String key : paramSets) {
                params.put(key, urlQuerySanitizer.getValue(key));
            }
        }
        return params;
    }
}
