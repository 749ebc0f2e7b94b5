/*
 * Extends a refresh header. It re-anchors the title above, and the centre block below, a 1px line
 * centred vertically, and adds a hidden tip bar at the bottom. showTip makes the tip visible at
 * 160 dp wide and animates it out to the app screen width. hideTipDelayed hides it again after 500
 * ms. RecommendSmartRefreshLayout calls these two methods around the end of a refresh. tipView is
 * created only in initViews, so both tip methods need initViews to have run first.
 */
package com.dravator.basic.core.widget.recommend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import refresh.HeaderInitializer;

public class RecommendRefreshHeaderView extends SmartRefreshHeaderView implements HeaderInitializer {
    /**
     * Created lazily on the first showTip and reused afterwards, so its start width, end width and
     * captured layout params all come from that first call.
     */
    public ValueAnimator widthAnimator;
    public TextView tipView;

    public RecommendRefreshHeaderView(Context context) {
        super(context);
    }

    public RecommendRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);

        /**
         * 添加居中的参照线，标题位于其上方，中心区域位于其下方
         */
        View view = new View(context);
        // id——line
        view.setId(R.id.line);
        // The line is 1px high and vertically centred so the title can sit
        // above it and the centre block below it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(view, params);

        // id——tv_classics_title
        RelativeLayout.LayoutParams lpTitle = (RelativeLayout.LayoutParams)mTitleText.getLayoutParams();
        lpTitle.addRule(RelativeLayout.ABOVE, view.getId());
        mTitleText.setLayoutParams(lpTitle);

        // id——srl_classics_center
        View llCenter = findViewById(R.id.srl_classics_center);
        RelativeLayout.LayoutParams lparams1 = (RelativeLayout.LayoutParams)llCenter.getLayoutParams();
        // Drops the block's earlier BELOW anchor so that it now sits below the new centre line.
        lparams1.removeRule(RelativeLayout.BELOW);
        lparams1.addRule(RelativeLayout.BELOW, view.getId());
        llCenter.setLayoutParams(lparams1);

        /**
         * 添加推荐下拉刷新提示
         */
        tipView = new TextView(context);
        // The theme colour is read once at creation, so later theme changes do not recolour the
        // tip.
        tipView.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorRes());
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tipView.setSingleLine();
        tipView.setVisibility(View.GONE);
        // The same SizeUtils.dp2px(35) is the header offset RecommendSmartRefreshLayout holds while the tip
        // shows, so the two values should change together.
        int tipHeight = SizeUtils.dp2px(35);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, tipHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Centred horizontally, so as the width animates the bar grows out evenly from the middle.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(tipView, params);
    }

    public void hideTipDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only visibility changes here; the width stays at its last animated value until
                // the next showTip resets it to 160 dp.
                tipView.setVisibility(GONE);
            }
        }, 500);
    }

    public void showTip(String text) {
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(text);
        // The update listener made on the first call captures this lp object and keeps writing
        // widths into it.
        final ViewGroup.LayoutParams lp = tipView.getLayoutParams();
        int width = (int)DeviceUtils.dp2px(getContext(), 160);
        lp.width = width;
        tipView.setLayoutParams(lp);

        if (widthAnimator == null) {
            // Widens the tip from 160 dp to ScreenUtils.getAppScreenWidth() over 250 ms, slowing down toward the end.
            widthAnimator = ValueAnimator.ofInt(width, ScreenUtils.getAppScreenWidth());
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lp.width = (int)widthAnimator.getAnimatedValue();
                    tipView.setLayoutParams(lp);
                }
            });
            widthAnimator.setDuration(250);
            widthAnimator.setInterpolator(new DecelerateInterpolator());
        }
        // Each call runs the animation again from 160 dp.
        widthAnimator.start();
    }
}
