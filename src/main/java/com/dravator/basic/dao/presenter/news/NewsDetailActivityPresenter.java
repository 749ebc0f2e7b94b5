/*
 * Forwards the article detail screen's requests through the inherited request method, each tagged
 * with a logic class, and routes each successful reply back to the view by that tag. The inherited
 * handleCollectPraise sees collect and praise replies first, so only the detail and read-aloud
 * text replies reach this class's own branches.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;


/**
 * The article detail screen's data: the article, its text for reading aloud, and the user's
 * collect and praise of it.
 */
public class NewsDetailActivityPresenter extends CollectPraisePresenter<NewsDetailActivityWrapper.View> implements NewsDetailActivityWrapper.Presenter {

    /**
     * Holds the value last passed to setContentType and stays 0 until that is called.
     */
    public int contentType;

    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A null view drops the reply. A true result from handleCollectPraise means that method
        // has already handled the reply.
        if (mView == null || handleCollectPraise(mView, tag, result)) {
            return;
        }
        // Each cast assumes the logic class named in the tag replies with that response type.
        if (equalClass(tag, RequestNewsDetailLogic.class)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (equalClass(tag, GetArticlesTxtInfoLogic.class)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) result);
        }
    }
}
