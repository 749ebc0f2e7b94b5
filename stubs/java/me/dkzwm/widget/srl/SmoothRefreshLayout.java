// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), not served by Maven Central:
// a layout around one content view with a footer view; dragging the content past the end by more than the
// footer's size (or autoLoadMore()) asks the listener to load more, and refreshComplete() ends it.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SmoothRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    protected OnRefreshListener refreshListener;
    protected View footerView;
    protected View contentView;
    protected boolean loadingMore;
    protected boolean refreshing;
    protected float downPos = -1;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        footer.setVisibility(GONE);
        addView(footer);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void autoLoadMore() {
        if (loadingMore || refreshing) return;
        loadingMore = true;
        if (footerView != null) footerView.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onLoadingMore();
    }

    /**
     * This stub has no header view, so autoRefresh only sets the flag and calls the listener,
     * while the library also scrolls its header into view.
     */
    public void autoRefresh() {
        if (loadingMore || refreshing) return;
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefreshing();
    }

    public void refreshComplete() {
        loadingMore = false;
        refreshing = false;
        if (footerView != null) footerView.setVisibility(GONE);
    }

    protected View content() {
        if (contentView != null && contentView.getParent() == this) return contentView;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != footerView) {
                contentView = getChildAt(i);
                return contentView;
            }
        }
        return null;
    }

    protected boolean isHorizontal() {
        return false;
    }

    /**
     * Unlike the library, which moves the content with the finger and lets a drag from the start
     * trigger a refresh, this stub never intercepts a touch and moves nothing while dragging. It
     * only measures how far the drag runs past the end, and starts load-more once that passes the
     * threshold.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPos = isHorizontal() ? ev.getX() : ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && downPos >= 0) {
            float now = isHorizontal() ? ev.getX() : ev.getY();
            boolean atEnd = isHorizontal() ? !content.canScrollHorizontally(1) : !content.canScrollVertically(1);
            float threshold = footerView != null && footerView.getMeasuredWidth() > 0
                    ? (isHorizontal() ? footerView.getMeasuredWidth() : footerView.getMeasuredHeight())
                    : 48 * getResources().getDisplayMetrics().density;
            if (atEnd && downPos - now > threshold) {
                downPos = -1;
                autoLoadMore();
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == footerView) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), isHorizontal() ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), isHorizontal() ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        int footerSize = 0;
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerSize = isHorizontal() ? footerView.getMeasuredWidth() : footerView.getMeasuredHeight();
            if (isHorizontal()) {
                footerView.layout(width - footerSize, 0, width, height);
            } else {
                footerView.layout(0, height - footerSize, width, height);
            }
        }
        if (content != null) {
            if (isHorizontal()) {
                content.layout(-footerSize, 0, width - footerSize, height);
            } else {
                content.layout(0, -footerSize, width, height - footerSize);
            }
        }
    }
}
