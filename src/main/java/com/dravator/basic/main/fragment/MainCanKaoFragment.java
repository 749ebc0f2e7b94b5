/*
 * Drives a channel strip whose top bar switches between a transparent look and an opaque themed
 * look, depending on whether the current page is the channel with alias "cankaodygz".
 * onChannelsLoaded stores that channel's index in selectedIndex. Page swipes, title clicks and
 * selectTab then call updateNavStyle with whether the current page matches that index.
 * updateNavStyle records the look in titleAlpha through setTitleBarAlpha and restyles the cached
 * bar views. It then re-renders the navigator so the adapter recomputes title and indicator
 * colours from the same comparison, and sets the status bar icons from titleAlpha.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.MainChannelTitleView;

import app.ui.HeaderImageDialog;

import click.guard.AppContext;
import click.guard.ColorUtils2;
import click.guard.MiniProgramLauncher;
import click.guard.SpUtils;
import click.guard.ThemeManager;

import java.util.List;

import advert.ThemeIconLoader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
@Route(path = "/main/MainCanKaoFragment")
public class MainCanKaoFragment extends MainFragment {

    /**
     * Filled in by the binding class; onChannelsLoaded makes it visible and loads its image only
     * while it is still GONE.
     */
    @BindView(R2.id.ck_iv_main_header)
    public ImageView ckHeader;
    public ImageView navLeftIcon;
    public LinearLayout navMiddleLayout;
    public ImageView searchBoxIcon;
    public TextView searchTextView;
    public ImageView addChannelIcon;

    /**
     * Opaque bar colour from which setTitleBarAlpha derives every bar background, so it must be
     * set before the first setTitleBarAlpha call, as setupTitleBar does.
     */
    public int baseBgColor;
    /**
     * Index of the "cankaodygz" channel, or -1 when the list has none; with -1 no page index can
     * match, so the bar stays opaque.
     */
    public int selectedIndex = -1;
    /**
     * Doubles as the style state: 0 means the transparent look and 1 the opaque look.
     * updateNavStyle returns early when the requested look is already set, and setStatusMode reads
     * it.
     */
    public float titleAlpha = 1;
    /**
     * These colour fields are overwritten on each adapter call; when the navigator's tag is null
     * they are not reassigned and keep the previous call's values.
     */
    public int normalColor;
    public int selectedColor;
    public int indicatorColor;
    public String headerIconName;
    /**
     * Uses the pager's current item rather than the position argument, then restyles the bar and
     * updates the pull-channel label.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            int currentItem = viewPager.getCurrentItem();
            updateNavStyle(currentItem == selectedIndex);
            showPullChannelName();
        }
    };

    /** The title bar's channel tool names the strip's current channel (this form's titles don't set it). */
    private void showPullChannelName() {
        // The bounds check leaves the label unchanged when the pager index runs past the names,
        // e.g. item 3 with only two names.
        if (customTitleBar.getPullChannelTV() != null && viewPager.getCurrentItem() < mChannelNames.size()) {
            customTitleBar.getPullChannelTV().setText(mChannelNames.get(viewPager.getCurrentItem()));
        }
    }

    @Override
    public void setupTitleBar() {
        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);
        // 初始化背景色为 baseBgColor
        baseBgColor = ContextCompat.getColor(mContext, R.color.color_bg_ff_1d1d1e);
        // 设置初始alpha为1（完全不透明）
        setTitleBarAlpha(titleAlpha);
        // Cached so updateNavStyle can restyle these views directly.
        navLeftIcon = customTitleBar.ivNavTopLeft1;
        navMiddleLayout = customTitleBar.llyNavTopMiddle;
        searchBoxIcon = customTitleBar.ivSearchBox;
        searchTextView = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;

        // Read later by onChannelsLoaded to load the header image through ThemeIconLoader.
        headerIconName = "icon_main_header.png";
        navLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiniProgramLauncher.launchMiniProgramWithPath(AppContext.getContext(), "YOUR_MINI_PROGRAM_ID",  "");
            }
        });

        // 如果没有检查读取过则显示一次Guide
        if (!SpUtils.getBoolean(mContext, "ckxxIsFirst")) {
            // The 300 ms delay gives the icon time to be laid out before showHeaderGuide draws it
            // into a bitmap; the flag is written only once the guide has actually shown.
            navLeftIcon.postDelayed(this::showHeaderGuide, 300);
        }
    }

    private void showHeaderGuide() {
        // 生成截图
        showScreenshotDialog(navLeftIcon);
        // Setting the flag after showing keeps the guide to a single appearance while the stored
        // preference lasts.
        SpUtils.putBoolean(mContext, "ckxxIsFirst", true);
    }

    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        // Colours are picked on every call from the current page, so a style change reaches
        // existing titles only when refreshNavigator makes the navigator query this adapter again.
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With one channel no indicator line is drawn.
                if (mChannelNames.size() == 1) {
                    return null;
                }
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                int currentIndex = viewPager.getCurrentItem();
                // On the matching page the line is white: -1 is 0xFFFFFFFF, which is Color.WHITE.
                if (currentIndex == selectedIndex) {
                    // 顶部覆盖的时候
                    indicatorColor = -1;
                } else {
                    // The navigator's tag is cast to Boolean to choose between two colour schemes;
                    // a null tag skips assignment and reuses the last colour.
                    if (magicIndicator != null && magicIndicator.getTag() != null) {
                        if ((Boolean) magicIndicator.getTag()) {
                            if (AppThemeInstance.getInstance().isSwitchEnabled()) {
                                indicatorColor = getResources().getColor(R.color.black);
                            } else {
                                indicatorColor = AppThemeInstance.getInstance().isWhiteThemeMode() ? AppThemeInstance.getInstance().getThemeColorInt() : Color.WHITE;
                            }
                        } else {
                            if (AppThemeInstance.getInstance().isSwitchEnabled()) {
                                indicatorColor = getResources().getColor(R.color.white);
                            } else {
                                indicatorColor = AppThemeInstance.getInstance().isWhiteThemeMode() ? AppThemeInstance.getInstance().getThemeColorInt() : Color.WHITE;
                            }
                        }
                    }
                }
                indicator.setColors(indicatorColor);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final MainChannelTitleView titleView = new MainChannelTitleView(context);
                if (viewPager.getCurrentItem() == selectedIndex) {
                    // 顶部覆盖的时候直接设为白色
                    normalColor = ContextCompat.getColor(context, R.color.white_p80);
                    selectedColor = ContextCompat.getColor(context, R.color.white);
                } else {
                    if (magicIndicator != null && magicIndicator.getTag() != null) {
                        if ((Boolean) magicIndicator.getTag()) {
                            if (ThemeManager.getInstance().isNightMode()) {
                                normalColor = getResources().getColor(R.color.color_99);
                                selectedColor = getResources().getColor(R.color.color_dd);
                            } else {
                                normalColor = ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
                                selectedColor = Color.BLACK;
                            }
                        } else {
                            String topNavDefaultColor;
                            if (AppThemeInstance.getInstance().isSwitchEnabled()) {
                                topNavDefaultColor = "#474747";
                            } else {
                                // Enum.valueOf throws IllegalArgumentException if the tool type is
                                // not a ToolType constant; it is evaluated again for each
                                // comparison.
                                if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                                    topNavDefaultColor = appTheme.getStyle().getRft().getTabDefaultColor();
                                } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                                    topNavDefaultColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                                } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                                    topNavDefaultColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                                } else {
                                    topNavDefaultColor = appTheme.getStyle().getTopNav().getDefaultColor();
                                }
                            }
                            // Switch-enabled mode makes both title colours white whatever
                            // topNavDefaultColor came to.
                            if (AppThemeInstance.getInstance().isSwitchEnabled()) {
                                normalColor = getResources().getColor(R.color.white);
                                selectedColor = getResources().getColor(R.color.white);
                            } else {
                                normalColor = ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(topNavDefaultColor);
                                selectedColor = ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_dd) : AppThemeInstance.getInstance().isWhiteThemeMode() ? AppThemeInstance.getInstance().getThemeColorInt() : Color.WHITE;
                            }
                        }
                    }
                }
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                // index stays within mChannelNames because getCount reports its size.
                titleView.setText(mChannelNames.get(index));
                titleView.setNeedBold(true);
                titleView.setOnClickListener(v -> onIndicatorClick(index, v));
                return titleView;
            }

            // The pager jumps without smooth scrolling. This call and the page listener may both
            // restyle the bar, and the second call returns early because titleAlpha already
            // matches.
            private void onIndicatorClick(int index, View view) {
                viewPager.setCurrentItem(index, false);
                // 切换导航栏样式
                updateNavStyle(index == selectedIndex);
            }
        };
    }

    @Override
    public void setupViewPager() {
        super.setupViewPager();
        // Registers the listener so swipes, not only title clicks, restyle the bar.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onChannelsLoaded(List<ChannelBean> channels) {
        super.onChannelsLoaded(channels);
        // Posted to run later on the pager's queue; it scans the channels argument, not
        // mChannelNames, to find the special channel.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (ckHeader.getVisibility() == View.GONE) {
                    ckHeader.setVisibility(View.VISIBLE);
                    ThemeIconLoader.setIconResource(ckHeader, headerIconName);
                }
                // Reset before the scan so a reload without the channel clears an old index; the
                // first match wins.
                selectedIndex = -1;
                int size = channels.size();
                for (int i = 0; i < size; i++) {
                    ChannelBean item = channels.get(i);
                    String alias = item.getAlias();
                    boolean equals = TextUtils.equals(alias, "cankaodygz");
                    if (equals) {
                        selectedIndex = i;
                        break;
                    }
                }
                // Example: if the alias is at index 2 and the pager is on item 2, the bar turns
                // transparent.
                updateNavStyle(selectedIndex == viewPager.getCurrentItem());
                showPullChannelName();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_cankao;
    }

    /**
     * 刷新导航栏，重新绘制指示器和标题
     */
    public final void refreshNavigator() {
        if (magicIndicator == null) {
            return;
        }
        if (magicIndicator.getNavigator() == null) {
            return;
        }
        // The navigator is assumed to be a CommonNavigator. The post defers notifyDataSetChanged,
        // which makes the adapter rebuild its titles and indicator with the colours for the
        // current state.
        final CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        commonNavigator.post(new Runnable() {
            @Override
            public void run() {
                commonNavigator.notifyDataSetChanged();
            }
        });
    }

    /**
     * isTransparent is true when the current page is the selected channel. Because titleAlpha
     * starts at 1, a first call with false does nothing, including no navigator refresh or
     * status-bar update.
     */
    public final void updateNavStyle(boolean isTransparent) {
        if (isTransparent) {
            // 顶部透明样式
            if (titleAlpha == 0) {
                return;
            }
            setTitleBarAlpha(0F);
            navLeftIcon.setColorFilter(Color.WHITE);
            navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white_p60));
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search_white);
            addChannelIcon.setColorFilter(Color.WHITE);
        } else {
            // 非透明样式
            if (titleAlpha == 1) {
                return;
            }
            setTitleBarAlpha(1F);
            // A transparent filter undoes the white tint, since the default SRC_ATOP blending with
            // a transparent colour leaves the image unchanged.
            navLeftIcon.setColorFilter(Color.TRANSPARENT);
            Drawable drawable;
            String colorValue = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav().getSearchBgColor();
            if (AppThemeInstance.getInstance().isSwitchEnabled()) {
                navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_solemn);
            } else {
                // Night mode tints the rounded background a fixed dark colour; otherwise it uses
                // the theme's search background string.
                drawable = ColorUtils2.getDrawable(mContext, R.drawable.shape_nav_top_search_bg_corner30);
                DrawableCompat.setTint(drawable, ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(colorValue));
                navMiddleLayout.setBackground(drawable);
            }
            // colorValue is reused, now holding the theme's search font colour.
            colorValue = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav().getSearchFontColor();
            int colorSearchFont = ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(colorValue);

            searchTextView.setTextColor(colorSearchFont);
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search);
            addChannelIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.color_theme_red));
        }
        // 刷新指示器和标题样式
        refreshNavigator();
        // 设置状态栏颜色
        setStatusMode();
    }

    /**
     * 设置导航栏背景透明度（根据 alpha 生成带透明度的背景色）
     */
    public final void setTitleBarAlpha(float alpha) {
        titleAlpha = alpha;
        // The float alpha is scaled to 0–255, so 0 gives a fully transparent baseBgColor, 1 gives
        // it opaque, and 0.5 gives alpha 0x80.
        int color = ColorUtils.setAlphaComponent(baseBgColor, alpha);
        customTitleBar.setBackgroundColor(color);
    }

    public final void showScreenshotDialog(View view) {
        // Captures what the view currently draws, which the guide dialog then shows.
        Bitmap bitmap = ImageUtils.view2Bitmap(view);
        HeaderImageDialog dialog = new HeaderImageDialog();
        dialog.setBitmap(bitmap);
        dialog.show(getChildFragmentManager());
    }

    public void setStatusMode() {
        if (null == mActivity) {
            return;
        }
        // The transparent bar gets light icons over the header; the opaque bar gets light icons
        // only in night mode and dark ones otherwise.
        if (titleAlpha == 0) {
            StatusBarUtils.setLightStatusIcons(mActivity);
        } else {
            if (ThemeManager.getInstance().isNightMode()) {
                StatusBarUtils.setLightStatusIcons(mActivity);
            } else {
                StatusBarUtils.setDarkStatusIcons(mActivity);
            }
        }
    }

    /**
     * 切换到指定标签页时处理顶部栏样式
     */
    @Override
    public void selectTab(int position) {
        // Restyles from the requested position rather than reading the pager.
        super.selectTab(position);
        updateNavStyle(selectedIndex == position);
    }
}
