/*
 * The contract for reporting a live. postReportInfo sends any Parcelable, and the plain
 * CommonResponse reply comes back through handlePostReportInfo.
 */
package com.dravator.basic.dao.wrapper.allive;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ALLiveReportPresenter.
 */
public interface ALLiveReportWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * The default does nothing, so screens that ignore the result need not implement it.
         */
        default void handlePostReportInfo(CommonResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void postReportInfo(Parcelable params);
    }
}
