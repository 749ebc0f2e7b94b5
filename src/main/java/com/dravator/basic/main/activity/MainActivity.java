/*
 * Runs the app's main screen: a tab pager that cannot be swiped, a bottom indicator built from the
 * theme's foot list, and an optional center button. On start it applies cached site info, which
 * leads to popup, floating-entry and app-update checks. Push, share-platform, analytics and
 * permission setup follow through a chain of delayed posts. Incoming intents carrying push
 * payloads, notification messages, scheme URIs or tab positions are handled on creation and again
 * in onNewIntent. EventBus handlers turn app-wide events into presenter calls for points, counts
 * and user info, and the nested tab listener, held through a weak reference, switches tabs and
 * restores short-video styling.
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.AppUtils;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.vector.update_app.UpdateAppBean;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.ApiConstants;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.CollaborativeService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.SignInfoSubmitter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.web.LocalHtmlManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.fragment.MainCanKaoFragment;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.fragment.MainYiWuFragment;
import com.dravator.basic.main.fragment.ReadNewsFragment;
import com.dravator.basic.main.utils.OnlineIntegralManager;
import com.dravator.basic.main.utils.UpdateAppUtil;
import com.dravator.client.ClientUtils;
import com.dravator.client.utils.WebViewPool;
import com.dravator.xinhuasdk.utils.FileUtils;

import advert.EditionChecks;
import advert.FeatureUtil;
import advert.RxLifecycleUtils;
import advert.UnreadCounter;

import statistics.StatisticsManager;
import statistics.UserIdProvider;

import app.adapter2.MainNavigatorAdapter;
import app.adapter2.MainTabPagerAdapter;
import app.api.UserApi;
import app.local.LocalDataManager;
import app.ui.ElderGuideDialog;
import app.ui.StreetGuildDialog;

import app.event.ResumeRefreshEvent;

import audioplayer.AudioPlayerManager;

import auth.UserSession;

import click.guard.AppConfig;
import click.guard.AppContext;
import click.guard.DensityUtils;
import click.guard.LogUtil2;
import click.guard.LogUtils;
import click.guard.SpUtils;
import click.guard.StatusBarManager;
import click.guard.ThemeManager;
import click.guard.ToastUtils2;
import click.guard.WxApiManager;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import json.JsonUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import o2o.O2ONavigator;

import org.greenrobot.eventbus.ThreadMode;

import stats.StatsAgent;
import stats.StatsConfig;

import uniapp.UniAppLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reachable through the router path /main/main; implements the wrapper's View contract so the
 * presenter can deliver site info, popup results, points and user info back here.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View {


    /**
     * Holds one page per foot-list entry; handleIntentExtras, handleNavigationIntent and the foot
     * listener all switch tabs through it.
     */
    @BindView(R2.id.viewPagerMain)
    NoScrollViewPager viewPagerMain;
    /**
     * Bottom tab strip; bound to the pager in updateAcrLayout, hidden while the soft keyboard is
     * open, and recoloured when short-video fullscreen toggles.
     */
    @BindView(R2.id.magicIndicatorMain)
    MagicIndicator magicIndicatorMain;

    /**
     * Center button of the bottom bar, sized and shown per edition in updateAcrLayout and handed
     * to the navigator adapter; a tag of 100 marks it as hidden by the keyboard.
     */
    @BindView(R2.id.view_acr)
    ImageView viewAcr;
    /**
     * Shadow under the center button, shown only in the default edition layout.
     */
    @BindView(R2.id.view_acr_shadow)
    View viewAcrShadow;
    /**
     * Extra center image used by the special editions; its background is tinted dark or white when
     * short-video fullscreen toggles.
     */
    @BindView(R2.id.view_acr_ewsd)
    ImageView viewAcrEerDuoSi;

    /**
     * Local store for site info and points results; created in initData, and created again in
     * handleAddIntegral if a response arrives while it is still null.
     */
    private LocalDataManager siteInfoManager;

    /**
     * Built in initView from footList; getItem and getCachedFragment reach tab fragments for back
     * handling, inner-tab positions and channel resets.
     */
    MainTabPagerAdapter pagerAdapter;

    /**
     * Theme snapshot taken in initView; its hasUpdate flag is cleared once a pending config
     * refresh has been requested by the update flow.
     */
    AppTheme appTheme;


    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    private long lastBackPressTime;


    /**
     * 是否第一次进入应用
     */
    public static boolean isFirstEnterApp;

    /**
     * Bottom tabs in display order, filled from the theme in initView; the pager adapter and the
     * foot listener both index into it, so its order must match the pager pages.
     */
    private final List<FootListBean> footList = new ArrayList<>();
    /**
     * Created in updateAcrLayout only when both the center button and the indicator views exist;
     * the unread-count and short-video handlers call into it.
     */
    private MainNavigatorAdapter navigatorAdapter;

    /**
     * Posts a sticky PopEvent with no data so subscribers learn that no popup will come; being
     * sticky, a subscriber that registers later still receives it.
     */
    private static void postEmptyPopEvent() {
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    /**
     * Same empty sticky PopEvent, used as the 300 ms delayed callback when the site info has no
     * popup path.
     */
    private static void postEmptyPopEventDelayed() {
        EventBus.getDefault().postSticky(new PopEvent(null));
    }

    /**
     * Posts the popup data as a sticky PopEvent so a screen registering after the post still
     * receives it.
     */
    private static void postPopEvent(PopDataBean bean) {
        EventBus.getDefault().postSticky(new PopEvent(bean));
    }

    /**
     * 底部导航点击监听
     */
    private final MainNavigatorAdapter.OnItemSelectedListener footClickListener = new FootItemClickListener(this);

    /**
     * 保存检查更新变量
     */
    private boolean isUpdateChecking = false;

    /**
     * Pager positions whose tab last reported short-video fullscreen; the foot listener re-applies
     * dark or light styling when moving between positions inside and outside this set.
     */
    private final HashSet<Integer> shortVideoPositions = new HashSet<>();

    /**
     * Immersive when the base class says so or when the shared status bar manager has immersive
     * mode on.
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return super.isImmersiveStatusBar() || StatusBarManager.getInstance().isImmersive();
    }

    /**
     * No fixed colour is given here; the status bar is coloured through StatusBarUtils in
     * initData, on tab switches and in short-video handling.
     */
    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean shouldRefreshOnResume() {
        return true;
    }

    /**
     * Left empty, so the web-style flag has no effect on this screen.
     */
    @Override
    public void handleWebStyle(boolean webStyle) {
    }

    /**
     * Order matters: initAndLoadSiteInfo sets the pager adapter and fills footList, which the
     * later intent handling relies on when it switches tabs.
     */
    @Override
    public void initData() {

        LogUtils.log("首页显示");

        StatusBarUtils.applyDefaultTheme(this);


        // Must exist before initAndLoadSiteInfo, which reads cached site info from it.
        siteInfoManager = new LocalDataManager(context);
        initAndLoadSiteInfo();
        // The static flag is cleared before the call, so a later recreate, for example from
        // changeNightMode, does not repeat the open-app report.
        if (isFirstEnterApp) {
            isFirstEnterApp = false;
            if (null != presenter) {
                presenter.setOpenApp();
            }
        }

        // Called with false at start-up; onLoginChangedEvent calls it again with true after a
        // login.
        if (null != presenter) {
            presenter.userLocalData(false);
        }

        // 处理推送消息
        handlePushIntent();


        // The preference defaults to true, so elder mode shows the guide dialog until that key is
        // stored as false.
        if (FeatureUtil.isElderMode() && SpUtils.getBoolean(context, "KEY_SHOW_ELDER_GUILD_DIALOG", true)) {
            ElderGuideDialog guideDialog = new ElderGuideDialog(this);
            guideDialog.show();
        }
    }

    private void initView() {
        // Static field, so it applies to every refresh header created afterwards in any tab.
        CustomRefreshHeader.refreshAnimRes = R.drawable.anim_refresh;

        // The theme must already be loaded here; its foot list decides the number and order of
        // tabs.
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        footList.addAll(appTheme.getFootList());

        // 根据情况处理下空页面
        EmptyLayout.emptyType = AppThemeInstance.getInstance().getEmptyType();

        // Runs before the pager adapter is set; it builds the navigator adapter and binds the
        // indicator to the pager.
        updateAcrLayout();

        // Adapter pages follow footList one to one, so a foot index is also a pager index.
        pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), footList);
        if (null != viewPagerMain) {
            viewPagerMain.setAdapter(pagerAdapter);
        }

        // Push, share platforms, analytics and permissions are deferred through posted runnables;
        // scheduleStartupTasks starts that chain.
        scheduleStartupTasks();
        setupKeyboardListener();
    }

    /**
     * 软键盘弹出时隐藏底部导航，收起后恢复
     */
    private void setupKeyboardListener() {
        // A height of 0 means the keyboard closed. On opening, each center view that is currently
        // visible is hidden and tagged 100; on closing, the indicator always returns but only
        // views carrying tag 100 are shown again, so a view hidden by the edition layout stays
        // hidden.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    if (null != magicIndicatorMain) {
                        magicIndicatorMain.setVisibility(View.VISIBLE);
                    }
                    // The null check on the tag comes first because unboxing a null tag into int
                    // would throw.
                    if (viewAcr != null && viewAcr.getTag() != null && (int) viewAcr.getTag() == 100) {
                        viewAcr.setVisibility(View.VISIBLE);

                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getTag() != null && (int) viewAcrEerDuoSi.getTag() == 100) {
                        viewAcrEerDuoSi.setVisibility(View.VISIBLE);

                    }
                    if (viewAcrShadow != null && viewAcrShadow.getTag() != null && (int) viewAcrShadow.getTag() == 100) {
                        viewAcrShadow.setVisibility(View.VISIBLE);

                    }
                } else {
                    if (null != magicIndicatorMain) {
                        magicIndicatorMain.setVisibility(View.GONE);
                    }
                    if (viewAcr != null && viewAcr.getVisibility() == View.VISIBLE) {
                        viewAcr.setVisibility(View.GONE);
                        viewAcr.setTag(100);
                    }
                    if (viewAcrEerDuoSi != null && viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                        viewAcrEerDuoSi.setVisibility(View.GONE);
                        viewAcrEerDuoSi.setTag(100);
                    }
                    if (viewAcrShadow != null && viewAcrShadow.getVisibility() == View.VISIBLE) {
                        viewAcrShadow.setVisibility(View.GONE);
                        viewAcrShadow.setTag(100);
                    }
                }
            }
        });
    }

    /**
     * Center-area branch for the center-acr and street-guide editions; handleShortVideo treats tab
     * index 2 as the center item for these.
     */
    private boolean isSpecialChannel() {
        return EditionChecks.isCenterAcrEdition() || EditionChecks.isStreetGuideEdition();
    }

    /**
     * The M2O edition gets the small 37 dp center button in updateAcrLayout.
     */
    private boolean isAcrChannel() {
        return EditionChecks.isM2oEdition();
    }

    private void handleIntentExtras() {
        // Priority is a notification message first, then a scheme URI, with the intent's data
        // string used when the schemeUri extra is empty. Parse or navigation failures are caught
        // and printed, so a bad URI does not block the cancellation handling at the end.
        NotifyMessage msg = getIntent().getParcelableExtra("NotifyMessage");
        boolean isFinish = getIntent().getBooleanExtra("cancellation", false);
        String schemeUri = getIntent().getStringExtra("schemeUri");
        if (TextUtils.isEmpty(schemeUri)) {
            schemeUri = getIntent().getDataString();
        }
        // The open is tracked in both analytics systems before the message is shown, and the
        // intent is then cleared so this message is not opened again from the same intent.
        if (null != msg) {
            StatsAgent.trackPushOpen(true, msg.getId(), msg.getTitle());

            StatisticsManager.getInstance().onPushOpened(msg.getId(), msg.getTitle());

            AppNavigator.openNotifyMessage(context, msg);
            setIntent(null);
        } else if (!TextUtils.isEmpty(schemeUri)) {
            try {
                Uri uri = Uri.parse(schemeUri);
                String host = uri.getHost();
                // No host: the whole URI is mapped onto an OpenAppBean. A bean with isVideoConfer
                // 1 and a meeting id joins that meeting through the routed service; anything else,
                // including a null bean, goes to AppNavigator.openApp.
                if (TextUtils.isEmpty(host)) {
                    OpenAppBean openAppBean = JsonUtils.fromUri(uri, OpenAppBean.class);
                    if (openAppBean != null && openAppBean.getIsVideoConfer() == 1 && !TextUtils.isEmpty(openAppBean.getMeetingId())) {
                        CollaborativeService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CollaborativeService.class);
                        if (service != null) {
                            service.joinMeeting(context, openAppBean.getMeetingId());
                        }
                    } else {
                        AppNavigator.openApp(context, openAppBean);
                    }
                } else if (TextUtils.equals(host, AppUtils.getAppPackageName())) {
                    if (TextUtils.equals(uri.getScheme(), "hogeapp") && TextUtils.equals(uri.getPath(), "/webpage_hogeapp")) {
                        SignInfoSubmitter.submitSignInfo(context, schemeUri);
                    }
                } else if (TextUtils.equals(host, "h5")) {//H5协议
                    // redirect_url arrives URL-encoded and is decoded as UTF-8; an empty result
                    // returns at once, which also skips the cancellation step below.
                    String processUrl = URLDecoder.decode(uri.getQueryParameter("redirect_url"), "UTF-8");
                    if (TextUtils.isEmpty(processUrl)) {
                        return;
                    }
                    // Client URLs open through the O2O navigator, choosing the logged-in or
                    // logged-out entry by whether a user id exists; other URLs go to ParseUrl
                    // first and open in the generic web route only when it returns false.
                    if (ClientUtils.isClientUrl(processUrl)) {
                        if (UserSession.getInstance().hasUserId()) {
                            O2ONavigator.openLoggedIn(this, processUrl);
                        } else {
                            O2ONavigator.openNotLoggedIn(context, processUrl);
                        }
                    } else {
                        if (!ParseUrl.Companion.parse(context, processUrl)) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", processUrl)).navigation();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cancellation flag sends the user back to the first tab, moving the indicator and the
        // pager together.
        if (isFinish) {
            magicIndicatorMain.onPageSelected(0);
            viewPagerMain.setCurrentItem(0);
        }
    }

    /**
     * Builds the views first, then applies the cached site info right away, so popup and update
     * checks start from locally stored data.
     */
    private void initAndLoadSiteInfo() {
        initView();
        RequestSiteInfoResult siteInfo = siteInfoManager.getSiteInfo();
        handleSiteInfoResult(siteInfo);
    }

    /**
     * Starts page tracking, records the app start, sets the analytics channel from the
     * UMENG_CHANNEL meta-data, and reports an install when the stored install flag differs from
     * the current version and a user is logged in.
     */
    private void initAppInfoCheck() {
        PageInfoUtils.startTracking();
        StatisticsManager.getInstance().onAppStart();
        // Version name and code are joined with no separator, for example 2.3.1 and 45 give
        // 2.3.145.
        String flag = DensityUtils.getVersionName(context) + DensityUtils.getVersionCode(context);

        String cuntry = AppConfig.getMetaData("UMENG_CHANNEL");

        StatsAgent.setChannel(cuntry);
        if (!TextUtils.equals(SpUtils.getString(context, "install_flag"), flag)) {
            if (UserSession.getInstance().hasUserId()) {
                PageInfoUtils.reportInstall();
            }
        }
    }

    /**
     * A resume-refresh event only asks the presenter to record a statistics open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openStatistic(ResumeRefreshEvent event) {
        if (null != presenter) {
            presenter.openStatistic();
        }
    }

    /**
     * Maps an event's optionType to a points code and sends it through the presenter; unknown
     * option types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addIntegral(AddIntegralEvent event) {
        // && binds tighter than ||, so points are sent when the M2O edition has a logged-in user,
        // or whenever integral is enabled for the session.
        if (!(EditionChecks.isM2oEdition() && UserSession.getInstance().hasUserId() || UserSession.getInstance().isIntegralEnabled())) {
            return;
        }
        if (null == event || null == presenter) {
            return;
        }
        // Starts with the logged-in user id; cases 7 to 10 and 12 to 15 send no content id, and
        // case 11 replaces the user id.
        AddIntegralParam param = new AddIntegralParam();
        param.setUserId(UserSession.getInstance().getUserId());
        switch (event.getOptionType()) {
            case 100:
                param.setCode("follow");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 101:
                param.setCode("hzVideo");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            // Reading a video-type item earns hzVideo only in the M2O edition; for example type 22
            // in M2O sends hzVideo, while type 22 in other editions or type 1 anywhere sends read.
            case 0: {
                // 视频类内容按视频积分计算
                int type = event.getType();
                boolean isVideo = type == 4 || type == 7 || type == 13 || type == 14 || type == 22
                        || type == 23 || type == 25 || type == 24 || type == 27 || type == 26;
                if (EditionChecks.isM2oEdition() && isVideo) {
                    param.setCode("hzVideo");
                } else {
                    param.setCode("read");
                }
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            }
            case 1:
                param.setCode("share");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 2:
                param.setCode("praise");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 3:
                param.setCode("comment");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 4:
                param.setCode("vote");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 5:
                param.setCode("entry");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 6:
                param.setCode("survey");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            case 7:
                param.setCode("politics");
                presenter.addIntegral(param);
                break;
            case 8:
                param.setCode("login");
                presenter.addIntegral(param);
                break;
            case 9:
                param.setCode("fqa");
                presenter.addIntegral(param);
                break;
            case 10:
                param.setCode("cqa");
                presenter.addIntegral(param);
                break;
            case 11:
                param.setCode("register");
                // Registration points go to the account id carried in the event rather than the
                // current session's id.
                param.setUserId(event.getId());
                presenter.addIntegral(param);
                break;
            case 12:
                param.setCode("login_continuous");
                presenter.addIntegral(param);
                break;
            case 13:
                param.setCode("fingerprint");
                presenter.addIntegral(param);
                break;
            case 14:
                param.setCode("ppup");
                presenter.addIntegral(param);
                break;
            case 15:
                param.setCode("keepOnLine");
                presenter.addIntegral(param);
                break;
            case 16:
                param.setCode("hzCollect");
                param.setContentId(event.getId());
                presenter.addIntegral(param);
                break;
            default:
                break;
        }
    }

    /**
     * Only errors tagged with PopNewsLogic's class name are handled. Code 0 posts the empty sticky
     * PopEvent after 300 ms and code 1 an empty sticky FloatEvent, both only when tabs exist; the
     * version check then runs whenever a version path is configured, as it would after a popup
     * result.
     */
    @Override
    public void handleError(boolean showErrorView, String tag, int errorCode, String errorMsg) {
        if (PopNewsLogic.class.getName().equals(tag)) {
            if (footList.size() > 0) {
                if (errorCode == 0) {
                    rootView.postDelayed(MainActivity::postEmptyPopEvent, 300);
                } else if (errorCode == 1) {
                    EventBus.getDefault().postSticky(new FloatEvent(null));
                }
            }

            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }

        }
    }

    /**
     * Saves the response, adds its points to the cached user's total and toasts only positive
     * gains; for example a total of 120 and a response of 5 store 125 and show 增加5分. A keepOnLine
     * response with power 0 cancels the online points task.
     */
    @Override
    public void handleAddIntegral(AddIntegralResponse response) {
        if (siteInfoManager == null) {
            siteInfoManager = new LocalDataManager(context);
        }
        siteInfoManager.saveAddIntegral(response);
        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
        userInfoBean.setIntegral(userInfoBean.getIntegral() + response.getIntegral());
        UserSession.getInstance().updateUserInfo(userInfoBean);
        if (response.getIntegral() > 0) {
            ToastUtils2.showText("增加" + response.getIntegral() + "分");
        }

        if (TextUtils.equals("keepOnLine", response.getCode()) && response.getPower() == 0) {
            OnlineIntegralManager.getInstance().cancelTask();
        }
    }

    /**
     * A response with a float title or URL is a floating entry and is posted as a sticky
     * FloatEvent. Otherwise it is treated as the popup: the version check runs first and the popup
     * is posted 300 ms later. Both posts need at least one tab.
     */
    @Override
    public void handlePopNews(PopDataBean popDataBean) {
        if (null == popDataBean) {
            return;
        }
        if (!TextUtils.isEmpty(popDataBean.getFloatTitle()) || !TextUtils.isEmpty(popDataBean.getFloatUrl())) {
            if (footList.size() > 0) {
                EventBus.getDefault().postSticky(new FloatEvent(popDataBean));
            }
        } else {
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                checkAppUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }

            if (footList.size() > 0) {
                rootView.postDelayed(() -> postPopEvent(popDataBean), 300);
            }
        }
    }

    /**
     * 统一版本检查更新入口
     */
    private void checkAppUpdate(String updateUrl) {
        // The library check runs at most once per activity, since isUpdateChecking is only ever
        // set to true in the shown code.
        if (TextUtils.isEmpty(updateUrl) || isUpdateChecking) {
            // A skipped check still flushes a pending theme update: requestAppConfig runs once and
            // hasUpdate is cleared so the other paths do not repeat it.
            if (appTheme.hasUpdate) {
                presenter.requestAppConfig();
                appTheme.hasUpdate = false;
            }
            return;
        }
        // Set before building, so a second call, for example from both handleSiteInfoResult and
        // handlePopNews, returns early.
        isUpdateChecking = true;
        new com.vector.update_app.UpdateAppManager.Builder()
                .setActivity(MainActivity.this)
                .setHttpManager(new UpdateAppUtil())
                .setUpdateUrl(updateUrl)
                .setThemeColor(!AppThemeInstance.getInstance().isNightTheme() && !AppThemeInstance.getInstance().isBlackTheme() ?
                        AppThemeInstance.getInstance().getThemeColorInt() : ContextCompat.getColor(context,
                        R.color.color_22))
                .hideDialogOnDownloading()
                .setUpdateDialogFragmentListener(new com.vector.update_app.listener.IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        // Cancelling a forced update's dialog does nothing here.
                        if (updateApp.isConstraint()) {
                            return;
                        }
                        if (null == presenter) {
                            return;
                        }
                        if (appTheme.hasUpdate) {
                            presenter.requestAppConfig();
                            appTheme.hasUpdate = false;
                        }
                    }
                })
                .build()
                .checkNewApp(new com.vector.update_app.UpdateCallback() {
                    // Runs when the check ends; the shared hasUpdate guard means this and the
                    // cancel callback together request the config at most once.
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (null == presenter) {
                            return;
                        }
                        if (appTheme.hasUpdate) {
                            presenter.requestAppConfig();
                            appTheme.hasUpdate = false;
                        }
                    }
                });


    }

    /**
     * isFloat tells the presenter which kind of result is wanted; results come back through
     * handlePopNews or handleError.
     */
    private void requestPopupNews(String jsonUrl, boolean isFloat) {
        PopNewsParams params = new PopNewsParams();
        params.setJsonUrl(jsonUrl);
        if (null != presenter) {
            presenter.requestPopupsNews(params, isFloat);
        }
    }

    /**
     * Only RELOAD_USER_INFO from a logged-in session starts a fetch; handleUserInfo then posts
     * RELOAD_USER_UI, a different type, so the two handlers do not loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        if (!UserSession.getInstance().hasUserId()) {
            return;
        }
        if (event.getType() == MediaCheckEvent.RELOAD_USER_INFO) {
            requestUserInfo();
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {
        UserSession.getInstance().updateUserInfo(userInfo);
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));
    }

    /**
     * Back goes first to the audio player, then to an e-paper tab's first reader fragment or an
     * outlink tab's fragment; any cast or lookup failure is logged and falls through to the
     * double-press exit.
     */
    @Override
    public void onBackPressed() {
        if (AudioPlayerManager.interceptBack(this)) {
            return;
        }
        try {
            String chanelToolType = footList.get(viewPagerMain.getCurrentItem()).getToolType();
            if (chanelToolType.equalsIgnoreCase(AppTheme.ToolType.epaper.toString())) {
                if (((ReadNewsFragment) ((MainFragment) pagerAdapter.getItem(viewPagerMain.getCurrentItem())).getFragmentList().get(0)).onBackPressed()) {
                    return;
                }
            } else if (chanelToolType.equalsIgnoreCase(AppTheme.ToolType.outlink.toString())) {
                if (((MainFragment) pagerAdapter.getCachedFragment(viewPagerMain.getCurrentItem())).onBackPressed()) {
                    return;
                }
            }
        } catch (Exception e) {
            LogUtil2.error(e.getMessage());
        }

        // For example a press at 10000 ms with the last toast at 7000 ms shows the toast and
        // stores 10000; a press at 11500 ms is within 2000 ms, so audio stops and the activity
        // finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils2.showRes(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ListAudioPlayer player = AudioPlayerManager.getInstance().getCurrentPlayer();
            if (player != null) {
                player.closePlayer();
            }
            AudioPlayerManager.stopAll();
            finish();
        }
    }

    /**
     * Stops page tracking, releases audio, stops the logic service, marks the main screen as not
     * started, and removes any activity routed at /xiaoyu/XyCallActivity from the app's activity
     * list.
     */
    @Override
    public void onDestroy() {
        PageInfoUtils.stopTracking();
        super.onDestroy();
        AudioPlayerManager.release();
        AppContext.getApp().stopService(new Intent(this, ALogicService.class));
        AppThemeInstance.getInstance().setMainStarted(false);

        Class<?> clazzXyCall = AppNavigator.getClassByPath("/xiaoyu/XyCallActivity");
        if (null != clazzXyCall && null != BaseApplication.instance()) {
            BaseApplication.instance().removeActivityByName(clazzXyCall);
        }
    }

    /**
     * Results are forwarded to the share SDK first; request code 57 returning OK then opens the
     * profile editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//友盟SSo
        if (resultCode == Activity.RESULT_OK && requestCode == 57) {//修改个人信息
            AppNavigator.navigate("/me/ModifyInfoActivity");
        }
    }

    /**
     * Stores the presenter typed as this screen's presenter class; a different implementation
     * would fail the cast.
     */
    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
        this.presenter = (MainActivityPresenter) presenter;
    }

    /**
     * The new intent must replace the stored one first, because handlePushIntent and
     * handleIntentExtras read getIntent rather than the argument.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleNavigationIntent(intent);
        handlePushIntent();
    }

    /**
     * optionType 0 raises the read count and 1 the share count, sending the content type as a
     * string; other option types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCountEvent event) {
        if (event != null) {
            switch (event.getOptionType()) {
                case 0:
                    AddReadCountParams readParams = new AddReadCountParams();
                    readParams.setId(event.getId());
                    readParams.setType(String.valueOf(event.getType()));
                    if (null != presenter) {
                        presenter.addReadCount(readParams);
                    }
                    break;
                case 1:
                    AddShareCountParams shareParams = new AddShareCountParams();
                    shareParams.setId(event.getId());
                    shareParams.setType(String.valueOf(event.getType()));
                    if (null != presenter) {
                        presenter.addShareCount(shareParams);
                    }
                    break;
            }
        }
    }

    /**
     * After login, local user data is reloaded with true and the online points task starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null) {
            if (null != presenter) {
                presenter.userLocalData(true);
            }
            OnlineIntegralManager.getInstance().startTask();
        }
    }

    /**
     * Only type 101 opens the share dialog, built from the event's article.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case 101:
                ShareInfo shareInfo = ShareInfo.getShareInfo(event.getBean().getArticleBean());
                ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false);
                break;
        }
    }

    /**
     * Recreating rebuilds every view and tab under the new theme; isFirstEnterApp is already
     * false, so the open-app report is not repeated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        recreate();
    }

    // 推送消息分发
    private void sendXwMrtcPush(AliRtcService service, String pushBeanJson) {
        // The RTC service receives the raw JSON string rather than the parsed bean.
        service.handlePushMessage(activity, pushBeanJson);
    }


    private void sendReporterConnectPush(ReporterConnectService service, PushCustomBean customBean, PushBean pushBean) {
        // Joins using the id, connection id and phone from the custom part plus the push title.
        service.joinConnection(activity, customBean.getId(), customBean.getConnectionId(), customBean.getPhone(), pushBean.getTitle(), false);
    }

    private static void notifyCollaborativeStart(CollaborativeService service) {
        // Push type 301 only moves the collaborative service to state 3.
        service.setState(3);
    }

    /**
     * Push type 302 passes the raw JSON on to the collaborative service.
     */
    private void sendCollaborativePush(CollaborativeService service, String pushBeanJson) {
        service.handlePush(activity, pushBeanJson);
    }

    /**
     * Needs a presenter; refreshUserInfo has already checked that a user id exists.
     */
    private void requestUserInfo() {
        UserInfoParams params = new UserInfoParams();
        params.userId = UserSession.getInstance().getUserId();
        presenter.userInfo(params);
    }

    /**
     * With an eject path the popup is requested and the version check waits for its result;
     * without one an empty PopEvent is posted after 300 ms and the version check runs now. The
     * float path is handled on its own, posting an empty sticky FloatEvent when absent.
     */
    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult siteInfo) {
        if (!TextUtils.isEmpty(siteInfo.getEjectJsonPath())) {
            requestPopupNews(siteInfo.getEjectJsonPath(), false);
        } else {
            rootView.postDelayed(MainActivity::postEmptyPopEventDelayed, 300);
            if (!TextUtils.isEmpty(siteInfo.getVersionJsonPath())) {
                checkAppUpdate(siteInfo.getVersionJsonPath());
            }
        }

        if (!TextUtils.isEmpty(siteInfo.getFloatJsonPath())) {
            requestPopupNews(siteInfo.getFloatJsonPath(), true);
        } else {
            EventBus.getDefault().postSticky(new FloatEvent(null));
        }

        // 请求绑定街道引导
        if (EditionChecks.isStreetGuideEdition()) {
            requestBindingGuild();
        }

        // The micro-app update check waits until the pager's queued work has run and then another
        // 3000 ms.
        if (viewPagerMain != null) {
            viewPagerMain.post(new Runnable() {
                @Override
                public void run() {
                    if (viewPagerMain != null) {
                        viewPagerMain.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //检查更新
                                LocalHtmlManager.INSTANCE.checkUpdateAll(getApplicationContext(), siteInfo.getMicroAppList());
                            }
                        }, 3000);
                    }
                }
            });
        }
    }

    /**
     * Notifies follow-list subscribers 100 ms later with a non-sticky event.
     */
    @Override
    public void handleUserFollowList() {
        if (viewPagerMain != null) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FollowListChangeEvent());
                }
            }, 100);
        }
    }

    /**
     * A PushMessage extra takes this path; without it the other intent extras are handled instead,
     * so one intent is never processed both ways.
     */
    private void handlePushIntent() {
        String pushBeanJson = getIntent().getStringExtra("PushMessage");
        if (TextUtils.isEmpty(pushBeanJson)) {
            handleIntentExtras();
            return;
        }

        // A payload that does not parse, or one without a custom part, is dropped silently.
        PushBean pushBean = JsonUtils.fromJson(pushBeanJson, PushBean.class);
        if (null == pushBean) {
            return;
        }

        PushCustomBean customBean = pushBean.getCustom();
        if (null == customBean) {
            return;
        }


        // RTC and reporter-connection pushes are checked before the numeric push type; 301 and 302
        // go to the collaborative service and other types do nothing. Each service comes from an
        // ARouter lookup and is skipped when that lookup returns null.
        if (customBean.isXWMRTCPush()) {
            AliRtcService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(AliRtcService.class);
            if (null != service) {
                runOnUiThread(() -> sendXwMrtcPush(service, pushBeanJson));
            }
        } else if (customBean.isReporterConnection()) {
            ReporterConnectService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ReporterConnectService.class);
            if (null != service) {
                runOnUiThread(() -> sendReporterConnectPush(service, customBean, pushBean));
            }
        } else {
            // 协助连麦推送
            int pushType = customBean.getPushType();
            switch (pushType) {
                case 301: {
                    CollaborativeService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CollaborativeService.class);
                    if (null != service) {
                        runOnUiThread(() -> notifyCollaborativeStart(service));
                    }
                    break;
                }
                case 302: {
                    CollaborativeService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(CollaborativeService.class);
                    if (null != service) {
                        runOnUiThread(() -> sendCollaborativePush(service, pushBeanJson));
                    }
                    break;
                }
            }
        }
    }

    private static void logPushMessage(String message) {
        LogUtil2.info("PUSH_LOG", message);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Both refresh header classes take the theme colour through static fields, set on pause
        // and on resume so headers created later match the current theme.
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeColorInt();
    }

    @Override
    public void onResume() {
        super.onResume();
        SmartRefreshHeaderView.themeColor = CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeColorInt();
    }

    /**
     * 更新底部导航计数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateCountEvent(UnreadCounter.UnreadEvent event) {
        // An empty count resets the badge to 0; any other string is parsed as an int, for example
        // "12" shows 12.
        if (event != null && navigatorAdapter != null) {
            navigatorAdapter.updateCount(TextUtils.isEmpty(event.getCount()) ? 0 : Integer.parseInt(event.getCount()));
        }
    }

    /**
     * After 800 ms push starts and the offscreen limit is raised, then two more 100 ms hops
     * through postInitThirdParty and postRequestPermissions place share setup about 900 ms and
     * analytics about 1000 ms after the views are built.
     */
    private void scheduleStartupTasks() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                initPushService();
                // Raised only when below 2, so a higher limit already set is kept; from
                // ViewPager's default of 1 it becomes 5.
                if (viewPagerMain != null && viewPagerMain.getOffscreenPageLimit() < 2) {
                    viewPagerMain.setOffscreenPageLimit(5);
                }
                postInitThirdParty();
            }
        }, 800);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShortVideo(ShortVideoFullscreenSelectEvent event) {
        navigatorAdapter.setShortVideoFullscreen(event.isSelectShortVideoFullscreenChannel());
        // Re-selects the current tab on a posted runnable so the navigator redraws tab styles with
        // the new fullscreen flag.
        this.magicIndicatorMain.post(new Runnable() {
            @Override
            public void run() {
                magicIndicatorMain.onPageSelected(viewPagerMain.getCurrentItem());
            }
        });
        if (event.isSelectShortVideoFullscreenChannel()) {
            // Dark styling: the current position is remembered, and the center area turns dark
            // through tab 2's container in special editions or the black button background
            // otherwise.
            shortVideoPositions.add(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.color_22);
            if (isSpecialChannel()) {
                navigatorAdapter.getTabView(2).container.setBackgroundResource(R.color.color_22);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg_black);
            }
            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable wrappedDrawable = viewAcrEerDuoSi.getBackground();
                if (wrappedDrawable != null) {
                    wrappedDrawable.setTint(ContextCompat.getColor(this, R.color.color_22));
                }
            }
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_22));
            StatusBarUtils.setBlackStyle(this);
        } else {
            // Light styling reverses each change and forgets the current position.
            shortVideoPositions.remove(viewPagerMain.getCurrentItem());
            magicIndicatorMain.setBackgroundResource(R.color.login_register_bg);
            if (isSpecialChannel()) {
                navigatorAdapter.getTabView(2).container.setBackgroundResource(R.color.login_register_bg);
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg);
            }
            if (viewAcrEerDuoSi.getVisibility() == View.VISIBLE) {
                Drawable wrappedDrawable = viewAcrEerDuoSi.getBackground();
                if (wrappedDrawable != null) {
                    wrappedDrawable.setTint(ContextCompat.getColor(this, R.color.white));
                }
            }
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_ef));
            StatusBarUtils.setNormalStyle(this);
        }
    }

    private void initPushService() {

        // The SDK is initialised either way; a set PUSH_SWITCH flag then turns push off, otherwise
        // it is turned on.
        PushManager.getInstance().initialize(this);

        if (SpUtils.getFlag(AppContext.getApp(), "PUSH_SWITCH")) {
            PushManager.getInstance().turnOffPush(this);
        } else {
            PushManager.getInstance().turnOnPush(this);
        }

    }

    private void updateAcrLayout() {
        // footAcr 1 shows a center item laid out per edition: M2O gets a 37 dp button with 6 dp
        // bottom margin, the special editions show the extra image with a 45 dp indicator and a 48
        // dp button with 8 dp margin, and the rest show the default button and its shadow. Any
        // other value hides button and shadow.
        if (appTheme.getFootAcr() == 1) {
            if (isAcrChannel()) {
                if (null != viewAcr) {
                    //获取布局参数
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                    params.width = com.blankj.utilcode.util.SizeUtils.dp2px(37);
                    params.height = com.blankj.utilcode.util.SizeUtils.dp2px(37);
                    params.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(6);
                    viewAcr.setLayoutParams(params);
                    viewAcr.setBackgroundResource(R.color.trans);
                    viewAcr.setVisibility(View.VISIBLE);
                }
            } else if (isSpecialChannel()) {
                if (null != viewAcrEerDuoSi) {
                    viewAcrEerDuoSi.setVisibility(View.VISIBLE);
                }
                if (null != magicIndicatorMain) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) magicIndicatorMain.getLayoutParams();
                    params.height = com.blankj.utilcode.util.SizeUtils.dp2px(45);
                    magicIndicatorMain.setLayoutParams(params);
                }
                if (null != viewAcr) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewAcr.getLayoutParams();
                    params.width = com.blankj.utilcode.util.SizeUtils.dp2px(48);
                    params.height = com.blankj.utilcode.util.SizeUtils.dp2px(48);
                    params.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(8);
                    viewAcr.setLayoutParams(params);
                    viewAcr.setBackgroundResource(R.color.trans);
                    viewAcr.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != viewAcr) {
                    viewAcr.setVisibility(View.VISIBLE);
                }
                if (null != viewAcrShadow) {
                    viewAcrShadow.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (null != viewAcr) {
                viewAcr.setVisibility(View.GONE);
            }
            if (null != viewAcrShadow) {
                viewAcrShadow.setVisibility(View.GONE);
            }
        }


        // The navigator adapter needs the center button view, so it is built only when both views
        // exist; binding keeps the indicator and pager page changes in step.
        if (null != viewAcr && null != magicIndicatorMain) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            navigatorAdapter = new MainNavigatorAdapter(appTheme, viewAcr, footClickListener);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicatorMain.setNavigator(commonNavigator);

            net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);
        }
    }

    /**
     * Runs 100 ms after share setup: adds a WebView to the pool, sets up analytics, posts login
     * points events for a logged-in user, and on API 33 and above asks for notification
     * permission, ignoring the answer.
     */
    private void postRequestPermissions() {
        if (null != viewPagerMain) {
            viewPagerMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    preloadWebView();

                    initAnalyticsAndHttp();

                    // 登录、连续登录积分
                    if (UserSession.getInstance().hasUserId()) {
                        // optionType 8 and 12 map to the login and login_continuous codes in
                        // addIntegral, which send no content id, so the empty id is not used.
                        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
                        EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
                    }
                    // POST_NOTIFICATIONS is a runtime permission only from API 33.
                    if (Build.VERSION.SDK_INT >= 33) {
                        new com.tbruyelle.rxpermissions2.RxPermissions(MainActivity.this)
                                .request("android.permission.POST_NOTIFICATIONS")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(granted -> {
                                });
                    }
                }
            }, 100);
        }
    }

    private void handleNavigationIntent(Intent intent) {
        if (null != intent) {
            // first_navigation_position selects the bottom tab and second_navigation, read as 0
            // when missing, the inner position of a MainFragment; the inner position applies only
            // when that fragment is already cached.
            BaseBundle extras = intent.getExtras();
            if (null != extras) {
                if (extras.containsKey("first_navigation_position")) {
                    if (null != viewPagerMain && pagerAdapter != null) {
                        int firstIndex = extras.getInt("first_navigation_position");
                        int secondIndex = extras.getInt("second_navigation");

                        viewPagerMain.setCurrentItem(firstIndex);
                        Fragment f = pagerAdapter.getCachedFragment(firstIndex);
                        if (f instanceof MainFragment) {
                            ((MainFragment) f).setCurrentPosition(secondIndex);

                        }
                        StatusBarUtils.applyDefaultTheme(this);
                    }
                }
            }
        }
    }

    private void initAnalyticsAndHttp() {

        // Copies the cached user id and token into the analytics config before initialising the
        // agents.
        StatsConfig.setDebug(false);
        StatsConfig.cachedUserId = ApiConstants.cachedUserId;
        StatsConfig.cachedToken = ApiConstants.cachedToken;
        StatsConfig.accessToken = ApiConstants.cachedToken;

        StatsConfig.setLogEnabled(false);
        StatsConfig.setUserId(UserSession.getInstance().getUserId());

        // 分析统计
        StatsAgent.init(getApplication(), "", ApiConstants.cachedUserId);

        StatisticsManager.getInstance().init(getApplication());

        // The provider is queried whenever an id is needed, so it reflects whoever is logged in at
        // that moment rather than at start-up.
        StatisticsManager.getInstance().setUserIdProvider(new UserIdProvider() {
            @Override
            public String getUserId() {
                String userUid;
                if (EditionChecks.isM2oEdition()) {
                    userUid = UserSession.getInstance().getUserInfo().getM2oId();
                } else {
                    userUid = UserSession.getInstance().getUserId();
                }
                // An empty or null id becomes an empty string, so the provider never returns null.
                if (TextUtils.isEmpty(userUid)) {
                    userUid = "";
                }
                return userUid;
            }
        });


        // Install and channel checks run last, after the analytics agents exist.
        initAppInfoCheck();

    }

    private void postInitThirdParty() {
        // Without the pager view nothing is scheduled, which also skips share setup, analytics and
        // permissions.
        if (null == viewPagerMain) {
            return;
        }
        viewPagerMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                initThirdParty();
                postRequestPermissions();
            }
        }, 100);

    }

    private void initThirdParty() {
        /**
         * Umeng 相关设置  SSo
         */
        UMConfigure.setLogEnabled(false);
        String qqFile = this.getPackageName() + ".fileProvider";
        UMConfigure.init(this, AppConfig.getMetaData("UMENG_APPKEY"), AppConfig.getMetaData("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        //qq
        String qqAppId = AppConfig.getMetaData("QQ_APPID");
        String qqAppKey = AppConfig.getMetaData("QQ_APPKEY");
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppKey)) {
            Tencent.setIsPermissionGranted(true);
            PlatformConfig.setQQZone(qqAppId, qqAppKey);
        }
        PlatformConfig.setQQFileProvider(qqFile);

        //微信
        String wxId = AppConfig.getMetaData("WECHAT_APPID");
        String wxSerect = AppConfig.getMetaData("WECHAT_APPKEY");
        if (!TextUtils.isEmpty(wxId)) {
            registerWeChat(wxId);
            if (!TextUtils.isEmpty(wxSerect)) {
                PlatformConfig.setWeixin(wxId, wxSerect);
            }
        }
        PlatformConfig.setWXFileProvider(qqFile);

        // 新浪
        String sinaAppKey = AppConfig.getMetaData("WEIBO_APPKEY");
        String sinaSerect = AppConfig.getMetaData("WEIBO_APPSECRET");
        if (!TextUtils.isEmpty(sinaAppKey) && !TextUtils.isEmpty(sinaSerect)) {
            PlatformConfig.setSinaWeibo(sinaAppKey, sinaSerect, AppConfig.getMetaData("WEIBO_REDIRECTURL"));
        }
        PlatformConfig.setSinaFileProvider(qqFile);

    }

    private void registerWeChat(String appId) {
        // The created API object is stored in the shared manager and registered with the app id so
        // later share and login calls reach it through the manager.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), appId, true);
        WxApiManager.getInstance().setApi(iwxapi);
        WxApiManager.getInstance().getApi().registerApp(appId);
    }


    private void requestBindingGuild() {
        // Skipped once the preference is false. The config is fetched on an IO thread, delivered
        // on the main thread and tied to the activity lifecycle; the dialog shows only when
        // enabled is 1 and a cover image is set, and errors are ignored.
        if (!FileUtils.getBoolean(activity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", true)) {
            return;
        }

        UserApi api = RetrofitManager.getInstance().create(UserApi.class);
        api.getBindRankModilarConfig("https://media.example/json/yw-template.json")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .subscribe(new Observer<BindRankModilarConfig>() {
                    @Override
                    public void onSubscribe(Disposable e) {

                    }

                    @Override
                    public void onNext(BindRankModilarConfig config) {
                        if (config == null ||
                                config.getEnabled() != 1 || TextUtils.isEmpty(config.getCoverLayerImage())) {
                            return;
                        }
                        String coverLayerImage = config.getCoverLayerImage();
                        StreetGuildDialog streetGuildDialog = new StreetGuildDialog(MainActivity.this, coverLayerImage);
                        streetGuildDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void preloadWebView() {
        // Adds one WebView, built on the application context, to the shared pool.
        WebViewPool.getInstance().add(getApplication());
    }

    /**
     * 底部矩阵当前选中item触发
     */
    public static class FootItemClickListener implements MainNavigatorAdapter.OnItemSelectedListener {

        /**
         * Held weakly so the listener field does not keep a finished activity reachable.
         */
        private final WeakReference<MainActivity> activityRef;

        public FootItemClickListener(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onItemSelected(int position) {
            // Returns quietly once the activity is gone.
            MainActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }
            List<FootListBean> footList = activity.footList;
            // Out-of-range positions are clamped; with five tabs, -1 becomes 0 and 7 becomes 4.
            if (position < 0) {
                position = 0;
            } else if (position >= footList.size()) {
                position = footList.size() - 1;
            }
            CoreApplication.getGsInstance().setMainPageSelectPos(position);
            FootListBean footListBean = footList.get(position);
            StatisticsManager.getInstance().onTabClick(footListBean.getName());
            // toolType must match an enum constant name exactly, since valueOf throws otherwise.
            // Outlink tabs whose code contains xhOpenNewWindow=1 open a separate web page that
            // takes its title from the HTML and leave the current tab unchanged.
            if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                if (!TextUtils.isEmpty(footListBean.getOutLinkCode()) && footListBean.getOutLinkCode().contains("xhOpenNewWindow=1")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", footListBean.getOutLinkCode())).withBoolean("getHtmlTitle", true).navigation();
                    return;
                }
            }
            // livehood and wish tabs launch a mini app instead of switching pages.
            if (AppTheme.ToolType.livehood == AppTheme.ToolType.valueOf(footListBean.getToolType())) {

                UniAppLauncher.getInstance().open(activity, "YOUR_UNI_APP_ID_LIVEHOOD");
                return;
            }
            if (AppTheme.ToolType.wish == AppTheme.ToolType.valueOf(footListBean.getToolType())) {

                UniAppLauncher.getInstance().open(activity, "YOUR_UNI_APP_ID_WISH");
                return;
            }

            // Tapping the tab already shown posts a RefreshEvent instead of switching.
            if (activity.viewPagerMain.getCurrentItem() == position) {
                EventBus.getDefault().post(new RefreshEvent());

            } else {


                activity.viewPagerMain.setCurrentItem(position);
                // 复原频道位置
                if (EditionChecks.isChannelResetEdition()) {
                    // In the channel-reset edition, returning to tab 0 resets its channel position
                    // when that cached fragment is a MainYiWuFragment.
                    if (position == 0) {
                        Fragment mainFragment = activity.pagerAdapter.getCachedFragment(position);
                        if (mainFragment instanceof MainYiWuFragment) {
                            ((MainYiWuFragment) mainFragment).resetChannelPosition();
                        }
                    }
                }
            }


            // 切换tab时修改statusBar颜色
            if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                // News tabs hosted by MainCanKaoFragment set their own status bar; every other tab
                // uses the night or default theme.
                Fragment fragment = activity.pagerAdapter.getCachedFragment(position);
                if (fragment instanceof MainCanKaoFragment) {
                    ((MainCanKaoFragment) fragment).setStatusMode();
                } else {
                    if (ThemeManager.getInstance().isNightMode()) {
                        StatusBarUtils.applyNightTheme(activity);
                    } else {
                        StatusBarUtils.applyDefaultTheme(activity);
                    }
                }
            } else {
                if (ThemeManager.getInstance().isNightMode()) {
                    StatusBarUtils.applyNightTheme(activity);
                } else {
                    StatusBarUtils.applyDefaultTheme(activity);
                }
            }


            // 若小视频集合不为空并且存在当前位置 则表示是选中小视频全屏模式
            HashSet<Integer> sets = activity.shortVideoPositions;
            // Only consulted once some tab has entered fullscreen: the target tab gets dark
            // styling if it is in the set and light styling otherwise.
            if (!sets.isEmpty()) {
                if (sets.contains(position)) {

                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(true));

                } else {

                    activity.handleShortVideo(new ShortVideoFullscreenSelectEvent(false));
                }
            }


        }
    }


}
