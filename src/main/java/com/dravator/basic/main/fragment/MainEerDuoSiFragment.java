/*
 * Main-page fragment whose title bar gains a weather item and a robot button. setupTitleBar edits
 * the theme's top-nav list before passing it to customTitleBar, inflates the robot button into the
 * second right slot and caches the bar views. It then applies the white style in festive mode or
 * the transparent style otherwise. The style hook overrides recolour those cached views, and
 * onScrollOffset blends them between the white and transparent looks. openRobotActivity routes to
 * the robot screen.
 */
package com.dravator.basic.main.fragment;

import router.RouterHelper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorEvaluatorUtils;

import click.guard.ThemeManager;

import java.util.List;
import java.util.Objects;

import advert.ThemeIconLoader;

@Route(path = "/main/MainEerDuoSiFragment")
public class MainEerDuoSiFragment extends MainWhiteFragment {
    public ImageView navLeftIcon;
    public LinearLayout navMiddleLayout;
    public ImageView searchBoxIcon;
    public TextView searchTextView;
    public ImageView addChannelIcon;
    public LinearLayout robotLayout;
    public ImageView robotIcon;

    @Override
    public void setupTitleBar() {
        // 动态添加weather
        List<NavListBean> navList = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
        // A null list is skipped and the bar is still built from the theme as is.
        if (navList != null) {
            boolean find = false;
            int logoIndex = 0;
            for (NavListBean item : navList) {
                if (item != null && Objects.equals(item.getToolType(), AppTheme.ToolType.logo.name())) {
                    // Any logo item anywhere in the list puts the weather item at position 1,
                    // otherwise at 0; e.g. [logo, search] becomes [logo, weather, search].
                    logoIndex = 1;
                } else if (item != null && Objects.equals(item.getToolType(), AppTheme.ToolType.search.name())) {
                    // 搜索框不显示图标
                    item.setIcon("");
                } else if (item != null && Objects.equals(item.getToolType(), AppTheme.ToolType.weather.name())) {
                    find = true;
                }
            }
            // Added only when no weather item exists, so running setup again does not duplicate
            // it.
            if (!find) {
                NavListBean weatherItem = new NavListBean(AppTheme.ToolType.weather.name());
                weatherItem.setIcon("ignore");
                navList.add(logoIndex, weatherItem);
            }
        }
        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);

        // 在右侧布局里添加一个按钮
        customTitleBar.rlyNavTopRight1.setVisibility(View.GONE);
        // Inflated without a parent; its layout params are given when it is added to the right
        // slot below.
        robotLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_home_titlebar_custom_eerduosi, null);
        robotIcon = (ImageView) robotLayout.findViewById(R.id.iv_eerduosi_right_1);
        robotIcon.setOnClickListener(MainEerDuoSiFragment::openRobotActivity);
        ThemeIconLoader.setIconResource(robotIcon, "icon_eerduosi_home_robot.png");

        // The button is 36 dp tall, vertically centred, with 6 dp margins on both sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36F));
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.setMargins(SizeUtils.dp2px(6F), 0, SizeUtils.dp2px(6F), 0);
        customTitleBar.rlyNavTopRight2.addView(robotLayout, params);
        customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        // The slot's own icon is hidden so only the robot button shows there.
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);

        navLeftIcon = customTitleBar.ivNavTopLeft1;
        navMiddleLayout = customTitleBar.llyNavTopMiddle;
        searchBoxIcon = customTitleBar.ivSearchBox;
        searchTextView = customTitleBar.searchNavTopMiddle;

        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);

        // Festive mode starts in the white look; otherwise the bar starts transparent.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            applyWhiteStyle();
        } else {
            applyTransparentStyle();
        }
    }

    @Override
    public void onScrollOffset(float offset) {
        super.onScrollOffset(offset);
        int startSearchColor = ContextCompat.getColor(mContext, R.color.white_p60);
        int endSearchColor = ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99): getResources().getColor(R.color.black_20);
        int evaluate = ColorEvaluatorUtils.evaluate(offset, startSearchColor, endSearchColor);
        searchTextView.setTextColor(evaluate);
        // One blend of white toward transparent tints all three icons alike.
        int evaluate2 = ColorEvaluatorUtils.evaluate(offset, Color.WHITE, Color.TRANSPARENT);
        navLeftIcon.setColorFilter(evaluate2);
        addChannelIcon.setColorFilter(evaluate2);
        robotIcon.setColorFilter(evaluate2);
    }

    @Override
    public void applyTransparentStyle() {
        super.applyTransparentStyle();
        navLeftIcon.setColorFilter(Color.TRANSPARENT);
        addChannelIcon.setColorFilter(Color.TRANSPARENT);
        robotIcon.setColorFilter(Color.TRANSPARENT);
        robotLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        int color = ThemeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99): getResources().getColor(R.color.black_20);
        searchTextView.setTextColor(color);
        searchBoxIcon.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    public void applyStateStyle(boolean state) {
        super.applyStateStyle(state);
        // true gives the solid white backgrounds and the white search icon; false gives the
        // stroked backgrounds. Text colour and icon tints are not changed here.
        if (state) {
            robotLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search_white);
        } else {
            robotLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            searchBoxIcon.setImageResource(R.mipmap.main_icon_search);
        }
    }

    @Override
    public void applyWhiteStyle() {
        super.applyWhiteStyle();
        navLeftIcon.setColorFilter(Color.WHITE);
        addChannelIcon.setColorFilter(Color.WHITE);
        robotIcon.setColorFilter(Color.WHITE);
        robotLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        navMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white_p60));
        searchBoxIcon.setImageResource(R.mipmap.main_icon_search_white);
    }

    /**
     * Static with a View parameter so it can serve directly as the click method reference.
     */
    public static void openRobotActivity(View v) {
        RouterHelper.getInstance().build("/main/SmartRobotActivity").navigation();
    }
}
