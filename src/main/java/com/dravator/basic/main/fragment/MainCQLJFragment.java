/*
 * Restyles the MainWhiteFragment screen with a white-on-image header and a white line indicator,
 * and sends the epaper tool to a chat service instead of the parent's handling.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.R;

import click.guard.ColorUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import router.RouterHelper;

@Route(path = "/main/MainCQLJFragment")
public class MainCQLJFragment extends MainWhiteFragment {

    @Override
    public IPagerIndicator createIndicator() {
        CustomLinePageIndicator customLinePageIndicator = new CustomLinePageIndicator(mContext);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, matching the white icon filters set on the
        // title bar.
        customLinePageIndicator.setColors(-1);
        return customLinePageIndicator;
    }

    @Override
    public void setupTitleBar() {
        forceWhiteStatus = true;
        customTitleBar.setData(appTheme, footIndex, this::onTitleBarClick);
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        customTitleBar.searchNavTopMiddle.setTextColor(ContextCompat.getColor(mContext, R.color.white_p80));
        customTitleBar.ivSearchBox.setImageResource(R.mipmap.ic_yiwu_search_white);

        customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
        customTitleBar.ivNavTopLeft1.setColorFilter(Color.WHITE);
        customTitleBar.ivNavTopRight1.setColorFilter(Color.WHITE);

        ViewGroup.LayoutParams layoutParams = customTitleBar.rootView.getLayoutParams();
        // Height is 89dp plus the status bar height; for example, at density 3, 89dp is 267px, and
        // a 72px status bar brings it to 339px.
        layoutParams.height = SizeUtils.dp2px(89) + StatusBarUtils.getStatusBarHeight(mContext);
        customTitleBar.rootView.setLayoutParams(layoutParams);
        // The header background is looked up by resource name at run time rather than by a fixed
        // id.
        customTitleBar.rootView.setBackgroundResource(ColorUtils2.getResIdByName(mContext, "icon_main_header"));
    }

    @Override
    public void onTitleBarClick(String itemType) {
        // valueOf throws IllegalArgumentException when itemType names no ToolType constant.
        AppTheme.ToolType toolType = AppTheme.ToolType.valueOf(itemType);
        if (toolType == AppTheme.ToolType.epaper) {
            // The chat service is fetched through the router on every click; all other tool types
            // keep the parent's handling.
            QIYUKFService qiyukfService = (QIYUKFService) RouterHelper.getInstance().build("/qiyukf/KFService").navigation();
            qiyukfService.startChat(mContext);
        } else {
            super.onTitleBarClick(itemType);
        }
    }
}
