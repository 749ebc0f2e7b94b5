/*
 * Shows one web page in an X5 web view and shapes the toolbar, status bar and loading views around
 * it. The fragment is built through the router with a WebBean and an optional getHtmlTitle flag.
 * initWidget reads these once per view, sets the toolbar by the bean's type, lets query parameters
 * in the URL override those choices, then loads the page or shows a network error. Toolbar clicks
 * share, close or go back; share data comes from the page through JavaScript, from
 * updateShareData, or from the bean. EventBus events swap or reload the URL, queue a URL for the
 * next resume, or sign the user out and restart the main screen.
 */
package com.dravator.basic.main.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.location.LocationHelper;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.UrlChecker;
import com.dravator.basic.core.widget.web.LocalHtmlManager;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshUrlEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.activity.MainActivity;

import advert.EditionChecks;
import app.api.UserApi;
import auth.UserSession;
import dialog.MessageDialog;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import callback.ActivityNavigationCallback;
import rx.ResultObserver;
import store.PreferenceStore;
import io.reactivex.schedulers.Schedulers;
import app.news.comment.TextLinkSpan;
import click.guard.ClickGuard;
import click.guard.ToastUtils2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The path matches the one both newInstance methods build, so they get an instance of this class
 * with the bean and flag in its arguments.
 */
@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {
    /**
     * Prefix of the preference key that records whether the privacy notice was accepted for a URL,
     * combined as prefix + "-" + url in showPrivacyDialog.
     */
    private static final String MESSAGE_DIALOG_SHOWN_PREFIX = "openPage";
    /**
     * The privacy link in the notice first probes this address and opens it only if UrlChecker
     * reports it reachable.
     */
    private static final String PRIVACY_POLICY_URL = "https://mobile.news.example/html/privacyStatement.html";
    /**
     * Fallback privacy address, opened when the first one is reported unreachable.
     */
    private static final String PRIVACY_POLICY_URL_NEW = "https://www.news.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
    /**
     * A URL that starts with this prefix is rewritten by resolveShareUrl before it is shared.
     */
    private static final String WXLIVEIDVALUE = "MediaConvergenceXinhua-LIVE";
    /**
     * Set from the hgWebShareTitle query parameter; when it is non-empty it replaces the page
     * title in shares built by click.
     */
    public String customShareTitle;
    @BindView(R2.id.app_bar_layout)
    public FrameLayout appBarLayout;
    public EmptyLayout emptyLayout;
    /**
     * When true, titles reported by the page replace the title bar text (see onTitleReceived);
     * read from the arguments in initWidget.
     */
    public boolean getHtmlTitle;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    /**
     * Floating back button over the page, created lazily by addBackLinkButton; a null value means
     * none is tracked, so updateBackState leaves it alone.
     */
    public ImageView mBackImageView;
    @BindView(R2.id.mLayout)
    public FrameLayout mLayout;
    /**
     * Held in a field so the dialog's show listener can reach its content view to make the policy
     * link clickable.
     */
    public MessageDialog messageDialog;
    /** 页面容器 */
    @BindView(R2.id.page_container)
    public RelativeLayout pageContainer;

    /** 收到的待加载url，在onResume时加载 */
    public String pendingUrl;

    @BindView(R2.id.pWeb)
    public ProgressBar progressBar;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.right_layout)
    public LinearLayout right_layout;
    public ShareInfo shareInfo;
    /**
     * Reports a finished share back to the page, but only for the two WEIXIN targets; results for
     * any other target are dropped.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The nested checks return early unless the target is WEIXIN or WEIXIN_CIRCLE.
            if (share_media != SHARE_MEDIA.WEIXIN) {
                if (share_media != SHARE_MEDIA.WEIXIN_CIRCLE) {
                    return;
                }
            }
            // 通知页面分享成功，返回值不处理
            webView.evaluateJavascript("javascript:shareSuccessCallback()", value -> {
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable th) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    @BindView(R2.id.share_btn)
    public ImageButton share_btn;
    public boolean showLeftBack;
    @BindView(R2.id.titleTv)
    public TextView titleTv;
    /**
     * Guards initWidget so the view is set up and the page loaded only once per view;
     * onDestroyView resets it so a recreated view is set up again.
     */
    public boolean uiInited;
    /**
     * Page description from the arguments; its type selects the toolbar layout and click actions,
     * and its URL is what load, reload and share use.
     */
    public WebBean webBean;

    public final void showAppBar() {
        this.appBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the button at most once, since a second call returns at the null check. It starts
     * hidden and only shows when updateBackState reports web history. A click steps back in the
     * page, or hides the button when there is nothing left to go back to.
     */
    public void addBackLinkButton() {
        if (this.mBackImageView != null) {
            return;
        }
        this.mBackImageView = new ImageView(this.mContext);
        this.mBackImageView.setImageResource(R.drawable.ic_back_link_channel);
        this.mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UrlFragment.this.webView.canGoBack()) {
                    UrlFragment.this.webView.goBack();
                } else if (UrlFragment.this.mBackImageView != null) {
                    UrlFragment.this.mBackImageView.setVisibility(View.GONE);
                }
            }
        });
        // WRAP_CONTENT in both directions. ALIGN_PARENT_BOTTOM puts the button in the bottom-left
        // corner.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 16dp from the left edge and 20dp from the bottom.
        layoutParams.setMargins(SizeUtils.dp2px(16.0f), 0, 0, SizeUtils.dp2px(20.0f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.pageContainer.addView(this.mBackImageView, layoutParams);
        this.mBackImageView.setVisibility(View.GONE);
    }

    /**
     * Returning true tells the host that the press was used to go back in the web history; false
     * lets the host handle it, for example by closing.
     */
    @Override
    public boolean onBackPressed() {
        if (this.webView == null || !this.webView.canGoBack()) {
            return false;
        }
        this.webView.goBack();
        return true;
    }

    /**
     * Keeps the floating back button in step with the web view's history: visible when it can go
     * back, gone otherwise.
     */
    @Override
    public void updateBackState(boolean canBack) {
        super.updateBackState(canBack);
        if (this.mBackImageView != null) {
            this.mBackImageView.setVisibility(canBack ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Page titles reach the title bar only when getHtmlTitle was requested, the fragment is
     * attached, and the bean's type is not 9.
     */
    @Override
    public void onTitleReceived(String title) {
        super.onTitleReceived(title);
        if (this.getHtmlTitle && getActivity() != null && this.webBean.getType() != 9) {
            this.titleTv.setText(title);
        }
    }

    /**
     * Runs on account cancellation. It reports the device and location first, clears the stored
     * user, then restarts the main screen one second later, posted on the web view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent cancellationEvent) {
        if (cancellationEvent != null) {
            uploadReporterInfo();
            UserSession.getInstance().updateUserInfo(null);
            this.webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UrlFragment.this.restartMainAfterCancellation();
                }
            }, 1000);
        }
    }

    /**
     * Turns cookies on, then drops session cookies and all stored cookies; onDestroy calls it for
     * type 6 pages.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(requireContext());
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        instance.removeAllCookie();
    }

    /**
     * Posts a LoginSuccessEvent carrying null so subscribers refresh for the signed-out state,
     * then opens the main route with the cancellation flag, using fade animations.
     */
    private void restartMainAfterCancellation() {
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        ARouter.getInstance().build("/main/main").withBoolean("cancellation", true).withTransition(R.anim.fade_in, R.anim.fade_out).navigation(this.mActivity, new ActivityNavigationCallback(this.mActivity));
    }

    /**
     * Dispatches by button id. The right button shares the bean (type 1) or finishes the activity.
     * The left button opens the main route (type 2) or goes back through the history until the
     * screen closes. The share button picks its data by type and by what is already known.
     */
    @OnClick({R2.id.right_btn, R2.id.left_btn, R2.id.share_btn})
    public void click(View view) {
        ShareInfo shareInfo2;
        int id = view.getId();
        if (id != R.id.right_btn) {
            if (id != R.id.left_btn) {
                if (id == R.id.share_btn) {
                    // For types 6, 8, 10, 11 and 12 the share data is asked from the page through
                    // getShareParams(); ShareParamsCallback opens the dialog when the reply
                    // arrives.
                    if (this.webBean.getType() == 6 || this.webBean.getType() == 8 || this.webBean.getType() == 10 || this.webBean.getType() == 11 || this.webBean.getType() == 12) {
                        if (this.mActivity != null) {
                            this.webView.evaluateJavascript("javascript:getShareParams()", new ShareParamsCallback());
                        }
                    } else if (this.webBean != null && this.mActivity != null && (shareInfo2 = this.shareInfo) != null) {
                        if (TextUtils.isEmpty(shareInfo2.getShareUrl())) {
                            this.shareInfo.setShareUrl(this.webBean.getUrl());
                        }
                        ShareUtils.getInstance().setShareListener(this.shareListener);
                        ShareUtils.getInstance().showShareDialogWithSize(this.mActivity, this.shareInfo, false);
                    } else if (this.webBean != null && this.mActivity != null) {
                        ShareInfo shareInfo3 = new ShareInfo();
                        shareInfo3.setShareUrl(resolveShareUrl());
                        if (TextUtils.isEmpty(this.customShareTitle)) {
                            shareInfo3.setShareTitle(this.webView.getTitle());
                        } else {
                            shareInfo3.setShareTitle(this.customShareTitle);
                        }
                        ShareUtils.getInstance().setShareListener(this.shareListener);
                        ShareUtils.getInstance().showShareDialogWithSize(this.mActivity, shareInfo3, false);
                    }
                }
            } else if (this.webBean.getType() == 2) {
                ARouter.getInstance().build("/main/main").withTransition(R.anim.fade_in, R.anim.fade_out).navigation(getContext(), new ActivityNavigationCallback(getContext()));
            } else {
                goBackUntilFinish();
            }
        } else if (this.webBean.getType() == 1) {
            ShareInfo shareInfo4 = new ShareInfo();
            shareInfo4.setShareUrl(this.webBean.getUrl());
            shareInfo4.setShareTitle(this.webBean.getTitle());
            shareInfo4.setShareSummary(this.webBean.getTitle());
            ShareUtils.getInstance().showShareSheet(this.mActivity, shareInfo4);
        } else {
            this.mActivity.finish();
        }
    }

    /** 直播本地页面分享时换成线上地址 */
    public final String resolveShareUrl() {
        // Only a media-convergence URL that starts with the live prefix is rewritten, and replace
        // swaps each occurrence of the prefix. For example, prefix + "?id=7" becomes the fixed
        // live page address + "?id=7"; any other URL is returned unchanged.
        String url = this.webBean.getUrl();
        if (LocalHtmlManager.INSTANCE.isMediaConvergenceUrl(url) && url.startsWith(WXLIVEIDVALUE)) {
            return url.replace(WXLIVEIDVALUE, "https://mobile.news.example/statics/live-h5/index.html");
        }
        return url;
    }

    /** 从页面获取分享参数后弹出分享框 */
    class ShareParamsCallback implements ValueCallback<String> {
        ShareParamsCallback() {
        }

        @Override
        public void onReceiveValue(final String json) {
            // Moves to the UI thread before building the dialog, because the script result is
            // delivered through a callback.
            UrlFragment.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or empty reply shows nothing. A reply that isn't a JSON object throws
                    // JSONException, which is only printed, so no dialog appears.
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject shareParams = new JSONObject(json);
                            // optString returns "" for a missing key, so absent fields become
                            // empty strings rather than nulls.
                            String shareLink = shareParams.optString("shareLink");
                            String shareTitle = shareParams.optString("shareTitle");
                            String description = shareParams.optString("description");
                            String shareImage = shareParams.optString("shareImage");
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.setShareUrl(shareLink);
                            shareInfo.setShareTitle(shareTitle);
                            shareInfo.setShareSummary(description);
                            shareInfo.setSharePic(shareImage);
                            ShareUtils.getInstance().setShareListener(UrlFragment.this.shareListener);
                            ShareUtils.getInstance().showShareDialogWithSize(UrlFragment.this.mActivity, shareInfo, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the fragment through the router with the bean under "web_bean"; getHtmlTitle is then
     * absent, and getBoolean reads it as false.
     */
    public static UrlFragment newInstance(WebBean webBean) {
        return (UrlFragment) ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", webBean).navigation();
    }

    /**
     * getHtmlTitle sets the field of that name, letting page titles replace the title bar text.
     */
    public static UrlFragment newInstance(WebBean webBean, boolean getHtmlTitle) {
        // Both values land in the fragment's arguments, where initWidget reads them back.
        return (UrlFragment) ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", webBean).withBoolean("getHtmlTitle", getHtmlTitle).navigation();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Shows the floating back button from the start when the bundle asks for it;
        // addBackLinkButton is called in initWidget.
        this.showLeftBack = bundle.getBoolean("SHOW_LEFT_BACK", false);
    }

    /**
     * The order matters: the bean must be read from the arguments before setupToolbarForType and
     * loadCurrentUrl, because both read its type and URL.
     */
    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        if (!this.uiInited) {
            this.uiInited = true;
            if (getArguments() != null) {
                this.webBean = (WebBean) getArguments().getParcelable("web_bean");
                this.getHtmlTitle = getArguments().getBoolean("getHtmlTitle");
            }
            // The web view and empty layout are looked up by hand, not through bindings, and
            // assigned before setupToolbarForType, which touches both through applyUrlParams.
            this.webView = (X5WebView) this.rootView.findViewById(R.id.webView);
            this.emptyLayout = (EmptyLayout) this.rootView.findViewById(R.id.empty_view);
            this.emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlFragment.this.onEmptyLayoutClick(view);
                }
            });
            if (this.showLeftBack) {
                addBackLinkButton();
            }
            setupToolbarForType();
            // The progress bar's drawable follows the theme: blue in the solemn style, red
            // otherwise.
            this.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.mContext, AppThemeInstance.getInstance().isSolemnStyle() ? R.drawable.layer_web_color_progressbar_blue : R.drawable.layer_web_color_progressbar_red));
            loadCurrentUrl();
            KeyboardUtils.fixAndroidBug5497(this.mActivity);
        }
        // Logs whether the X5 extension is present; this runs on every initWidget call, even when
        // setup is skipped.
        Log.e("getX5WebViewExtension", "X5内核是否加载成功" + (this.webView.getX5WebViewExtension() != null));
    }

    /**
     * Tapping the empty or error layout retries the bean's current URL, which may have been
     * updated by onWebViewPageFinished or RefreshUrlEvent.
     */
    private void onEmptyLayoutClick(View view) {
        if (this.webView != null && !TextUtils.isEmpty(this.webBean.getUrl())) {
            this.webView.loadUrlWithTheme(this.webBean.getUrl(), true);
        }
    }

    /** 根据url中的参数调整页面 */
    public void applyUrlParams(String url) {
        // A null or empty URL changes nothing. Media-convergence URLs lose the share button and
        // progress bar; parameters are then applied in the map's iteration order, each key on its
        // own.
        if (!TextUtils.isEmpty(url)) {
            if (LocalHtmlManager.INSTANCE.isMediaConvergenceUrl(url)) {
                this.share_btn.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);
                // Live pages get an opaque black background and a
                // 220-unit loading image in the empty layout, instead of the normal progress bar.
                if (url.contains("-LIVE")) {
                    this.webView.setBackgroundColor(Color.BLACK);
                    this.emptyLayout.setBackgroundColor(Color.BLACK);
                    ImageView img = this.emptyLayout.getImg();
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.width = SizeUtils.dp2px(220.0f);
                    img.setLayoutParams(layoutParams);
                    Glide.with(this.mContext).asGif().load(R.drawable.ic_loading_new_live).into(img);
                    // Error type 24 marks the live loading state; onWebViewPageFinished checks for
                    // it to hide the loader with a delay.
                    this.emptyLayout.setErrorType(24);
                }
            }
            HashMap<String, String> hashMap = parseQueryParams(url);
            for (String key : hashMap.keySet()) {
                String value = hashMap.get(key);
                if (TextUtils.equals(key, "hideTopView")) {
                    if (TextUtils.equals("1", value)) {
                        // hideTitleBar(false) hides the app bar, so hideTopView=1 hides it and any
                        // other value shows it.
                        hideTitleBar(false);
                    } else {
                        showAppBar();
                    }
                    // These status bar checks look at the raw URL text, not the parsed map, and
                    // run only when a hideTopView key is present. With
                    // "?hideTopView=1&showStatusBar=1" the bar is hidden and the status bar is
                    // fitted onto the page container. The lowercase spelling counts only when the
                    // edition is neither W nor X.
                    if (url.contains("showStatusBar=1") || (!EditionChecks.isEditionWOrX() && url.contains("showstatusbar=1"))) {
                        StatusBarUtils.fitStatusBar(this.mContext, this.pageContainer);
                    }
                    if (url.contains("statusBarStyle")) {
                        // statusBarStyle=2 selects the alternate style; any other statusBarStyle
                        // value selects the default one.
                        if (url.contains("statusBarStyle=2")) {
                            StatusBarUtils.applyAlternateStatusBarStyle(getActivity());
                        } else {
                            StatusBarUtils.applyDefaultStatusBarStyle(getActivity());
                        }
                    }
                } else if (TextUtils.equals(key, "showOutlinkMenu")) {
                    if (!TextUtils.equals("1", value)) {
                        this.share_btn.setVisibility(View.GONE);
                    } else {
                        this.share_btn.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(key, "showXHBack")) {
                    // A value other than "1" only drops the reference, so updateBackState no
                    // longer toggles any floating button.
                    if (TextUtils.equals("1", value)) {
                        addBackLinkButton();
                    } else {
                        this.mBackImageView = null;
                    }
                } else if (TextUtils.equals(key, "hgWebShareTitle")) {
                    if (!TextUtils.isEmpty(value)) {
                        this.customShareTitle = value;
                    }
                } else if (TextUtils.equals(key, "hideProgressBar")) {
                    if (TextUtils.equals("1", value)) {
                        hideProgressBar();
                    }
                } else if (TextUtils.equals(key, "show_attention") && TextUtils.equals("1", value)) {
                    showPrivacyDialog(url);
                }
            }
        }
    }

    /** 第三方链接的隐私提示，每个url同意后不再弹出 */
    public final void showPrivacyDialog(String url) {
        // The key is built per URL: for "X" it is "openPage-X", so accepting the notice on one URL
        // does not hide it for another.
        String shownKey = MESSAGE_DIALOG_SHOWN_PREFIX + "-" + url;
        if (!new PreferenceStore().getBoolean(shownKey, false)) {
            // The notice text embeds the app name from resources; its closing 《隐私政策》 is turned
            // into a link in onShow.
            String format = String.format("信息共享：当您使用服务板块里面的第三方链接时，%s" + "app仅提供第三方服务功能，不会收集您的相关信息，" + "但不排除第三方服务链接存在收集个人信息的行为，" + "您可以拒绝访问。 详见《隐私政策》。", getString(R.string.app_name));
            this.messageDialog = new MessageDialog.MessageDialogBuilder(this.mActivity).setTitle("温馨提示").setContent(format).setConfirmText("同意").setOnDialogClickListener(new MessageDialog.DialogClickListener() {
                @Override
                public void onCancelClick() {
                    // Declining closes the page through finishActivity, which does nothing when
                    // the host is MainActivity.
                    UrlFragment.this.finishActivity();
                }

                @Override
                public void onConfirmClick() {
                    // Only confirming stores the flag, so dismissing without a choice shows the
                    // notice again on the next load.
                    new PreferenceStore().putBoolean(shownKey, true);
                }

                @Override
                public void onContentInput(String content) {
                }
            }).setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    TextView messageView = UrlFragment.this.messageDialog.getContentTextView();
                    SpannableString spannableString = new SpannableString(format);
                    // 《隐私政策》可点击
                    int lastIndexOf = format.lastIndexOf("隐私政策") - 1;
                    spannableString.setSpan(new TextLinkSpan(UrlFragment.this.mContext, view -> onPrivacyLinkClick(view)), lastIndexOf, lastIndexOf + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    messageView.setText(spannableString);
                    // LinkMovementMethod makes the span clickable, and a transparent highlight
                    // avoids a colored flash when it is tapped.
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    messageView.setHighlightColor(Color.TRANSPARENT);
                }

                private void onPrivacyLinkClick(View view) {
                    // Fast repeated taps are ignored, so only one reachability check and
                    // navigation start per tap burst.
                    if (!ClickGuard.isFastClick()) {
                        UrlChecker.checkUrlAsync(PRIVACY_POLICY_URL, reachable -> openPrivacyPolicy(reachable));
                    }
                }

                private void openPrivacyPolicy(boolean reachable) {
                    // Opens the policy as a type 13 page with page titles on, which
                    // setupToolbarForType shows with only a close button.
                    ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(13, null, reachable ? UrlFragment.PRIVACY_POLICY_URL : UrlFragment.PRIVACY_POLICY_URL_NEW)).withBoolean("getHtmlTitle", true).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(UrlFragment.this.getContext());
                }
            }).build();
            this.messageDialog.showDialog();
        }
    }

    /**
     * Resets the left button to an invisible back icon, then applies the type's layout; types not
     * listed in the switch keep those defaults. applyUrlParams runs last, so URL parameters
     * override what the type chose.
     */
    public void setupToolbarForType() {
        StatusBarUtils.fitStatusBar(this.mContext, this.appBarLayout);
        this.leftBtn.setVisibility(View.INVISIBLE);
        this.leftBtn.setImageResource(R.drawable.ic_back_black);
        switch (this.webBean.getType()) {
            case 1:
                this.leftBtn.setVisibility(View.VISIBLE);
                this.rightBtn.setVisibility(View.VISIBLE);
                this.rightBtn.setImageResource(R.drawable.ic_share_black);
                break;
            case 2:
            case 17:
                this.leftBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Type 3 hides the whole app bar.
                this.appBarLayout.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                this.leftBtn.setVisibility(View.VISIBLE);
                this.rightBtn.setImageResource(R.drawable.ic_close_black);
                this.rightBtn.setVisibility(View.VISIBLE);
                this.share_btn.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 8:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
                this.leftBtn.setVisibility(View.VISIBLE);
                this.leftBtn.setImageResource(R.drawable.ic_back_black);
                this.share_btn.setImageResource(R.drawable.ic_share_black);
                this.share_btn.setVisibility(View.VISIBLE);
                break;
            case 9:
                this.leftBtn.setVisibility(View.INVISIBLE);
                this.leftBtn.setImageResource(R.drawable.ic_back_black);
                this.rightBtn.setVisibility(View.VISIBLE);
                this.rightBtn.setImageResource(R.drawable.ic_close_black);
                this.share_btn.setVisibility(View.VISIBLE);
                break;
            case 13:
                this.leftBtn.setVisibility(View.INVISIBLE);
                this.rightBtn.setImageResource(R.drawable.ic_close_black);
                this.rightBtn.setVisibility(View.VISIBLE);
                break;
            case 14:
                // Type 14 hides every toolbar button with GONE rather than INVISIBLE.
                this.leftBtn.setVisibility(View.GONE);
                this.rightBtn.setImageResource(R.drawable.ic_close_black);
                this.rightBtn.setVisibility(View.GONE);
                this.share_btn.setVisibility(View.GONE);
                break;
            case 18:
                this.leftBtn.setVisibility(View.VISIBLE);
                this.rightBtn.setImageResource(R.drawable.ic_close_black);
                this.rightBtn.setVisibility(View.VISIBLE);
                this.share_btn.setVisibility(View.GONE);
                break;
        }
        // The back's word shows as the back does (it may be only invisible); the right button's word says that it
        // shares on type 1 and closes on the others
        this.rootView.findViewById(R.id.tv_left_word).setVisibility(this.leftBtn.getVisibility());
        ((TextView) this.rootView.findViewById(R.id.tv_right_word)).setText(this.webBean.getType() == 1 ? R.string.audio_detail_share : R.string.layout_close);
        if (!TextUtils.isEmpty(this.webBean.getTitle())) {
            this.titleTv.setText(this.webBean.getTitle());
            this.titleTv.setVisibility(View.VISIBLE);
            // Pages with either of these two fixed titles never show the share button, unless URL
            // parameters turn it back on.
            if (TextUtils.equals(this.webBean.getTitle(), "安全中心") || TextUtils.equals(this.webBean.getTitle(), "积分排行")) {
                this.share_btn.setVisibility(View.GONE);
            }
        }
        applyUrlParams(this.webBean.getUrl());
    }

    /**
     * Only stores the URL; onResume loads it once the user is signed in with a phone number and
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent loadUrlEvent) {
        if (loadUrlEvent != null) {
            this.pendingUrl = loadUrlEvent.getUrl();
        }
    }

    /**
     * An empty URL shows a toast and closes the activity. With no network the web view is hidden
     * and the network error layout shown. Otherwise the page loads with the theme applied.
     */
    public void loadCurrentUrl() {
        if (TextUtils.isEmpty(this.webBean.getUrl())) {
            ToastUtils2.show(R.string.url_empty);
            this.mActivity.finish();
        } else if (NetWorkUtil.getNetType(this.mActivity) == NetWorkUtil.NetType.NONE) {
            this.webView.setVisibility(View.GONE);
            this.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            this.progressBar.setVisibility(View.GONE);
        } else {
            this.webView.setVisibility(View.VISIBLE);
            // The bridge check runs just before the load, so the page starts without the bridge
            // when its URL matches.
            removeJsBridge();
            this.webView.loadUrlWithTheme(this.webBean.getUrl(), true);
        }
    }

    public final void removeJsBridge() {
        // Only URLs that contain this host string lose the "jsInterface" object; all other pages
        // keep it.
        if (this.webBean != null && !TextUtils.isEmpty(this.webBean.getUrl()) && this.webBean.getUrl().contains("t1.a-map.link")) {
            this.webView.removeJavascriptInterface("jsInterface");
        }
    }

    /**
     * Stores share data for the share button; click prefers it over building a share from the bean
     * when the type does not ask the page.
     */
    public void updateShareData(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public void showShareButton(boolean isVisible) {
        super.showShareButton(isVisible);
        this.share_btn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Pausing the view and its timers stops page scripts and media while the fragment is hidden.
     * The visibility dispatch tells the page it went out of view.
     */
    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (this.webView != null) {
            this.webView.onPause();
            this.webView.pauseTimers();
            this.webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
    }

    public final void uploadReporterInfo() {
        // The report is sent only for editions H and G; on others cancellation skips it.
        if (EditionChecks.isEditionHOrG()) {
            ReporterUploadParams reporterUploadParams = new ReporterUploadParams();
            reporterUploadParams.setDeviceToken(PushManager.getInstance().getClientid(this.mContext));
            reporterUploadParams.setLatitude(String.valueOf(LocationHelper.getInstance().getLatitude()));
            reporterUploadParams.setLongitude(String.valueOf(LocationHelper.getInstance().getLongitude()));
            // The token is attached only when the session holds token info; the other fields are
            // always set.
            TokenInfoBean tokenInfo = UserSession.getInstance().getUserInfo().getTokenInfo();
            if (tokenInfo != null) {
                reporterUploadParams.setToken(tokenInfo.getToken());
            }
            // The request runs on the IO scheduler with results on the main thread; errors are
            // only printed, and the reply is ignored.
            RetrofitManager.getInstance().create(UserApi.class).cancelLocation(reporterUploadParams.getMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onCancelLocationFinished()).subscribe(new ResultObserver<CommonResponse>() {
                @Override
                public void onError(Throwable th) {
                    th.printStackTrace();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(CommonResponse commonResponse) {
                }
            });
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Undoes onPauseLoaded's view pause and visibility change when the fragment is shown
        // again.
        if (this.webView != null) {
            this.webView.onResume();
            this.webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    /**
     * No-op run from doFinally once the location cancel request ends, whether it succeeded or
     * failed.
     */
    public static void onCancelLocationFinished() throws Exception {
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingUrl is cleared once loaded, so later resumes keep the user's navigation.
        // Without a user id, or without phone and id, login is started instead.
        if (!TextUtils.isEmpty(this.pendingUrl) && this.webView != null) {
            // Without a login the pending URL stays set, so it is tried again on the resume after
            // the login screen returns.
            if (!UserSession.getInstance().hasUserId()) {
                AppNavigator.startLogin(this.mActivity);
            } else if (!UserSession.getInstance().hasPhoneAndId()) {
                AppNavigator.startLogin(this.mActivity);
            } else {
                this.webView.loadUrl(this.pendingUrl);
                this.pendingUrl = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Type 6 pages drop all cookies when the fragment is destroyed.
        if (this.webBean != null && this.webBean.getType() == 6) {
            clearCookies();
        }
        // Share results arriving after the fragment is gone find no listener.
        this.shareListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets initWidget set everything up again if the view is recreated.
        this.uiInited = false;
    }

    /**
     * Updates only while the bar is still visible, so once a value of 100 or more hides it, later
     * progress leaves it hidden. For example, 40 shows the bar at 40%, and 100 hides it.
     */
    @Override
    public void onProgressChanged(int i) {
        if (NetWorkUtil.getNetType(this.mActivity) != NetWorkUtil.NetType.NONE && this.progressBar.getVisibility() == View.VISIBLE) {
            this.progressBar.setProgress(i);
            this.progressBar.setVisibility(i >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        this.progressBar.setVisibility(View.GONE);
        if (NetWorkUtil.getNetType(this.mActivity) != NetWorkUtil.NetType.NONE) {
            // The live loader (error type 24) stays for two more seconds after the page finishes
            // and is then hidden if still shown; other loaders hide at once. With no network the
            // error layout is left in place.
            if (this.emptyLayout.getErrorType() == 24) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (UrlFragment.this.emptyLayout.getVisibility() == View.VISIBLE) {
                            UrlFragment.this.emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
            }
        }
        // For type 6, once the page has navigated (it has history), its URL is kept in the bean,
        // so retries and refreshes reload the current page rather than the first one.
        if (this.webBean.getType() == 6 && view.canGoBack() && !TextUtils.isEmpty(url)) {
            this.webBean.setUrl(url);
        }
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        this.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideTitleBar(boolean visible) {
        super.hideTitleBar(visible);
        this.appBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads only when the event names this fragment instance, so other open web fragments ignore
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent refreshEvent) {
        if (refreshEvent != null && refreshEvent.getFragment() == this) {
            this.webView.reload();
        }
    }

    /**
     * Stores the new URL in the bean before loading, so later retries from the empty layout use it
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(RefreshUrlEvent refreshUrlEvent) {
        if (refreshUrlEvent != null && refreshUrlEvent.getFragment() == this) {
            this.webBean.setUrl(refreshUrlEvent.getUrl());
            onRefresh(this.webBean);
        }
    }

    /**
     * A null bean or an empty URL is ignored; otherwise the URL loads with the theme applied.
     */
    public void onRefresh(WebBean webBean2) {
        if (webBean2 != null && !TextUtils.isEmpty(webBean2.getUrl())) {
            this.webView.loadUrlWithTheme(webBean2.getUrl(), true);
        }
    }

    /**
     * Inside MainActivity the page is a hosted fragment, so closing requests are ignored and the
     * main screen stays open.
     */
    @Override
    public void finishActivity() {
        if (!(this.mActivity instanceof MainActivity)) {
            super.finishActivity();
        }
    }
}
