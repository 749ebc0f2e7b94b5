/*
 * Takes a withdrawal amount for the account chosen on the previous screen and sends it as a
 * draw-out request. initData reads payConfig, drawType and drawTarget from the intent and shows
 * the target account. submit checks the amount, sends the request on a plain background thread,
 * and hands the reply to handleDrawOut on the UI thread. The drawing flag covers that whole round
 * trip, so a second tap sends nothing. On success the success screen opens with the same settings
 * and this one closes; on failure a toast is shown.
 */
package com.dravator.basic.me.activity.account;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.me.R;

import app.local.ApiFactory;
import auth.UserSession;
import click.guard.ToastUtils2;
import payment.AccountMasker;
import router.RouterHelper;

/**
 * 提现详情 (from DrawTypeActivity): the amount to withdraw to the chosen account ("drawTarget" 0
 * Alipay, 1 WeChat, from "payConfig"); a successful applyCashOut opens DrawSuccessActivity.
 */
@Route(path = "/me/activity/account/DrawDetailActivity")
public class DrawDetailActivity extends BaseActivity {
    /**
     * Supplies the account names, and the drawRadio for the success screen. It is null when the
     * extra is absent.
     */
    public PaySetResponse payConfig;
    /**
     * 1 means cash, entered in yuan; any other value asks for a coin count instead.
     */
    public int drawType;
    /**
     * 1 means WeChat; any other value, including the default 0, is treated as Alipay.
     */
    public int drawTarget;
    public EditText etMoney;
    /**
     * True from the moment the request is sent until its reply is handled, which stops duplicate
     * requests.
     */
    private boolean drawing;

    @Override
    public int getContentView() {
        return R.layout.activity_draw_detail;
    }

    @Override
    public void initData() {
        payConfig = getIntent().getParcelableExtra("payConfig");
        drawType = getIntent().getIntExtra("drawType", 0);
        drawTarget = getIntent().getIntExtra("drawTarget", 0);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("提现");
        String account = "";
        if (payConfig != null) {
            // The WeChat name is shown as it is, while the Alipay account goes through
            // AccountMasker.mask before display.
            account = drawTarget == 1 ? payConfig.getWechatName() : AccountMasker.mask(payConfig.getAliAccount());
        }
        ((TextView) findViewById(R.id.tv_account)).setText((drawTarget == 1 ? "微信：" : "支付宝：") + (account == null ? "" : account));
        etMoney = findViewById(R.id.et_money);
        etMoney.setHint(drawType == 1 ? "提现金额（元）" : "提现金币数");
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        if (drawing) {
            return;
        }
        String money = etMoney.getText().toString().trim();
        double count;
        try {
            // Input that is not a number, such as "abc", becomes 0 and is rejected below just like
            // an empty field. Negative input such as "-3" is rejected by the sign check.
            count = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (TextUtils.isEmpty(money) || count <= 0) {
            ToastUtils2.show("请输入提现金额");
            return;
        }
        DrawOutParams params = new DrawOutParams();
        params.setMediaId(UserSession.getInstance().getOwnedMediaId());
        // The trimmed text is sent, not the parsed double, so "12.50" goes out exactly as typed.
        params.setMoney(money);
        params.setPayChannel(drawTarget == 1 ? "WX" : "alipay");
        params.setCashType(drawType);
        ApiFactory api = ApiFactory.getInstance(getApplicationContext());
        // A final copy is made because the lambda below can only capture effectively final values.
        double drawCount = count;
        drawing = true;
        new Thread(() -> {
            // The network call runs off the UI thread, and the view work waits for runOnUiThread.
            CommonResponse result = api.getUserApi().drawOut(params);
            runOnUiThread(() -> handleDrawOut(result, drawCount));
        }).start();
    }

    public void handleDrawOut(CommonResponse result, double drawCount) {
        // Reset before the finishing check so the flag can never stay set.
        drawing = false;
        if (isFinishing()) {
            return;
        }
        // Success needs all three together: a reply, _success set, and status 200.
        if (result != null && result._success && result.status == 200) {
            // drawRadio falls back to 0 when no payConfig came in.
            RouterHelper.getInstance().build("/me/activity/account/DrawSuccessActivity")
                    .withParcelable("payConfig", payConfig)
                    .withInt("drawTarget", drawTarget)
                    .withDouble("drawCount", drawCount)
                    .withInt("drawType", drawType)
                    .withInt("drawRadio", payConfig == null ? 0 : payConfig.getDrawRadio())
                    .navigation(this);
            finish();
        } else {
            // The server's message is shown when there is one. A null reply or an empty message
            // gives the default text instead.
            ToastUtils2.show(result == null || TextUtils.isEmpty(result.msg) ? "提现失败" : result.msg);
        }
    }
}
