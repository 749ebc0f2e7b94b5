/*
 * Declares a one-request contract: requestEntryList accepts any Parcelable as params, and the view
 * receives a CloudEntryListResult through a callback that is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and EntryListPresenter.
 */
public interface EntryListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleEntryListResult(CloudEntryListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestEntryList(Parcelable params);
    }
}
