/*
 * Lets a screen hand a burst submission to its presenter. submitBurst accepts any Parcelable and
 * returns nothing, so the outcome can reach the screen only through handleSubmitBurstResult.
 */
package com.dravator.basic.dao.wrapper.burst;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and BurstSubmitPresenter.
 */
public interface BurstSubmitWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleSubmitBurstResult(CommonResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void submitBurst(Parcelable params);
    }
}
