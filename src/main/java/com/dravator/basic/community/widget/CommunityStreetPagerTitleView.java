package com.dravator.basic.community.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Applies a typeface after each of the parent's two callbacks. The parent's colour handling runs
 * first, then the text weight is set.
 */
public class CommunityStreetPagerTitleView extends ColorTransitionPagerTitleView {
    public CommunityStreetPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // After the parent's handling of onDeselected, the text goes back to normal weight.
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // After the parent's handling of onSelected, the text is drawn bold.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
