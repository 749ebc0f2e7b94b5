/*
 * Declares four question-detail requests, each typed to a params class, and four matching View
 * callbacks with empty defaults. addPraise and delPraise share QuestionPraiseParams, yet their
 * callbacks differ. Adding returns a QuestionPraiseResponse, while deleting returns a plain
 * CommonResponse, as does editing an answer. A screen therefore cannot handle both praise results
 * with one shared override.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and QueryQuestionDetailPresenter.
 */
public interface QueryQuestionDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAddPraise(QuestionPraiseResponse response) {
        }

        default void handleDelPraise(CommonResponse response) {
        }

        default void handleQueryQuestionDetail(QueryQuestionDetailResponse response) {
        }

        default void handleEditAnswerQuestion(CommonResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {

        void addPraise(QuestionPraiseParams params);

        void delPraise(QuestionPraiseParams params);

        void editAnswerQuestion(EditAnswerQuestionParams params);

        void queryQuestionDetail(QueryQuestionDetailParams params);
    }
}
