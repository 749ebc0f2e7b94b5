/*
 * Fetches three kinds of newspaper data: the latest period, one period by id and one article by
 * id. Each is fetched through a Logic class run by the inherited request. Successful replies come
 * back through handleSuccessReply, where the tag picks the view callback and the result type.
 * Errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.paper.RequestLastPaperPeriodLogic;
import com.dravator.basic.dao.logic.paper.RequestPaperArticleLogic;
import com.dravator.basic.dao.logic.paper.RequestPaperPeriodLogic;
import com.dravator.basic.dao.model.params.paper.PaperArticleInfoParams;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;

import presenter.BasePresenter;

/**
 * Presenter that fetches the latest newspaper period (no params), a period's pages and a page's article.
 */
public class ReadNewsPaperPresenter extends BasePresenter<ReadNewsPaperWrapper.View> implements ReadNewsPaperWrapper.Presenter {
    public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestPaperLastPeriod() {
        // The latest period needs no input, so the request overload without params is used.
        request(RequestLastPaperPeriodLogic.class);
    }

    @Override
    public void requestPaperPeriod(String periodId) {
        PaperPeriodParams params = new PaperPeriodParams();
        // The id travels in the params map under the key periodId; the article request does the
        // same with articleId.
        params.getMap().put("periodId", periodId);
        request(params, RequestPaperPeriodLogic.class);
    }

    @Override
    public void requestPaperArticle(String articleId) {
        PaperArticleInfoParams params = new PaperArticleInfoParams();
        params.getMap().put("articleId", articleId);
        request(params, RequestPaperArticleLogic.class);
    }

    @Override
    public void handleError(boolean tokenError, String tag,  int code, String message) {
        mView.handleError(tokenError, tag, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // This is the only reply handled; any other tag is ignored.
        if(RequestLastPaperPeriodLogic.class.getName().equals(tag)){
            mView.handlePaperLastPeriod((PaperLastPeriodResult) result);
        } else if (RequestPaperPeriodLogic.class.getName().equals(tag)) {
            // Three tags are handled in all, latest period, period and article, and each reply is
            // cast to its own result type. Any other tag falls through with no call.
            mView.handlePaperPeriod((PaperPeriodResult) result);
        } else if (RequestPaperArticleLogic.class.getName().equals(tag)) {
            mView.handlePaperArticle((PaperArticleResult) result);
        }
    }

}
