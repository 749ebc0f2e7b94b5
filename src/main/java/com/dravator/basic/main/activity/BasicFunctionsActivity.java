/*
 * Shows one news channel full-screen under a theme-coloured exit bar. initData sets the
 * basic-function flag, works out a channel alias from up to three sources in turn, fills a
 * ChannelBean whose four JSON paths all come from that alias, and places the fragment built for
 * it. The theme colour also drives the status bar and, on each resume, the shared refresh-header
 * colour. Confirming the exit dialog turns the flag off and routes back to SplashActivity.
 */
package com.dravator.basic.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.ChannelDefaultData;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorEvaluatorUtils;

import java.util.List;

import advert.FeatureUtil;
import app.local.LocalDataManager;
import callback.ActivityNavigationCallback;
import dialog.MessageDialog;
@Route(path = "/main/BasicFunctionsActivity")
public class BasicFunctionsActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_basic_functions;
    }

    @Override
    public void initData() {
        // Turned on as soon as the screen opens; only the exit dialog's confirm turns it off
        // again.
        FeatureUtil.setFirstBasicFunction(this, true);
        ImageView iv_exit = findViewById(R.id.iv_exit);
        // The icon and the text both open the same exit dialog through onExitClick.
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicFunctionsActivity.onExitClick(BasicFunctionsActivity.this);
            }
        });
        View tv_exit = findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicFunctionsActivity.onExitClick(BasicFunctionsActivity.this);
            }
        });
        // White icon and text sit on a bar painted with the theme colour; tv_exit is looked up
        // again here as a TextView so its colour can be set.
        iv_exit.setImageResource(R.drawable.ic_close_white);
        TextView tv_exit2 = findViewById(R.id.tv_exit);
        tv_exit2.setTextColor(Color.WHITE);
        LinearLayout ll_exit = findViewById(R.id.ll_exit);
        ll_exit.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorRes());
        ChannelBean channelBean = new ChannelBean();

        // Alias order: the blank value first, then the default channel code of the top news info,
        // then the alias of the first channel under the first footer entry; a later source is
        // asked only while the alias is still empty.
        String alias = FeatureUtil.getBlankValue();

        if (TextUtils.isEmpty(alias)) {
            // The theme's top news info wins; the stored site info is read only when the theme has
            // none.
            TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
            if (topNewsInfo == null && new LocalDataManager(this).getSiteInfo() != null) {
                // In basic mode the splash asks for no site: the site that an earlier start stored names the channel.
                topNewsInfo = new LocalDataManager(this).getSiteInfo().getTopNewsInfo();
            }
            if (topNewsInfo != null && topNewsInfo.getDefaultChannel() != null) {
                ChannelDefaultData channelDefaultData = topNewsInfo.getDefaultChannel();
                if (channelDefaultData != null) {
                    alias = channelDefaultData.getDefaultCode();
                }
            }
        }
        if (TextUtils.isEmpty(alias)) {
            // getAppTheme() is used without a null check, so the theme must already be loaded; an
            // empty footer list or an empty first channel list leaves the alias as it was.
            List<FootListBean> list = AppThemeInstance.getInstance().getAppTheme().getFootList();
            if (list != null && !list.isEmpty()) {
                List<ChannelBean> channels = AppThemeInstance.getInstance().getAppTheme().getFootList().get(0).getChannelList();
                if (channels != null && !channels.isEmpty()) {
                    alias = channels.get(0).getAlias();
                }
            }
        }
        // Type and source are set the same way whichever source supplied the alias.
        channelBean.setChannelType(1);
        channelBean.setSourceType("inner");
        channelBean.setAlias(alias);
        // The alias fills the single %s in each of the four templates, so one alias selects the
        // channel's list, carousel, style-card and version files together; an empty alias leaves
        // that path segment blank, and a null one is written as the text null.
        channelBean.setJsonPath(String.format("https://cdn.newsportal.example/json/channel/%s/list.json", alias));
        channelBean.setCarouselJsonPath(String.format("https://cdn.newsportal.example/json/carousel/%s.carouseljson", alias));
        channelBean.setStyleCardJsonPath(String.format("https://cdn.newsportal.example/json/styleCard/%s.styleCardjson", alias));
        channelBean.setVersionPath(String.format("https://cdn.newsportal.example/json/channel/%s/channelversion.channeljson", alias));

        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        // The postcard comes from the factory given the bean, and the bean also travels in the
        // arguments under the key channel; navigation() returns Object, so it is cast to Fragment.
        Fragment fragment = (Fragment) ChannelFragmentFactory.getNewsPostcard(channelBean).with(bundle).navigation();

        switchFragment(R.id.frame_layout, fragment);
    }

    @Override
    public String getStatusBarColor() {
        return ColorEvaluatorUtils.colorToString(AppThemeInstance.getInstance().getThemeColorRes());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both themeColor fields are static, so each value is shared by every header of that
        // class; rewriting them on every resume restores this screen's theme colour whenever it
        // comes back to the front.
        SmartRefreshHeaderView.themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        CustomRefreshHeader.themeColor = AppThemeInstance.getInstance().getThemeColorRes();
    }

    public static void onExitClick(BasicFunctionsActivity activity) {
        activity.showExitDialog();
    }

    public final void showExitDialog() {
        // Confirm clears the flag and opens the splash with no enter animation and a fade-out
        // exit; the cancel and content-input callbacks are left empty.
        new MessageDialog.MessageDialogBuilder(activity)
                .setTitle(getString(R.string.app_tip)).setContent(getString(R.string.close_basic_functions_tips))
                .setConfirmText(getString(R.string.confirm)).setCancelText(getString(R.string.cancel)).setOnDialogClickListener(new MessageDialog.DialogClickListener() {
            @Override
            public void onConfirmClick() {
                FeatureUtil.setFirstBasicFunction(BasicFunctionsActivity.this, false);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/SplashActivity")
                        .withTransition(0, R.anim.fade_out)
                        .navigation(BasicFunctionsActivity.this, new ActivityNavigationCallback(BasicFunctionsActivity.this));
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onContentInput(String s) {

            }
        }).build().show();
    }
}
