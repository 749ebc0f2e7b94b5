/*
 * Lists news search results for one channel and keyword, fetched page by page through a presenter.
 * The arguments carry the channel, the keyword and optionally a SearchEvent with a date range.
 * initBundle reads them, and initData creates the presenter. onLazyLoadResume, onRefresh and
 * onLoadMore each call getData, and the presenter answers through handleChannelAllContentsResult
 * or handleError. The channel's alias and flags choose the adapter and divider, and channelBean
 * must be non-null whenever getData runs.
 */
package search2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import advert.ChannelUtil;

import app.news.adapter.NewsAtlasAdapter;
import app.news.adapter.NewsHorVideoAdapter;
import app.news.adapter.NewsListAdapter2;
import app.news.adapter.TopicImageAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

public class SearchNewsFragment2 extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {

    public static final String CHANNEL_BEAN_KEY = "channel_bean";

    public ChannelBean channelBean;
    public String searchKeyword;
    public SearchNewsFragmentWrapper.Presenter presenter;
    public SearchEvent searchEvent;

    public static SearchNewsFragment2 newInstance(ChannelBean channelBean, String searchKeyword) {

        SearchNewsFragment2 fragment = new SearchNewsFragment2();
        Bundle args = new Bundle();
        args.putParcelable(CHANNEL_BEAN_KEY, channelBean);
        args.putString("search_key", searchKeyword);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as newInstance, plus a Serializable SearchEvent under search_event whose dates getData
     * adds to the request.
     */
    public static SearchNewsFragment2 newInstanceWithEvent(ChannelBean channelBean, String searchKeyword, SearchEvent search) {

        SearchNewsFragment2 fragment = new SearchNewsFragment2();
        Bundle args = new Bundle();
        args.putParcelable(CHANNEL_BEAN_KEY, channelBean);
        args.putString("search_key", searchKeyword);
        args.putSerializable("search_event", search);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds a channel with only an id and the virtual flag, so its alias and type stay unset.
     * getData then sends no channel id, and initWidget sets list type 110 on a NewsListAdapter2.
     */
    public static SearchNewsFragment2  newVirtualInstance(String channelId, String searchKeyword, SearchEvent search) {
        ChannelBean cb = new ChannelBean();
        cb.setId(channelId);
        cb.setVirtual(true);
        return newInstanceWithEvent(cb, searchKeyword, search);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable(CHANNEL_BEAN_KEY);
        searchKeyword = bundle.getString("search_key");

        //检索参数
        searchEvent = (SearchEvent) bundle.getSerializable("search_event");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            // Created only when absent. setPresenter can replace it, and onDestroy clears it.
            presenter = new SearchNewsFragmentPresenter(context, this);
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Checked in the same order as getRecyclerAdapter, so each adapter gets a matching
        // divider. topic_image channels fall through to the base divider.
        if (ChannelUtil.isRecommendChannel(channelBean)) {
            return ListDividers.createCardDivider(context);
        }
        if (isHutuChannel()) {
            return ListDividers.createHeaderAwareDivider(context);
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The first matching rule wins: recommend channel, then the alias tested by isHutuChannel,
        // then topic_image, and otherwise NewsListAdapter2.
        if (ChannelUtil.isRecommendChannel(channelBean)) {
            return new NewsHorVideoAdapter(context);
        }
        if (isHutuChannel()) {
            return new NewsAtlasAdapter(context);
        }
        if (isTopicImageChannel()) {
            return new TopicImageAdapter(context);
        }
        return new NewsListAdapter2(context);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Only the default adapter receives the channel. Calling isVirtual here requires
        // channelBean to be non-null.
        if (adapter instanceof NewsListAdapter2) {
            NewsListAdapter2 n = (NewsListAdapter2) adapter;
            n.setChannel(channelBean);
            if (channelBean.isVirtual())
            {
                n.setListType(110);
            }
        }

    }

    @Override
    public String getVideoPlayerTag() {
        // Falls back to an empty string, so the tag is never null.
        return channelBean != null ? channelBean.getId() : "";
    }

    @Override
    public boolean isAudioChannel() {
        return channelBean != null && channelBean.getChannelType() == 4;
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {

        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isNetworkException, String logicName, int errorCode, String message) {

        // Only failures of GetChannelAllContentsLogic, matched by class name ignoring case, change
        // the view, and other errors are ignored. Items already shown stay visible, and the
        // no-content view appears only when the list is empty.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicName)) {
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Reloads with the paging state the base class leaves after handling the gesture.
        // onLoadMore does the same.
        getData();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        getData();
    }

    @Override
    public void showNoContent() {
        ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
        ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        showLoading();
        getData();
    }

    public final void getData() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        if (!channelBean.isVirtual()) {
            // A channel whose sourceType equals other is requested by its otherChannelId, and any
            // other channel by its own id. Virtual channels send no id and rely on alias and
            // keyword.
            params.setChannelId(TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId());
        }
        params.setChannelCode(channelBean.getAlias());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKeyword);
        params.setColor(AppThemeInstance.getInstance().getThemeColorString());
        // The date range is sent only when a SearchEvent was passed in.
        if (searchEvent != null) {
            params.setStartDate(searchEvent.getStartDate());
            params.setEndDate(searchEvent.getEndDate());
        }
        presenter.requestChannelAllContents(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and set to null, and initData creates a new one if it runs
        // again.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public final boolean isHutuChannel() {
        // Exact alias comparison. A null channel or alias gives false.
        return channelBean != null && "xinhua_hutu_1_temp".equals(channelBean.getAlias());
    }

    public final boolean isTopicImageChannel() {
        return channelBean != null && "topic_image".equals(channelBean.getAlias());
    }
}
