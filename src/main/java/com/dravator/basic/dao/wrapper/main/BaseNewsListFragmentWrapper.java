/*
 * Adds media praise, media collect and subscribe calls for news list screens to the shared
 * collect-and-praise contract. The Presenter reaches IBasePresenter only through
 * CollectPraiseWrapper.Presenter, so it also carries addCollect, cancelCollect, addPraise and
 * cancelPraise.
 */
package com.dravator.basic.dao.wrapper.main;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.news.CollectPraiseWrapper;

/**
 * The contract between its screens and BaseNewsListFragmentPresenter.
 */
public interface BaseNewsListFragmentWrapper {

    interface View extends IBaseView<Presenter>, CollectPraiseWrapper.View {

        /**
         * Both subscribe callbacks get back the FollowMediaParams of their request, which lets a
         * list screen match the outcome to the item it acted on.
         */
        default void handleAddSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleDelSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleAddPraiseByUser(NewsNRRPraiseData data, String nodeId) {
        }
    }

    interface Presenter extends CollectPraiseWrapper.Presenter {

        void mediaAddPraise(Parcelable params);

        void mediaDelPraise(Parcelable params);

        void requestMediaAddCollect(Parcelable params);

        void requestMediaDelCollect(Parcelable params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
