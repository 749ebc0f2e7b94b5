/*
 * A carousel page-number indicator. It inflates a layout with a number label and a background
 * view, makes that background 46 dp wide, and shows the current page as a two-digit number counted
 * from 1. setDataList stores the titles and resets the number to the first page, and setPosition
 * updates it as pages change.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;

import click.guard.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图数字指示器
 */
public class BottomTitleNumIndicator extends FrameLayout {

    public View bgView;
    public TextView numText;

    public List<String> titles = new ArrayList<>();

    /**
     * Set from the size of the last setDataList list; calculateOffset divides by itemCount - 1.
     */
    public int itemCount = 0;

    public int indicatorWidth = 0;
    public final int padding = DensityUtil2.dpToPx(5.0F);

    public BottomTitleNumIndicator(Context context) {
        this(context, null);
    }

    public BottomTitleNumIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTitleNumIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_bottom_title_num_indicator, this);
        numText = findViewById(R.id.tvNum);
        bgView = findViewById(R.id.viewBg);
        indicatorWidth = DensityUtil2.dpToPx(46.0F);
        // The cast requires viewBg's parent in the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        layoutParams.width = indicatorWidth;
    }

    /**
     * Spreads the scroll distance, minus the indicator's inner width, over the gaps between items
     * and rounds up. For example, at density 1 (width 46, padding 5), itemCount 5 and childCount
     * 100 give ceil((500 - 36) / 4) = 116.
     */
    public final int calculateOffset(int childCount) {
        int totalScrollDis = itemCount * childCount;
        return (int) Math.ceil((double) (totalScrollDis - (indicatorWidth - padding * 2)) / (itemCount - 1));
    }

    public void setPosition(int position) {
        updateText(position);
    }

    public final void updateText(int index) {
        // Numbers below ten get a leading zero, so index 0 shows "01" and index 9 shows "10".
        numText.setText(index < 9 ? "0" + (index + 1) : String.valueOf(index + 1));
    }

    public void setDataList(List<String> list) {
        // Clearing first makes repeated calls replace the titles rather than append to them; an
        // empty list still shows 01.
        titles.clear();
        titles.addAll(list);
        itemCount = list.size();
        updateText(0);
    }

    /**
     * 设置背景色
     */
    public void setIndicatorBackground(int color) {
        // Colors both the fl_content container and the number label itself.
        findViewById(R.id.fl_content).setBackgroundColor(color);
        numText.setBackgroundColor(color);
    }

    /**
     * 设置指示器颜色
     */
    public void setIndicatorColor(int color) {
        numText.setTextColor(color);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reports that it can scroll in both horizontal directions, whatever its content.
        return true;
    }
}
