/*
 * Checks by SMS code that the signed-in user owns the account's phone before a payment password
 * reset. initData wires the buttons: the send button asks the presenter for a code for the session
 * phone, and the presenter answers through handleSendAuthCode or handleError, which only show
 * toasts. The next button does not verify the code here; it forwards whatever was typed to the
 * password screen and then finishes this one.
 */
package com.dravator.basic.me.activity.account;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.presenter.user.PayTypeBindPresenter;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;
import com.dravator.basic.me.R;

import auth.UserSession;
import click.guard.ToastUtils2;
import router.RouterHelper;

/**
 * 忘记支付密码: sends an SMS code to the user's phone; with the code entered, opens
 * PaySettingPasswordActivity in its find-password mode (status 2) and closes.
 */
@Route(path = "/me/activity/account/PayForgetPasswordActivity")
public class PayForgetPasswordActivity extends BaseActivity<PayTypeBindPresenter> implements PayTypeBindWrapper.View {
    public EditText etCode;

    @Override
    public int getContentView() {
        return R.layout.activity_pay_forget_password;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.pay_forget_password);
        // Read once when the screen opens; the same number is shown and later sent, even if the
        // session changes in the meantime.
        String phone = UserSession.getInstance().getUserInfo().getPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.send_code).setOnClickListener(v -> {
            MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
            params.setPhone(phone);
            presenter.requestSendAuthCode(params);
        });
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // Trimmed first, so a code made only of spaces counts as empty and is rejected below.
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils2.show("请输入验证码");
                return;
            }
            RouterHelper.getInstance().build("/me/activity/account/PaySettingPasswordActivity")
                    .withInt("status", 2)
                    .withString("inputCode", code)
                    .navigation(this);
            // Finishing here means Back from the password screen skips this one.
            finish();
        });
    }

    @Override
    public void handleSendAuthCode(CommonResponse data) {
        // Prefers the server's message; a null response or an empty msg falls back to the fixed
        // text.
        ToastUtils2.show(data != null && !TextUtils.isEmpty(data.msg) ? data.msg : "验证码已发送");
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void setPresenter(PayTypeBindWrapper.Presenter presenter) {
        this.presenter = (PayTypeBindPresenter) presenter;
    }
}
