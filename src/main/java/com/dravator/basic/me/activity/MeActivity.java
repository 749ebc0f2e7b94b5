/*
 * Host screen for the personal page. It embeds the routed "/me/meFragment" with FROM_ACTIVITY set
 * to true, shows a back button, and keeps the status bar colour in line with night mode. initData
 * records a "personal" page visit with EventTracker under this activity's hashCode and syncs it,
 * then places the fragment. onCreate sets up the status bar and bottom padding. onActivityResult
 * passes results on to UMShareAPI. A NightModeEvent recreates the activity so getStatusBarColor is
 * asked again.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.statistic.StatisticItem;
import app.statistic.EventTracker;

import click.guard.ThemeManager;
import click.guard.DeviceInfoUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import router.RouterHelper;

@Route(path = "/me/meActivity")
public class MeActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    /**
     * In night mode the colour resource is turned into a "#"-prefixed hex string of its full ARGB
     * int. For example, an opaque 0xFF112233 gives "#ff112233". Otherwise the theme's own colour
     * string is used.
     */
    @Override
    public String getStatusBarColor() {
        if (ThemeManager.getInstance().isNightMode()) {
            return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_1d1d1e));
        }
        return AppThemeInstance.getInstance().getThemeColorString();
    }

    /**
     * Runs on the main thread because recreate must be called there. isEventBus returns true for
     * this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        recreate();
    }

    /**
     * The binding is declared with an R2 id but compared against the R id at run time.
     */
    @OnClick({R2.id.left_btn})
    public void click(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_me;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        // The page is registered under this activity's hashCode before the visit is recorded under
        // the same key. sync then sends the collected data.
        EventTracker.getInstance().addPage(hashCode(), new StatisticItem("personal"));
        EventTracker.getInstance().onPageVisit(hashCode());
        EventTracker.getInstance().sync();
        Fragment mMeFragment = (Fragment) RouterHelper.getInstance().build("/me/meFragment")
                .withBoolean("FROM_ACTIVITY", true).navigation();
        switchFragment(R.id.fl_body_search, mMeFragment);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the Umeng share API, so share or login flows started from
        // this screen get their callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfoUtils.initStatusBar(this);
        // keep the content clear of the navigation bar
        if (DeviceInfoUtils.hasNavigationBar(this)) {
            // The padding goes on the android.R.id.content root, so every fragment inside inherits
            // the gap.
            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.setPadding(0, 0, 0, DeviceInfoUtils.getNavigationBarHeight(this));
        }
    }
}
