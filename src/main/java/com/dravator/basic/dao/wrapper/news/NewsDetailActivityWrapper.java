/*
 * Links the article detail screen to its Presenter and extends CollectPraiseWrapper's View and
 * Presenter, so every member declared there is inherited as well.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the article detail screen and NewsDetailActivityPresenter.
 */
public interface NewsDetailActivityWrapper {

    interface View extends IBaseView<Presenter>, CollectPraiseWrapper.View {

        /**
         * Unlike most View callbacks in this package, these two have no default body, so every
         * implementing screen must define both.
         */
        void handleNewsDetailResult(NewsDetailResult result);

        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);
    }

    interface Presenter extends CollectPraiseWrapper.Presenter {

        /**
         * The Presenter takes a content type through this setter, separately from the detail
         * params.
         */
        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams params);

        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
    }
}
