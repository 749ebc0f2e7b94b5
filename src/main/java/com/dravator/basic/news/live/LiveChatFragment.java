/*
 * Lists a live's comments in pages of 20. initBundle reads the arguments, initWidget builds the
 * list and the presenter, and initData asks for page 1; later pages follow when the list is
 * scrolled to its end. Replies from the presenter and from the direct training request both land
 * in handleCommentList, which sets pageNum, loading and noMore for the next scroll, while failures
 * go to handleError. Together, loading and noMore keep the scroll listener from asking twice or
 * asking past the last page.
 */
package com.dravator.basic.news.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.events.LiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.LiveChatRefreshEvent;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.presenter.news.LiveGetCommontPresenter;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.NewsApiService;
import app.news.adapter.LiveCommentAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chat tab of a live (/news/LiveChatFragment): the comments of "liveId", page by page through
 * LiveGetCommontPresenter (a training live's, pageType TRAIN_CENTER, from the training server), shown with
 * LiveCommentAdapter. A new chat message or a refresh event reads the first
 * page again; a live whose "isShield" is 1 shows no comments.
 */
@Route(path = "/news/LiveChatFragment")
public class LiveChatFragment extends BaseFragment implements LiveGetCommentWrapper.View {

    public static final int PAGE_SIZE = 20;

    public RecyclerView recyclerView;
    public TextView tvEmpty;
    public LiveCommentAdapter adapter;
    public LiveGetCommentWrapper.Presenter presenter;
    public String liveId;
    /**
     * These are read from the arguments, where a missing key gives 0. An isShield of 1 blocks
     * every request.
     */
    public int isShield;
    public int pageType;
    /**
     * The last page shown; the next scroll request asks for pageNum + 1.
     */
    public int pageNum = 1;
    /**
     * loading is true from a request until its reply or error. noMore is set once a page comes
     * back short.
     */
    public boolean loading;
    public boolean noMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_live_chat;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            liveId = bundle.getString("liveId");
            isShield = bundle.getInt("isShield");
            pageType = bundle.getInt("pageType");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        adapter = new LiveCommentAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // A downward scroll that cannot go further means the bottom has been reached. For
                // example, after page 2 loads, this asks for page 3.
                if (dy > 0 && !view.canScrollVertically(1) && !loading && !noMore) {
                    requestComments(pageNum + 1);
                }
            }
        });
        // The presenter is made here, so a requestComments call before initWidget returns without
        // a request.
        presenter = new LiveGetCommontPresenter(getContext(), this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A shielded chat shows the closed text and never sends a request.
        if (isShield == 1) {
            showEmpty();
            return;
        }
        requestComments(1);
    }

    public void requestComments(int page) {
        // Event-driven reloads also come through here, so they are blocked on a shielded chat too;
        // they do not check loading.
        if (isShield == 1 || presenter == null) {
            return;
        }
        loading = true;
        LiveCommentListParams params = new LiveCommentListParams();
        params.setLiveId(liveId);
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        // Any page type other than the training one goes through the presenter, whose reply
        // returns through handleCommentList.
        if (pageType != LiveCommentListParams.TRAIN_CENTER) {
            presenter.requestCommentList(params);
            return;
        }
        // a training live's comments are the training server's (NewsApiService's training comment list)
        RetrofitManager.getInstance().create(NewsApiService.class).getTrainingLiveCommentList(params.getMap())
                .enqueue(new Callback<LiveCommentListResult>() {
                    @Override
                    public void onResponse(@NonNull Call<LiveCommentListResult> call, @NonNull Response<LiveCommentListResult> response) {
                        LiveCommentListResult body = response.body();
                        // A reply that arrives after the fragment's view is gone is dropped, so no
                        // view is touched.
                        if (getView() == null) {
                            return;
                        }
                        if (body == null) {
                            // An empty body is reported with the HTTP status code and message.
                            handleError(false, null, response.code(), response.message());
                            return;
                        }
                        // The requested page is stamped on the body, so handleCommentList knows
                        // which page it holds.
                        body.setPageNum(page);
                        handleCommentList(body);
                    }

                    @Override
                    public void onFailure(@NonNull Call<LiveCommentListResult> call, @NonNull Throwable t) {
                        if (getView() != null) {
                            // Network failures are reported with code 500 and the exception's
                            // message.
                            handleError(false, null, 500, t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void handleCommentList(LiveCommentListResult data) {
        loading = false;
        // A page number below 1 is read as 1.
        pageNum = data.getPageNum() < 1 ? 1 : data.getPageNum();
        // A short page ends paging. For example, 13 comments on a page of 20 set noMore, while
        // exactly 20 leave it open and the next scroll asks again.
        noMore = data.getList() == null || data.getList().size() < PAGE_SIZE;
        // The flag is true only for page 1, so a reload of the first page and a later page are
        // handed over differently.
        adapter.resetAndAddAll(pageNum == 1, data.getList());
        // Checks the adapter's whole list after the change, so an empty later page keeps the
        // earlier comments on screen.
        if (adapter.getDataList().isEmpty()) {
            showEmpty();
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    public void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        // The text tells a closed chat apart from one that has no comments yet.
        tvEmpty.setText(isShield == 1 ? R.string.news_live_chat_closed : R.string.news_live_chat_empty);
    }

    /**
     * Both events reload page 1, whatever page was shown before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessage(LiveChatReceiveMsgEvent event) {
        requestComments(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRefresh(LiveChatRefreshEvent event) {
        requestComments(1);
    }

    @Override
    public void setPresenter(LiveGetCommentWrapper.Presenter presenter) {
        // Replaces the presenter made in initWidget.
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        loading = false;
        // The empty text shows only when nothing is listed, so a failed later page leaves the
        // shown comments in place.
        if (adapter.getDataList().isEmpty()) {
            showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released together with the fragment.
            presenter.destroy();
        }
    }
}
