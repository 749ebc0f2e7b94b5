/*
 * Intercepts the collapse at the end of a refresh when the recommend flag is set and the header is
 * a RecommendRefreshHeaderView. A pending tips string makes the header stop at 35 dp and show that
 * tip, and the collapse happens only a second later. tips is cleared on use, so each setTips shows
 * at most once. Every other call behaves as SmartRefreshLayout's animSpinner.
 */
package com.dravator.basic.core.widget.recommend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class RecommendSmartRefreshLayout extends SmartRefreshLayout {
    /**
     * 是否是推荐页
     */
    public boolean recommend = false;
    public String tips;

    public RecommendSmartRefreshLayout(Context context) {
        super(context);
    }

    public RecommendSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 推荐页刷新结束且有提示时，先停在提示的高度展示提示，稍后再收起
     */
    @Override
    public ValueAnimator animSpinner(int offset, int delay, final Interpolator interpolator, final int duration) {
        // An offset of 0 is the request to collapse the header fully.
        if (offset == 0 && recommend && getRefreshHeader() instanceof RecommendRefreshHeaderView) {
            final RecommendRefreshHeaderView headerView = (RecommendRefreshHeaderView)getRefreshHeader();
            if (mState == RefreshState.RefreshFinish && !TextUtils.isEmpty(tips)) {
                offset = SizeUtils.dp2px(35);
                headerView.showTip(tips);
                // Cleared so any later collapse skips the tip.
                tips = null;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Calls super directly so this override is not re-entered. Timeline: the
                        // tip shows at t=0, the collapse starts near t=1100 ms (1000 + 100 delay),
                        // and the tip is hidden near t=1500 ms (1000 + 500).
                        RecommendSmartRefreshLayout.super.animSpinner(0, 100, interpolator, duration);
                        headerView.hideTipDelayed();
                    }
                }, 1000);
            }
        }
        return super.animSpinner(offset, delay, interpolator, duration);
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
