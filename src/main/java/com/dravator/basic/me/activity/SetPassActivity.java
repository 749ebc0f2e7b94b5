/*
 * Lets the user in the current session set a new password by entering a verification code sent to
 * the session's phone number, then the new password twice. initData adapts the shared layout,
 * starts the resend countdown at once, and registers the activity as watcher on all three fields,
 * so the submit button is enabled only when each field is long enough. Every tap goes through
 * click: send-code asks the presenter for a code, the eye icons toggle masking, and submit checks
 * that the passwords match and are valid before it hands them, encrypted or digested, to the
 * presenter. Results come back through handleSendCodeResult, handleRetrievePwd or handleError.
 */
package com.dravator.basic.me.activity;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.SetPassPresenter;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import click.guard.DigestUtil;
import click.guard.SendCodeCountDown;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import advert.EditionChecks;

import crypto.AesUtil;

import org.greenrobot.eventbus.EventBus;

import auth.UserSession;

@Route(path = "/me/SetPassActivity")
public class SetPassActivity extends BaseActivity<SetPassPresenter> implements SetPassWrapper.View, TextWatcher {


    @BindView(R2.id.tv_send_code)
    public TextView tv_send_code;
    @BindView(R2.id.new_pwd)
    public ClearableEditText etUserPwd;
    /**
     * Bound to id et_user_pwd but used as the code field: initData gives it the code hint and
     * numeric input.
     */
    @BindView(R2.id.et_user_pwd)
    public ClearableEditText etCode;
    @BindView(R2.id.iv_pass_control)
    public ImageView iv_pass_control;
    @BindView(R2.id.confirm_new_pwd)
    public ClearableEditText etUserPwdAgain;
    @BindView(R2.id.iv_pass_control_again)
    public ImageView iv_pass_control_again;
    @BindView(R2.id.btn_regist)
    public Button btn_regist;
    @BindView(R2.id.iv_old_pass_control)
    public ImageView iv_old_pass_control;

    @BindView(R2.id.v_divider)
    public View v_divider;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;

    @Override
    public void initData() {

        // The countdown starts on entry, before the user has tapped send-code on this screen.
        startCountDown();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        etCode.setHint(getString(R.string.me_write_code));
        // Number input type brings up a digit keyboard for the code.
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etUserPwd.setHint(getString(R.string.me_please_write_password2));
        etUserPwdAgain.setHint(getString(R.string.me_input_pass_again));
        btn_regist.setText(getString(R.string.me_commit));
        iv_old_pass_control.setVisibility(View.GONE);
        v_divider.setVisibility(View.VISIBLE);
        tv_send_code.setVisibility(View.VISIBLE);

        // One watcher on all three fields means any edit re-evaluates the submit button through
        // onTextChanged.
        etUserPwd.addTextChangedListener(this);
        etUserPwdAgain.addTextChangedListener(this);
        etCode.addTextChangedListener(this);


    }

    public final void startCountDown() {
        // Runs 60000 ms with a 1000 ms tick, so sixty ticks before it finishes; the field is
        // overwritten, so callers cancel any previous timer first.
        countDownTimer = new SendCodeCountDown(this, tv_send_code, 1000 * 60, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so it does not keep running after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R2.id.tv_send_code, R2.id.iv_pass_control, R2.id.iv_pass_control_again, R2.id.btn_regist, R2.id.right_btn})
    public void click(View view) {
        if (R.id.tv_send_code == view.getId()) {
            SendCodeParams params = new SendCodeParams();
            // The phone number comes from the session, not from a field on this screen; a null
            // user info here throws NullPointerException.
            params.setPhone(UserSession.getInstance().getUserInfo().getPhone());
            presenter.sendCode(params);
        } else if (R.id.iv_pass_control == view.getId()) {
            if (!iv_pass_control.isSelected()) {
                //设置EditText文本为可见的
                etUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control.setSelected(true);
                iv_pass_control.setImageResource(R.mipmap.ic_eye_open);
            } else {
                //设置EditText文本为隐藏的
                etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control.setImageResource(R.mipmap.ic_eye_close);
                iv_pass_control.setSelected(false);
            }
            // Moves the cursor to the end of the text after the masking change.
            etUserPwd.setSelection(etUserPwd.getText().length());
        } else if (R.id.iv_pass_control_again == view.getId()) {
            if (!iv_pass_control_again.isSelected()) {
                // 设置EditText文本为可见的
                etUserPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(true);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_open);
            } else {
                //设置EditText文本为隐藏的
                etUserPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(false);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_close);
            }
            etUserPwdAgain.setSelection(etUserPwdAgain.getText().length());
        } else if (R.id.btn_regist == view.getId()) {
            // TextUtils.equals compares the two Editables by content, so equal text passes even
            // though they are different objects; a mismatch only shows a toast.
            if (TextUtils.equals(etUserPwd.getText(), etUserPwdAgain.getText())) {

                // Validity is checked on the untrimmed text, while the value sent below is
                // trimmed.
                if (!StringUtils2.isValidPassword(etUserPwd.getText().toString())) {
                    ToastUtils2.show(getString(R.string.me_pass_contain_num_ch));
                    return;
                }

                RetrievePwdParams params = new RetrievePwdParams();
                // The code field's text is sent as the nonce.
                params.setNonce(etCode.getText().toString());
                // When EditionChecks.isEditionWOrX is true, the trimmed password is encrypted with
                // AesUtil; otherwise it is passed through DigestUtil.digest.
                params.setPass(EditionChecks.isEditionWOrX() ? AesUtil.encrypt(etUserPwd.getText().toString().trim(), "AES_KEY_16_BYTES") : DigestUtil.digest(etUserPwd.getText().toString().trim()));
                params.setPhone(UserSession.getInstance().getUserInfo().getPhone());

                presenter.retrievePwd(params);
            } else {
                ToastUtils2.show(getString(R.string.string_pwd_no_equals));
            }
        } else if (R.id.right_btn == view.getId()) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_pwd;
    }


    @Override
    public void handleSendCodeResult(CommonResponse response) {
        ToastUtils2.show(getString(R.string.string_code_send_success));
        // onFinish runs before cancel so the old timer's finish handling takes place, then a fresh
        // 60-second countdown replaces it.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountDown();
    }

    @Override
    public void setPresenter(SetPassWrapper.Presenter presenter) {
        // Narrowing cast: a presenter of any other SetPassWrapper.Presenter type throws
        // ClassCastException.
        this.presenter = (SetPassPresenter) presenter;

    }

    @Override
    public void handleRetrievePwd(CommonResponse baseResult) {
        ToastUtils2.show(getString(R.string.string_setting_success));
        // Posts ModifyPwdEvent on the default EventBus for any subscribers, then closes the
        // screen.
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Every error, token errors included, is shown only as a toast of msg; tokenError, tag and
        // code are not used.
        ToastUtils2.show(msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads all three fields rather than s, because the same watcher serves each of them.
        CharSequence etUserPwdText = etUserPwd.getText();
        CharSequence etUserPwdAgainText = etUserPwdAgain.getText();
        CharSequence codeText = etCode.getText();
        if (etUserPwdText != null && etUserPwdAgainText != null && codeText != null) {
            // Both passwords need at least 6 characters and the code at least 4; for example, two
            // 6-character passwords with a 3-digit code give 3 < 4, so the button stays disabled.
            if (etUserPwdText.length() < 6 || etUserPwdAgainText.length() < 6 || codeText.length() < 4) {
                btn_regist.setEnabled(false);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
                // A new GradientDrawable is built on each change, so the button keeps dimen50
                // rounded corners in both states.
                drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
                btn_regist.setBackground(drawable);
            } else {
                btn_regist.setEnabled(true);
                GradientDrawable drawable = new GradientDrawable();
                //动态设置主题色
                drawable.setColor(AppThemeInstance.getInstance().getThemeColorRes());
                drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
                btn_regist.setBackground(drawable);
            }
        } else {

            // If any getText returns null, the button is treated the same as for too-short input.
            btn_regist.setEnabled(false);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(drawable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Set by startCountDown and nulled on destroy or before a restart; null means no countdown is
     * held.
     */
    public SendCodeCountDown countDownTimer;

}
