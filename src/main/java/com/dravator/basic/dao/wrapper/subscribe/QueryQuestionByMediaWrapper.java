/*
 * Pairs one request, typed to QueryQuestionByMediaParams, with a View callback receiving
 * QueryQuestionByCodeBean. The callback body is empty, so results are dropped unless a screen
 * overrides it.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and QueryQuestionByMediaPresenter.
 */
public interface QueryQuestionByMediaWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleQueryQuestionByMedia(QueryQuestionByCodeBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void queryQuestionByMedia(QueryQuestionByMediaParams params);
    }
}
