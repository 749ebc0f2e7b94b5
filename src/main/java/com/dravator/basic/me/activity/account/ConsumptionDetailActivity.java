/*
 * Shows one account record, passed in the "detailBean" extra, by filling four text views: amount,
 * description, time and state. The record's class picks the branch that reads it, and each branch
 * formats the amount in its own way. A missing extra, or a class not listed here, leaves all four
 * views empty.
 */
package com.dravator.basic.me.activity.account;

import android.os.Parcelable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.user.CashRecordBean;
import com.dravator.basic.dao.model.response.user.CashRewardBean;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.DrawDetailBean;
import com.dravator.basic.dao.model.response.user.PresentBean;
import com.dravator.basic.me.R;

import app.me.adapter.CashDetailAdapter;

/**
 * 消费明细: one account record ("detailBean") opened from the coin, cash, reward, present or
 * withdrawal lists: its amount, description, time and state.
 */
@Route(path = "/me/activity/account/ConsumptionDetailActivity")
public class ConsumptionDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_consumption_detail;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("明细详情");
        // getParcelableExtra returns null when the extra is absent, and instanceof is false for
        // null, so in that case no branch runs.
        Parcelable bean = getIntent().getParcelableExtra("detailBean");
        String amount = "";
        String description = "";
        String time = "";
        String state = "";
        if (bean instanceof CoinRecordBean) {
            CoinRecordBean b = (CoinRecordBean) bean;
            // Coins are shown as a whole number followed by the unit, e.g. 30 gives "30金币". Coin
            // records have no state.
            amount = b.getCoinNumber() + "金币";
            description = b.getDes();
            time = b.getCreateTime();
        } else if (bean instanceof CashRecordBean) {
            CashRecordBean b = (CashRecordBean) bean;
            // Money is shown with two decimals, e.g. 3.5 gives "3.50元". String.format without a
            // Locale uses the device's locale, so the decimal mark can differ between devices.
            amount = String.format("%.2f元", b.getMoney());
            description = b.getDes();
            time = b.getCreateTime();
            state = b.getCashTypeStr();
        } else if (bean instanceof CashRewardBean) {
            CashRewardBean b = (CashRewardBean) bean;
            amount = String.format("%.2f元", b.getMoney());
            description = b.getUserName();
            time = b.getCreateTime();
            state = b.getCashTypeStr();
        } else if (bean instanceof PresentBean) {
            PresentBean b = (PresentBean) bean;
            // Presents show the count and the unit price, not a total, e.g. 2 and 10 give "2 ×
            // 10".
            amount = b.getPresentNum() + " × " + b.getPresentPrice();
            description = b.getUserName();
            time = b.getCreateTime();
        } else if (bean instanceof DrawDetailBean) {
            DrawDetailBean b = (DrawDetailBean) bean;
            // Withdrawal money is joined as it is, with no fixed number of decimals, unlike the
            // two cash branches above.
            amount = b.getMoney() + "元";
            // The adapter is built only for its name lookups of pay channel and status. It is
            // never attached to a list.
            CashDetailAdapter names = new CashDetailAdapter(this);
            // A null pay channel leaves the description empty instead of being passed to the
            // lookup.
            description = b.getPayChannel() == null ? "" : names.getChannelName(b.getPayChannel());
            time = b.getCreateTime();
            state = names.getStatusText(b.getExamineStatus(), b.getStatus());
        }
        ((TextView) findViewById(R.id.tv_money)).setText(amount);
        ((TextView) findViewById(R.id.tv_description)).setText(description);
        ((TextView) findViewById(R.id.tv_date)).setText(time);
        ((TextView) findViewById(R.id.tv_status)).setText(state);
    }
}
