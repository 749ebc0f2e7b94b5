package com.dravator.basic.core.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** The tab underline of the detail pages: a short rounded line under the selected title. */
public class CustomTabPageIndicator extends LinePagerIndicator {

    public CustomTabPageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineWidth(UIUtil.dip2px(context, 20));
        setLineHeight(UIUtil.dip2px(context, 3));
        setRoundRadius(UIUtil.dip2px(context, 1.5));
    }
}
