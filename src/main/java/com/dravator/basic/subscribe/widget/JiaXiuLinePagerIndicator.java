package com.dravator.basic.subscribe.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab strip's line of fixed width and height (pixels) under the selected tab, with round ends.
 */
public class JiaXiuLinePagerIndicator extends LinePagerIndicator {

    public JiaXiuLinePagerIndicator(Context context, float lineWidth, float lineHeight) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineWidth(lineWidth);
        setLineHeight(lineHeight);
        setRoundRadius(lineHeight / 2);
    }
}
