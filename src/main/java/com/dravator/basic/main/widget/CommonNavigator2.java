package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * CommonNavigator whose tab titles stand a given spacing apart (negative draws them closer).
 */
public class CommonNavigator2 extends CommonNavigator {
    private int tabSpacing;

    public CommonNavigator2(Context context) {
        super(context);
    }

    public void setTabSpacing(int tabSpacing) {
        this.tabSpacing = tabSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LinearLayout titles = getTitleContainer();
        if (titles != null) {
            // The spacing goes between titles only: the first one keeps its place.
            for (int i = 1; i < titles.getChildCount(); i++) {
                ViewGroup.LayoutParams lp = titles.getChildAt(i).getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) lp).leftMargin = tabSpacing;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
