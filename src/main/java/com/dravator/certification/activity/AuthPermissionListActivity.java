/*
 * Shows the list of service permissions a media applicant can request, inside a fragment, and
 * submits the chosen set. initData reads the ApplyMediaParams extra and colours the submit button
 * by whether a permission is already set. It then gives the current selection to
 * AuthPermissionListFragment, which reports back through loadSuccess, loadDataError and
 * serviceItemSelect. Submitting sends either a new application or a change request through
 * RegisterMediaPresenter, depending on whether a media id exists. The presenter answers in
 * handleApplyMedia, handleChangeMedia or handleError, and a success opens SubmitSuccessDialog,
 * whose action moves on to RegisterCertificationActivity.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.subscribe.RegisterMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;
import com.dravator.certification.fragment.AuthPermissionListFragment;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import router.RouterHelper;

import app.picker2.SubmitSuccessDialog;

import utils.ColorUtils;
import click.guard.ToastUtils2;

import dialog.LoadingDialog;

/**
* 授权列表
*/
@Route(path = "/mc/activity/AuthPermissionListActivity")
public class AuthPermissionListActivity extends BaseActivity<RegisterMediaPresenter> implements AuthPermissionListFragment.DataObserver, RegisterMediaWrapper.View {


    /**
     * Intent extra key under which initData expects the ApplyMediaParams to submit.
     */
    public static final String EXTRA_APPLY_MEDIA_PARAMS = "ApplyMediaParams";

    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.tv_top)
    public TextView tv_top;
    @BindView(R2.id.tv_submit)
    public TextView tv_submit;


    /**
     * Created once in initData; both success handlers show it, and its button runs
     * goToRegisterCertification.
     */
    public SubmitSuccessDialog popup;
    //选择的服务授权
    public String serviceAuthority;


    /**
     * Application sent on submit; its service authority is overwritten from serviceAuthority just
     * before each request.
     */
    public ApplyMediaParams applyMediaParams;

    @Override
    public int getContentView() {
        return R.layout.activity_auth_permission_list;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(AuthPermissionListActivity.this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_permission_list_power));
        popup = new SubmitSuccessDialog(activity, this::goToRegisterCertification);

        if (getIntent() != null) {
            applyMediaParams = getIntent().getParcelableExtra(EXTRA_APPLY_MEDIA_PARAMS);
            // The fragment and the submit check both start from the selection the params already
            // hold.
            serviceAuthority = applyMediaParams.getServiceAuthority();
        }
        // Mirrors serviceItemSelect: the button is enabled and theme-tinted only when a permission
        // is already set, otherwise disabled and greyed. The cast requires tv_submit's background
        // to be a shape drawable, or it fails at runtime.
        if (TextUtils.isEmpty(applyMediaParams.getServiceAuthority())) {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            background.setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            background.setColor(AppThemeInstance.getInstance().getThemeColorRes());
        }

        Bundle bundle = new Bundle();
        bundle.putString("serviceAuthority", serviceAuthority);

        // The fragment is looked up by route and gets the current selection in its
        // serviceAuthority argument; registering this activity as DataObserver is what brings its
        // load and selection callbacks back here.
        AuthPermissionListFragment launcherFragment = (AuthPermissionListFragment) RouterHelper.getInstance().build("/mc/activity/AuthPermissionListFragment").with(bundle).navigation();
        launcherFragment.setDataObserver(this);
        switchFragment(R.id.fl_container, launcherFragment);
    }

    @Override
    public void setPresenter(RegisterMediaWrapper.Presenter presenter) {
        this.presenter = (RegisterMediaPresenter) presenter;
    }

    @OnClick({R2.id.left_btn, R2.id.tv_submit})
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_submit == id) {
            if (applyMediaParams == null) {
                return;
            }
            // Nothing is sent when the selection is empty or one character long. Otherwise its
            // last character is dropped: a 5-character selection goes out as its first 4
            // characters.
            if (!TextUtils.isEmpty(serviceAuthority) && serviceAuthority.length() != 1) {
                LoadingDialog.show(activity);
                applyMediaParams.setServiceAuthority(serviceAuthority.substring(0, serviceAuthority.length() - 1));
                //申请入驻
                if (TextUtils.isEmpty(applyMediaParams.getMediaId())) {
                    presenter.requestApplyMedia(applyMediaParams);
                } else {
                    //申请变更
                    presenter.requestChangeMedia(applyMediaParams);
                }
            }
        }
    }

    /**
     * 加载完成
     */
    @Override
    public void loadSuccess() {
        // The submit controls appear only after the fragment has loaded its list, and are hidden
        // again if loading fails.
        tv_top.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    //加载失败
    @Override
    public void loadDataError() {
        tv_top.setVisibility(View.GONE);
        tv_submit.setVisibility(View.GONE);
    }

    /**
     * 授权点击，按钮状态变化
     * @param serviceAuthority 选择的服务授权
     */
    @Override
    public void serviceItemSelect(String serviceAuthority) {
        // The stored value is what onClick trims and submits. The enabled tint here comes from the
        // theme's personal login button colour string, not from getThemeColorRes as in initData.
        this.serviceAuthority = serviceAuthority;
        if (TextUtils.isEmpty(serviceAuthority)) {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            background.setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            GradientDrawable background = (GradientDrawable) tv_submit.getBackground();
            background.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        }
    }

    @Override
    public void handleError(boolean isOnline, String logicName, int errorCode, String errorMsg) {
        // Only failures of the two submit requests are handled; errors from any other logic
        // arriving here are ignored.
        if (TextUtils.equals(ApplyMediaLogic.class.getName(), logicName)
                || TextUtils.equals(ModifyApplyMediaLogic.class.getName(), logicName)) {
            LoadingDialog.dismiss();
            ToastUtils2.showToast(errorMsg);
        }
    }

    //入驻申请
    @Override
    public void handleApplyMedia(CommonResponse response) {
        LoadingDialog.dismiss();
        // The popup is shown 500 ms after the loading dialog closes, posted through a Handler on
        // the calling thread's looper.
        new Handler().postDelayed(this::showApplyPopup, 500);
    }

    //认证变更
    @Override
    public void handleChangeMedia(CommonResponse response) {
        LoadingDialog.dismiss();
        new Handler().postDelayed(this::showChangePopup, 500);
    }


    private void showApplyPopup() {
        popup.show();
    }

    private void showChangePopup() {
        popup.show();
    }


    /**
     * Opens RegisterCertificationActivity with finishTag set to 1000, then finishes this screen
     * and closes the popup.
     */
    private void goToRegisterCertification(View view) {
        Intent intent = new Intent(AuthPermissionListActivity.this, RegisterCertificationActivity.class);
        intent.putExtra("finishTag", 1000);
        startActivity(intent);
        finish();
        popup.dismiss();
    }
}
