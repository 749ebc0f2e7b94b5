package com.dravator.certification.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.presenter.subscribe.RCGetAuditStatusPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RCGetAuditStatusWrapper;
import com.dravator.modle_media_certification.R;

import click.guard.ToastUtils2;

/**
 * 入驻认证: the state of the user's media application, read again each time the screen shows
 * (so it is current after an application is sent). Apply opens the choice of account kind; while
 * an application is under review it can't be sent again. The applications list shows past ones.
 */
@Route(path = "/mc/activity/RegisterCertificationActivity")
public class RegisterCertificationActivity extends BaseActivity<RCGetAuditStatusPresenter> implements RCGetAuditStatusWrapper.View {

    private TextView statusTv;
    private TextView applyTv;
    private TextView recordsTv;

    @Override
    public int getContentView() {
        return R.layout.mc_activity_register_certification;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_register_title);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        statusTv = findViewById(R.id.tv_status);
        applyTv = findViewById(R.id.tv_apply);
        recordsTv = findViewById(R.id.tv_records);
        applyTv.setOnClickListener(v -> startActivity(new Intent(this, AuthGroupActivity.class)));
        recordsTv.setOnClickListener(v -> startActivity(new Intent(this, AuthInfoActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            CommonParams params = new CommonParams();
            presenter.getAuditStatus(params);
        }
    }

    @Override
    public void setPresenter(RCGetAuditStatusWrapper.Presenter presenter) {
        this.presenter = (RCGetAuditStatusPresenter) presenter;
    }

    @Override
    public void handleGetAuditStatus(AuditStatusBean data) {
        statusTv.setText(statusText(data.getIsRegister() == 1 ? data.getState() : -1));
        applyTv.setVisibility(data.getIsRegister() == 1 && data.getState() == 0 ? View.GONE : View.VISIBLE);
        recordsTv.setVisibility(data.getIsRegister() == 1 ? View.VISIBLE : View.GONE);
    }

    /** The words for an application's state: -1 none, 0 under review, 1 passed, 2 refused. */
    public static int statusText(int state) {
        switch (state) {
            case 0:
                return R.string.mc_state_reviewing;
            case 1:
                return R.string.mc_state_passed;
            case 2:
                return R.string.mc_state_refused;
            default:
                return R.string.mc_state_none;
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        ToastUtils2.show(msg);
    }
}
