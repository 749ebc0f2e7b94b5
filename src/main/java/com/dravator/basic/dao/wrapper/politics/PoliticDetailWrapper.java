/*
 * Contract for a Q&A detail screen. The Presenter fetches the detail and submits a satisfaction
 * rating, each with its own params type.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PoliticDetailPresenter.
 */
public interface PoliticDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleGetQaDetail(GetQaDetailResponse response) {
        }

        /**
         * The satisfaction result is a plain CommonResponse.
         */
        default void handleSatisfy(CommonResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getQaDetail(GetQaDetailParams params);

        void setSatisfy(SetSatisfyParams params);
    }
}
