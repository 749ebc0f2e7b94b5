/*
 * Plugs news collections into the shared paged collection list. CollectionAdapter supplies the
 * rows, and CollectionPresenter refreshes, pages and deletes. Every row tap goes to the base
 * class's onRowClick, which either deletes the row or calls openRow, depending on the adapter's
 * edit mode.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.presenter.user.CollectionPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;

import app.me.adapter.CollectionAdapter;

/**
 * "My collections" of news (route /me/activity/CollectionFragment, a page of MyCollectActivity).
 */
@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends CollectionListFragment<CollectionBean, CollectionWrapper.Presenter, CollectionAdapter>
        implements CollectionWrapper.View {

    @Override
    public CollectionAdapter createAdapter() {
        CollectionAdapter collectionAdapter = new CollectionAdapter(getActivity());
        // The listener's position is ignored; only the bean reaches onRowClick.
        collectionAdapter.setListener((bean, position) -> onRowClick(bean));
        return collectionAdapter;
    }

    @Override
    public void openRow(CollectionBean bean) {
        // Opens the collected item by its id and content type, with its title.
        AppNavigator.openNewsById(getActivity(), bean.getId(), bean.getContentType(), 0, bean.getTitle());
    }

    @Override
    public CollectionWrapper.Presenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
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
    public void deleteRow(CollectionBean bean) {
        // The row is removed from the collection by the collected item's id.
        presenter.deleteCollection(bean.getId());
    }

    @Override
    public void setPresenter(CollectionWrapper.Presenter presenter) {
        // Replaces the presenter with the one handed in through this callback.
        this.presenter = presenter;
    }
}
