/*
 * Hosts a tabbed pager of appointment pages under a title bar. initWidget calls the base setup,
 * adds a back button and title, hides the divider, then calls initViewPager. initViewPager
 * attaches LiveAppointmentPagerAdapter to the ViewPager, links the SlidingTabLayout to it, and
 * colours the selected tab and indicator with the app theme colour.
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

import app.me.adapter.LiveAppointmentPagerAdapter;

@Route(path = "/me/activity/LiveAppointmentActivity")
public class LiveAppointmentActivity extends BaseTitleActivity<ActivityLiveAppointmentBinding> {

    private void onBackClick(View v) {
        this.finish();
    }

    public final void initViewPager() {
        LiveAppointmentPagerAdapter adapter = new LiveAppointmentPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = viewBinding.viewPager;
        // The adapter is set before setViewPager so the tab layout can build its tabs from the
        // pager's pages.
        viewPager.setAdapter(adapter);

        SlidingTabLayout tabLayout = viewBinding.tabLayout;

        tabLayout.setViewPager(viewPager);

        // The same theme colour drives both the selected tab text and the indicator, so they
        // always match.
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
        // The pager is built last, after the title bar is configured.
        initViewPager();
    }
}
