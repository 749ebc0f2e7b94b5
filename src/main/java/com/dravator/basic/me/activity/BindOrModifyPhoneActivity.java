/*
 * Lets the user bind a phone number or change the bound one, with the mode read from the launching
 * intent. Text watching enables the submit button only once both fields look complete, and the
 * send-code link asks the presenter for a code while a countdown runs. In bind mode, submit first
 * asks the presenter whether the number is already registered, and handleIsNeedMergeResult then
 * submits directly or asks for confirmation. In change mode it submits straight away. The
 * presenter reports back through the handle* callbacks, which update the session, post an EventBus
 * event and close the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.BindOrModifyPhonePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.activity.jxlogin.JxAuthActivity;

import auth.UserSession;

import click.guard.ColorUtils2;
import click.guard.RepeatClickGuard;
import click.guard.SendCodeCountDown;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import advert.EditionChecks;

import dialog.DialogBuilder;

import router.RouterHelper;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/bindPhone")
public class BindOrModifyPhoneActivity extends BaseActivity<BindOrModifyPhonePresenter> implements BindOrModifyPhoneWrapper.View, TextWatcher {


    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.et_user_phone)
    public ClearableEditText etUserPhone;
    @BindView(R2.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R2.id.et_user_code)
    public ClearableEditText etUserCode;
    @BindView(R2.id.btn_regist)
    public Button btnRegist;
    @BindView(R2.id.tv_passport)
    public TextView tv_passport;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.ll_phone)
    public LinearLayout llPhone;

    /**
     * Created on demand when a registered number needs confirmation before binding.
     */
    public DialogBuilder confirmDialog;
    /**
     * True means change the existing phone and false means bind a new one; it is read from the
     * "BIND_PHONE" extra that startAction writes.
     */
    public boolean isChangePhone;
    /**
     * Created on the first code request and reused by later ones; cancelled in onDestroy.
     */
    public SendCodeCountDown countDownTimer;
    /**
     * Read from the "IS_JX_AUTH" extra, which startAction never sets, so screens opened through it
     * get false and close after binding instead of moving on.
     */
    public boolean isJxAuth;


    public static void startAction(Context context, boolean isChangePhone) {
        Intent intent = new Intent(context, BindOrModifyPhoneActivity.class);
        intent.putExtra("BIND_PHONE", isChangePhone);
        context.startActivity(intent);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        showCloseButton();
        // The extra key is "BIND_PHONE" but it carries the isChangePhone flag, so true selects the
        // change-phone title and the modifyPhone request.
        isChangePhone = getIntent().getBooleanExtra("BIND_PHONE", false);
        isJxAuth = getIntent().getBooleanExtra("IS_JX_AUTH", false);
        // The button starts disabled with the unselected color until afterTextChanged sees valid
        // input in both fields.
        btnRegist.setEnabled(false);
        GradientDrawable myGrad = (GradientDrawable) btnRegist.getBackground();
        myGrad.setColor(getResources().getColor(R.color.login_btn_unselect));
        btnRegist.setText(R.string.me_binding);
        if (!isChangePhone) {
            tvTitle.setText(R.string.me_binding_phone);
        } else {
            tvTitle.setText(R.string.me_chang_phone);
        }
        if (EditionChecks.isPassportEnabled()) {
            tv_passport.setVisibility(View.VISIBLE);
        }
        // Both fields share this activity as watcher, so a change in either one re-runs the same
        // check in afterTextChanged.
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = StringUtils2.getText(etUserPhone);
        String code = StringUtils2.getText(etUserCode);
        // Enables only for exactly 11 characters of phone text plus a code of at least one
        // character, so a 10-character phone or an empty code keeps it disabled. The phone format
        // itself is checked only when a code is requested.
        if (phone.length() != 11 || code == null || code.length() < 1) {
            btnRegist.setEnabled(false);
            GradientDrawable myGrad = (GradientDrawable) btnRegist.getBackground();
            myGrad.setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            btnRegist.setEnabled(true);
            GradientDrawable myGrad = (GradientDrawable) btnRegist.getBackground();
            // When enabled, the fill color comes from the app theme's login button setting, not a
            // resource.
            myGrad.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        }
    }

    @OnClick({R2.id.right_btn, R2.id.tv_send_code, R2.id.btn_regist})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.right_btn) {
            finish();
        } else if (i == R.id.tv_send_code) {
            // Only the send-code path validates the number format. Submit relies on the length
            // check in afterTextChanged.
            if (!StringUtils2.isPhoneNumber(etUserPhone.getText())) {
                ToastUtils2.show(getString(R.string.me_input_right_phone));
                return;
            }
            sendVerifyCode(StringUtils2.getText(etUserPhone));

        } else if (i == R.id.btn_regist) {
            // Binding goes through a registration check first. Changing the number skips it and
            // submits at once.
            if (!isChangePhone) {
                checkIsNeedMerge();
            } else {
                submitPhoneBinding();
            }
        }

    }

    /**
     * Sends the trimmed phone to the presenter. The answer arrives in handleIsNeedMergeResult,
     * which decides whether binding proceeds.
     */
    public final void checkIsNeedMerge() {
        IsNeedMergeParams params = new IsNeedMergeParams();
        params.setPhone(StringUtils2.getText(etUserPhone));
        presenter.isNeedMerge(params);
    }

    /**
     * @return void
     * @des 确认提交，绑定手机号
     */
    public final void submitPhoneBinding() {
        // Both branches send the trimmed code as the nonce plus the trimmed phone. They differ
        // only in the params type and the presenter call, and the results come back in
        // handleBindPhoneResult or handleModifyPhoneResult.
        if (!isChangePhone) {
            BindPhoneParams params = new BindPhoneParams();
            params.setNonce(etUserCode.getText().toString().trim());
            params.setPhone(etUserPhone.getText().toString().trim());
            presenter.bindPhone(params);
        } else {
            ChangePhoneParams params = new ChangePhoneParams();
            params.setNonce(etUserCode.getText().toString().trim());
            params.setPhone(etUserPhone.getText().toString().trim());
            presenter.modifyPhone(params);
        }
    }


    public final void showCloseButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    @Override
    public void setPresenter(BindOrModifyPhoneWrapper.Presenter presenter) {
        this.presenter = (BindOrModifyPhonePresenter) presenter;
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        ToastUtils2.show(getString(R.string.string_code_send_success));

    }

    @Override
    public void handleBindPhoneResult(BindPhoneResult result) {
        // Success needs status 200 and a non-null user info. Anything else only shows the server
        // message and leaves the screen open.
        if (result.status == 200 && result.getUserInfo() != null) {
            // The session copy takes its phone from the input field and its us value from the
            // result, then listeners get a BindPhoneEvent with that phone.
            result.getUserInfo().setPhone(StringUtils2.getText(etUserPhone));
            UserInfoBean userInfo = result.getUserInfo();
            userInfo.setUs(result.getUs());
            UserSession.getInstance().updateUserInfo(userInfo);
            ToastUtils2.show(result.msg);
            EventBus.getDefault().post(new BindPhoneEvent(StringUtils2.getText(etUserPhone)));
            if (isJxAuth) {
                jumpToJxAuth();
            } else {
                finish();
            }
        } else {
            ToastUtils2.show(result.msg);
        }
    }

    @Override
    public void handleIsNeedMergeResult(IsNeedMergeResult result) {
        if (result.status == 200) {
            // isReg 0 binds straight away. For isReg 1, merging is either refused with a warning
            // or offered in a confirm dialog, and other values or a non-200 status do nothing.
            if (result.getIsReg() == 0) {
                submitPhoneBinding();
            } else if (result.getIsReg() == 1) {
                if (EditionChecks.isMergeDisabled()) {
                    ToastUtils2.showWarning("该号码已注册过，可用此号码登录");
                } else {
                    confirmDialog = new DialogBuilder(BindOrModifyPhoneActivity.this).create();
                    // The regex masks the middle four digits of an 11-digit number, e.g.
                    // 12345678901 becomes 123****8901, and the masked number fills the message
                    // template.
                    confirmDialog.setMessage(String.format(getResources().getString(R.string.me_phone_binded_msg), etUserPhone.getText().toString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")))
                            .setPositiveButton("是", this::onConfirmBindClick).setNegativeButton("否", BindOrModifyPhoneActivity::onNegativeClick).setCancelable(true);
                    confirmDialog.show();
                }
            }
        }
    }

    private void onConfirmBindClick(View view) {
        submitPhoneBinding();
    }

    public static void onNegativeClick(View view, String content) {
    }

    @Override
    public void handleModifyPhoneResult(CommonResponse result) {
        // The status is not checked here, so every result shows its message, posts a
        // ModifyPhoneEvent with the entered number and closes the screen.
        ToastUtils2.show(result.msg);
        EventBus.getDefault().post(new ModifyPhoneEvent(StringUtils2.getText(etUserPhone)));
        finish();
    }

    @Override
    public void handleError(boolean toastType, String tipText, int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }

    public final void sendVerifyCode(String phone) {
        // Rapid repeat taps are dropped before any request or countdown starts.
        if (RepeatClickGuard.isFastClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        presenter.sendCode(params);
        // The countdown starts right after the request is issued, whatever the later send result,
        // and runs 60 seconds in 1-second ticks on tvSendCode.
        if (countDownTimer == null) {
            countDownTimer = new SendCodeCountDown(BindOrModifyPhoneActivity.this, tvSendCode, 60000L, 1000L);
        }
        countDownTimer.start();
    }

    public final void jumpToJxAuth() {

        Intent intent = new Intent(this, JxAuthActivity.class);
        // All extras of this screen, including IS_JX_AUTH, are forwarded to the next screen before
        // this one closes.
        intent.putExtras(this.getIntent().getExtras());
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        // Resets the button fill to the unselected color while the view is still bound.
        if (btnRegist != null) {
            GradientDrawable myGrad = (GradientDrawable) btnRegist.getBackground();
            myGrad.setColor(getResources().getColor(R.color.login_btn_unselect));
        }

        super.onDestroy();
        // Stops the countdown so it no longer ticks on tvSendCode after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
