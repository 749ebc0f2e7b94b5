/*
 * Declares five requests and four View callbacks, every callback empty by default. Four requests
 * take a bare Parcelable, while requestRTFProgramInfo alone is typed to RTFProgramInfoParams, so
 * only that call's argument is checked by the compiler. The user-signature, activity-result and
 * live-info callbacks have the same names and types as in ProgramVodDetailWrapper.View, so one
 * screen can serve both with shared overrides.
 */
package com.dravator.basic.dao.wrapper.rtf;

import android.os.Parcelable;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RftWithOutLivePresenter.
 */
public interface RftWithOutLiveWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleGetUserSig(NewsLiveUserSigBean data) {
        }

        default void handleActivityResult(RftBaseActivityResult data) {
        }

        default void handleChoiceListResult(ChoiceListResult data) {
        }

        default void handleRTFLiveInfo(RTFLiveInfoResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void addPlayCount(Parcelable params);

        void getUserSig(Parcelable params);

        void requestActivityResult(Parcelable params);

        void requestProgramList(Parcelable params);

        void requestRTFProgramInfo(RTFProgramInfoParams params);
    }
}
