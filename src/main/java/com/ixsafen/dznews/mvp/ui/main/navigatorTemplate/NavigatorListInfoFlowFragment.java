/*
 * Shows an information-flow news list for one column, using the presenter's index-page data.
 * Initial data, pull-to-refresh and load-more all call getIndexPageData with the column id and the
 * current page, and results come back through handleIndexPageData. On a refresh, that method
 * rebuilds the banner header, inserts the rolling and recommend blocks at their server-given
 * ordinals, and shows adverts. Every page's items then go to handleData, which is shared with
 * handleNewsListData. mCarouselNews, mPage and isRefresh come from the superclass.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流模板
 */
public class NavigatorListInfoFlowFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {
    private ListHeaderBannerView bannerView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNavigatorListComponent.builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
        // Forwards each vertical scroll delta to the adapter's recommend list; this cast needs the
        // adapter to be a NewsListAdapter.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((NewsListAdapter) mAdapter).scrollRecommendList(dy);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void showNoData(String tip) {
        showNoDatas(tip);
    }

    @Override
    public void handleIndexPageData(IndexPageData result) {
        // For columns that have a company name, a refresh shows the company icon at the top and a
        // load-more shows the name at the bottom.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        // Copies the content into a new list, so the rolling and recommend blocks are added to the
        // copy, not the result's own list.
        List<SimpleNews> simpleNews = new ArrayList<>(result.getIndexContent());
        if (isRefresh) {
            handleHeaderData(result.getFocus());
            //处理滚动数据和推荐数据
            handleItemPosition(result, simpleNews);
            //处理广告位
            showAdverts(result.getAdvertBoxData());
        }

        handleData(simpleNews);
    }

    /**
     * Ordinals are 1-based and the lower position is inserted first so the second insert does not
     * shift it. Example: five items, rolling ordinal 2 and recommend ordinal 4: rolling goes in at
     * index 1, making six items, then recommend at index 3. Both end up as the 2nd and 4th rows.
     * With equal ordinals, recommend is inserted first and rolling then goes before it.
     */
    private void handleItemPosition(IndexPageData result, List<SimpleNews> simpleNews) {
        //处理滚动排序
        int recommendPosition = (int) result.getRecommendOrdinal() - 1;
        int rollingPosition = (int) result.getRollingOrdinal() - 1;
        //判断插入的坐标位置，决定先插入滚动还是推荐
        if (rollingPosition < recommendPosition) {
            addRollingData(result, simpleNews, rollingPosition);
            addRecommendData(result, simpleNews, recommendPosition);
        } else {
            addRecommendData(result, simpleNews, recommendPosition);
            addRollingData(result, simpleNews, rollingPosition);
        }
    }

    private void addRollingData(IndexPageData result, List<SimpleNews> simpleNews, int rollingPosition) {
        List<CarouselNews> rollingLists = result.getRolling();
        if (rollingLists != null && rollingLists.size() > 0) {
            SimpleNews rollingData = new SimpleNews();
            rollingData.setTitle("今日推荐");
            rollingData.setDisplayMode("xfg_rolling");
            rollingData.setItemData(rollingLists);
            // Clamps to the list bounds: an ordinal of 0 or less puts the block first, and one
            // past the end appends it. The block is skipped when there is no rolling data.
            if (rollingPosition < 0) {
                rollingPosition = 0;
            } else if (rollingPosition > simpleNews.size()) {
                rollingPosition = simpleNews.size();
            }
            simpleNews.add(rollingPosition, rollingData);
        }
    }

    private void addRecommendData(IndexPageData result, List<SimpleNews> simpleNews, int recommendPosition) {
        List<CarouselNews> recommendLists = result.getRecommend();
        if (recommendLists != null && recommendLists.size() > 0) {
            SimpleNews recommendData = new SimpleNews();
            recommendData.setTitle("推荐栏目");
            recommendData.setDisplayMode("xfg_recommend");
            recommendData.setItemData(recommendLists);
            // Same clamping as the rolling block; the block is skipped when the recommend list is
            // null or empty.
            if (recommendPosition < 0) {
                recommendPosition = 0;
            } else if (recommendPosition > simpleNews.size()) {
                recommendPosition = simpleNews.size();
            }
            simpleNews.add(recommendPosition, recommendData);
        }
    }

    private void handleHeaderData(List<CarouselNews> focus) {
        // The banner is created once and reused across refreshes, with its ratio fixed at
        // creation.
        if (bannerView == null) {
            bannerView = new ListHeaderBannerView(mContext);
            bannerView.setBannerRatio(1.464f);
        }
        if (focus == null || focus.isEmpty()) {
            mAdapter.removeHeaderView(bannerView);
        } else {
            // Adds the banner only when the adapter has no header, so this relies on the banner
            // being its only header; with no focus items it is removed.
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(bannerView);
            }
            bannerView.initData(focus, 3);
        }
    }

    @Override
    public void handleNewsListData(NewsListData data) {
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            // This path uses the three-argument header variant instead of the banner builder
            // above.
            handleHeaderData(data.getFocus(), null, null);
            showAdverts(data.getAdvertBoxData());
        }
        handleData(data.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Calls super first, then requests the page held in mPage for this column; onLoadMore does
        // the same.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);

    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to UiUtils to start the activity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void killMyself() {

    }
}
