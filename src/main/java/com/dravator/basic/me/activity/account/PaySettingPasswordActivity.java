/*
 * Sets a payment password in two passes, using two instances of the same routed screen. The first
 * instance (confirm false) takes a password and, when entry completes, opens a second instance
 * with confirm true that carries the entry as firstPassword and keeps the same status. The second
 * instance compares the re-entry. A match enables the complete button, whose click sends
 * firstPassword with the session's owned media id to requestPaySettingPassword. A mismatch posts
 * PaySettingPasswordEvent and finishes; the first instance then clears its field and shows
 * pay_password_status. handlePaySettingPassword toasts the outcome and opens
 * AccountSettingActivity on success.
 */
package com.dravator.basic.me.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.PaySettingPasswordEvent;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.user.PaySettingPasswordPresenter;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.widget.PasswordEditText;

import auth.UserSession;
import click.guard.DensityUtils;
import click.guard.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 支付密码设置
 */
@Route(path = "/me/activity/account/PaySettingPasswordActivity")
public class PaySettingPasswordActivity extends BaseActivity<PaySettingPasswordPresenter> implements PaySettingPasswordWrapper.View {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    /**
     * Complete button, visible only on the confirmation pass and clickable only after the re-entry
     * equals firstPassword.
     */
    @BindView(R2.id.pay_setting_psw_complete_tv)
    public TextView pay_setting_psw_complete_tv;
    @BindView(R2.id.pay_password_et)
    public PasswordEditText pay_password_et;
    /**
     * Status line shown on the first-pass screen after a mismatched confirmation and hidden again
     * once typing resumes.
     */
    @BindView(R2.id.pay_password_status)
    public TextView pay_password_status;
    @BindView(R2.id.psw_status_tv)
    public TextView psw_status_tv;

    public int status = 0;//0、初次设置 1、修改 2、找回密码
    /**
     * False on the first pass and true on the confirmation pass, read from the intent extra of the
     * same name with false as the default.
     */
    public boolean confirm;
    /**
     * Entry from the first pass; it is null on the first pass itself, because that launch sends no
     * such extra.
     */
    public String firstPassword;

    @Override
    public int getContentView() {
        return R.layout.activity_pay_setting_password;
    }

    @Override
    public void initData() {
        // All three values come from the launching intent. A missing status gives 0, and a status
        // outside 0 to 2 leaves the title unchanged.
        status = getIntent().getIntExtra("status", 0);
        confirm = getIntent().getBooleanExtra("confirm", false);
        firstPassword = getIntent().getStringExtra("firstPassword");
        leftBtn.setVisibility(View.VISIBLE);
        if (status == 0) {
            titleTv.setText(R.string.pay_setting_password);
        } else if (status == 1) {
            titleTv.setText(R.string.pay_change_password);
        } else if (status == 2) {
            titleTv.setText(R.string.pay_forget_password);
        }
        // Must come after confirm is read, since the text, visibility and clickability it sets all
        // depend on it.
        refreshStatusViews();
        pay_password_et.setFocusable(true);
        pay_password_et.setFocusableInTouchMode(true);
        pay_password_et.requestFocus();
        pay_password_et.postDelayed(this::showInput, 200);
        pay_password_et.setOnTextFinishListener(new PasswordEditText.OnTextFinishListener() {

            @Override
            public void onInputChanged(int length) {
                if (confirm) {//再次输入
                    if (!TextUtils.isEmpty(firstPassword)) {
                        // Below firstPassword's length the button is greyed and made unclickable.
                        // At full length only the background returns to the active style, and
                        // clickability waits for onInputFinish to confirm a match. With an empty
                        // firstPassword nothing changes.
                        if (length < firstPassword.length()) {
                            pay_password_status.setVisibility(View.INVISIBLE);
                            pay_setting_psw_complete_tv.setClickable(false);
                            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
                        } else {
                            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_logon);
                        }
                    }
                } else {//第一次输入
                    // On the first pass, typing any character hides the mismatch status that
                    // onSettingPswEvent showed.
                    if (length > 0) {
                        pay_password_status.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onInputFinish(CharSequence s, int length) {
                if (confirm) {//再次输入
                    if (!TextUtils.isEmpty(firstPassword)) {
                        // An exact text comparison. For example, "123456" then "123465" differ, so
                        // the event is posted and this confirmation screen closes, returning to
                        // the first pass.
                        if (TextUtils.equals(firstPassword, s.toString())) {
                            pay_password_status.setVisibility(View.INVISIBLE);
                            pay_setting_psw_complete_tv.setClickable(true);
                            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_logon);
                        } else {
                            EventBus.getDefault().post(new PaySettingPasswordEvent());
                            finish();
                        }
                    }
                } else {//第一次输入
                    // Launches a new instance of this same route instead of switching this one in
                    // place; status is passed on so the confirmation screen shows the same title.
                    ARouter.getInstance()
                            .build("/me/activity/account/PaySettingPasswordActivity")
                            .withString("firstPassword", s.toString())
                            .withInt("status", status)
                            .withBoolean("confirm", true)
                            .navigation();
                }
            }
        });
    }

    private void refreshStatusViews() {
        if (confirm) {
            psw_status_tv.setText(R.string.pay_setting_nagain_psw);
            pay_password_status.setVisibility(View.INVISIBLE);
            pay_setting_psw_complete_tv.setVisibility(View.VISIBLE);
            pay_setting_psw_complete_tv.setClickable(false);
            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
        } else {
            psw_status_tv.setText(R.string.pay_setting_new_psw);
            pay_password_status.setVisibility(View.GONE);
            pay_setting_psw_complete_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEventBus() {
        // onSettingPswEvent receives events only while this instance is registered with the
        // default EventBus.
        return true;
    }

    private void showInput() {
        DensityUtils.showSoftInput(this, pay_password_et);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingPswEvent(PaySettingPasswordEvent event) {
        // Both instances subscribe, but only the first-pass one (confirm false) reacts: it clears
        // its entry, shows the mismatch status, disables the button and reopens the keyboard after
        // 200 ms.
        if (!confirm) {
            pay_password_et.setText("");
            pay_password_status.setVisibility(View.VISIBLE);
            pay_setting_psw_complete_tv.setClickable(false);
            pay_setting_psw_complete_tv.setBackgroundResource(R.drawable.me_bg_not_login);
            pay_password_et.setFocusable(true);
            pay_password_et.setFocusableInTouchMode(true);
            pay_password_et.requestFocus();
            pay_password_et.postDelayed(this::refocusInput, 200);
        }

    }

    private void refocusInput() {
        DensityUtils.showSoftInput(this, pay_password_et);
    }

    @OnClick({R2.id.left_btn, R2.id.pay_setting_psw_complete_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        } else if (i == R.id.pay_setting_psw_complete_tv) {
            PaySettingPasswordParams params = new PaySettingPasswordParams();
            params.setMediaId(UserSession.getInstance().getOwnedMediaId());
            // Sends firstPassword from the intent, not the text currently in the field.
            params.setPwd(firstPassword);
            presenter.requestPaySettingPassword(params);
        }
    }

    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse result) {

    }

    @Override
    public void handlePaySettingPassword(PaySettingPasswordResponse result) {
        // Success needs a non-null result, _success true and status 200 together; any other
        // combination shows the failure toast.
        if (result != null && result._success && result.status == 200) {
            ToastUtils2.show("设置成功");
            // Opens AccountSettingActivity through AppNavigator's login-checked path; neither
            // password screen is finished here.
            AppNavigator.openPathLoginChecked("/me/activity/account/AccountSettingActivity");
        } else {
            ToastUtils2.show("设置失败");
        }
    }

    @Override
    public void setPresenter(PaySettingPasswordWrapper.Presenter presenter) {
        this.presenter = (PaySettingPasswordPresenter) presenter;
    }

    @Override
    public void handleError(boolean showToast, String method, int errCode, String message) {
        // Every error, whatever request or code it comes from, shows the same failure toast; none
        // of the arguments are read.
        ToastUtils2.show("设置失败");
    }
}
