/*
 * Shows appointment pages in tabs, using LiveNewAppointmentPagerAdapter with the shared
 * ActivityLiveAppointmentBinding layout. initWidget runs the base setup, sets a black back icon
 * and the me_appointment title, hides the title divider, and then calls initViewPager.
 * initViewPager fills the ViewPager, ties the SlidingTabLayout to it, and colours the selected tab
 * and indicator with the theme colour.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityLiveAppointmentBinding;

import app.me.adapter.LiveNewAppointmentPagerAdapter;

@Route(path = "/me/activity/LiveNewAppointmentActivity")
public class LiveNewAppointmentActivity extends BaseTitleActivity<ActivityLiveAppointmentBinding> {

    private void onBackClick(View v) {
        this.finish();
    }

    public final void initViewPager() {
        LiveNewAppointmentPagerAdapter adapter = new LiveNewAppointmentPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = viewBinding.viewPager;
        // The adapter must be in place before setViewPager, because the tab layout reads the tab
        // titles from the pager's adapter.
        viewPager.setAdapter(adapter);

        SlidingTabLayout tabLayout = viewBinding.tabLayout;

        tabLayout.setViewPager(viewPager);

        // The theme colour is read each time the pager is built, so it reflects the theme current
        // at that moment.
        int color = AppThemeInstance.getInstance().getThemeColorRes();
        tabLayout.setTextSelectColor(color);
        tabLayout.setIndicatorColor(color);
        tabLayout.setTextUnselectColor(0xFF666666); // the other tab reads dark grey on the white page
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setTitle(R.string.me_appointment);
        titleDivider.setVisibility(View.GONE);
        initViewPager();
    }
}
