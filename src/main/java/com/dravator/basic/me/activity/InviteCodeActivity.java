/*
 * Sends the invite code the user types through SetInviteCodePresenter: submit trims the text,
 * refuses it when empty and otherwise passes it on. The presenter answers in
 * handleSetInviteCodeResult, which toasts success and closes, or in handleError, which shows the
 * server's message and keeps the screen open.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.presenter.user.SetInviteCodePresenter;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;
import com.dravator.basic.me.R;

import click.guard.ToastUtils2;

/**
 * "My invite code" (route /me/activity/InviteCodeActivity): the user enters the code of the
 * person who invited them, sent with memberapi setInviteCode.
 */
@Route(path = "/me/activity/InviteCodeActivity")
public class InviteCodeActivity extends BaseActivity<SetInviteCodePresenter> implements SetInviteCodeWrapper.View {

    public EditText etInviteCode;

    @Override
    public int getContentView() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initData() {
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        etInviteCode = findViewById(R.id.et_invite_code);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // Trimming means a code of only spaces counts as empty; the code's format is not checked
        // here, so anything else is sent as typed.
        String code = etInviteCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show(getString(R.string.me_input_invite_code));
            return;
        }
        SetInviteCodeParams params = new SetInviteCodeParams();
        params.setInviteCode(code);
        // The request goes through the presenter field that setPresenter assigns.
        presenter.setInviteCode(params);
    }

    @Override
    public void setPresenter(SetInviteCodeWrapper.Presenter presenter) {
        // The wrapper interface is cast to SetInviteCodePresenter to fit the base class's typed
        // presenter field.
        this.presenter = (SetInviteCodePresenter) presenter;
    }

    @Override
    public void handleSetInviteCodeResult(CommonResponse data) {
        ToastUtils2.show(getString(R.string.string_setting_success));
        finish();
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Only msg is used; tokenError, tag and code are ignored, and the typed code stays for a
        // retry.
        ToastUtils2.show(msg);
    }
}
