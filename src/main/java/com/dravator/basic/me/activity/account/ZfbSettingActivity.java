/*
 * Collects an Alipay account, a holder name and an SMS code, then submits them to bind the
 * account. The send button requests a code for the session phone, which is read again at each tap.
 * save() checks the three fields, adds the session's media id and calls the presenter. The result
 * returns through handleMediaPaySet; failures go through handleError, which only toasts and leaves
 * the form filled for another try.
 */
package com.dravator.basic.me.activity.account;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.presenter.user.PayTypeBindPresenter;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;
import com.dravator.basic.me.R;

import auth.UserSession;
import click.guard.ToastUtils2;

/**
 * 支付宝设置 (from AccountSettingActivity): binds an Alipay account for withdrawals. The account
 * and real name are sent with the SMS code sent to the user's phone; the screen closes on success.
 */
@Route(path = "/me/activity/account/ZfbSettingActivity")
public class ZfbSettingActivity extends BaseActivity<PayTypeBindPresenter> implements PayTypeBindWrapper.View {
    public EditText etAccount;
    public EditText etName;
    public EditText etCode;

    @Override
    public int getContentView() {
        return R.layout.activity_zfb_setting;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("支付宝账户");
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.send_code).setOnClickListener(v -> {
            MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
            params.setPhone(UserSession.getInstance().getUserInfo().getPhone());
            presenter.requestSendAuthCode(params);
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    public void save() {
        String account = etAccount.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Any blank field stops here with one toast and no request; values are trimmed first, so
        // spaces alone count as blank.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            ToastUtils2.show("请填写完整信息");
            return;
        }
        MediaPaySetParams params = new MediaPaySetParams();
        params.setAliAccount(account);
        params.setAliName(name);
        params.setInputCode(code);
        // Taken from the session at the moment of saving, not when the screen opened.
        params.setMediaId(UserSession.getInstance().getMediaId2());
        presenter.requestMediaPaySet(params);
    }

    @Override
    public void handleSendAuthCode(CommonResponse data) {
        ToastUtils2.show(data != null && !TextUtils.isEmpty(data.msg) ? data.msg : "验证码已发送");
    }

    @Override
    public void handleMediaPaySet(CommonResponse data) {
        // A null response shows nothing and keeps the screen open.
        if (data != null) {
            ToastUtils2.show(data.msg);
            // Both flags must hold: a reply with _success true but status 500 still toasts its msg
            // yet leaves the form open.
            if (data._success && data.status == 200) {
                finish();
            }
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void setPresenter(PayTypeBindWrapper.Presenter presenter) {
        // A presenter of any other class fails here with ClassCastException.
        this.presenter = (PayTypeBindPresenter) presenter;
    }
}
