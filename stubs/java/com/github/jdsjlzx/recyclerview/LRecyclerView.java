// Stand-in for LRecyclerView (com.github.jdsjlzx), not served by Maven Central: a RecyclerView with
// pull-to-refresh (drag down at the top past a threshold, or refresh()) and load-more when the last item shows,
// with a footer line for "loading", "no more" and "network error".
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.CustomRefreshHeader;

public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private boolean showFooterWhenNoMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private LRecyclerViewAdapter wrapAdapter;
    private View refreshHeader;
    private View emptyView;
    private TextView footerView;
    private String loadingHint = "Loading...";
    private String noMoreHint = "No more";
    private String netErrorHint = "Network error, tap to retry";
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private int arrowImageRes;
    private float downY = -1;
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setVisibility(GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (netWorkErrorListener != null && netErrorHint.contentEquals(footerView.getText())) {
                    footerView.setText(loadingHint);
                    loadingData = true;
                    netWorkErrorListener.reload();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapAdapter != null) wrapAdapter.unregisterAdapterDataObserver(emptyObserver);
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setLoadMoreView(footerView);
            wrapAdapter.registerAdapterDataObserver(emptyObserver);
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || wrapAdapter == null) return;
        boolean empty = wrapAdapter.getInnerAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) footerView.setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        netWorkErrorListener = listener;
        footerView.setText(netErrorHint);
        footerView.setVisibility(VISIBLE);
        loadingData = false;
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        netErrorHint = noNetWork;
    }

    /**
     * The header is only stored here and never added to the list, so onRefreshing and
     * refreshComplete only show or hide it if the caller has placed it in a layout. LRecyclerView
     * shows its refresh header as the first row of the list.
     */
    public void setRefreshHeader(View header) {
        refreshHeader = header;
    }

    /**
     * This setter and the next two store values that no code in this stub reads, so they change
     * nothing on screen, whereas LRecyclerView applies them to its refresh and load-more
     * indicators and its pull arrow.
     */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowImageRes = resId;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public void refresh() {
        if (refreshing || refreshListener == null) return;
        refreshing = true;
        if (refreshHeader instanceof CustomRefreshHeader) ((CustomRefreshHeader) refreshHeader).onRefreshing();
        scrollToPosition(0);
        refreshListener.onRefresh();
    }

    public void forceToRefresh() {
        refreshing = false;
        refresh();
    }

    /** Ends a refresh or a load; pageSize is the number of items the last page brought. */
    public void refreshComplete(int pageSize) {
        if (refreshHeader instanceof CustomRefreshHeader) ((CustomRefreshHeader) refreshHeader).refreshComplete();
        refreshing = false;
        loadingData = false;
        if (!noMore) footerView.setVisibility(GONE);
    }

    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
        if (wrapAdapter != null) setNoMore(wrapAdapter.getInnerAdapter().getItemCount() >= total);
    }

    public void setNoMore(boolean noMore) {
        setNoMore(noMore, true);
    }

    public void setNoMore(boolean noMore, boolean isShowFooterWhenNoMore) {
        loadingData = false;
        this.noMore = noMore;
        showFooterWhenNoMore = isShowFooterWhenNoMore;
        if (noMore && showFooterWhenNoMore) {
            footerView.setText(noMoreHint);
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // LRecyclerView drags its refresh header with the finger during the pull. This stub moves
        // nothing: on ACTION_UP it checks for a downward drag of more than 64dp, starting from a
        // list already at its top.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float threshold = 64 * getResources().getDisplayMetrics().density;
                if (downY >= 0 && pullRefreshEnabled && !canScrollVertically(-1)
                        && e.getRawY() - downY > threshold && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    refresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled || refreshing || loadingData
                || noMore || wrapAdapter == null) {
            return;
        }
        if (!canScrollVertically(1) && wrapAdapter.getInnerAdapter().getItemCount() > 0) {
            loadingData = true;
            footerView.setText(loadingHint);
            footerView.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore();
        }
    }
}
