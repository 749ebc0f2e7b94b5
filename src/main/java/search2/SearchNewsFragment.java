/*
 * Lists news search results of one content type for one keyword. initData reads the key and type
 * from the arguments and calls getData, as do refresh and load-more. The presenter runs the
 * request and calls back into handleChannelAllContentsResult or handleError. Audio play events
 * addressed to this page rebind its rows, and onDestroy releases the presenter.
 */
package search2;

import android.os.Bundle;

import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.news.adapter.NewsListAdapter2;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

//新闻
public class SearchNewsFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {
    /**
     * Set by setPresenter, or created in initData when still null; it is destroyed and cleared in
     * onDestroy.
     */
    public SearchNewsFragmentWrapper.Presenter presenter;
    public String searchKey;
    public String contentType;

    /**
     * Packs the keyword and content type into the arguments that initData reads.
     */
    public static SearchNewsFragment newInstance(String key, String contentType) {
        SearchNewsFragment searchTypeFragment = new SearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        bundle.putString("contentType", contentType);
        searchTypeFragment.setArguments(bundle);
        return searchTypeFragment;
    }

    public NewsListAdapter2 adapter;
    public List<NewsItemBean> newsList = new ArrayList<>();

    /**
     * Returning false leaves the back press unhandled by this page.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Sends the current page number and size along with the theme color string; pageNum and
     * pageSize come from the base class.
     */
    public final void getData() {
        ClassifySearchNewsParam param = new ClassifySearchNewsParam(contentType, searchKey);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setColor(AppThemeInstance.getInstance().getThemeColorString());
        presenter.requestNewsListByType(param);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Creating the presenter only when none is set keeps any presenter passed in through
        // setPresenter.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(this.context, this);
        }
        // Without arguments, nothing loads.
        if (getArguments() == null) {
            return;
        }
        searchKey = getArguments().getString("search_key");
        contentType = getArguments().getString("contentType");

        showLoading();
        getData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        // The no-more-data flag is applied before the page's items are handed over.
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent audioChangeEvent) {
        // Events carry the identity hash of the page they belong to, and events for other pages
        // are ignored.
        if (audioChangeEvent == null || audioChangeEvent.getPageIdentityHashCode() != hashCode()) {
            return;
        }
        // Rebinds every row with the AUDIO_PLAY_CHANGE_PAYLOAD payload instead of as a full
        // change.
        super.adapter.notifyItemRangeChanged(0, super.adapter.getItemCount(), NewsListAdapter2.AUDIO_PLAY_CHANGE_PAYLOAD);
    }

    @Override
    public void handleError(boolean isServerSide, String errorType, int code, String message) {
        // Only errors from GetChannelAllContentsLogic are handled. Rows already shown stay
        // visible, and an empty list shows the no-content view.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(errorType)) {
            if (super.adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

}
