/*
 * Phone-number registration screen. The user enters a phone number, an SMS code and a password,
 * and ticks the agreement box, whose state is mTvSelected's selected flag. Text watchers and the
 * box toggle recolor the register button to show whether the input looks complete. Tapping
 * send-code first asks the presenter whether the number is registered; the code is only requested
 * when handlePhoneRegisterResult sees isRegister 0, but the countdown starts at once and is
 * finished early on a send-code error. Submitting checks the fields, encodes the password and
 * calls the presenter; a 200 reply updates the session, posts events, opens profile setup and
 * closes this screen.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.RegisterByPhonePresenter;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import auth.UserSession;

import click.guard.DigestUtil;
import click.guard.ColorUtils2;
import click.guard.RepeatClickGuard;
import click.guard.SendCodeTimer;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import advert.EditionChecks;

import dialog.LoadingDialog;

import crypto.AesUtil;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/RegisterByPhoneActivity")
public class RegisterByPhoneActivity extends BaseActivity<RegisterByPhonePresenter> implements RegisterByPhoneWrapper.View, TextWatcher {

    public static final String TAG = "RegisterByPhoneActivity";

    @BindView(12311)
    public TextView mTvAnd;
    @BindView(R2.id.et_user_phone)
    public ClearableEditText etUserPhone;
    @BindView(R2.id.et_user_pwd)
    public ClearableEditText etUserPwd;
    @BindView(R2.id.left_tv)
    public TextView leftTv;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.btn_regist)
    public Button btnRegister;
    @BindView(R2.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.et_user_code)
    public ClearableEditText etUserCode;
    @BindView(R2.id.tv_user_terms)
    public TextView mTvTerm;
    @BindView(R2.id.tv_privacy_agreement)
    public TextView mTvPrivacy;
    @BindView(R2.id.tv_register_agree_)
    public TextView mTvRegisterAgree;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_selected)
    public TextView mTvSelected;
    /**
     * Created on the first send-code tap and reused on later taps; it is cancelled in onDestroy.
     */
    public SendCodeTimer sendCodeTimer;
    /**
     * Set from the "isAnimation" extra; when it is true, finish plays the close animation.
     */
    public boolean animated;

    @Override
    public String getStatusBarColor() {
        return null;
    }

    /**
     * Every close goes through here, whether from the close button or after a successful
     * registration, so each gets the same exit animation. The transition is set after
     * super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (animated) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    /**
     * The activity itself is the one watcher for all three fields, so any edit calls
     * updateRegisterButtonState through afterTextChanged.
     */
    public final void bindTextWatchers() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }

    public final void initViews() {
        animated = getIntent().getBooleanExtra("isAnimation", false);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        bindTextWatchers();
        mTvTerm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        mTvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        mTvRegisterAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        mTvAnd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
    }

    /**
     * Asks whether the number is already registered; the reply arrives in
     * handlePhoneRegisterResult, which decides whether a code is sent.
     */
    public final void requestPhoneRegister(String phone) {
        PhoneRegisterParams params = new PhoneRegisterParams();
        params.setPhone(phone);
        presenter.phoneRegister(params);
    }

    /**
     * Runs its checks in order and shows only the first failing hint: empty phone, phone length
     * not 11, empty code, empty password, password shorter than 6, StringUtils2.isValidPassword,
     * then the agreement box. For example, "abc12" stops at the length check before the content
     * check. The phone length is taken on the untrimmed field text, while send-code trims it.
     */
    public final void submitRegister() {
        String pwd = etUserPwd.getText().toString();
        String phone = etUserPhone.getText().toString();
        String code = etUserCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showHint(getString(R.string.phone_can_not_null));
        } else if (etUserPhone.length() != 11) {
            ToastUtils2.showHint(getString(R.string.input_right_phone));
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils2.showHint(getString(R.string.me_write_validate_code));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils2.showHint(getString(R.string.string_input_phone));
        } else if (pwd.length() < 6) {
            ToastUtils2.showHint(getString(R.string.pwd_length_not_right));
        } else if (!StringUtils2.isValidPassword(pwd)) {
            ToastUtils2.showHint(getString(R.string.me_pass_contain_num_ch));
        } else {
            if (!mTvSelected.isSelected()) {
                ToastUtils2.showHint(getResources().getString(R.string.register_msg));
            } else {
                RegisterParams params = new RegisterParams();
                params.setPhone(phone);
                params.setNonce(code);
                // The password is trimmed and then either AES-encrypted or digested, depending on
                // EditionChecks.isEditionWOrX(). The plain password itself is never set on params.
                params.setPassword(EditionChecks.isEditionWOrX() ? AesUtil.encrypt(pwd.trim(), "YOUR_AES_KEY_16B") : DigestUtil.digest(pwd.trim()));
                presenter.register(params);
                // Shown after the request is issued; handleRegister and handleError both dismiss
                // it.
                LoadingDialog.show(this, "正在注册...", true, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            }
        }
    }

    /**
     * A tap that RepeatClickGuard reports as a repeat sends nothing.
     */
    public final void requestSendCode(String phone) {
        if (RepeatClickGuard.isRepeatClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        presenter.sendCode(params);
    }

    /**
     * The active look needs a trimmed password of 6 to 14 characters, a non-empty trimmed code and
     * a ticked box; the phone field is not checked. For example, "abc123", code "1" and a ticked
     * box give the theme color. Only colors change: the button stays clickable, and submitRegister
     * does the real checks.
     */
    public final void updateRegisterButtonState() {
        String pwd = etUserPwd.getText().toString().trim();
        String code = etUserCode.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd) && (pwd.length() >= 6 && pwd.length() <= 14) && !TextUtils.isEmpty(code) && (code.length() >= 1) && mTvSelected.isSelected()) {
            // Requires the button background to be a GradientDrawable, or the cast throws.
            GradientDrawable gradientDrawable = (GradientDrawable) btnRegister.getBackground();
            // The active color comes from the app theme's personal login-button style.
            gradientDrawable.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            GradientDrawable gradientDrawable = (GradientDrawable) btnRegister.getBackground();
            gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in any of the three watched fields.
        updateRegisterButtonState();
    }

    @Override
    public void setPresenter(RegisterByPhoneWrapper.Presenter presenter) {
        this.presenter = (RegisterByPhonePresenter) presenter;
    }

    @Override
    public void handleError(boolean showError, String className, int code, String msg) {
        // The dialog is dismissed for every error, not just for failures of the register call.
        ToastUtils2.showToast(msg);
        LoadingDialog.dismiss();
        // Errors are matched by the full class name of the logic that failed. Only a send-code
        // failure ends the countdown early, so the user can ask for a new code.
        if (className.equalsIgnoreCase(SendCodeLogic.class.getName())) {
            if (null != sendCodeTimer) {
                sendCodeTimer.onFinish();
            }
        }
    }

    @Override
    public void handlePhoneRegisterResult(PhoneRegisterResult result) {
        // The code goes to the field's trimmed text as it is now, so an edit made while the check
        // ran changes which number receives it.
        if (result.getIsRegister() == 0) {
            //可以注册
            requestSendCode(etUserPhone.getText().toString().trim());
        } else {
            //手机号码已被注册
            ToastUtils2.showToastRes(R.string.me_string_registered);
        }
    }

    @Override
    public void initData() {
        // The button starts in its inactive look before any input is typed.
        btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        GradientDrawable gradientDrawable = (GradientDrawable) btnRegister.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        ARouter.getInstance().inject(this);
        initViews();
    }


    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // A non-200 status shows nothing here.
        if (result.status == 200) {
            ToastUtils2.showToast(getString(R.string.string_code_send_success));
        }
    }

    @Override
    public void handleRegister(RegisterResult result) {
        // Dismissed first, so the dialog closes whatever the status; only status 200 goes on.
        LoadingDialog.dismiss();
        if (result.status == 200) {
            UserInfoBean userInfoBean = result.convert2UserInfo();
            // The session is updated before the profile-setup screen opens and before the events
            // are posted.
            UserSession.getInstance().updateUserInfo(userInfoBean);
            ToastUtils2.showToastRes(R.string.me_string_register_suc);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_info", userInfoBean);
            AppNavigator.navigateTo("/me/activity/SettingUserInfoActivity", bundle);
            // Posts the RegisterResult itself, then an AddIntegralEvent built from the new user's
            // id, before this screen closes.
            EventBus.getDefault().post(result);
            AddIntegralEvent event = new AddIntegralEvent(result.getId(), 0, 11);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @OnClick({R2.id.tv_send_code, R2.id.btn_regist, R2.id.right_btn, R2.id.tv_user_terms, R2.id.tv_privacy_agreement, R2.id.tv_selected})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_code) {
            toggleSoftInput(false);
            String phone = etUserPhone.getText().toString().trim();
            // Hides the keyboard first and needs exactly 11 characters after trimming.
            if (phone.length() != 11) {
                ToastUtils2.showToastRes(R.string.string_incorrect_phone);
                return;
            }
            requestPhoneRegister(phone);
            // The countdown starts on the tap, before the registration check returns, so it also
            // runs when the number is already registered.
            if (null == sendCodeTimer) {
                // 60-second countdown that ticks once a second on tvSendCode.
                sendCodeTimer = new SendCodeTimer(this, tvSendCode, 60 * 1000, 1000);
            }
            sendCodeTimer.start();
        } else if (id == R.id.btn_regist) {
            submitRegister();
        } else if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.tv_user_terms) {
            //用户协议地址
            WebBean webBean = new WebBean(4, "", AppThemeInstance.getInstance().getAgreementUrl());
            // Opens the agreement URL from the app theme in the /main/url web screen, with the
            // open animation.
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", webBean).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
        } else if (id == R.id.tv_privacy_agreement) {
            //隐私政策地址
            WebBean webBean = new WebBean(4, "", AppThemeInstance.getInstance().getPrivacyStatementUrl());
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", webBean).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
        } else if (id == R.id.tv_selected) {
            // Toggling the box fires no text watcher, so the button state is refreshed here by
            // hand.
            mTvSelected.setSelected(!mTvSelected.isSelected());
            updateRegisterButtonState();
        }
    }

    /**
     * Dismisses the dialog and cancels the timer, so neither outlives the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismiss();
        if (null != sendCodeTimer) {
            sendCodeTimer.cancel();
        }
    }
}
