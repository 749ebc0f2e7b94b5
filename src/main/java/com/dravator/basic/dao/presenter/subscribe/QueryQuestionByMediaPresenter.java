/*
 * Asks for the questions tied to a media item and hands the outcome to the view.
 * queryQuestionByMedia starts a QueryQuestionByMediaLogic request through the inherited request
 * method. The reply comes back through handleSuccessReply, which compares the tag with that
 * logic's class name. Failures pass straight through handleError to the view.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.QueryQuestionByMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;

import presenter.BasePresenter;

public class QueryQuestionByMediaPresenter extends BasePresenter<QueryQuestionByMediaWrapper.View> implements QueryQuestionByMediaWrapper.Presenter {

    public QueryQuestionByMediaPresenter(Context context, QueryQuestionByMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext, tag, errorCode, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        // TextUtils.equals is null-safe, so a null tag simply fails the match, and the reply is
        // dropped without any view callback.
        if (TextUtils.equals(tag, QueryQuestionByMediaLogic.class.getName())) {
            QueryQuestionByCodeBean bean = (QueryQuestionByCodeBean) response;
            // An empty but non-null list still goes to handleQueryQuestionByMedia. The error path
            // below reuses the reply's own _success, _responseCode and _response as isOnNext, code
            // and message.
            if (bean.getList() != null) {
                mView.handleQueryQuestionByMedia(bean);
            } else {
                // A reply without a list is reported as an error
                mView.handleError(response._success, tag, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void queryQuestionByMedia(QueryQuestionByMediaParams params) {
        request(params, QueryQuestionByMediaLogic.class);
    }
}
