/*
 * Loads an entry's detail with EntryDetailParams, and separately a vote timestamp that takes no
 * arguments. The two results arrive through separate empty default callbacks, typed
 * EntryDetailResult and TimeStampResult. A screen must override both to receive both.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and EntryDetailPresenter.
 */
public interface EntryDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleEntryDetailResult(EntryDetailResult data) {
        }

        default void handleEntryTimeStamp(TimeStampResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestEntryDetailResult(EntryDetailParams params);

        void requestVoteTimeStamp();
    }
}
