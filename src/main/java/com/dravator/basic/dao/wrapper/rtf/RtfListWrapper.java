/*
 * Declares five requests and seven View callbacks for live channels, program guide data and
 * on-demand lists. Every callback is an empty default, and every request takes a Parcelable. There
 * are more callbacks than requests, so some callbacks, such as those for classification results
 * and the choice list, have no request of the same name here.
 */
package com.dravator.basic.dao.wrapper.rtf;

import android.os.Parcelable;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RtfListPresenter.
 */
public interface RtfListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleLiveListResult(LiveListResult data) {
        }

        default void handleEPGResult(EPGResult data) {
        }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
        }

        default void handleChoiceListResult(ChoiceListResult data) {
        }

        default void handleVodProgramList(VodProgramListResult data) {
        }

        /**
         * Receives VodProgramBaseResult, while handleVodIsClassification receives
         * VodIsClassificationResult. Overriding one does not cover the other.
         */
        default void handleVodClassificationResult(VodProgramBaseResult data) {
        }

        default void handleVodIsClassification(VodIsClassificationResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLiveList(Parcelable params);

        void requestEPG(Parcelable params);

        void requestLiveProgram(Parcelable params);

        void requestVodNoCategoryList(Parcelable params);

        void requestVodProgramList(Parcelable params);
    }
}
