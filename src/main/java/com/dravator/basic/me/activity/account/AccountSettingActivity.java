/*
 * Shows the account settings page: a back button that closes it, a title, and four rows that each
 * open another account screen by route path through AppNavigator.openPathLoginChecked. Nothing is
 * loaded here; the page only passes taps on.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.me.R;

/**
 * Account settings (route /me/activity/account/AccountSettingActivity, from MyAccountActivity and
 * the draw screens): the pay password and the WeChat and Alipay accounts that draws go to.
 */
@Route(path = "/me/activity/account/AccountSettingActivity")
public class AccountSettingActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initData() {
        View back = findViewById(R.id.left_btn);
        // The back button is made visible explicitly, then wired to finish, which closes only this
        // page.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_account_setting);
        // Each row maps to one route path given as a plain string, so a renamed route breaks here
        // without any compile error.
        findViewById(R.id.tv_pay_password_set).setOnClickListener(v -> AppNavigator.openPathLoginChecked("/me/activity/account/PaySettingPasswordActivity"));
        findViewById(R.id.tv_pay_password_modify).setOnClickListener(v -> AppNavigator.openPathLoginChecked("/me/activity/account/PayModifyPasswordActivity"));
        findViewById(R.id.tv_wx_account).setOnClickListener(v -> AppNavigator.openPathLoginChecked("/me/activity/account/WxSettingActivity"));
        findViewById(R.id.tv_zfb_account).setOnClickListener(v -> AppNavigator.openPathLoginChecked("/me/activity/account/ZfbSettingActivity"));
    }
}
