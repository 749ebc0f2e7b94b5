/*
 * Declares the contract for a paged list of collected media with delete. refresh and loadMore take
 * no arguments, so the implementation keeps its own paging position, and their lists arrive at
 * separate callbacks. deleteCollection needs both a content id and a media id, yet its callback
 * receives a single contentIds string with the CommonResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

/**
 * The contract between its screens and CollectionMediaPresenter.
 */
public interface CollectionMediaWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleDeleteSuccess(CommonResponse data, String contentIds) {
        }

        default void handleLoadMoreList(List<CollectionMediaBean> data) {
        }

        default void handleRefreshList(List<CollectionMediaBean> data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void deleteCollection(String contentId, String mediaId);

        void loadMore();

        void refresh();
    }
}
