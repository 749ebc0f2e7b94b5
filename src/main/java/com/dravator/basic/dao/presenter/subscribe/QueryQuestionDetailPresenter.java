/*
 * Drives a question detail screen: fetching the detail, adding or removing a praise, and editing
 * an answer. Each public request method passes its params to the inherited request together with a
 * distinct logic class. handleSuccessReply tells the replies apart by comparing the tag with those
 * class names, and casts each reply to the type its view handler expects. Errors from any of the
 * four requests go to the view unchanged, and a reply whose tag matches none of them is ignored.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.QueryQuestionDetailLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionDelPraiseLogic;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionDetailWrapper;

import presenter.BasePresenter;

public class QueryQuestionDetailPresenter extends BasePresenter<QueryQuestionDetailWrapper.View> implements QueryQuestionDetailWrapper.Presenter {

    public QueryQuestionDetailPresenter(Context context, QueryQuestionDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void addPraise(QuestionPraiseParams params) {
        request(params, QuestionAddPraiseLogic.class);
    }

    @Override
    public void delPraise(QuestionPraiseParams params) {
        request(params, QuestionDelPraiseLogic.class);
    }

    @Override
    public void editAnswerQuestion(EditAnswerQuestionParams params) {
        request(params, EditAnswerQuestionLogic.class);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext, tag, errorCode, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        if (TextUtils.equals(tag, QueryQuestionDetailLogic.class.getName())) {
            QueryQuestionDetailResponse response1 = (QueryQuestionDetailResponse) response;
            // A detail counts as loaded only when it carries an id. TextUtils.isEmpty treats both
            // null and an empty string as missing, and such a reply is sent to handleError with
            // the reply's own success flag, code and message.
            if (!TextUtils.isEmpty(response1.getId())) {
                mView.handleQueryQuestionDetail(response1);
            } else {
                mView.handleError(response._success, tag, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(QuestionDelPraiseLogic.class.getName(), tag)) {
            mView.handleDelPraise((CommonResponse) response);
        } else if (TextUtils.equals(QuestionAddPraiseLogic.class.getName(), tag)) {
            // Adding a praise is the only reply here cast to QuestionPraiseResponse. Removing a
            // praise and editing an answer are both read as a plain CommonResponse.
            mView.handleAddPraise((QuestionPraiseResponse) response);
        } else if (TextUtils.equals(EditAnswerQuestionLogic.class.getName(), tag)) {
            mView.handleEditAnswerQuestion((CommonResponse) response);
        }
    }

    @Override
    public void queryQuestionDetail(QueryQuestionDetailParams params) {
        request(params, QueryQuestionDetailLogic.class);
    }
}
