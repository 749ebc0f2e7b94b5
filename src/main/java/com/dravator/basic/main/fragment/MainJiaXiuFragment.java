/*
 * Header variant that tints its left, right and channel icons and its search box for two looks:
 * white assets while the bar is clear (titleAlpha 0) and theme-driven colors once it is opaque.
 * setupTitleBar caches the title bar children that every style method uses, then applies the clear
 * look. During scrolling onScrollOffset retints the icons by alpha and applyStateStyle swaps the
 * search box at the halfway point. The right icon is only tinted while no user id is in the
 * session, which login events check again. Unlike its parent it can supply a line pager indicator.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorEvaluatorUtils;

import click.guard.ColorUtils2;
import click.guard.ThemeManager;

import auth.UserSession;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

@Route(path = "/main/MainJiaXiuFragment")
public class MainJiaXiuFragment extends MainWhiteFragment {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public LinearLayout searchContainer;
    public ImageView searchIcon;
    public TextView searchText;
    public ImageView addChannelIcon;

    @Override
    public IPagerIndicator createIndicator() {
        // A single channel gets no indicator at all.
        if (mChannelNames.size() == 1) return null;
        LinePagerIndicator indicator = new CustomLinePageIndicator(mContext);
        // No indicator while the pager is on the selected page outside festive mode; otherwise its
        // colors are set only when magicIndicator carries a tag: white in festive mode, the theme
        // color in white theme mode, else white.
        if (viewPager.getCurrentItem() == currentPageIndex && !AppThemeInstance.getInstance().isFestiveMode()) {
            indicator = null;
        } else if (magicIndicator != null && magicIndicator.getTag() != null) {
            indicator.setColors(
                    AppThemeInstance.getInstance().isFestiveMode() ?
                            getResources().getColor(R.color.white) :
                            (AppThemeInstance.getInstance().isWhiteThemeMode() ? AppThemeInstance.getInstance().getThemeColorRes() : Color.WHITE)
            );
        }

        return indicator;
    }

    @Override
    public void setupTitleBar() {
        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);
        leftIcon = customTitleBar.ivNavTopLeft1;
        searchContainer = customTitleBar.llyNavTopMiddle;
        searchIcon = customTitleBar.ivSearchBox;
        searchText = customTitleBar.searchNavTopMiddle;
        rightIcon = customTitleBar.ivNavTopRight1;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);
        applyWhiteStyle();
    }

    @Override
    public void onScrollOffset(float alpha) {
        super.onScrollOffset(alpha);
        // Color between white and transparent that ColorEvaluatorUtils derives from the scroll
        // alpha, applied to each icon this method tints.
        final int barColor = ColorEvaluatorUtils.evaluate(alpha, Color.WHITE, Color.TRANSPARENT);
        leftIcon.setColorFilter(barColor);
        addChannelIcon.setColorFilter(barColor);
        // The right icon keeps its current filter while a user id is present.
        if (!UserSession.getInstance().hasUserId()) {
            rightIcon.setColorFilter(barColor);
        }
    }

    @Override
    public void applyTransparentStyle() {
        super.applyTransparentStyle();
        // A Color.TRANSPARENT tint, under ImageView's default SRC_ATOP filter mode, leaves each
        // icon in its own drawn colors.
        leftIcon.setColorFilter(Color.TRANSPARENT);
        addChannelIcon.setColorFilter(Color.TRANSPARENT);
        rightIcon.setColorFilter(Color.TRANSPARENT);
        final TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
        Drawable searchBg = ColorUtils2.getDrawable(mContext, R.drawable.shape_nav_top_search_bg_corner30);
        // Night mode uses a fixed dark background and grey text; otherwise both colors are parsed
        // from the theme's top nav style.
        DrawableCompat.setTint(searchBg, ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(topNav.getSearchBgColor()));
        searchContainer.setBackground(searchBg);
        final int fontColor = ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(topNav.getSearchFontColor());
        searchText.setTextColor(fontColor);
        searchIcon.setImageResource(R.mipmap.main_icon_search);

    }

    @Override
    public void applyStateStyle(boolean isDark) {
        super.applyStateStyle(isDark);
        if (isDark) {
            searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchText.setTextColor(ContextCompat.getColor(mContext, R.color.white_p60));
            searchIcon.setImageResource(R.mipmap.main_icon_search_white);
        } else {
            final TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
            Drawable searchBg = ColorUtils2.getDrawable(mContext, R.drawable.shape_nav_top_search_bg_corner30);
            DrawableCompat.setTint(searchBg, ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(topNav.getSearchBgColor()));
            searchContainer.setBackground(searchBg);
            final int fontColor = ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(topNav.getSearchFontColor());
            searchText.setTextColor(fontColor);
            searchIcon.setImageResource(R.mipmap.main_icon_search);
        }
    }

    @Override
    public void applyWhiteStyle() {
        super.applyWhiteStyle();
        leftIcon.setColorFilter(Color.WHITE);
        addChannelIcon.setColorFilter(Color.WHITE);
        if (!UserSession.getInstance().hasUserId()) {
            rightIcon.setColorFilter(Color.WHITE);
        }
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchText.setTextColor(ContextCompat.getColor(mContext, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.main_icon_search_white);
    }

    @Override
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        // After a login change, a logged-out user on the clear bar gets the right icon back to
        // white.
        super.onLoginChangedEvent(loginSuccessEvent);
        if (!UserSession.getInstance().hasUserId() && titleAlpha == 0) {
            rightIcon.setColorFilter(Color.WHITE);
        }
    }
}
