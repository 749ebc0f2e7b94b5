/*
 * Shows a row of channel titles above a ViewPager of channel pages, built from a channel list
 * passed in the fragment arguments. getInstance stores the list, initData reads it back, and
 * setupIndicator installs the pager adapter. setupIndicator then picks a title adapter for the
 * CommonNavigator from the firstLevel flag and the theme's leader style, styles the title row, and
 * links the indicator to the pager. Clicking a title jumps the pager to the same index, so titles
 * and pages must share one index order.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.MagicIndicatorBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import click.guard.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import app.adapter2.LeaderNavAdapter;
import app.adapter2.LeaderStatePagerAdapter;
import app.adapter2.LeaderTabAdapter;

@Route(path = "/main/LeaderFragment")
public class LeaderParentFragment extends BasePresenterFragment {
    /**
     * Argument key under which getInstance stores the channel list and initData reads it back;
     * both sides must use this same key.
     */
    public static final String EXTRA_LEADER_BEAN = "extra_leader_bean";
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.flContainer)
    public FrameLayout flContainer;

    /**
     * Read in initData; every adapter here reads it by index, so title index i and page index i
     * refer to the same channel.
     */
    public List<LeaderChannelBean> channels;
    /**
     * Read only once, inside setupIndicator, so setFirstLevel must be called before the indicator
     * is set up; a later change does not rebuild the navigator.
     */
    public boolean firstLevel = false;
    /**
     * Created fresh on each setupIndicator call and kept so its title container can be styled
     * after it is attached.
     */
    public CommonNavigator navigator;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader;
    }

    public static LeaderParentFragment getInstance(List<LeaderChannelBean> channels) {
        LeaderParentFragment fragment = new LeaderParentFragment();
        Bundle bundle = new Bundle();
        // The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList of
        // Parcelable channel beans or the cast throws ClassCastException.
        bundle.putParcelableArrayList(EXTRA_LEADER_BEAN, (ArrayList<? extends Parcelable>) channels);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isFirstLevel() {
        return firstLevel;
    }

    @Override
    public void initData() {
        channels = getArguments().getParcelableArrayList(EXTRA_LEADER_BEAN);
        // A missing list stops here, leaving the pager without an adapter and the indicator
        // without a navigator.
        if (channels == null) {
            return;
        }

        setupIndicator();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Builds the boxed title style used below first level: each title gets 8dp horizontal and 4dp
     * vertical padding and a background that swaps between a selected and a normal shape as pages
     * change.
     */
    public final CommonNavigatorAdapter createNormalAdapter() {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        // Runs as this title becomes the selected page; a new drawable is fetched
                        // on every call and, when it is a GradientDrawable, gets a 1dp outline
                        // whose color is the theme value, passed here as a color int.
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_selected);
                        if (drawable instanceof GradientDrawable) {
                            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                            int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
                            gradientDrawable.setStroke((int) DensityUtils.dpToPx(getContext(), 1), themeColor);
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);

                        // Leaving the selection restores the normal shape without the outline, so
                        // only the entering title shows it.
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_normal));
                    }
                };
                colorTransitionPagerTitleView.setPadding((int) DensityUtils.dpToPx(getContext(), 8), (int) DensityUtils.dpToPx(getContext(), 4), (int) DensityUtils.dpToPx(getContext(), 8), (int) DensityUtils.dpToPx(getContext(), 4));
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setText(channels.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                colorTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                colorTransitionPagerTitleView.setOnClickListener(v -> onItemClick(index, v));
                return colorTransitionPagerTitleView;
            }

            private void onItemClick(int index, View v) {
                // Passing false switches pages without the scroll animation, even when the target
                // is several pages away.
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no line or shape under the titles; selection shows only
                // through title color and background.
                return null;
            }
        };
    }

    /**
     * Text-only title style used for leader style 3 below first level: no background shapes, no
     * horizontal padding and 2dp vertical padding, so spacing comes from the 8dp dividers alone.
     */
    public final CommonNavigatorAdapter createPlainAdapter() {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

                colorTransitionPagerTitleView.setPadding(0, (int) DensityUtils.dpToPx(getContext(), 2), 0, (int) DensityUtils.dpToPx(getContext(), 2));
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setText(channels.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                colorTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColorRes());
                colorTransitionPagerTitleView.setOnClickListener(v -> onItemClick(index, v));
                return colorTransitionPagerTitleView;
            }

            private void onItemClick(int index, View v) {
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
    }


    /**
     * Example: with firstLevel false and leader style 1, the container gets the login background
     * and the boxed normal adapter; with style 3 it gets the plain adapter on the default
     * background; with any other style it gets the normal adapter on the default background.
     */
    public final void setupIndicator() {
        LeaderStatePagerAdapter adapter = new LeaderStatePagerAdapter(getChildFragmentManager(), channels);
        viewPager.setAdapter(adapter);
        navigator = new CommonNavigator(getContext());
        if (firstLevel) {
            // At first level, styles 3 and 1 use LeaderNavAdapter on the login background and
            // every other style uses LeaderTabAdapter; both receive the channel list and the
            // pager.
            if (AppThemeInstance.getInstance().getLeaderStyle() == 3 || AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                flContainer.setBackgroundResource(R.color.login_register_bg);
                LeaderNavAdapter leaderAdapter = new LeaderNavAdapter(channels, viewPager);
                navigator.setAdapter(leaderAdapter);
            } else {
                LeaderTabAdapter leaderAdapter = new LeaderTabAdapter(channels, viewPager);
                navigator.setAdapter(leaderAdapter);
            }

            // A single first-level channel hides the whole title row; below first level the row
            // stays visible even with one channel.
            if (channels.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            }

        } else {
            if (AppThemeInstance.getInstance().getLeaderStyle() == 3) {
                navigator.setAdapter(createPlainAdapter());
            } else {
                if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
                    flContainer.setBackgroundResource(R.color.login_register_bg);
                }
                navigator.setAdapter(createNormalAdapter());
            }
        }


        // The navigator builds its title container when it is attached to the indicator, so
        // attaching must come before the styling below.
        magicIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider draws nothing of its own; its 8dp intrinsic width is what LinearLayout uses
        // as the gap between neighbouring titles, and the 4dp side padding below gives the row
        // ends half that gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dpToPx(getContext(), 8);
            }
        });
        titleContainer.setPadding((int) DensityUtils.dpToPx(getContext(), 4), 0, (int) DensityUtils.dpToPx(getContext(), 4), 0);

        // Linking comes last, after both the pager adapter and the navigator are in place.
        MagicIndicatorBinder.bindViewPager(magicIndicator, viewPager);
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }
}
