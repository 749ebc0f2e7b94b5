/*
 * Leader list variant with a fixed adapter and layout that also shows the channel's pinned news as
 * a list header. On refresh, getData loads the pinned news and asks the presenter for the first
 * leader channel. handleChannelType then stores that id as listType and requests the list.
 * Load-more requests the list directly with the stored listType. The header is inflated once and
 * updated on later refreshes, and it is removed when no pinned items come back. The item
 * decoration skips header rows when it works out spacing.
 */
package com.dravator.basic.main.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.LeaderStyleNthAdapter;
import app.api.NewsApiService;
import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.ChannelHeaderAdapter;

import advert.NewsItemParser;
import advert.RxLifecycleUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;

import rx.ResultObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import decoration.ItemDecorationBase;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

@Route(path = "/main/LeaderListNthhFragment")
public class LeaderListNthhFragment extends LeaderListFragment {

    /**
     * Null while no header is attached; loadTopNews uses this to decide whether to inflate a new
     * one.
     */
    public View headerView;
    public RecyclerView topNewsRecyclerView;
    public ChannelHeaderAdapter topNewsAdapter;
    public ChannelBean channelBean;

    @Override
    public void initArguments() {
        super.initArguments();
        // Expects the arguments to be set; reads the channel under the same "channel" key used by
        // EmptyChannelFragment.
        channelBean = getArguments().getParcelable("channel");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_leader_list_4;
    }

    @Override
    public BaseNewsAdapter createAdapter() {
        adapter = new LeaderStyleNthAdapter(getContext());
        return adapter;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after the parent's initViews so it overrides the background that the style branch
        // chose there.
        setBgColor();

    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        this.presenter = (LeaderListPresenter) presenter;
    }

    @Override
    public void getData() {
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        // Only a refresh reloads the pinned news and asks for the first channel; a further page
        // reuses listType.
        if (isRefresh) {
            loadTopNews();
            presenter.requestFirstLeaderChannel();
        } else {
            presenter.requestLeaderList(channelId, listType);
        }
    }

    public final void loadTopNews() {
        // Without a channel nothing is fetched and any existing header is left as it is.
        if (channelBean == null) {
            return;
        }
        // Fetches the channel's list JSON by the channel alias on an IO thread and parses it into
        // a NewsContentResult. The result is delivered on the main thread, and the subscription is
        // bound to this fragment's lifecycle.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .streamBaseUrlBody(String.format("https://mobile.channel.example/json/channel/%s/list.json", channelBean.getAlias()))
                .subscribeOn(Schedulers.io())
                .map(NewsItemParser::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindBaseView(this))
                .subscribe(new ResultObserver<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        List<NewsItemBean> allList = newsContentResult.getList();
                        List<NewsItemBean> newsList = new ArrayList<>();
                        if (allList != null) {
                            for (NewsItemBean newsItemBean : allList) {
                                // Keeps only items whose isTop is above 0. For example, items with
                                // isTop 0, 1 and 2 leave the last two.
                                if (newsItemBean.getIsTop() > 0) {
                                    newsList.add(newsItemBean);
                                }
                            }
                        }
                        if (!newsList.isEmpty()) {
                            // The header and its adapter are created once; later refreshes reuse
                            // them and only add new header data.
                            if (headerView == null) {
                                headerView = LayoutInflater.from(context).inflate(R.layout.header_nthh_top_news, null);
                                topNewsRecyclerView = headerView.findViewById(R.id.rv_top_news);
                                adapter.addHeaderView(headerView);
                                topNewsAdapter = new ChannelHeaderAdapter(context);
                                topNewsAdapter.setChannel(channelBean);
                                topNewsRecyclerView.setAdapter(topNewsAdapter);
                            }
                            topNewsAdapter.addHeader(new ChannelHeaderData(20012, newsList));
                            // Properties are fetched only when the base list fragment asks for
                            // them; the callback passes them to the header adapter.
                            if (BaseNewsListFragment.isRequestNewsProperties()) {
                                NewsPropertiesUtils.fetchNewsProperties(newsList, new Function1<NewsPropertiesResult, Unit>() {
                                    @Override
                                    public Unit invoke(NewsPropertiesResult state) {
                                        topNewsAdapter.setNewsProperties(state);
                                        return null;
                                    }
                                });
                            }
                        } else {
                            // With no pinned items every header is removed and headerView is
                            // reset, so the next non-empty result inflates a fresh header.
                            adapter.removeAllHeaderView();
                            headerView = null;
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

    @Override
    public void handleChannelType(int firstId) {
        // Storing the id means later load-more requests use the same list type.
        listType = firstId;
        presenter.requestLeaderList(channelId, firstId);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemDecorationBase() {

            // Read once from resources when the decoration is created.
            public final int dividerSize = context.getResources().getDimensionPixelSize(com.dravator.basic.core.R.dimen.list_item_card_divider);

            @Override
            public ItemOffsets getItemOffsets(int position, RecyclerView parent) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof LeaderStyleNthAdapter) {
                    // Shifts the position by the header count, so leader items count from 0 and
                    // header rows become negative.
                    position -= ((LeaderStyleNthAdapter) adapter).getHeaderLayoutCount();
                }
                ItemOffsets itemOffsets = new ItemOffsetsImpl();
                // With one header, adapter position 0 maps to -1 and gets no offset. Position 1
                // maps to 0 and gets the divider above and below. Position 2 maps to 1 and gets it
                // below only.
                if (position < 0) {
                    itemOffsets.top = 0;
                    itemOffsets.bottom = 0;
                } else if (position == 0) {
                    itemOffsets.top = itemOffsets.bottom = dividerSize;
                } else {
                    itemOffsets.top = 0;
                    itemOffsets.bottom = dividerSize;
                }
                return itemOffsets;
            }
        };
    }

    public void setBgColor() {
        // List style 2 uses the card background; any other value uses login_register_bg.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            backgroundView.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
        } else {
            backgroundView.setBackgroundResource(com.dravator.basic.core.R.color.login_register_bg);
        }
    }

}
