package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the article detail screen and NewsDetailActivityPresenter.
 */
public interface NewsDetailActivityWrapper {

    interface View extends IBaseView<Presenter> {

        void handleNewsDetailResult(NewsDetailResult result);

        void handleAddCollect(NewsCollectBean bean);

        void handleCancelCollect(NewsCollectBean bean);

        void handleAddPraise(NewsPraiseBean bean);

        void handleCancelPraise(NewsPraiseBean bean);

        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);
    }

    interface Presenter extends IBasePresenter {

        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams params);

        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);
    }
}
