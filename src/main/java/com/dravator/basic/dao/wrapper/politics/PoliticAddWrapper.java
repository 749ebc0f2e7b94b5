/*
 * Contract for submitting questions. The Presenter loads unit and code lists and adds Q&A entries
 * or questions. The View receives each result plus upload progress, and every callback has an
 * empty default body.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PoliticAddPresenter.
 */
public interface PoliticAddWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Both add callbacks receive a plain CommonResponse rather than a typed result.
         */
        default void handleAddQa(CommonResponse data) {
        }

        default void handleAddQuestion(CommonResponse data) {
        }

        default void handleGetCodeList(GetCodeListResponse data) {
        }

        default void handleGetUnitList(GetUnitListResponse data) {
        }

        /**
         * Progress arrives as current and total byte-count longs plus a completion flag. For
         * example, currentSize 512 with totalSize 2048 and isComplete false gives 512/2048 = 0.25
         * of the total.
         */
        default void handleUploadProcess(long currentSize, long totalSize, boolean isComplete) {
        }
    }

    /**
     * No Presenter method here is named for uploading, although the View has a progress callback.
     */
    interface Presenter extends IBasePresenter {

        void getUnitList(GetUnitListParams params);

        void getCodeList(GetCodeListParams params);

        void addQa(AddQaParams params);

        void addQuestion(AddQuestionParams params);
    }
}
