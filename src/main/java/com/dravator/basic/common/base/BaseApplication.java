/*
 * Base Application that keeps its own list of open activities and initialises shared utilities in
 * every process. In the main process only, it also sets up the X5 web engine, video player
 * factories, crash reporting, empty-state layouts and pull-to-refresh defaults. The static
 * application field is set at the start of onCreate, so instance() returns null before that. X5
 * and crash reporting are gated on isDisableSensitiveApi, which returns false here, so they run
 * only when a subclass overrides it to return true. The activity list changes only through callers
 * of addActivity, removeActivity and removeActivityByName.
 */
package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.basic.common.widget.SmartRefreshClassicsFooter;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.common.widget.empty.XYErrorCallback;
import com.dravator.basic.common.widget.empty.XYNoDataCallback;
import com.dravator.basic.common.widget.empty.XYNoNetWorkCallback;
import com.dravator.basic.common.widget.empty.XYProgressCallback;
import com.dravator.xinhuasdk.utils.HToast;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.guard.AppContext;
import click.guard.DensityUtils;
import click.guard.LogUtil2;
import click.guard.LogUtils;
import click.guard.SpUtils;
import click.guard.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import base.ActivityTracker;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import player.config.PlayerState;
import startup.AppInitializer;
import app.emptyload.EmptyLoadHelper;
import store.PreferenceStore;

public class BaseApplication extends Application {

    /**
     * The last entry is the most recently added activity; getActivityLast relies on that order.
     */
    public List<Activity> activities = new LinkedList<>();
    public List<String> activityNames = new ArrayList<>();
    public boolean roundImg = false;
    public String iconName;
    public static BaseApplication application;

    public ActivityTracker activityLifecycleManager;

    public static BaseApplication instance() {
        return application;
    }

    /**
     * Serves as the default header factory for every SmartRefreshLayout once initSmartRefresh has
     * run; the layout argument is not used.
     */
    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new SmartRefreshHeaderView(context);
    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Same role for footers, with setFinishDuration(0) applied to each one.
        return new SmartRefreshClassicsFooter(context).setFinishDuration(0);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded by everything that follows.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that instance(), which the X5 callbacks below use, returns this object for
        // the rest of start-up.
        application = this;
        activityLifecycleManager = new ActivityTracker();
        this.registerActivityLifecycleCallbacks(activityLifecycleManager);
        LogUtils.init();
        AppContext.init(this);
        AppInitializer.init(this);
        ToastUtils2.init(this);
        HToast.init(this);
        new PreferenceStore().init(this);

        //主进程初始化
        if (isMainProcess(DensityUtils.getProcessName(getApplicationContext()))) {

            // X5 setup comes before crash reporting; both are skipped unless isDisableSensitiveApi
            // returns true.
            initX5();

            initThirdPartySdks();

            initCrashReport();

            initStatusLayout();

            initSmartRefresh();
        }
    }


    /**
     * 是否属于主进程
     */
    public boolean isMainProcess(String processName) {
        // TextUtils.equals is null-safe: two nulls count as equal, and one null against a name
        // counts as different.
        return TextUtils.equals(processName, ProcessUtils.getCurrentProcessName());
    }

    public final void initThirdPartySdks() {
        // Sets process-wide static defaults: the system media player, the proxy cache manager and
        // keep-screen-on during playback.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        CacheFactory.setCacheManager(ProxyCacheManager.class);
        PlayerState.setKeepScreenOn(true);
    }

    public final void initStatusLayout() {
        EmptyLoadHelper.builder().setLoadingCallback(new XYProgressCallback()).setEmptyCallback(new XYNoDataCallback()).setErrorCallback(new XYErrorCallback())
                .setNoNetworkCallback(new XYNoNetWorkCallback()).setDefaultState(EmptyLoadHelper.STATE_SUCCESS).build();
    }

    public final void initSmartRefresh() {
        // The creators are static, so they apply to every SmartRefreshLayout built after this
        // call, not to ones already created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));

        // Replaces the static no-more-data footer text with the localised string resource.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.smart_footer_nothing);
    }


    public void addActivity(Activity activity) {
        // Adds the instance and its simple class name; adding the same class twice stores the name
        // twice.
        activities.add(activity);
        activityNames.add(activity.getClass().getSimpleName());
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // List.remove(Object) drops only the first matching name, so if two instances of one class
        // were added, one name stays after either is removed.
        if (activityNames.contains(activity.getClass().getSimpleName())) {
            activityNames.remove(activity.getClass().getSimpleName());
        }

    }

    public void removeActivityByName(Class activity) {
        for (int i = 0; i < activities.size(); i++) {
            // Matching by simple class name finishes and removes every instance of that class,
            // e.g. for [A, B, B, C] and B, both B entries go and [A, C] remains.
            if (TextUtils.equals(activities.get(i).getClass().getSimpleName(), activity.getSimpleName())) {
                activities.get(i).finish();
                activities.remove(i);
                // the next element moved into index i
                i--;
            }
        }
        // Unlike the activity loop above, this removes only one occurrence of the name.
        if (activityNames.contains(activity.getSimpleName())) {
            activityNames.remove(activity.getSimpleName());
        }
    }

    public List<Activity> getActivityList() {
        return activities;
    }

    public Activity getActivityLast() {
        // Returns the most recently added activity and throws IndexOutOfBoundsException when the
        // list is empty.
        return activities.get(activities.size() - 1);
    }

    public void exitAllActivity() {
        for (Activity a : activities) {
            a.finish();
        }
        activityNames.clear();
        // finish only requests closing, and System.exit(0) ends the process right after, so the
        // activities list itself is left as it is.
        System.exit(0);
    }

    public ActivityTracker getActivityLifecycleManager() {
        return activityLifecycleManager;
    }

    public void agreeSensitiveCheckSDK() {

    }

    public boolean isDisableSensitiveApi() {
        return false;
    }


    public void initCrashReport() {
        if (isDisableSensitiveApi()) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
            // A new random UUID is used as the device ID on each init, so the reported ID differs
            // between launches instead of coming from the device.
            strategy.setDeviceID(UUID.randomUUID().toString());
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                @Override
                public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                              String errorMessage, String errorStack) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    // Adds the X5 web view crash message to every crash report under the key
                    // x5crashInfo.
                    String x5Crash = WebView.getCrashExtraMessage(getApplicationContext());
                    map.put("x5crashInfo", x5Crash);
                    return map;
                }

                @Override
                public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
                    try {
                        // UTF-8 is always supported by the Java platform, so the null fallback is
                        // not reached in practice.
                        return "Extra data.".getBytes("UTF-8");
                    } catch (Exception e) {
                        return null;
                    }
                }

            });

            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        }
    }

    public boolean isContains(Class activity) {
        try {
            for (Activity activityTemp : activities) {
                // Compares fully qualified names while ignoring case, so a class from another
                // package with the same simple name does not match.
                if (activityTemp.getClass().getName().equalsIgnoreCase(activity.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isContains(String activity) {
        try {
            for (Activity activityTemp : activities) {
                // Suffix match on the full name, so "MainActivity" matches com.app.MainActivity
                // and also com.app.OtherMainActivity.
                if (activityTemp.getClass().getName().endsWith(activity)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void initX5() {
        if (isDisableSensitiveApi()) {
            // Tells X5 not to read the device ID, Android ID or subscriber ID, then turns on the
            // speedy class loader and dex loader service settings before the environment is
            // initialised.
            QbSdk.canGetDeviceId(false);
            QbSdk.canGetAndroidId(false);
            QbSdk.canGetSubscriberId(false);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
            map.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
            QbSdk.initTbsSettings(map);
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                    LogUtil2.info("x5" + "onDownloadFinish: " + i);
                    // Stores the last download or install code under x5InitStatus;
                    // onViewInitFinished reads it to decide whether to download again.
                    SpUtils.putInt(instance(), "x5InitStatus", i);
                }

                @Override
                public void onInstallFinish(int i) {
                    LogUtil2.info("x5" + "onInstallFinish: " + i);
                    SpUtils.putInt(instance(), "x5InitStatus", i);
                }

                @Override
                public void onDownloadProgress(int i) {
                    LogUtil2.info("x5" + "DownloadProgress：" + i);

                }
            });
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

                @Override
                public void onCoreInitFinished() {
                    LogUtil2.info("x5" + " init finished");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    LogUtil2.info("isX5:" + b);
                    boolean needDownload = TbsDownloader.needDownload(instance(), false);
                    int initStatus = SpUtils.getInt(instance(), "x5InitStatus", 0);
                    if (b) {
                        // 200 is written when the X5 view is available, which stops the download
                        // retry below on later starts.
                        SpUtils.putInt(instance(), "x5InitStatus", 200);
                    } else {
                        boolean onWifi = NetWorkUtil.getNetType(instance()) == NetWorkUtil.NetType.WIFI;
                        // A download starts only when X5 was not available, the stored status is
                        // neither 100 nor 200, X5 needs a download, none is running and the device
                        // is on Wi-Fi. For example, a fresh install with status 0 on Wi-Fi resets
                        // QbSdk and starts a download, while the same case on mobile data does
                        // nothing.
                        if (initStatus != 100 && initStatus != 200 && needDownload && !TbsDownloader.isDownloading() && onWifi) {
                            QbSdk.reset(instance());
                            TbsDownloader.startDownload(instance());
                            LogUtil2.error("x5" + " TbsDownloader.startDownload");
                        }
                    }
                }
            });
        }
    }

    public void initOneLogin() {
        isDisableSensitiveApi();
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public boolean isRoundImg() {
        return roundImg;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }
}
