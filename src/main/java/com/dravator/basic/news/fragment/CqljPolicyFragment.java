/*
 * Shows a row of institution tabs above a ViewPager of policy lists. initData stores the theme
 * color and asks the presenter for labels; the presenter answers through handleLabel, which keeps
 * the list and runs setupIndicator to build the pager adapter, a MagicIndicator navigator and the
 * spacing between tabs. The navigator adapter makes one colored title per institution and swaps
 * its background as the title is selected or left. When there are three tabs or fewer, the adapter
 * shares the screen width among them. The institution list and themeColor are shared state, read
 * by the title views whenever they are built.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.MagicIndicatorBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.presenter.main.CqljPolicyPresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import pager.PolicyPagerAdapter;
import click.guard.ColorUtils2;
import click.guard.DensityUtils;
import click.guard.ThemeManager;

/**
 * The route path lets the router look this fragment up by string, and the presenter calls back
 * through the CqljPolicyWrapper.View methods below.
 */
@Route(path = "/news/fragment/CqljPolicyFragment")
public class CqljPolicyFragment extends BasePresenterFragment<CqljPolicyPresenter> implements CqljPolicyWrapper.View {

    @BindView(R2.id.flContainer)
    public FrameLayout         flContainer;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator      magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager           viewPager;
    @BindView(R2.id.emptyLayout)
    public EmptyLayout         emptyLayout;
    /**
     * Rebuilt on every setupIndicator call, so it belongs to the latest label list.
     */
    public CommonNavigator navigator;

    /**
     * Starts empty and is replaced, not merged, by handleLabel; the pager adapter, getCount and
     * getTitleView all read this same list.
     */
    public List<InstitutionBean> institutions = new ArrayList<>();
    /**
     * Read by every title view for its selected text color and selected background, so it has to
     * hold the theme color before labels arrive.
     */
    public int themeColor;


    @Override
    public void initData() {
        // Stored before requestLabel so that titles built after the label response already see the
        // theme color.
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        presenter.requestLabel();
    }

    @Override
    public void setPresenter(CqljPolicyWrapper.Presenter presenter) {
        this.presenter = (CqljPolicyPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cqlj_policy_parent;
    }

    @Override
    public void handleError(boolean isNetworkError, String requestName, int errorCode, String errorMsg) {

    }

    @Override
    public void handleList(List items) {
        // Labels are what this screen consumes; list results are left to the
        // CqljPolicyWrapper.View default.
        CqljPolicyWrapper.View.super.handleList(items);
    }

    @Override
    public void handleLabel(List<InstitutionBean> items) {
        institutions = items;
        // Each label response rebuilds the pager, the navigator and the dividers from scratch for
        // the new list.
        setupIndicator();
    }

    /**
     * Count and titles are read from institutions and themeColor at the moment the navigator asks,
     * so the adapter reflects whatever those fields hold then.
     */
    public final CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            private void selectPage(int index, View v) {
                // Switches pages without the scroll animation.
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public int getCount() {
                return institutions.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Fetched once per title and captured by onLeave below, so a title keeps the nav
                // style it was built with.
                ChannelNavFont channelNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        // Runs as this title becomes the selected tab; the filled background, not
                        // an underline indicator, marks the selection.
                        Drawable background = null;
                        if (AppThemeInstance.getInstance().isSwitchEnabled()) {
                            // With the theme switch on, a fixed drawable is used as is; otherwise
                            // a rounded shape is built by ColorUtils2 from themeColor, a 5% alpha
                            // copy of it, and 0.5dp and 4dp sizes.
                            background = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_bg);
                        } else {
                            background = ColorUtils2.createRoundRectDrawable(SizeUtils.dp2px(0.5f),
                                    themeColor,
                                    ColorUtils.setAlphaComponent(themeColor, 0.05f),
                                    SizeUtils.dp2px(4.0f));
                            if (background != null)
                                DrawableCompat.setTint(background, AppThemeInstance.getInstance().isSwitchEnabled() ? ContextCompat.getColor(getContext(), R.color.color_34) : themeColor);
                        }
                        setBackground(background);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, enterPercent, leftToRight);

                        // This is the unselected look. The tint is applied only when a default
                        // sub-channel background color is configured; in that case night mode uses
                        // a fixed color, and otherwise the configured color is parsed.
                        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_bg_unselect);
                        String backgroundColor = channelNavFont.getSubChannelDefaultBgColor();
                        if (!TextUtils.isEmpty(backgroundColor) && background != null) {
                            DrawableCompat.setTint(background, ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_272728) : ColorUtils2.parseColor(backgroundColor));
                        }
                        setBackground(background);
                    }
                };
                // The size is in dp rather than sp, so it does not follow the user's font scale.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                int defaultColor = ContextCompat.getColor(context, R.color.color_66);
                // Falls back to color_66 when no sub-channel default color is configured; an empty
                // string, for example, gives defaultColor.
                int normalColor = TextUtils.isEmpty(channelNavFont.getSubChannelDefaultColor()) ? defaultColor : ColorUtils2.parseColor(channelNavFont.getSubChannelDefaultColor());
                colorTransitionPagerTitleView.setNormalColor(normalColor);
                // White selected text goes with the switch-on background from onEnter; otherwise
                // the text takes themeColor.
                colorTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().isSwitchEnabled() ? Color.WHITE : themeColor);

                InstitutionBean institutionBean = institutions.get(index);
                colorTransitionPagerTitleView.setText(institutionBean.getName());
                // index is captured per title, so each click pages to its own institution.
                colorTransitionPagerTitleView.setOnClickListener(v -> selectPage(index, v));

                // With three tabs or fewer, share the screen width evenly between them
                if (institutions.size() <= 3) {
                    // The 4dp side padding and 8dp gap must match setPadding and the divider width
                    // in setupIndicator. At density 3 with 1080 from ScreenUtils.getAppScreenWidth() and three tabs:
                    // (1080 - 12*2 - 24*2) / 3 = 336. The size is at least 1 here, because no
                    // title is requested for an empty list.
                    int width = (int) (ScreenUtils.getAppScreenWidth() - DensityUtils.dp2px(getContext(), 4.0f) * 2
                            - DensityUtils.dp2px(getContext(), 8.0f) * (institutions.size() - 1)) / institutions.size();
                    colorTransitionPagerTitleView.setWidth(width);
                }
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows only through the title backgrounds and
                // text colors.
                return null;
            }
        };
    }

    public final void setupIndicator() {
        // The adapter gets the same list object held in institutions, so pages and titles count
        // the same entries.
        PolicyPagerAdapter mAdapter = new PolicyPagerAdapter(getChildFragmentManager(), institutions);
        viewPager.setAdapter(mAdapter);

        // A new navigator per call replaces the previous one on magicIndicator.
        navigator = new CommonNavigator(getContext());
        navigator.setAdapter(createNavigatorAdapter());
        magicIndicator.setNavigator(navigator);

        // Read after setNavigator, which lays out the navigator; before that call the container is
        // not built.
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers go only between titles, matching the (size - 1) gaps counted in the width
        // calculation in getTitleView.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncolored ColorDrawable draws nothing, and LinearLayout takes the divider width from
        // getIntrinsicWidth, so this acts as an 8dp blank gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dp2px(getContext(), 8.0f);
            }
        });
        // 4dp on both ends is the other term in the equal-width calculation, so changing it here
        // means changing it there too.
        titleContainer.setPadding((int) DensityUtils.dp2px(getContext(), 4.0f), 0, (int) DensityUtils.dp2px(getContext(), 4.0f), 0);
        // Bound last, once both the pager adapter and the navigator exist, so paging and tab
        // selection stay in step.
        MagicIndicatorBinder.bindViewPager(magicIndicator, viewPager);
    }


}
