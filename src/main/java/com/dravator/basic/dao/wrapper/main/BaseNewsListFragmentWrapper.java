package com.dravator.basic.dao.wrapper.main;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and BaseNewsListFragmentPresenter.
 */
public interface BaseNewsListFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAddCollect(NewsCollectBean data) {
        }

        default void handleAddPraise(NewsPraiseBean data) {
        }

        default void handleCancelPraise(NewsPraiseBean data) {
        }

        default void handleAddSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleDelSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleAddPraiseByUser(NewsNRRPraiseData data, String nodeId) {
        }

        default void handleCancelCollect(NewsCollectBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void addCollect(Parcelable params);

        void cancelCollect(Parcelable params);

        void addPraise(Parcelable params);

        void cancelPraise(Parcelable params);

        void mediaAddPraise(Parcelable params);

        void mediaDelPraise(Parcelable params);

        void requestMediaAddCollect(Parcelable params);

        void requestMediaDelCollect(Parcelable params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
