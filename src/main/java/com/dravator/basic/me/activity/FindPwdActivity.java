/*
 * Resets a forgotten password in two steps through SetPassPresenter: sendCode asks for a
 * verification code for the phone, and submit validates the phone, code and matching new password
 * before sending them. The presenter answers through the SetPassWrapper.View methods: a toast for
 * the code, or on reset a success toast, a ModifyPwdEvent on the EventBus for other screens, and
 * finish. Errors from either call only show the server message.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.SetPassPresenter;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;
import com.dravator.basic.me.R;

import org.greenrobot.eventbus.EventBus;

import advert.EditionChecks;
import click.guard.DigestUtil;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;
import crypto.AesUtil;

/**
 * "Forgot password" from the login screen (route /me/FindPwdActivity): the user gives the phone,
 * gets a code, and sets a new password with it (memberapi doResetPass through SetPassPresenter).
 * The password is sent the way SetPassActivity sends it.
 */
@Route(path = "/me/FindPwdActivity")
public class FindPwdActivity extends BaseActivity<SetPassPresenter> implements SetPassWrapper.View {

    public EditText etPhone;
    public EditText etCode;
    public EditText etPwd;
    public EditText etPwdAgain;
    public TextView tvSendCode;
    public Button btnSubmit;

    @Override
    public int getContentView() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initData() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_user_code);
        etPwd = findViewById(R.id.new_pwd);
        etPwdAgain = findViewById(R.id.confirm_new_pwd);
        tvSendCode = findViewById(R.id.tv_send_code);
        btnSubmit = findViewById(R.id.btn_regist);
        // The close button sits in the right slot and simply finishes the screen.
        ImageButton close = findViewById(R.id.right_btn);
        close.setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(this::sendCode);
        btnSubmit.setOnClickListener(this::submit);
    }

    public void sendCode(View view) {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: any 11-character input passes, anything else, including
        // empty, shows the phone hint and sends nothing.
        if (phone.length() != 11) {
            ToastUtils2.show(getString(R.string.me_input_right_phone));
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        presenter.sendCode(params);
    }

    public void submit(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Checks run in this order and stop at the first failure, each with its own toast: phone
        // length, non-empty code, both password fields equal, then the password rule in
        // StringUtils2. So a mismatched pair is reported even when the first entry would also fail
        // the rule.
        if (phone.length() != 11) {
            ToastUtils2.show(getString(R.string.me_input_right_phone));
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils2.show(getString(R.string.me_write_validate_code));
        } else if (!TextUtils.equals(pwd, etPwdAgain.getText().toString().trim())) {
            ToastUtils2.show(getString(R.string.string_pwd_no_equals));
        } else if (!StringUtils2.isValidPassword(pwd)) {
            ToastUtils2.show(getString(R.string.me_pass_contain_num_ch));
        } else {
            RetrievePwdParams params = new RetrievePwdParams();
            params.setPhone(phone);
            params.setNonce(code);
            // The password is not sent as typed: when EditionChecks.isEditionWOrX is true it is
            // AES-encrypted, otherwise DigestUtil's digest of it is sent.
            params.setPass(EditionChecks.isEditionWOrX() ? AesUtil.encrypt(pwd, "AES_KEY_16_BYTES") : DigestUtil.digest(pwd));
            presenter.retrievePwd(params);
        }
    }

    @Override
    public void setPresenter(SetPassWrapper.Presenter presenter) {
        this.presenter = (SetPassPresenter) presenter;
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        ToastUtils2.show(getString(R.string.string_code_send_success));
    }

    @Override
    public void handleRetrievePwd(CommonResponse baseResult) {
        ToastUtils2.show(getString(R.string.string_setting_success));
        // The event is posted before finish so listening screens hear of the new password even
        // though this screen is closing.
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        ToastUtils2.show(msg);
    }
}
