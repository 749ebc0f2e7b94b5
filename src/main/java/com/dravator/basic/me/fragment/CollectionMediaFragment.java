/*
 * Plugs media-account collections into the shared paged collection list. CollectionMediaAdapter
 * supplies the rows, and CollectionMediaPresenter refreshes, pages and deletes. A tap goes through
 * onRowClick, which deletes the row in edit mode. Outside edit mode, openRow builds a NewsItemBean
 * and passes it to AppNavigator.openNewsItem.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.presenter.user.CollectionMediaPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;

import app.me.adapter.CollectionMediaAdapter;

/**
 * "My collections" of media-account content (route /me/activity/CollectionMediaFragment, a page of
 * MyCollectActivity).
 */
@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends CollectionListFragment<CollectionMediaBean, CollectionMediaWrapper.Presenter, CollectionMediaAdapter>
        implements CollectionMediaWrapper.View {

    @Override
    public CollectionMediaAdapter createAdapter() {
        CollectionMediaAdapter mediaAdapter = new CollectionMediaAdapter(getActivity());
        // The select action is ignored, so every click, whatever its action, goes to onRowClick.
        mediaAdapter.setItemClickListener2((bean, selectAction) -> onRowClick(bean));
        return mediaAdapter;
    }

    @Override
    public void openRow(CollectionMediaBean bean) {
        // openNewsItem takes an item rather than ids, so one is built from the collected item's
        // id, content type and title.
        NewsItemBean item = new NewsItemBean(bean.getId(), bean.getContentType());
        item.setTitle(bean.getTitle());
        // the media video's detail asks for its content by the media bean that it is handed (live_media_bean)
        MediaBean media = new MediaBean();
        media.setId(bean.getId());
        item.setMediaBean(media);
        AppNavigator.openNewsItem(getActivity(), item);
    }

    @Override
    public CollectionMediaWrapper.Presenter createPresenter() {
        return new CollectionMediaPresenter(getActivity(), this);
    }

    @Override
    public void setAdapterEditMode(boolean edit) {
        adapter.setEditMode(edit);
    }

    @Override
    public boolean isAdapterEditMode() {
        return adapter.isEditMode();
    }

    @Override
    public void refreshList() {
        presenter.refresh();
    }

    @Override
    public void loadMoreList() {
        presenter.loadMore();
    }

    @Override
    public void deleteRow(CollectionMediaBean bean) {
        // Deletion is keyed by the collected item's id alone; the second argument is passed as
        // null.
        presenter.deleteCollection(bean.getId(), null);
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
