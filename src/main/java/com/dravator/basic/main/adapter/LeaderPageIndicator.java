package com.dravator.basic.main.adapter;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line under the selected leader channel tab: a short rounded bar of fixed width, centred
 * under the title; LeaderTabAdapter gives its colour.
 */
public class LeaderPageIndicator extends LinePagerIndicator {

    public LeaderPageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineWidth(UIUtil.dip2px(context, 20));
        setLineHeight(UIUtil.dip2px(context, 3));
        setRoundRadius(UIUtil.dip2px(context, 1.5));
    }
}
