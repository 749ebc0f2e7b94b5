/*
 * Base screen whose onCreate styles the status bar and inflates getContentView() unless the
 * subclass opts out. It then registers with EventBus, binds ButterKnife views, builds the
 * presenter by reflection and calls initData; onDestroy undoes these steps. It schedules a float
 * window 100 ms after each resume through a weakly held Runnable, and removes it on pause and
 * destroy. When the newest activity resumes after more than 30 seconds in the background, it posts
 * a ResumeRefreshEvent. It also switches fragments in a container and wraps runtime-permission
 * checks into onGranted/onDenied callbacks.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.utils.ReflectUtils;

import app.common.AppConstants;
import app.floatwindow.FloatWindowManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import click.guard.AppContext;
import click.guard.ClickGuard;
import click.guard.ColorUtils2;
import click.guard.LogUtil2;
import click.guard.SpUtils;
import click.guard.StatusBarManager;
import click.guard.ThemeManager;
import presenter.BasePresenter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.ResumeRefreshEvent;

/**
 * T is the presenter type: startPresenter passes (context, this) to the constructor that
 * ReflectUtils finds for the concrete class, so that constructor must accept those two arguments.
 */
public abstract class BaseActivity<T extends BasePresenter> extends BaseActivityKt implements Application.ActivityLifecycleCallbacks {

    public Context context;
    public Activity activity;
    public T presenter;
    public Unbinder unbinder;
    public long enterTime;
    public int pageNum = 1;
    public int pageSize = 10;

    // 显示浮窗
    public FloatWindowManager floatWindowManager;
    /**
     * Created at field initialisation and reused for every delayed attach; it holds the activity
     * only weakly, so a pending post does not keep the activity alive.
     */
    public final Runnable floatWindowTask = new BaseActivity.FloatWindowRunnable(this);
    public View rootView;
    /**
     * Static, so all activities share it; 0 means no background time is recorded. onStop of the
     * newest activity sets it, and onDestroy of any activity sets it back to 0.
     */
    public static long lastBackgroundTime;//app进入后台的时间

    /**
     * Runs from onCreate after context is set. Any exception from reflection or from start() is
     * printed and swallowed, so presenter may stay null; onDestroy checks for that.
     */
    @Keep
    private void startPresenter() {
        try {
            Constructor con = ReflectUtils.reflectConstructor(getClass());
            if (con != null) {
                presenter = (T) con.newInstance(context, this);
                presenter.start();
            } else {
                LogUtil2.error("BaseActivity reflect constructor error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public abstract int getContentView();

    /**
     * 返回true时不在onCreate中设置contentView
     */
    public boolean isContentViewManual() {
        return false;
    }

    final public void onPreCreate() {

    }

    public void setWindowStyle() {
    }

    public abstract void initData();

    public void updateShareData(ShareInfo shareInfo) {

    }

    /**
     * 沉浸式修改状态栏
     */
    public boolean isImmersiveStatusBar() {
        return StatusBarManager.getInstance().isEnabled();
    }

    //保持屏幕
    public final void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Turns the screen-on flag on only while the manager actually shows a float view; it needs
     * floatWindowManager, which onCreate creates.
     */
    public final void keepScreenOnIfNeeded() {
        if (floatWindowManager.getFloatView() == null) {
            return;
        }
        keepScreenOn();
    }

    public final void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The fragment last passed to replace, add or switch; switchFragment hides it before showing
     * the next one.
     */
    public Fragment currentFragment;

    /**
     * Does nothing for a null target or a finishing activity; commitAllowingStateLoss lets the
     * commit run after state is saved without throwing, and any other failure is only logged.
     */
    public void replaceFragment(int contentView, Fragment targetFragment) {
        try {
            if (targetFragment != null && !isFinishing()) {
                currentFragment = targetFragment;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(contentView, targetFragment);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil2.error(e);
        }
    }

    /** Adds the fragment over the container, tagged, without taking the others out. */
    public void addFragment(int contentView, Fragment targetFragment, String tag) {
        try {
            if (targetFragment != null && !isFinishing()) {
                currentFragment = targetFragment;
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(contentView, targetFragment, tag);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil2.error(e);
        }
    }

    /**
     * 动态改变显示的fragment
     * 当前isAdded()，隐藏并显示，不是,隐藏，添加
     */
    public void switchFragment(int contentView, Fragment targetFragment) {
        try {
            if (targetFragment != null && !isFinishing()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // An already-added fragment is only shown, so its views and state survive;
                // otherwise it is added to the container once.
                if (targetFragment.isAdded()) {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).show(targetFragment);
                    } else {
                        transaction.show(targetFragment);
                    }
                } else {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).add(contentView, targetFragment);
                    } else {
                        transaction.add(contentView, targetFragment);
                    }
                }
                // Updated before the commit so the next switch hides this fragment.
                currentFragment = targetFragment;
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil2.error(e);
        }
    }

    public void hideTitleBar(boolean hide) {
    }

    public void applyStatusBarStyle() {
        StatusBarManager.getInstance().applyTo(getWindow());
    }

    public void applyStatusBarStyle(Window window) {
        StatusBarManager.getInstance().applyTo(window);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        enterTime = System.currentTimeMillis();
        // Called before super.onCreate, so subclasses can request window features that must be set
        // before content exists.
        setWindowStyle();
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Registers the activity in the application's activity list; onResume and onStop compare
        // against getActivityLast(), and onDestroy removes it.
        BaseApplication.instance().addActivity(this);

        // Without full screen, an empty getStatusBarColor() falls back to the color resource;
        // otherwise the string is parsed. The light or dark bar style is then chosen from that
        // color via ColorUtils2.isLightColor.
        if (isFullScreen()) {
            //全屏
            StatusBarUtils.setFullScreen(this);
        } else {
            //有状态栏
            if (TextUtils.isEmpty(getStatusBarColor())) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
            } else {
                StatusBarUtils.setStatusBarColor(this, ColorUtils2.parseColor(getStatusBarColor()));
            }
            int color = StatusBarUtils.getStatusBarColor(this);
            if (ColorUtils2.isLightColor(color)) {
                StatusBarUtils.setLightStatusBar(this);
            } else {
                StatusBarUtils.setDarkStatusBar(this);
            }
        }

        // Runs after the bar-color step, so the theme, not the bar color, has the last word on the
        // text color.
        if (ThemeManager.getInstance().useDarkStatusBarText()) {
            StatusBarUtils.setDarkText(this);
        } else {
            StatusBarUtils.setLightText(this);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (isImmersiveStatusBar()) {
            applyStatusBarStyle();
        }
        // When a subclass handles the content view itself, rootView stays null, which stops
        // showFloatWindowDelay from scheduling anything.
        if (!isContentViewManual()) {
            rootView = LayoutInflater.from(context).inflate(getContentView(), null);
            setContentView(rootView);
        }

        //全局管理悬浮窗
        floatWindowManager = new FloatWindowManager();
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Binding comes after setContentView so the views exist, the presenter is built after
        // binding, and initData runs last, when all of these are ready.
        unbinder = ButterKnife.bind(this);
        startPresenter();
        initData();
    }

    //是否沉浸式状态栏
    public boolean isFullScreen() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        closeFloatWindow();
        // Assumes onCreate reached the ButterKnife bind; an earlier failure would leave unbinder
        // null here.
        unbinder.unbind();
        AppConstants.pageValue = "";
        ClickGuard.reset();
        BaseApplication.instance().removeActivity(this);
        // Clearing the shared time means the next qualifying resume refreshes at once when
        // shouldRefreshOnResume() is true, and does not refresh when it is false.
        lastBackgroundTime = 0;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * 是否使用eventbus
     */
    public boolean isEventBus() {
        return true;
    }


    public boolean isBackPressed() {
        return true;
    }

    /*****************************************悬浮窗 BEGIN*******************************************/

    public static class FloatWindowRunnable implements Runnable {
        /**
         * Weak, so a pending delayed post does not stop the activity from being freed.
         */
        public final WeakReference<BaseActivity<?>> activityRef;// 弱引用

        public FloatWindowRunnable(BaseActivity<?> activity) {
            this.activityRef = new WeakReference<>(activity);// 确保不影响activity释放，当然还是在activity onDestroy中closeFloatWindow
        }

        @Override
        public void run() {
            BaseActivity<?> activity = activityRef.get();
            if (activity != null) {
                activity.attachFloatWindow();// 再开启具体的悬浮窗功能
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it consumed the back press, such as leaving
        // full-screen video; otherwise the subclass can still block back by returning false from
        // isBackPressed.
        if (!GSYVideoManager.backFromWindowFull(this) && isBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Float-window screens drop the screen-on flag and remove the float view while paused;
        // onResume schedules it again.
        if (isFloatWindowEnabled()) {
            // 清除保持屏幕常量
            clearKeepScreenOn();
            // 关闭浮窗
            closeFloatWindow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showFloatWindowDelay();
        // Only the newest activity in the application's list decides on refreshing. With
        // shouldRefreshOnResume() true, a zero stamp or a gap over 30000 ms posts the event; for
        // example, a stop at 100000 and a resume at 140000 gives 40000, which posts. Otherwise a
        // stamp must exist and the gap must be over 30 s. Each post restamps the time.
        if (BaseApplication.instance().getActivityLast() == this) {
            if (shouldRefreshOnResume()) {
                if (lastBackgroundTime == 0 || System.currentTimeMillis() - lastBackgroundTime > 30 * 1000) {
                    lastBackgroundTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new ResumeRefreshEvent());
                }
            } else {
                //大于30s重新请求一次
                if (lastBackgroundTime != 0 && System.currentTimeMillis() - lastBackgroundTime > 30 * 1000) {
                    lastBackgroundTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new ResumeRefreshEvent());
                }
            }
        }
    }

    public boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the newest activity records the time, so moving between screens inside the app does
        // not count as going to the background.
        if (BaseApplication.instance().getActivityLast() == this) {
            lastBackgroundTime = System.currentTimeMillis();
        }
    }

    public void showFloatWindowDelay() {
        if (rootView != null && isFloatWindowEnabled()) {
            // The 100 ms delay runs the attach after the resumed layout is posted; a missing
            // rootView or a disabled float window skips it.
            rootView.postDelayed(floatWindowTask, 100);
        }
    }

    public void attachFloatWindow() {
        floatWindowManager.attachActivity(this);// 具体的悬浮窗功能...
        // 加上浮窗所需的保持屏幕常亮处理
        keepScreenOnIfNeeded();
    }

    public void closeFloatWindow() {
        if (rootView != null) {
            // Pending attaches are cancelled before the view is removed, so a delayed task cannot
            // bring the float window back after pause or destroy.
            rootView.removeCallbacks(floatWindowTask);
        }
        if (floatWindowManager != null) {
            floatWindowManager.removeFloatView();// 关闭所有...
        }
    }

    /**
     * 当前activity是否需要悬浮窗
     */
    public boolean isFloatWindowEnabled() {
        return true;
    }

    /*****************************************悬浮窗 END*********************************************/
    /**
     * 检查当前activity是否处于前台
     */
    public boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // get(0) assumes at least one task is returned. The top class is then loaded and compared
        // by Class hashCode, and an unknown class name gives false.
        String cmpNameTemp = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        boolean isTopActivity = false;
        try {
            Class activityClass = Class.forName(cmpNameTemp);
            if (activityClass.hashCode() == getClass().hashCode()) {
                isTopActivity = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return isTopActivity;
    }

    /**
     * Null or empty selects the default bar color resource in onCreate; any other value goes
     * through ColorUtils2.parseColor.
     */
    public String getStatusBarColor() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    /*****************************************软键盘显示与隐藏********************************/
    public void toggleSoftInput(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            // With no focused view, showing falls back to an implicit toggle, and hiding does
            // nothing.
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showStopBackDialog(String content, String leftStr, String rightStr) {
    }

    /**
     * 显示分享按钮
     */
    public void showShareButton(boolean isShare) {
    }

    //获取权限成功
    public void onGranted() {
    }

    //权限拒绝，deniedList：拒绝的权限列表
    public void onDenied(List<String> deniedList) {
    }

    public boolean hasPermission(String... permissions) {
        // Null or empty input gives false; one denied permission gives false.
        if (permissions == null || permissions.length <= 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(AppContext.get(), permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void checkPermission(String... permission) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, permission);
        checkPermission(list);
    }

    /**
     * An empty or null list does nothing, and below API 23 onGranted is called at once. Otherwise
     * only the denied permissions are requested, with code 1001, and if none are denied onGranted
     * is called straight away.
     */
    public void checkPermission(List<String> permissionList) {
        if (permissionList == null || permissionList.isEmpty()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onGranted();
            return;
        }
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                //添加没有授权的权限
                deniedList.add(permission);
            }
        }
        if (deniedList.size() > 0) {
            //有权限没有通过，需要申请
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(deniedList.toArray(new String[deniedList.size()]), 1001);
            }
        } else {
            //所有权限都通过
            onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so any permission result reaching this activity feeds
        // onGranted/onDenied; an empty result array calls neither.
        if (grantResults.length > 0) {
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
            if (deniedList.isEmpty()) {
                onGranted();
            } else {
                onDenied(deniedList);
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Only above API 24: fontScale is forced to 1.2 when the "KEY_AGING_VERSION" preference is
        // true, otherwise 1.0, replacing the system font scale. Older versions keep the incoming
        // context unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            final Resources resources = newBase.getResources();
            final Configuration configuration = resources.getConfiguration();
            configuration.fontScale = SpUtils.getBoolean(this, "KEY_AGING_VERSION", false) ? 1.2F : 1.0F;
            Context configurationContext = newBase.createConfigurationContext(configuration);
            super.attachBaseContext(configurationContext);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
