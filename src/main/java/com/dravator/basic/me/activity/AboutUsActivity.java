/*
 * Fills the about screen: the back button closes it, the version line shows the installed
 * package's versionName, and the two text links open titled web pages whose addresses come from
 * AppThemeInstance.
 */
package com.dravator.basic.me.activity;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.me.R;

/**
 * About the app (route /me/AboutUsActivity): name and version, and the user agreement and privacy
 * policy that the site configuration names, opened in the app's web page.
 */
@Route(path = "/me/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        TextView version = findViewById(R.id.tv_version);
        try {
            // getPackageInfo declares a checked exception; if it is thrown the version line is
            // left empty.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            version.setText(getString(R.string.me_version_format, name));
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
        findViewById(R.id.tv_user_terms).setOnClickListener(v ->
                openWeb(getString(R.string.me_user_agreement), AppThemeInstance.getInstance().getAgreementUrl()));
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v ->
                openWeb(getString(R.string.me_privacy_policy), AppThemeInstance.getInstance().getPrivacyStatementUrl()));
    }

    public void openWeb(String title, String url) {
        // An empty or null URL makes the click do nothing; otherwise a WebBean built from 4, the
        // title and the URL goes to the /main/url route under web_bean.
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, title, url)).navigation(this);
        }
    }
}
