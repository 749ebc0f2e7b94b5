/*
 * Runs the launch screen: it gets privacy consent, loads remote site configuration, shows a
 * time-limited splash advert, then routes to the guide, main or elder-edition screen. onCreate and
 * onNewIntent enter checkPrivacyAndStart. Without stored consent it shows a popup whose confirm
 * stores consent, starts SDKs and re-enters the same check. With consent, requestSiteInfo applies
 * the config, then either a push or deep-link intent navigates at once, or requestSplashAd loads
 * an advert on an IO thread. handleAppAd shows a video or photo layout through the ViewStub, and
 * AdCountDownTimer or video completion calls navigateNext. The ad views, holdTime, timer and media
 * player are shared fields, and the lifecycle callbacks pause and resume them.
 */
package com.dravator.basic.main.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.AppSplashUtil;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.web.LocalHtmlManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.widget.PrivacyPop;
import com.dravator.carousel.ScrollableViewPager;
import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.RecyclerDividerBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.local.LocalDataManager;

import click.guard.SpUtils;
import click.guard.UrlCacheUtils;
import click.guard.RepeatClickGuard;
import click.guard.LogUtils;
import click.guard.AppContext;
import click.guard.StatusBarManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

import advert.AdvertManager;
import advert.AppInitHelper;
import advert.DateUtils2;
import advert.FeatureUtil;
import advert.SiteInfoUtils;
import advert.EditionChecks;

import app.common.AppConstants;

import app.ui.MessageDialog;

import json.JsonUtils;

import callback.ActivityNavigationCallback;

import app.adapter2.IndicatorAdapter;


@Route(path = "/main/SplashActivity")
public class SplashActivity extends Activity implements View.OnClickListener {
    /**
     * Remaining display time in milliseconds. Each ad path overwrites it, startCountDown pads it,
     * and every timer tick lowers it, so a paused countdown can resume from what was left.
     */
    public long holdTime = 5000;
    public static final long AD_TIME = 5000;
    /**
     * Both formats take whole seconds. The first adds the "skip" label when skipping is allowed,
     * and the second only shows the number.
     */
    public final String skipFormat = " 跳过 %d s ";
    public final String plainFormat = "   %d s   ";
    public ViewStub adStub;
    public TextView skipText;
    public ImageView voiceControl;
    public PrivacyPop privacyPopup;
    public NotifyMessage notifyMessage;
    public String pushMessage;
    public String schemeUri;
    public View adView;
    public VideoView videoView;
    public ScrollableViewPager adPager;
    /**
     * Index of the pager page on screen. pageSwitcher advances it, and it indexes both holdTimes
     * and the pager.
     */
    public int currentIndex = 0;
    /**
     * Per-page display times in seconds for multi-photo ads, in the same order as the pager pages.
     */
    public final ArrayList<Integer> holdTimes = new ArrayList<>();
    public boolean supportSkip = true;
    public SplashADResult splashAd;
    /**
     * Tracks the state of the voice toggle and starts false while the player is silenced in
     * onVideoPrepared. onClick reads it, then flips it.
     */
    public boolean muted;
    public AdCountDownTimer countDownTimer;
    public MediaPlayer mediaPlayer;
    /**
     * Playback position saved in onPause and sought back to in onRestart.
     */
    public int videoPosition;
    /**
     * Created on the first video ad, reused for later ones, and shut down in onDestroy.
     */
    private HttpProxyCacheServer videoPathResolver;
    private List<SplashADBean> pagerBeans;

    /**
     * Advances the photo pager one page and re-posts itself with that page's hold time. With
     * holdTimes [3, 2, 4], page 0 shows for 3 s (posted by setupAdPager), page 1 for 2 s, and so
     * on.
     */
    public Runnable pageSwitcher = new Runnable() {
        @Override
        public void run() {
            currentIndex++;

            runOnUiThread(this::switchPage);

            // Reschedules only while currentIndex still indexes holdTimes, so the chain ends after
            // the last listed hold time.
            if (currentIndex < holdTimes.size()) {
                Handler handler = new Handler();
                handler.postDelayed(pageSwitcher, holdTimes.get(currentIndex) * 1000);
            }
        }

        private void switchPage() {
            if (adPager == null) {
                return;
            }
            adPager.setCurrentItem(currentIndex);
        }
    };

    /**
     * Returns true only when the class routed as "/main/main" is the base activity of the top
     * task. It returns false when that route resolves to no class.
     */
    public static boolean isMainActivityRunning(Context context) {
        Class destinationClass = AppNavigator.getDestinationClass("/main/main");
        if (destinationClass == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, so only the foreground task is compared.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                ComponentName baseActivity = task.baseActivity;
                if (TextUtils.equals(destinationClass.getName(), baseActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when now lies after startTime and before endTime, where an empty bound counts as open.
     * On a ParseException the second flag keeps its initial false, so any unparseable date rejects
     * the ad.
     */
    public final boolean isInValidPeriod(String startTime, String endTime) {
        boolean approved = true, denied = false;
        try {
            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Null or empty strings are checked before parse is reached, so only non-empty values
            // are parsed.
            approved = TextUtils.isEmpty(startTime) || now.after(dateFormat.parse(startTime));
            denied = TextUtils.isEmpty(endTime) || now.before(dateFormat.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return approved && denied;
    }

    /**
     * A 300 ms alpha animation from 0 to 1 that keeps its final value after it ends. It is
     * attached to the ad content when that content appears.
     */
    public final AlphaAnimation getDismissAnim() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * Consent dialog variant. Confirming stores consent and re-runs the start check, while
     * cancelling opens the basic-functions screen instead of closing.
     */
    public final void showPrivacyDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setListener(new MessageDialog.Listener() {
            @Override
            public void onConfirm() {
                BaseApplication.instance().agreeSensitiveCheckSDK();
                // The key contains the app version name, so consent is stored per version and
                // asked again after the version name changes.
                SpUtils.putBoolean(SplashActivity.this, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(SplashActivity.this), true);
                initSdks();
                checkPrivacyAndStart();
            }

            @Override
            public void onCancel() {
                openBasicFunctions();
            }
        }).show();
    }

    /**
     * Returns the first video whose period DateUtils2 accepts, or null when the result or its list
     * is missing or empty.
     */
    public final SplashADBean findValidVideo(SplashADResult result) {
        if (result == null || result.getVideoList() == null || result.getVideoList().isEmpty()) {
            return null;
        }
        List<SplashADBean> list = result.getVideoList();
        for (SplashADBean splashADBean : list) {
            String starttime = splashADBean.getStarttime();
            String endtime = splashADBean.getEndtime();
            if (DateUtils2.isInPeriod(starttime, endtime)) {
                return splashADBean;
            }
        }
        return null;
    }

    /**
     * Fades this screen out while routing to the basic-functions activity.
     */
    public final void openBasicFunctions() {
        ARouter.getInstance().build("/main/BasicFunctionsActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(this, new ActivityNavigationCallback(this));
    }

    public final void postOpenBasic() {
        // Posted through the decor view with a 100 ms delay instead of navigating inside the
        // current call.
        getWindow().getDecorView().postDelayed(this::openBasicFunctions, 100L);
    }

    /**
     * Final routing step, reached from the skip button, timer end, video completion or the no-ad
     * paths.
     */
    public final void navigateNext() {
        // Goes to the guide when the version-keyed "FIRST_INSTALL" flag is unset and the theme
        // enables the guide. Otherwise it takes the main or elder-edition route below.
        if (!SpUtils.getBoolean(this, "FIRST_INSTALL" + AppContext.getVersionName(this)) && AppThemeInstance.getInstance().isOpenGuide()) {
            ARouter.getInstance().build("/main/GuideActivity").withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(this, new ActivityNavigationCallback(this));
        } else {
            // Stops the timer before leaving, so a late onFinish cannot call navigateNext a second
            // time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            String dest;
            if (EditionChecks.isEditionAA()) {
                dest = "/main/JYQHElderEditionMainActivity";
            } else {
                dest = "/main/ElderEditionMainActivity";
            }

            // The aging flag picks the edition: false goes to "/main/main", and true goes to
            // whichever elder-edition route EditionChecks selected.
            boolean agingVersion = SpUtils.getBooleanWithDefault(this, "KEY_AGING_VERSION", false);
            String route = !agingVersion ? "/main/main" : dest;

            // Passes along whatever handlePushIntent captured. Each of the three values may be
            // null when no push or deep link arrived.
            ARouter.getInstance().build(route)
                    .withString("PushMessage", pushMessage)
                    .withParcelable("NotifyMessage", notifyMessage)
                    .withString("schemeUri", schemeUri)
                    .withTransition(0, R.anim.fade_out)
                    .navigation(this, new ActivityNavigationCallback(this));
        }
    }

    /**
     * Navigates at once when the main activity already roots the foreground task, otherwise after
     * a 100 ms delay.
     */
    public final void navigateWithDelay() {
        if (isMainActivityRunning(this)) {
            navigateNext();
        } else {
            new Handler().postDelayed(this::navigateNext, 100);
        }
    }

    /**
     * Replaces the video and picture lists of the given result with new lists holding only
     * in-period items, using isInValidPeriod. A null list becomes an empty one, and the same
     * object is returned.
     */
    public final SplashADResult filterValidAds(@NonNull SplashADResult splashAdResult) {
        List<SplashADBean> validVideos = new ArrayList<>();
        List<SplashADBean> videoList = splashAdResult.getVideoList();
        if (videoList != null) {
            for (SplashADBean splashADBean : videoList) {
                String starttime = splashADBean.getStarttime();
                String endtime = splashADBean.getEndtime();
                if (isInValidPeriod(starttime, endtime)) {
                    validVideos.add(splashADBean);
                }
            }
        }
        splashAdResult.setVideoList(validVideos);

        List<SplashADBean> validPhotos = new ArrayList<>();
        List<SplashADBean> picList = splashAdResult.getPicList();
        if (picList != null) {
            for (SplashADBean splashADBean : picList) {
                String starttime = splashADBean.getStarttime();
                String endtime = splashADBean.getEndtime();
                if (isInValidPeriod(starttime, endtime)) {
                    validPhotos.add(splashADBean);
                }
            }
        }
        splashAdResult.setPicList(validPhotos);
        return splashAdResult;
    }

    public final void requestSplashAd() {
        // The value 1 is only a trigger. Loading runs on an IO thread, and handling runs on the
        // main thread. Any exception in loading goes to onError, which skips the ad and navigates.
        Observable.just(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(integer -> loadSplashAd(integer))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SplashADResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull SplashADResult splashAdResult) {
                        handleAppAd(splashAdResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        navigateWithDelay();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private SplashADResult loadSplashAd(Integer integer) throws Exception {
        // an already loaded ad is used as is
        SplashADResult splashAdResult = AdvertManager.getInstance().getSplashAd();
        if (splashAdResult != null) {
            return splashAdResult;
        }

        // When the manager holds no ad, it falls back to local data. A null answer becomes an
        // empty result, so handleAppAd finds nothing and navigates on.
        splashAdResult = new LocalDataManager(SplashActivity.this).getSplashAd(new RequestSplashADParam());
        if (splashAdResult == null) {
            splashAdResult = new SplashADResult();
        }
        // Only this fallback path is filtered here. handleAppAd filters again with DateUtils2
        // whichever path produced the result.
        splashAdResult = filterValidAds(splashAdResult);
        return splashAdResult;
    }

    /**
     * Builds the multi-photo carousel: an indicator row, a pager without swiping, and the skip
     * button. pageSwitcher then drives the pages. It needs holdTimes filled first, because it
     * reads holdTimes.get(0).
     */
    public final void setupAdPager(List<SplashADBean> beans, View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerDividerBuilder.Builder(this)
                .sizeResId(R.dimen.size_8)
                .colorResId(R.color.trans)
                .showFirstDivider()
                .showLastDivider()
                .build());

        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(this, beans.size());
        recyclerView.setAdapter(indicatorAdapter);

        adPager = view.findViewById(R.id.view_pager);
        adPager.setVisibility(View.VISIBLE);
        // Swiping is disabled, so pages change only through pageSwitcher.
        adPager.setScrollable(false);
        adPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        skipText = view.findViewById(R.id.tv_skip);
        skipText.setVisibility(View.VISIBLE);
        skipText.setOnClickListener(this);

        // Pushes the skip button down by the status bar height. It is the same offset applied in
        // the single-photo and video layouts.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) skipText.getLayoutParams();
        layoutParams1.topMargin += StatusBarUtils.getStatusBarHeight(this);
        skipText.setLayoutParams(layoutParams1);

        List<String> paths = new ArrayList<>();
        for (SplashADBean bean : beans) {
            paths.add(bean.getPath());
        }
        // Kept so a click on pager page i can look up the ad at index i, because paths and
        // pagerBeans share the same order.
        pagerBeans = beans;
        ImagePagerAdapter adapter = new ImagePagerAdapter(paths);
        adPager.setAdapter(adapter);
        // Keeps every page alive, so images load once and are not reloaded as the pager advances.
        adPager.setOffscreenPageLimit(paths.size());
        adPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                indicatorAdapter.setSelectedPosition(i);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Starts the chain. The first page stays for holdTimes.get(0) seconds before pageSwitcher
        // moves to page 1.
        new Handler().postDelayed(pageSwitcher, holdTimes.get(0) * 1000);
    }

    /**
     * Sets holdTime from the ad data and wires the views. A single photo goes into the ImageView,
     * and several photos go to setupAdPager. The caller starts the countdown afterwards.
     */
    public final void setupPhotoAd(List<SplashADBean> availablePhotos, View stub) {
        if (availablePhotos.size() == 1) {
            SplashADBean adItem = availablePhotos.get(0);
            String url = adItem.getPath();
            ImageView imageView = stub.findViewById(R.id.iv_img);
            skipText = stub.findViewById(R.id.tv_skip);
            skipText.setVisibility(View.VISIBLE);
            skipText.setOnClickListener(this);

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) skipText.getLayoutParams();
            layoutParams1.topMargin += StatusBarUtils.getStatusBarHeight(this);
            skipText.setLayoutParams(layoutParams1);

            loadImage(imageView, url);

            AlphaAnimation animation = getDismissAnim();
            imageView.setAnimation(animation);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> onPhotoAdClick(adItem, v));

            // The hold time is given in seconds. A value of 0 or less falls back to AD_TIME, for
            // example 0 gives 5000 ms.
            holdTime = adItem.getHoldTime() * 1000L;
            if (holdTime <= 0) {
                holdTime = AD_TIME;
            }
            // The impression is recorded once the image view is set up, before the image has
            // finished loading.
            AdvertManager.getInstance().recordShow(adItem.getAdvertBean());
        } else {
            // pictures without a hold time are shown for 2 seconds
            int totalHoldTime = 0;
            // Reset so a repeated call does not append to an earlier sequence or start
            // mid-carousel.
            holdTimes.clear();
            currentIndex = 0;
            for (int index = 0; index < availablePhotos.size(); index++) {
                SplashADBean photoBean = availablePhotos.get(index);
                // Every photo's impression is recorded up front, including pages not yet shown.
                AdvertManager.getInstance().recordShow(photoBean.getAdvertBean());

                if (photoBean.getHoldTime() <= 0) {
                    totalHoldTime += 2;
                    holdTimes.add(2);
                } else {
                    totalHoldTime += photoBean.getHoldTime();
                    holdTimes.add(photoBean.getHoldTime());
                }
            }
            // The total is in seconds. Hold times 3, 0 and 4 become holdTimes [3, 2, 4] and
            // holdTime 9000 ms.
            holdTime = totalHoldTime * 1000L;
            setupAdPager(availablePhotos, stub);
        }
    }

    /**
     * Shows the consent popup at most once at a time, because a showing popup returns early.
     */
    public final void showPrivacyPopup() {
        if (privacyPopup != null && privacyPopup.isShowing()) {
            return;
        }
        // Sized to three quarters of the screen in each direction, for example 810 by 1755 on a
        // 1080 by 2340 screen.
        privacyPopup = new PrivacyPop(this, ScreenUtils.getScreenWidth(this) * 3 / 4, ScreenUtils.getScreenHeight(this) * 3 / 4);

        privacyPopup.setPopupGravity(Gravity.CENTER);
        // A touch outside cannot close it, so the user must confirm or cancel.
        privacyPopup.setOutSideDismiss(false);
        privacyPopup.showWithDimmedWindow(this);
        privacyPopup.setListener(new PrivacyPop.PrivacyActionListener() {
            @Override
            public void onConfirm() {
                BaseApplication.instance().agreeSensitiveCheckSDK();
                SpUtils.putBoolean(SplashActivity.this, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(SplashActivity.this), true);
                initSdks();
                privacyPopup.dismissAndRestoreAlpha(SplashActivity.this);
                // Runs the start check again. Consent is now stored, so it takes the agreed branch
                // and loads config and ads.
                checkPrivacyAndStart();
            }

            @Override
            public void onCancel() {
                privacyPopup.dismissAndRestoreAlpha(SplashActivity.this);
                // Declining closes the splash screen without navigating anywhere.
                finish();
            }
        });
    }

    /**
     * Wires the video layout and starts playback. The countdown is not started here but in
     * onVideoPrepared, once the duration is known. A null item skips straight to navigation.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupVideoAd(SplashADBean videoItem, View view) {
        if (videoItem == null) {
            navigateWithDelay();
            return;
        }
        // Stops any running timer, so it cannot navigate away while the video is still preparing.
        cancelCountDown();
        videoView = view.findViewById(R.id.player);
        skipText = view.findViewById(R.id.tv_skip);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_video_bg);
        voiceControl = view.findViewById(R.id.voice_control);
        skipText.setOnClickListener(this);
        voiceControl.setOnClickListener(this);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) voiceControl.getLayoutParams();
        params1.topMargin += StatusBarUtils.getStatusBarHeight(this);
        voiceControl.setLayoutParams(params1);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) skipText.getLayoutParams();
        params2.topMargin += StatusBarUtils.getStatusBarHeight(this);
        skipText.setLayoutParams(params2);
        videoView.setOnCompletionListener(new VideoCompletionListener());
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnErrorListener(this::onVideoError);
        // With skipping allowed, the button shows a label before the countdown starts. Otherwise
        // it stays empty.
        if (supportSkip) {
            skipText.setText("\t跳过\t");
        } else {
            skipText.setText("");
        }
        AlphaAnimation animation = getDismissAnim();
        relativeLayout.setAnimation(animation);
        if (videoPathResolver == null) {
            videoPathResolver = new HttpProxyCacheServer(this);
        }
        // The library returns a local proxy URL for the remote path, so the video can be cached
        // while it streams.
        String videoLocalPath = videoPathResolver.getProxyUrl(videoItem.getPath());
        videoView.setVideoPath(videoLocalPath);
        // The listener fires on any touch event, not only a click. It opens the ad and returns
        // false, so the touch is not consumed.
        videoView.setOnTouchListener((v, event) -> onVideoTouch(videoItem, v, event));
        videoView.start();
        // The impression is recorded when playback starts, not when the video is prepared.
        AdvertManager.getInstance().recordShow(videoItem.getAdvertBean());
    }

    /**
     * Replaces any running timer with a new one built from holdTime plus a padding second. Photo
     * ads, video ads and onRestart all call it.
     */
    public final void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // one extra second so the countdown starts at the full value
        holdTime += 1000;

        if (skipText != null) {
            if (supportSkip) {
                skipText.setText(String.format(skipFormat, holdTime / 1000));
            } else {
                skipText.setText(String.format(plainFormat, holdTime / 1000));
            }
        }

        // Ticks every second. Each tick updates the label, and the end triggers navigateNext.
        countDownTimer = new AdCountDownTimer(holdTime, 1000);
        countDownTimer.start();
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Puts the splash layout in place and picks the ad. A valid video wins over photos, photos
     * come next, and with neither it navigates on.
     */
    public void handleAppAd(SplashADResult splashADResult) {
        // Re-setting the content view gives a fresh ViewStub, which is why adView is cleared right
        // after.
        setContentView(R.layout.activity_splash);
        adView = null;

        adStub = findViewById(R.id.view_stub);
        if (splashADResult == null) {
            navigateWithDelay();
            return;
        }

        splashAd = splashADResult;
        // Stores the result's skip setting. onClick and the timer labels consult it later.
        supportSkip = splashADResult.isSupportSkip();
        // Both lists are filtered by DateUtils2 here, so ads that expired since loading are
        // dropped.
        SplashADBean availableVideo = findValidVideo(splashADResult);
        List<SplashADBean> availablePhotos = filterValidPics(splashADResult.getPicList());
        if (availableVideo != null && adStub != null) {
            // Called before the ad layout is inflated, in both the video and photo branches.
            StatusBarUtils.prepareForAd(this);
            if (adView == null) {
                adStub.setLayoutResource(R.layout.layout_splash_video_advert);
                adStub.setOnInflateListener((stub, view) -> onVideoAdInflated(availableVideo, stub, view));
                // A ViewStub can be inflated only once. The inflated view is kept in adView, which
                // is cleared above whenever the layout is set again.
                adView = adStub.inflate();
            } else {
                setupVideoAd(availableVideo, adView);
            }
        } else if (availablePhotos.size() != 0 && adStub != null) {
            StatusBarUtils.prepareForAd(this);
            if (adView == null) {
                adStub.setLayoutResource(R.layout.layout_splash_photo_advert);
                adStub.setOnInflateListener((stub, view) -> onPhotoAdInflated(availablePhotos, stub, view));
                adView = adStub.inflate();
            } else {
                setupPhotoAd(availablePhotos, adView);
            }
        } else {
            // Reached when the stub is missing or no ad is in its period.
            navigateWithDelay();
        }
    }

    public boolean isThemeFlagEnabled() {
        return AppThemeInstance.getInstance().isBlueMode();
    }

    /**
     * Skip leaves early only when the ad allows skipping. The voice button switches between full
     * and zero volume and works only once the video is prepared.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_skip) {
            if (supportSkip) {
                navigateNext();
            }
        } else if (id == R.id.voice_control) {
            if (mediaPlayer != null) {
                // While the flag is false, as after onVideoPrepared silenced the player, a tap
                // turns sound on. The next tap silences it again.
                if (!muted) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    voiceControl.setBackgroundResource(R.drawable.ic_splash_voice_normal);
                } else {
                    mediaPlayer.setVolume(0, 0);
                    voiceControl.setBackgroundResource(R.drawable.ic_splash_voice_mute);
                }
                muted = !muted;
            }
        }
    }

    /**
     * A launcher-icon start in an app whose task already exists would stack a new splash screen.
     * Instead it closes itself, first bringing the call screen forward if one is running.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(intent.getAction())) {
                launchXyCallIfRunning();
                finish();
                return;
            }
        }
        // Every other start, including push and deep-link launches, goes through the consent
        // check.
        checkPrivacyAndStart();
    }

    /**
     * Repeated deliveries flagged by RepeatClickGuard are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (RepeatClickGuard.isRepeated()) {
            return;
        }
        // Replaces the stored intent, so handlePushIntent reads the new extras rather than the
        // launch ones.
        setIntent(intent);
        checkPrivacyAndStart();
    }

    /**
     * Brings the activity routed as "/xiaoyu/XyCallActivity" to the front when an instance is in
     * the application's activity list. Nothing is launched when the route is unknown, the list is
     * empty or null, or the instance is in picture-in-picture mode.
     */
    public final void launchXyCallIfRunning() {
        Class destinationClass = AppNavigator.getDestinationClass("/xiaoyu/XyCallActivity");
        if (destinationClass == null) {
            return;
        }

        if (null == BaseApplication.instance()) {
            return;
        }

        List<Activity> activityList = BaseApplication.instance().getActivityList();
        if (activityList == null || activityList.isEmpty()) {
            return;
        }

        boolean xyCallActivityRunning = false;
        for (Activity activity : activityList) {
            if (TextUtils.equals(destinationClass.getName(), activity.getClass().getName())) {
                xyCallActivityRunning = true;

                // Picture-in-picture exists from API 24, so the check is guarded by version. A
                // picture-in-picture instance is left as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode()) {
                    return;
                }
                break;
            }
        }

        // The flag is needed because the navigation call passes no activity context.
        if (xyCallActivityRunning) {
            ARouter.getInstance().build("/xiaoyu/XyCallActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }

    /**
     * Single entry point for starting up. Basic mode skips consent and ads entirely, missing
     * consent shows the popup, and stored consent starts config loading and background services.
     */
    public void checkPrivacyAndStart() {
        if (FeatureUtil.isBasicMode(this)) {
            postOpenBasic();
            return;
        }
        // The key is the same version-keyed one written by both consent confirm handlers.
        boolean agreed = SpUtils.getBoolean(this, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(this));
        if (!agreed) {
            // Marks the first entry for MainActivity and resets the local HTML versions while
            // consent is pending.
            MainActivity.isFirstEnterApp = true;
            showPrivacyPopup();
            LocalHtmlManager.INSTANCE.resetLocalVersions(this);
        } else {
            // Starts from allowing skip. The config and ad results may override this later.
            supportSkip = true;
            requestSiteInfo();
            AppInitHelper.init(this);
            AppInitHelper.start();
            AdvertManager.getInstance().scheduleRefresh();
        }
    }

    /**
     * Starts the SDKs that wait for consent. X5 starts only when the feature check enables it,
     * while crash reporting and one-login always start.
     */
    public final void initSdks() {
        if (FeatureUtil.isX5Enabled(this)) {
            BaseApplication.instance().initX5();
        }
        BaseApplication.instance().initCrashReport();
        BaseApplication.instance().initOneLogin();
    }

    /**
     * Returns true once it has found a push payload or deep link and started navigation, so
     * requestSiteInfo skips the ad. It returns false when nothing usable is found.
     */
    public final boolean handlePushIntent() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            PushBean pushBean = JsonUtils.fromJson(data, PushBean.class);
            if (pushBean != null && pushBean.getCustom() != null) {
                PushCustomBean custom = pushBean.getCustom();
                boolean special = custom.isSpecial();
                // Special pushes pass the raw JSON through as "PushMessage". All others are
                // converted into a NotifyMessage.
                if (special) {
                    pushMessage = data;
                } else {
                    String id = custom.getId();
                    int contentType = custom.getContentType();
                    String listpattern = custom.getmListpattern();
                    String pubUrl;
                    // For content type 30000 the link comes from url, and for every other type
                    // from pubUrl.
                    if (contentType == 30000) {
                        pubUrl = custom.getUrl();
                    } else {
                        pubUrl = custom.getPubUrl();
                    }
                    String isChild = custom.getIsChild();
                    String msgCode = custom.getMsgCode();
                    String content = pushBean.getContent();
                    String msgType = custom.getMsgType();

                    String messageId = custom.getMessageId();
                    String type = custom.getType();
                    String createTime = custom.getCreateTime();
                    String pushId = custom.getPushId();

                    notifyMessage = new NotifyMessage();
                    // Only an all-digit id is parsed. "123" gives 123, while null or "a1" gives 0.
                    notifyMessage.setId(id != null && id.matches("\\d+") ? Integer.parseInt(id) : 0);
                    notifyMessage.setContentType(contentType);
                    if (!TextUtils.isEmpty(listpattern)) {
                        notifyMessage.setListpattern(Integer.parseInt(listpattern));
                    }
                    if (!TextUtils.isEmpty(isChild)) {
                        notifyMessage.setIsChild(Integer.parseInt(isChild));
                    }
                    notifyMessage.setTitle(pushBean.getTitle());
                    notifyMessage.setPubUrl(pubUrl);
                    notifyMessage.setMsgType(msgType);
                    notifyMessage.setMsgCode(msgCode);
                    notifyMessage.setMessageId(messageId);
                    notifyMessage.setContent(content);
                    notifyMessage.setType(type);
                    notifyMessage.setCreatetime(createTime);
                    notifyMessage.setPushId(pushId);
                }
                // This path is taken for any push with a custom section, special or not.
                navigateWithDelay();
                return true;
            }
        } else {
            // Without push data, a non-empty data URI counts as a deep link and is forwarded as
            // "schemeUri".
            if (!TextUtils.isEmpty(getIntent().getDataString())) {
                schemeUri = getIntent().getDataString();
                navigateWithDelay();
                return true;
            }
        }
        // Also returned when push JSON is present but yields no custom section, which lets the ad
        // show.
        return false;
    }

    /**
     * Returns a new list of the items whose period DateUtils2 accepts. It is empty for a null or
     * empty input, and the input itself is left unchanged.
     */
    public final List<SplashADBean> filterValidPics(List<SplashADBean> list) {
        List<SplashADBean> validPics = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (SplashADBean splashADBean : list) {
                String starttime = splashADBean.getStarttime();
                String endtime = splashADBean.getEndtime();
                if (DateUtils2.isInPeriod(starttime, endtime)) {
                    validPics.add(splashADBean);
                }
            }
        }
        return validPics;
    }

    /**
     * Loads an ad image into the given view. It reports the ad content to StatusBarUtils when the
     * image is ready.
     */
    public final void loadImage(ImageView imageView, String advert) {
        RequestListener listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide run its normal handling, so the listener only
                // observes.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                StatusBarUtils.onAdContentShown(SplashActivity.this);
                return false;
            }
        };

        // a cached copy of the picture is preferred over the remote one
        String path = AppConstants.adCachePath;
        if (UrlCacheUtils.isCached(advert, path)) {
            File file = new File(path, UrlCacheUtils.getCacheFileName(advert));
            Glide.with(this).load(file)
                    .addListener(listener)
                    .into(imageView);
        } else {
            Glide.with(this).load(advert)
                    .addListener(listener)
                    .into(imageView);
        }
    }

    private void onVideoAdInflated(SplashADBean videoItem, ViewStub stub, View inflated) {
        setupVideoAd(videoItem, inflated);
    }

    /**
     * Photo ads begin counting down as soon as the layout is inflated, without waiting for the
     * image to load.
     */
    private void onPhotoAdInflated(List<SplashADBean> availablePhotos, ViewStub stub, View inflated) {
        setupPhotoAd(availablePhotos, inflated);
        startCountDown();
    }

    private void onPhotoAdClick(SplashADBean splashADBean, View v) {
        openAdUrl(splashADBean);
    }

    /**
     * Stores the player for the voice toggle, starts it silent, and times the countdown to the
     * video's length.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        StatusBarUtils.onAdContentShown(SplashActivity.this);
        mediaPlayer = mp;
        mp.setVolume(0, 0);
        // One second is taken off because startCountDown adds one back. A 15000 ms video gives a
        // 15000 ms timer.
        holdTime = mp.getDuration() - 1000;
        startCountDown();
    }

    /**
     * Stops playback and moves on without waiting.
     */
    private boolean onVideoError(MediaPlayer mp, int what, int extra) {
        videoView.stopPlayback();
        navigateWithDelay();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener as well.
        return true;
    }

    private boolean onVideoTouch(SplashADBean splashADBean, View view, MotionEvent event) {
        openAdUrl(splashADBean);
        return false;
    }

    /**
     * Saves the video position and stops the timer. The remaining time stays in holdTime for
     * onRestart.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoPosition = videoView.getCurrentPosition();
            videoView.pause();
        }

        cancelCountDown();
    }

    /**
     * Resumes whatever the pause stopped, unless RepeatClickGuard flags a repeat or the consent
     * popup is still up.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (RepeatClickGuard.isRepeated()) {
            return;
        }
        if (privacyPopup != null && privacyPopup.isShowing()) {
            return;
        }
        // A prepared player means a video ad, which is resumed and sought to the saved position.
        // Otherwise the countdown restarts from the remaining holdTime, plus the padding second.
        if (mediaPlayer != null) {
            videoView.start();
            videoView.seekTo(videoPosition);
        } else {
            startCountDown();
        }
    }

    /**
     * Shuts down the cache proxy so its server does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPathResolver != null) {
            videoPathResolver.shutdown();
            videoPathResolver = null;
        }
    }

    /**
     * Records a click for any non-null ad, even one without a link. When a link exists, it opens
     * the link and closes the splash screen, so no routing to the main screen follows.
     */
    public final void openAdUrl(SplashADBean splashADBean) {
        if (splashADBean == null) {
            return;
        }
        AdvertManager.getInstance().recordClick(splashADBean.getAdvertBean());
        String url = splashADBean.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebBean webBean = new WebBean(2, null, url);
        UrlActivity.startAction(this, webBean);
        finish();
    }

    /**
     * Saves and applies the fetched site config, then restyles this window's status bar and color
     * filter from the theme modes.
     */
    public void handleSiteInfo(RequestSiteInfoResult result) {
        SiteInfoUtils.saveSiteInfo(result);
        SiteInfoUtils.applySiteInfo(this, result);
        StatusBarManager.getInstance().setBlueMode(isThemeFlagEnabled());
        StatusBarManager.getInstance().setSolemnHomeMode(AppThemeInstance.getInstance().isSolemnHomeMode());
        StatusBarManager.getInstance().applyStatusBarStyle(getWindow());
        StatusBarManager.getInstance().applyColorFilter(getWindow());
    }

    /**
     * The body is empty and super is not called, so the back button does nothing while the splash
     * screen is shown.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Runs the post-consent chain in order: the config is applied first, then a push or deep link
     * is checked, and only then is the splash ad requested.
     */
    public final void requestSiteInfo() {
        LogUtils.debug("闪屏页接口请求开始");
        AppSplashUtil.INSTANCE.requestConfig(this, new Function1<RequestSiteInfoResult, Void>() {
            @Override
            public Void invoke(RequestSiteInfoResult requestSiteInfoResult) {
                LogUtils.debug("闪屏页接口请求完成");
                handleSiteInfo(requestSiteInfoResult);

                if (handlePushIntent()) {
                    return null;
                }
                requestSplashAd();
                return null;
            }
        });
    }

    /**
     * Counts down holdTime in one-second ticks. It mirrors each tick into holdTime and the label,
     * and navigates when it ends.
     */
    public class AdCountDownTimer extends CountDownTimer {
        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (skipText != null) {
                if (supportSkip) {
                    skipText.setText(String.format(skipFormat, 0));
                } else {
                    skipText.setText(String.format(plainFormat, 0));
                }
            }
            navigateNext();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // This copy is what lets onPause and onRestart continue from the remaining time.
            holdTime = millisUntilFinished;
            if (skipText != null) {
                if (supportSkip) {
                    // The long division truncates before rounding, so 5999 ms shows as 5.
                    skipText.setText(String.format(skipFormat, Math.round(millisUntilFinished / 1000)));
                } else {
                    skipText.setText(String.format(plainFormat, Math.round(millisUntilFinished / 1000)));
                }
            }
        }
    }

    /**
     * Ends the splash screen when the video finishes playing.
     */
    public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            navigateNext();
        }
    }

    /**
     * Pager adapter that makes one full-screen cropped ImageView per image path, in list order.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public List<String> paths;

        public ImagePagerAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(SplashActivity.this);
            // The view is added to the container first, so it receives default layout params
            // before they are read and changed below.
            container.addView(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(lp);

            String path = paths.get(position);
            loadImage(imageView, path);
            // The page index maps to the ad at the same index in pagerBeans.
            imageView.setOnClickListener(v -> onPageClick(position, v));
            return imageView;
        }

        private void onPageClick(int position, View view) {
            openAdUrl(pagerBeans.get(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Each page's object is its own view, as isViewFromObject expects, so the object can
            // be removed directly.
            container.removeView((View) object);
        }
    }
}
