/*
 * Builds the settings screen: it restores the push, wifi, night mode, recommendation and small
 * video toggles from stored preferences, shows or hides rows by edition, feature and theme checks,
 * and writes each toggle change back through onCheckedChanged. Taps on the back button, cache,
 * about, broadcast and logout views all go to onViewClicked. Logout is asynchronous: onViewClicked
 * asks the presenter to log out, and the answer comes back through either handleLoginOutResult or
 * handleError. Both run the same local sign-out and close the screen. initData creates that
 * presenter before building the view, so it exists before the logout button can be tapped.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.RecommendSwitchParam;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import router.RouterHelper;

import auth.UserSession;

import app.api.UserApi;

import advert.EditionChecks;
import advert.FeatureUtil;
import advert.RxLifecycleUtils;

import utils.CacheUtils;
import click.guard.SpUtils;
import click.guard.ToastUtils2;

import theme.NightModeSwitcher;
import theme.NightModeUtils;

import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import uniapp.UniAppLauncher;

import io.reactivex.android.schedulers.AndroidSchedulers;

import dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

import state.AppStateUtils;

import org.greenrobot.eventbus.EventBus;

import audioplayer.AudioPlayerManager;

@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity implements MyToggleButton.OnCheckedChangeListener, ModifyUserInfoWrapper.View {

    @BindView(R2.id.rl_recommend_switch)
    public RelativeLayout rl_recommend_switch;

    @BindView(R2.id.btn_push_switch)
    public MyToggleButton btn_push_switch;

    @BindView(R2.id.btn_wifi_switch)
    public MyToggleButton btn_wifi_switch;

    @BindView(R2.id.btn_night_switch)
    public MyToggleButton btn_night_switch;

    @BindView(R2.id.btn_recommend_switch)
    public MyToggleButton btn_recommend_switch;

    @BindView(R2.id.btn_small_video_switch)
    public MyToggleButton btn_small_video_switch;

    @BindView(R2.id.rl_small_video_switch)
    public RelativeLayout rl_small_video_switch;

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;

    public ModifyUserInfoPresenter userInfoPresenter;

    public boolean pushSwitchOn, wifiSwitchOn, smallVideoSwitchOff;

    @BindView(R2.id.tv_clean_cache)
    public TextView tvCleanCache;
    @BindView(R2.id.btn_logout)
    public Button btn_logout;


    /**
     * Removes WebView cookies on sign-out: session cookies first, then every stored cookie, so
     * pages opened after logout no longer carry the old login.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public  void clearCookies(Context context) {
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public String getStatusBarColor() {
        // Integer.toHexString renders the color as an unpadded ARGB hex string, so an opaque color
        // such as 0xFF112233 becomes "#ff112233"; a color whose alpha byte is below 0x10 would
        // lose its leading zero.
        return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        // The presenter is created before the views are built because the logout branch of
        // onViewClicked calls it; this activity passes itself as the view that receives its
        // results.
        userInfoPresenter = new ModifyUserInfoPresenter(context, this);
        initTitleBar();
        initView();
    }

    public final void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_setting);
        leftBtn.setVisibility(View.VISIBLE);
    }

    public final void initView() {
        // Rows otherwise keep the visibility the layout gives them: here the recommend row is only
        // ever hidden and the small video row only ever shown.
        if (EditionChecks.isRecommendSwitchHidden()) {
            rl_recommend_switch.setVisibility(View.GONE);
        }
        if (FeatureUtil.isSmallVideoEnabled()) {
            rl_small_video_switch.setVisibility(View.VISIBLE);
        }

        // The "on" back layer of all five toggles uses the blue theme color in the solemn style
        // and the red one otherwise.
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_recommend_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            btn_wifi_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_push_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_night_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_recommend_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
            btn_small_video_switch.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }

        // PUSH_SWITCH and SMALL_VIDEO_SWITCH hold the inverse of their toggles, so each toggle is
        // checked when its stored value is false, and onCheckedChanged writes them back inverted
        // the same way. WIFI_SWITCH maps directly to its toggle.
        pushSwitchOn = SpUtils.getBoolean(this, "PUSH_SWITCH");
        wifiSwitchOn = SpUtils.getBoolean(this, "WIFI_SWITCH");
        smallVideoSwitchOff = !SpUtils.getBoolean(this, "SMALL_VIDEO_SWITCH");
        btn_push_switch.setChecked(!pushSwitchOn);

        if (wifiSwitchOn) {
            btn_wifi_switch.setChecked(true);
        } else {
            btn_wifi_switch.setChecked(false);
        }

        // The night mode row is hidden in blue or festive mode; its toggle is still set and still
        // gets a listener, it just cannot be seen.
        findViewById(R.id.rl_night_switch).setVisibility((AppThemeInstance.getInstance().isBlueOrFestiveMode()) ? View.GONE : View.VISIBLE);
        btn_night_switch.setChecked(NightModeUtils.isNightMode(getApplicationContext()));
        // The recommend toggle defaults to checked when no value has been stored yet.
        btn_recommend_switch.setChecked(SpUtils.getBooleanWithDefault(this, "RECOMMEND_SWITCH", true));

        // Each listener is attached only after its toggle has been set from saved state, so the
        // restore does not go through onCheckedChanged. For example, it does not resend the
        // recommend setting or switch push on or off.
        btn_night_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setChecked(smallVideoSwitchOff);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_recommend_switch.setOnCheckedChangeListener(this);
        // Shows the current cache size; onViewClicked refreshes this label after clearing.
        tvCleanCache.setText(CacheUtils.getCacheSize(this));

        // The logout button appears only when the edition allows logout and the session has a user
        // id. The cast requires the layout to give the button a GradientDrawable background,
        // otherwise a ClassCastException is thrown.
        if (EditionChecks.isLogoutEnabled() && UserSession.getInstance().hasUserId()) {
            btn_logout.setVisibility(View.VISIBLE);
            GradientDrawable bgDrawable = (GradientDrawable) btn_logout.getBackground();
            bgDrawable.setColor(AppThemeInstance.getInstance().getThemeColorRes());

        }
        // The about row is hidden whenever isInOpenMarket reports true for this context.
        if (AppThemeInstance.getInstance().isInOpenMarket(this)) {
            findViewById(R.id.rl_about_us).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(MyToggleButton view, boolean isChecked) {
        // Each branch matches one toggle by its id. For push, the toggle state is saved inverted,
        // and the push SDK is turned on or off to match the toggle.
        if (view.getId() == R.id.btn_push_switch) {
            SpUtils.putBoolean(this, "PUSH_SWITCH", !isChecked);
            if (isChecked) {
                //打开个推
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        } else if (view.getId() == R.id.btn_wifi_switch) {
            SpUtils.putBoolean(this, "WIFI_SWITCH", isChecked);
        } else if (view.getId() == R.id.btn_night_switch) {
            // Night mode is applied to the running activity first and then persisted.
            NightModeSwitcher.applyNightMode(this, isChecked);
            NightModeUtils.setNightMode(this, isChecked);
        } else if (view.getId() == R.id.btn_small_video_switch) {
            // Switching the small video toggle off stops every audio player and resets app state
            // before the inverted value is stored.
            if (!isChecked) {
                AudioPlayerManager.stopAll();
                AppStateUtils.reset();
            }
            SpUtils.putBoolean(this, "SMALL_VIDEO_SWITCH", !isChecked);
        } else if (view.getId() == R.id.btn_recommend_switch) {
            // The preference is written before the request, so the local value changes even if the
            // server call fails; failures are only printed. The server receives 1 for checked and
            // 0 for unchecked, and the request is bound to this activity's lifecycle.
            SpUtils.putBoolean(this, "RECOMMEND_SWITCH", isChecked);
            RetrofitManager.getInstance().create(UserApi.class)
                    .openOrCloseRecommend("https://www.media.example/", new RecommendSwitchParam(isChecked ? 1 : 0).getMapNotNull())
                    .subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindContext(context))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<BaseResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse commonResponse) {

                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds this screen to the application's activity list once; later resumes find the class
        // already there and skip the add.
        if (!BaseApplication.instance().isContains(SettingActivity.class)) {
            BaseApplication.instance().addActivity(this);
        }
    }

    @OnClick({R2.id.left_btn, R2.id.rl_clean_cache, R2.id.rl_about_us, R2.id.rl_broadcast_setting, R2.id.btn_logout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        } else if (view.getId() == R.id.rl_clean_cache) {
            // Clears the cache, confirms with a toast, then re-reads the size so the label shows
            // the cleared state.
            CacheUtils.clearCache(this);
            ToastUtils2.show("清理完成");
            tvCleanCache.setText(CacheUtils.getCacheSize(this));
        } else if (view.getId() == R.id.rl_about_us) {
            AppNavigator.openPath("/me/AboutUsActivity");
        } else if (view.getId() == R.id.rl_broadcast_setting) {
            AppNavigator.openPath("/me/BroadcastSettingActivity");
        } else if (view.getId() == R.id.btn_logout) {
            // Logout shows a loading dialog, sends the logout request and resets UniAppLauncher
            // immediately, without waiting for the reply. The dialog is dismissed later in
            // handleLoginOutResult or handleError.
            LoadingDialog.show(this, "正在退出", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            userInfoPresenter.requestLoginOut();
            UniAppLauncher.getInstance().reset();
        }
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse bean) {
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse bean, ModifyUserInfoParams params) {
    }

    @Override
    public void handleError(boolean login, String apiTag, int code, String msg) {
        // Only errors tagged with the logout logic's class name are handled; errors from other
        // requests are ignored here. A failed logout still signs out locally, using the same steps
        // as handleLoginOutResult.
        if (TextUtils.equals(LoginOutLogic.class.getName(), apiTag)) {
            LoadingDialog.dismiss();
            //清除web页面cookie
            clearCookies(activity);
            UserSession.getInstance().updateUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            AppNavigator.afterLogout(activity);
            this.finish();
        }
    }

    @Override
    public void handleLoginOutResult(CommonResponse result) {

        // The local sign-out runs in this order: dismiss the dialog, clear cookies, drop the
        // stored user, post a LoginSuccessEvent carrying null, navigate via afterLogout, then
        // finish.
        LoadingDialog.dismiss();
        //清除web页面cookie
        clearCookies(activity);
        UserSession.getInstance().updateUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        AppNavigator.afterLogout(activity);
        this.finish();
    }
}
