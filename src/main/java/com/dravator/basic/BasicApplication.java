/*
 * Extends the core start-up with the router, an analytics pre-init, activity foreground tracking,
 * the night-mode default and several services looked up through RouterHelper. The base onCreate
 * runs first, then the router is set up so every later lookup has it. Analytics, tracking and
 * theme run only in the main process, while the service inits run in every process. Steps that
 * need consent are gated on a per-version stored flag read by isDisableSensitiveApi, and
 * agreeSensitiveCheckSDK repeats them once consent arrives.
 */
package com.dravator.basic;

import router.RouterHelper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.umeng.commonsdk.UMConfigure;
import com.dravator.basic.common.service.CollaborativeService;
import com.dravator.basic.common.service.FunnyLifeService;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.common.service.TrafficService;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.utils.OnlineIntegralManager;
import com.dravator.xinhuasdk.base.AppStatusManager;

import click.guard.AppConfig;
import click.guard.AppContext;
import click.guard.DensityUtils;
import util.NamedThreadFactory;
import click.guard.ServiceFragment;
import click.guard.SpUtils;
import click.guard.ThemeManager;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class BasicApplication extends CoreApplication {

    public final void prepareBeforeCreate() {

    }


    //初始化路由
    public final void initRouter() {
        // Has to run before any RouterHelper.getInstance().navigation call; onCreate places it
        // ahead of every service lookup.
        RouterHelper.init(this);
    }

    private void initBackgroundSdks() {
        ServiceFragment.getInstance().init(this, "");
    }

    public final void postInitTask() {
        if (!TextUtils.isEmpty("")) {
            new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("app-init"))
                    .execute(this::initBackgroundSdks);
        }
    }

    @Override
    public boolean isDisableSensitiveApi() {
        // The key is a fixed prefix plus the app version, so a flag saved under one version is not
        // read after the version changes. Base-class steps such as initX5 and initCrashReport call
        // this override too, so they follow the same flag.
        return SpUtils.getBoolean(this, "FIRST_INSTALL_PRIVACY" + AppContext.getAppVersion(this));
    }

    public final void registerActivityCallbacks() {
        AppStatusManager.init(this);
        // Starts the OnlineIntegralManager task on each foreground event and cancels it on each
        // background event.
        AppStatusManager.getInstance().addListener(new AppStatusManager.OnAppStatusListener() {
            @Override
            public void onForeground(Activity activity) {
                OnlineIntegralManager.getInstance().startTask();
            }

            @Override
            public void onBackground(Activity activity) {
                OnlineIntegralManager.getInstance().cancelTask();

            }
        });
    }

    public final void initCollaborativeService() {
        CollaborativeService collaborativeService = RouterHelper.getInstance().navigation(CollaborativeService.class);
        if (collaborativeService != null) {
            collaborativeService.init(this);
        }
    }

    @Override
    public void onCreate() {
        prepareBeforeCreate();

        super.onCreate();
        initRouter();
        // Everything after this block runs in every process, not only the main one.
        if (isMainProcess(DensityUtils.getProcessName(getApplicationContext()))) {
            initOneLogin();

            initUmeng();

            registerActivityCallbacks();
            postInitTask();

            // Blue or festive mode forces day mode in both ThemeManager and AppCompat. Otherwise
            // AppCompat follows ThemeManager, e.g. isNightMode true gives MODE_NIGHT_YES.
            if (AppThemeInstance.getInstance().isBlueOrFestiveMode()) {
                ThemeManager.getInstance().setNightMode(false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(ThemeManager.getInstance().isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
        }

        initQYKF();

        initCollaborativeService();

        initSmFunnyLife();

        initTraffic();
    }


    public final void initUmeng() {
        UMConfigure.preInit(this, AppConfig.get("UMENG_APPKEY"), AppConfig.get("UMENG_CHANNEL"));
    }

    public void initQYKF() {
        QIYUKFService qiyukfService = RouterHelper.getInstance().navigation(QIYUKFService.class);
        if (null != qiyukfService) {
            // init runs whenever the service is present, but onPrivacyAgreed runs only when the
            // stored flag is true.
            qiyukfService.init(this);
            if (isDisableSensitiveApi()) {
                qiyukfService.onPrivacyAgreed();
            }
        }
    }

    public void initSmFunnyLife() {
        FunnyLifeService funnyLifeService = RouterHelper.getInstance().navigation(FunnyLifeService.class);
        if (null != funnyLifeService) {
            // initSdk, given the WECHAT_APPID and AMAP_API_KEY config values, runs only when the
            // flag is true; agreeSensitiveCheckSDK makes the same call later without that check.
            if (isDisableSensitiveApi()) {
                funnyLifeService.initSdk(this, AppConfig.get("WECHAT_APPID"), AppConfig.get("AMAP_API_KEY"));
            }
        }
    }

    public void initTraffic() {
        if (isDisableSensitiveApi()) {
            TrafficService trafficService = RouterHelper.getInstance().navigation(TrafficService.class);
            if (null != trafficService) {
                trafficService.onPrivacyAgreed();
            }
        }
    }

    @Override
    public void onLowMemory() {
        if (isDisableSensitiveApi()) {
            TrafficService trafficService = RouterHelper.getInstance().navigation(TrafficService.class);
            if (null != trafficService) {
                trafficService.onLowMemory();
            }
            super.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Trim events reach the traffic service whatever the stored flag is, and
        // super.onTrimMemory always follows.
        TrafficService trafficService = RouterHelper.getInstance().navigation(TrafficService.class);
        if (null != trafficService) {
            trafficService.onTrimMemory(level);
        }
        super.onTrimMemory(level);
    }

    @Override
    public void agreeSensitiveCheckSDK() {
        super.agreeSensitiveCheckSDK();
        // Repeats the gated steps of initQYKF and initSmFunnyLife without checking the flag.
        // initTraffic re-reads it, so traffic consent is forwarded only if the flag is already
        // saved when this runs.
        QIYUKFService qiyukfService = RouterHelper.getInstance().navigation(QIYUKFService.class);
        if (null != qiyukfService) {
            qiyukfService.onPrivacyAgreed();
        }
        FunnyLifeService funnyLifeService = RouterHelper.getInstance().navigation(FunnyLifeService.class);
        if (null != funnyLifeService) {
            funnyLifeService.initSdk(this, AppConfig.get("WECHAT_APPID"), AppConfig.get("AMAP_API_KEY"));
        }
        initTraffic();
    }
}
