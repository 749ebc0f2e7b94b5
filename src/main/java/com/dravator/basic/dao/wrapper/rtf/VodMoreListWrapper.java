/*
 * Declares two Parcelable-typed list requests and a single View callback taking ChoiceListResult.
 * The callback is an empty default that a screen overrides to receive list results.
 */
package com.dravator.basic.dao.wrapper.rtf;

import android.os.Parcelable;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and VodMoreListPresenter.
 */
public interface VodMoreListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleChoiceListResult(ChoiceListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestChoiceList(Parcelable params);

        void requestVodNoCategoryList(Parcelable params);
    }
}
