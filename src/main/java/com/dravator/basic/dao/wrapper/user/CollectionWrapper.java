/*
 * Declares the contract for a paged list of CollectionBean items with delete. refresh and loadMore
 * take no arguments, so the presenter holds the paging state, and their lists go to separate
 * callbacks. deleteCollection takes only a content id, and its callback gets that id string back.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * The contract between its screens and CollectionPresenter.
 */
public interface CollectionWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleDeleteSuccess(CommonResponse data, String contentIds) {
        }

        default void handleLoadMoreList(List<CollectionBean> data) {
        }

        default void handleRefreshList(List<CollectionBean> data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void loadMore();

        void refresh();

        void deleteCollection(String contentId);
    }
}
