/*
 * Shows a recommended-news channel in its own layout, with a refresh header that reports how many
 * recommended items arrived, floating and pop-up ads looked up by channel id, and a dislike action
 * on items. createContentView swaps the parent's content for this layout, and setRefreshListWidget
 * then points the shared refreshLayout and recyclerView fields at it, so both must run before
 * initWidget and any result handling. A dislike is sent to the server, the locally cached channel
 * page is trimmed on an io thread, and the row is removed on the main thread.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

import advert.AdvertManager;

import app.api.NewsApiService;

import auth.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.databinding.FragmentRecommendNewsListBinding;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

import app.local.LocalDataManager;

import io.reactivex.functions.Function;
import newslist.DislikeReasonPopup;

import rx.ResultObserver;
import io.reactivex.schedulers.Schedulers;
import click.guard.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
@Route(path = "/news/fragment/RecommendNewsFragment")
public class RecommendNewsFragment extends FirstNewsFragment {

    /**
     * Inflated in createContentView and null until then; the empty-state, loading and widget
     * methods below all read from it.
     */
    public FragmentRecommendNewsListBinding binding;
    /**
     * The same object as refreshLayout, cast in setRefreshListWidget so the recommend tip text and
     * mode can be set on it.
     */
    public RecommendSmartRefreshLayout recommendRefreshLayout;


    @Override
    public void showCachedPopData() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            PopDataBean data = AdvertManager.getInstance().getFloatAd(channelBean.getId());
            // The float ad is cleared once it has been shown; if rootView is not ready yet, it
            // stays stored in floatPopData.
            floatPopData = data;
            if (floatPopData != null && rootView != null) {
                showFloatingAd(floatPopData);
                floatPopData = null;
            }
        }
    }

    @Override
    public void handleNewsResult(NewsContentResult newsResult) {
        // The result's success flag sets recommend mode before the parent processes the result.
        recommendRefreshLayout.setRecommend(newsResult.isSuccess());
        super.handleNewsResult(newsResult);
        // 展示刷新结果
        final int[] count = {0};
        // Counts items flagged as recommended. For example, 3 flagged items out of 20 give the
        // "complete" tip with the app name and 3, while 0 flagged items give the no-content tip.
        List<NewsItemBean> list = newsResult.getList();
        if (list != null && !list.isEmpty()) {
            for (NewsItemBean newsItemBean : list) {
                if (newsItemBean.isRecommend()) {
                    count[0]++;
                }
            }
        }
        recommendRefreshLayout.setTips(count[0] == 0 ?
                getString(com.dravator.basic.news.R.string.news_refresh_recommend_no_content) :
                getString(com.dravator.basic.news.R.string.news_refresh_complete, getString(com.dravator.basic.news.R.string.app_name), count[0])
        );
        // On a refresh, the scroll to the top is posted so it runs after the new items are laid
        // out.
        if (isRefresh)
            recyclerView.post(this::scrollToTop2);
    }

    private void scrollToTop2() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showPopDialog() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            PopDataBean data = AdvertManager.getInstance().getPopUpAd(channelBean.getId());
            // Only one pop-up is shown: the dialog is skipped while popDialog is set or when no
            // root view exists.
            if (data != null && rootView != null && popDialog == null) {
                PopNewsDialog.newInstance(data).show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public boolean shouldShowPendingPop() {
        // A pending pop-up is shown only for the channel at index 0.
        return getChannel().getIndex() == 0;
    }

    @Override
    public void getData() {
        if (presenter == null) {
            return;
        }
        ChannelBean channelBean = getChannel();
        if (channelBean == null) {
            return;
        }
        // The third argument stays true until the fragment has been loaded on resume.
        presenter.requestNewsData(channelBean, pageNum, !isResumeLoaded());
    }

    @Override
    public void showNoContent() {
        // The empty view sits inside nestedScrollView, so that container is made visible before
        // the message is shown.
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.emptyView.showErrorType(9, getString(com.dravator.basic.news.R.string.news_refresh_no_content));
    }

    @Override
    public void hideEmptyLayout() {
        binding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        rootView = binding.baseRoot;
        // Tapping the empty view retries only while the refresh layout is idle, so a tap during a
        // running refresh does not start a second one.
        binding.emptyView.setOnLayoutClickListener(v -> {
            if (refreshLayout.getState() == RefreshState.None) {
                hideEmptyLayout();
                refreshLayout.autoRefresh();
            }
        });
        // The list adapter gets its list type, and this fragment as its child-view click listener,
        // so taps on views inside a row reach itemViewClick.
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setListType(107);
            ((NewsListAdapter2) adapter).setItemViewClickListener(this);
        }
    }

    @Override
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Acts only when loaded and visible: it scrolls smoothly to the top and starts the refresh
        // 200 ms later, giving the scroll time to run.
        if (isResumeLoaded() && isResumeLoaded() && isVisible()) {
            recyclerView.smoothScrollToPosition(0);
            recyclerView.postDelayed(() -> {
                refreshLayout.autoRefresh();
            }, 200);
        }
    }

    @Override
    public View createContentView(View bindingRoot) {
        View contentView = super.createContentView(bindingRoot);
        // The parent's content view is removed from layContent and this fragment's layout is added
        // in its place; the returned view is still the parent's outer view.
        baseTitleBinding.layContent.removeView(viewBinding.getRoot());
        binding = FragmentRecommendNewsListBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(binding.getRoot());
        return contentView;
    }

    @Override
    public void setRefreshListWidget() {
        super.setRefreshListWidget();
        // After the parent's setup, both shared fields are re-pointed to this layout; the cast
        // needs binding.refreshLayout to be a RecommendSmartRefreshLayout.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        recommendRefreshLayout = (RecommendSmartRefreshLayout) refreshLayout;
        recommendRefreshLayout.setRecommend(true);
    }

    @Override
    public void itemViewClick(BaseNewsAdapter baseAdapter, View view, int pos) {
        super.itemViewClick(baseAdapter, view, pos);
        int id = view.getId();
        // The close icon opens the dislike-reason popup anchored on the tapped view; the chosen
        // reason and complaint flag are sent with the item's content id and the row position
        // captured at this tap.
        if (id == com.dravator.basic.news.R.id.iv_news_close) {
            NewsItemBean newsItemBean = (NewsItemBean) baseAdapter.getItem(pos);
            DislikeReasonPopup dislikeReasonDialog = new DislikeReasonPopup(context);
            dislikeReasonDialog.setOnReasonSelectedListener((reason, complaint) -> requestDislike(newsItemBean.getContentId(), pos, reason, complaint));
            dislikeReasonDialog.showAt(view, pos);

        }
    }

    /**
     * Sends the dislike with its reason, and adds the user's m2oId when the session holds a user
     * id. The map step runs on an io thread: when the server reports success for a non-complaint,
     * it removes the first cached item with the same content id and saves the cache back, so the
     * item does not return from the cache.
     */
    public final void requestDislike(String contentId, int pos, String reason, boolean complaint) {
        RecommendNewsDislikeParams recommendNewsDislikeParams = new RecommendNewsDislikeParams(contentId, reason);
        if (UserSession.getInstance().hasUserId()) {
            recommendNewsDislikeParams.setM2oId(UserSession.getInstance().getUserInfo().getM2oId());
        }
        RetrofitManager.getInstance()
                .create(NewsApiService.class)
                .dislikeRecommend(recommendNewsDislikeParams)
                .map(new Function<ObjResponse, ObjResponse>() {
                    @Override
                    public ObjResponse apply(ObjResponse t) throws Exception {
                        if (t.isObj() && !complaint) {
                            LocalDataManager localDataManager = new LocalDataManager(context);
                            NewsContentResult newsContentResult = localDataManager.getNewsContent(channel.getId());
                            if (newsContentResult != null && newsContentResult.getList() != null) {
                                Iterator<NewsItemBean> iterator = newsContentResult.getList().iterator();
                                while (iterator.hasNext()) {
                                    if (TextUtils.equals(iterator.next().getContentId(),
                                            contentId)) {
                                        iterator.remove();
                                        // Stops at the first match, so only one duplicate entry is
                                        // removed.
                                        break;
                                    }
                                }
                                localDataManager.saveNewsContent(channel.getId(), newsContentResult);
                            }
                        }
                        return t;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ObjResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjResponse response) {
                        if (response.isObj() && !complaint) {
                            // A plain dislike removes the row at the position captured when the
                            // popup opened; a complaint leaves the list unchanged and only shows
                            // the thank-you toast.
                            adapter.removeAt(pos);
                        }
                        // The toast shows only when the response reports success, and not on error.
                        if (response.isObj()) {
                            ToastUtils2.show(complaint ? "感谢您的吐槽" :
                                    "将减少类似内容推荐");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
