/*
 * Requests leader news content with LeaderNewsContentParams and delivers it as the
 * NewsContentResult type that other news lists also use. The callback is an empty default, so a
 * screen that does not override it never sees the result.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and LeaderNewsContentPresenter.
 */
public interface LeaderNewsContentWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleLeaderNewsContent(NewsContentResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLeaderNewsContent(LeaderNewsContentParams params);
    }
}
