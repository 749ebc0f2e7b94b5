package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravator.basic.common.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic header without the update time, its progress
 * drawn in the theme colour that the main screen sets in themeColor.
 */
public class SmartRefreshHeaderView extends ClassicsHeader {

    public static final int DEFAULT_PROGRESS_COLOR = 0xFF666666;
    /** The site's theme colour; 0 keeps the default progress colour. */
    public static int themeColor;

    public SmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLastTime(false);
        // the title stands in the header itself, centred, its arrow beside it, and the centre block (the update time)
        // below it: RecommendRefreshHeaderView places the title and that block about a line of its own
        ViewGroup center = findViewById(R.id.srl_classics_center);
        center.removeView(mTitleText);
        RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        addView(mTitleText, title);
        ((RelativeLayout.LayoutParams) center.getLayoutParams()).addRule(BELOW, mTitleText.getId());
        ((RelativeLayout.LayoutParams) mArrowView.getLayoutParams()).addRule(START_OF, mTitleText.getId());
        ((RelativeLayout.LayoutParams) mProgressView.getLayoutParams()).addRule(START_OF, mTitleText.getId());
        initViews(context);
    }

    /** Subclasses add their views here; it runs once, at the end of construction. */
    public void initViews(Context context) {
        setProgressColor(themeColor != 0 ? themeColor : DEFAULT_PROGRESS_COLOR);
    }

    /** The header's background. */
    public void setThemeColor(int color) {
        setPrimaryColor(color);
    }

    public void setStatusTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setProgressColor(int color) {
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
        }
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
    }
}
