package com.dravator.basic.dao.wrapper.news;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and NewsDetailPresenter.
 */
public interface DetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleNewsDetailResult(NewsDetailResult data) {
        }

        default void handleRelatedContent(NewsContentResult data) {
        }

        default void handleAddCollect(NewsCollectBean data) {
        }

        default void handleAddPraise(NewsPraiseBean data) {
        }

        default void handleCancelPraise(NewsPraiseBean data) {
        }

        default void handleFollowMedia(CommonResponse data) {
        }

        default void handleDelMedia(CommonResponse data) {
        }

        default void handleCancelCollect(NewsCollectBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams params);

        void requestRelatedContent(Parcelable params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void requestFollowMedia(FollowMediaParams params);

        void requestDelMedia(FollowMediaParams params);
    }
}
