package com.dravator.basic.me.activity.account;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.me.adapter.MonthGroupedAdapter;
import presenter.BasePresenter;
import router.RouterHelper;

/**
 * The account record lists (gifts, coin and cash rewards, pre-credited coins): a title bar, an
 * optional header over a month-grouped list that pages on pull-up. Subclasses give the adapter,
 * the header and the request of one page (loadData, from pageNum, pageSize, endTime and type).
 */
public abstract class AccountListBaseActivity<P extends BasePresenter, A extends MonthGroupedAdapter<?>> extends BaseActivity<P>
        implements OnRefreshLoadMoreListener {

    public ImageButton leftBtn;
    public TextView titleTv;
    public View llSelect;
    public FrameLayout flHeader;
    public StickyHeaderLayout headerLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public A adapter;
    /** Records up to this time ("yyyy-MM-dd HH:mm:ss", now by default). */
    public String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    /** The record type to list; 0 lists all. */
    public int type;

    public abstract A getAdapter();

    /** The view over the list, or null for none. */
    public abstract View getHeaderView();

    /** Requests page pageNum; the answer appends to the adapter and advances it. */
    public abstract void loadData();

    @Override
    public int getContentView() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this); // the route's extras (userAccount) for the header
        leftBtn.setOnClickListener(v -> finish());
        View header = getHeaderView();
        if (header != null) {
            flHeader.addView(header);
        }
        adapter = getAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyLayout.setOnLayoutClickListener(v -> refresh());
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refresh();
    }

    /** Reloads from the first page. */
    public void refresh() {
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        loadData();
    }

    /** A page is in the adapter: the next page to ask for, the empty page while the list is still empty, and whether more can load. */
    public void onPageLoaded(boolean nextPage) {
        pageNum++;
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
        if (nextPage) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** A page failed: the error page only while nothing is shown. */
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        refreshLayout.finishLoadMore(false);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refresh();
        layout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        loadData();
    }

    public A getListAdapter() {
        return adapter;
    }

    public P getListPresenter() {
        return presenter;
    }

    public void setListPresenter(P listPresenter) {
        this.presenter = listPresenter;
    }

    /** "30金币": the number at full size, the unit after it smaller. */
    public CharSequence changeTextSize(String text) {
        SpannableString span = new SpannableString(text);
        int end = 0;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        if (end < text.length()) {
            span.setSpan(new RelativeSizeSpan(0.5f), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
