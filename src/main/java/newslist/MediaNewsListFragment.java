/*
 * Lists one media account's contents in the shared news list. newInstance builds the fragment
 * through the router, initBundle copies its arguments into the public fields, and initData creates
 * and starts the presenter once. requestNewsList sends the account, content types, category id,
 * page and user id to the presenter, and the answers come back in handlePaiList or handleError.
 * Rows open the tapped content.
 */
package newslist;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;
import auth.UserSession;
import router.RouterHelper;

/**
 * One tab of a media account's page: the account's contents, page by page, of the content types
 * the tab names (all types when none). A row opens the content.
 */
@Route(path = "/subscribe/fragment/MediaNewsListFragment")
public class MediaNewsListFragment extends BaseNewsListFragment implements MediaShortVideoWrapper.View, BaseNewsAdapter.ItemClickListener {

    /** 1 when the user follows the account. */
    public int isSubscribed;
    public String mediaId;
    public String contentTypes;
    /** The list style of the rows (111 service, 112 category, 113 related). */
    public int listType;
    public String name;
    public String categoryId;

    private MediaShortVideoWrapper.Presenter presenter;

    public static MediaNewsListFragment newInstance(int isSubscribed, String mediaId, String contentTypes, int listType,
                                                    String name, String categoryId) {
        // The router builds the fragment from its route and fills the arguments that initBundle
        // reads back, so the keys here must match the keys there.
        return (MediaNewsListFragment) RouterHelper.getInstance().build("/subscribe/fragment/MediaNewsListFragment")
                .withInt("isSubscribed", isSubscribed)
                .withString("mediaId", mediaId)
                .withString("contentTypes", contentTypes)
                .withInt("listType", listType)
                .withString("name", name)
                .withString("categoryId", categoryId).navigation();
    }

    /** A service tab of the account: its contents under the service's id. */
    public static MediaNewsListFragment newServiceInstance(int isSubscribed, String mediaId, String serviceId, int listType,
                                                           String mediaName) {
        // A service tab passes no content types and carries the service id in the categoryId
        // argument, which requestNewsList sends as categoryId.
        return newInstance(isSubscribed, mediaId, "", listType, mediaName, serviceId);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // bundle is used without a null check, so this fragment needs arguments, as newInstance
        // supplies them.
        isSubscribed = bundle.getInt("isSubscribed");
        mediaId = bundle.getString("mediaId");
        contentTypes = bundle.getString("contentTypes");
        listType = bundle.getInt("listType");
        name = bundle.getString("name");
        categoryId = bundle.getString("categoryId");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The null check stops a repeated initData call from creating and starting a second
        // presenter.
        if (presenter == null) {
            presenter = new MediaShortVideoPresenter(getContext(), this);
            presenter.start();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ((NewsListAdapter2) adapter).setListType(listType);
        ((NewsListAdapter2) adapter).setItemClickListener(this);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // A request made before initData has created the presenter is skipped, after the base
        // class has had its turn.
        if (presenter == null) {
            return;
        }
        GetContentListByTypeParams params = new GetContentListByTypeParams();
        params.setMediaId(mediaId);
        params.setContentTypes(contentTypes);
        params.getMap().put("categoryId", categoryId);
        params.setPageNum(pageNum);
        params.setUserId(UserSession.getInstance().getUserId());
        presenter.requestMediaNewsList(params);
    }

    @Override
    public void handlePaiList(NewsContentResult data) {
        handleNewsList(data.getList());
        // Paging ends once the current page reaches the result's page count. With 3 pages, page 3
        // sets no more data, while page 2 leaves load-more on.
        refreshLayout.setNoMoreData(pageNum >= data.getPages());
    }

    @Override
    public void handleError(boolean tipError, String className, int code, String msg) {
        // Both refresh and load-more are ended, and the no-content view shows only when nothing
        // has been loaded, so a failed later page keeps the rows already shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter != null && adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // The clicked object is cast to NewsItemBean, so the adapter must hand over that type.
        AppNavigator.openNewsItem(context, (NewsItemBean) object);
    }
}
