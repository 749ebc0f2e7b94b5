/*
 * Variant of the white-header fragment whose title bar always keeps a light status bar and white
 * icons, and whose background switches between clear and the solid theme color. setupTitleBar
 * caches the search box and channel icon views that the style methods later recolor, so it must
 * run before them. Channel titles do not fade with scrolling, and applyTitleAlpha rounds any
 * partial alpha down, so the bar is never half tinted.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import click.guard.DensityUtils;

@Route(path = "/main/MainJYQHFragment")
public class MainJYQHFragment extends MainWhiteFragment {

    public LinearLayout searchContainer;
    public ImageView searchIcon;
    public TextView searchText;
    public ImageView addChannelIcon;
    public int themeColor;

    @Override
    public void setupTitleBar() {
        // Set before anything reads it, so the inherited isWhiteTitle reports a white title for
        // this variant.
        forceWhiteStatus = true;
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);
        // Left padding becomes 11dp and right padding 0, while top and bottom keep their current
        // values.
        customTitleBar.constrainLayout.setPadding((int) DensityUtils.dp2px(mContext, 11),
                customTitleBar.constrainLayout.getPaddingTop(), 0,
                customTitleBar.constrainLayout.getPaddingBottom());
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);
        searchContainer = customTitleBar.llyNavTopMiddle;
        searchIcon = customTitleBar.ivSearchBox;
        searchText = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);
        applyWhiteStyle();
    }

    @Override
    public void applySelectedState(boolean selected) {
        // Unlike the parent, this only checks titleAlpha to avoid redoing a style, ignores
        // forceWhiteStatus and never calls setStatusMode here.
        if (selected && !isDarkStatus && !isNoWhiteState) {
            if (titleAlpha != 0) {
                applyWhiteStyle();
            }
        } else {
            if (titleAlpha != 1) {
                applyTransparentStyle();
            }
        }
    }

    @Override
    public void applyTitleAlpha(float alpha) {
        // Floor maps 0.7 to 0 and 1.0 to 1, so the bar is either fully clear or fully theme
        // colored.
        this.titleAlpha = (float) Math.floor(alpha);
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, titleAlpha));
    }

    @Override
    public void updateChannelTitleAlpha(float alpha) {

    }

    @Override
    public void applyTransparentStyle() {
        super.applyTransparentStyle();
        addChannelIcon.setColorFilter(Color.WHITE);
    }

    @Override
    public void applyWhiteStyle() {
        super.applyWhiteStyle();
        addChannelIcon.setColorFilter(Color.WHITE);
        if (customTitleBar.ivWeather != null) {
            customTitleBar.ivWeather.setColorFilter(Color.WHITE);
        }
        searchContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        searchText.setTextColor(ContextCompat.getColor(mContext, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.ic_yiwu_search_white);
    }

    @Override
    public void setStatusMode(boolean lightMode) {
        // Ignores lightMode, so calls from the parent's scroll path keep the status bar light.
        StatusBarUtils.setLightMode(mActivity);
    }
}
