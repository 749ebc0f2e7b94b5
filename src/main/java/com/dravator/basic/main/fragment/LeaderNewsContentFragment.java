/*
 * Shows a paged news list for one leader, whose LeaderDetailBean is passed under "LEADER_DETAIL"
 * by newInstance. requestNewsList chooses a data source: when the detail's source is 2, it builds
 * a ChannelBean and loads through a lazily created NewsFragmentPresenter. Otherwise it sends a
 * label-code request of 15 items per page through LeaderNewsContentPresenter. Both paths end in
 * handleLeaderNewsContent, which the inner NewsListView calls for the channel path and which
 * passes items and the end-of-list flag to the base list. pageNum comes from the base class.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.LeaderNewsContentPresenter;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

@Route(path = "/main/LeaderNewsContentFragment")
public class LeaderNewsContentFragment extends BaseNewsListFragment implements LeaderNewsContentWrapper.View {

    public LeaderDetailBean leaderDetail;
    public LeaderNewsContentPresenter presenter;
    public NewsFragmentPresenter newsPresenter;
    public ChannelBean channel;

    /**
     * The detail travels in the arguments, so initBundle can read it back.
     */
    public static LeaderNewsContentFragment newInstance(LeaderDetailBean leaderDetailBean) {

        LeaderNewsContentFragment newsContentFragment = new LeaderNewsContentFragment();
        Bundle args = new Bundle();
        args.putParcelable("LEADER_DETAIL", leaderDetailBean);
        newsContentFragment.setArguments(args);
        return newsContentFragment;
    }

    @Override
    public void handleLeaderNewsContent(NewsContentResult result) {
        // A null result is ignored, and the no-more-data state stays as it was.
        if (result == null) {
            return;
        }
        // The base list first learns whether more pages exist, then receives this page's items.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    public void initBundle(Bundle bundle) {
        // With no bundle, leaderDetail stays null, and requestNewsList then takes the label path
        // with an empty code.
        if (bundle != null) {
            leaderDetail = bundle.getParcelable("LEADER_DETAIL");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
    }

    /**
     * Created once and reused; its NewsListView routes results back into handleLeaderNewsContent.
     */
    public final NewsFragmentPresenter getNewsPresenter() {
        if (newsPresenter == null) {
            newsPresenter = new NewsFragmentPresenter(context, new NewsListView(), this);
        }
        return newsPresenter;
    }

    @Override
    public void setPresenter(LeaderNewsContentWrapper.Presenter presenter) {
        this.presenter = (LeaderNewsContentPresenter) presenter;
    }

    @Override
    public void requestNewsList() {
        // The base class runs first; pageNum, which it owns, selects the page for both paths.
        super.requestNewsList();
        if (leaderDetail != null && leaderDetail.getSource() == 2) {
            // Built only on the first request and reused for later pages. Channel code "abc" gives
            // the JSON path .../channel/abc/list.json.
            if (channel == null) {
                channel = new ChannelBean();
                channel.setId(leaderDetail.getChannelId());
                channel.setAlias(leaderDetail.getChannelCode());
                channel.setJsonPath(String.format("https://channels.example/json/channel/%s/list.json", leaderDetail.getChannelCode()));
            }
            getNewsPresenter().requestNewsData(false, false, false, true, channel, pageNum);
        } else {
            // Created here when setPresenter has not supplied one.
            if (presenter == null) {
                presenter = new LeaderNewsContentPresenter(getContext(), this);
            }
            LeaderNewsContentParams params = new LeaderNewsContentParams();
            params.setPageNum(pageNum);
            params.setPageSize(15);
            // Without a detail, the request goes out with an empty label code.
            params.setLabelCode(leaderDetail != null ? leaderDetail.getCode() : "");
            presenter.requestLeaderNewsContent(params);
        }

    }

    @Override
    public void handleError(boolean refresh, final String strMsg, int errorCode, String from) {

    }


    /**
     * Adapts the news presenter's view interface to this fragment: presenter and error callbacks
     * are ignored, and results are forwarded.
     */
    public class NewsListView implements NewsFragmentWrapper.View {

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean refresh, final String strMsg, int errorCode, String from) {

        }

        @Override
        public void handleNewsListResult(NewsContentResult data) {
            handleLeaderNewsContent(data);
        }
    }

}
