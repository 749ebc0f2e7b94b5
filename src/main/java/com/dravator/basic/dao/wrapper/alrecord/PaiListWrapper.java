/*
 * The contract between the pai list screens and PaiListPresenter. Each presenter request takes
 * Parcelable params. The View callbacks are defaults that do nothing, so a screen overrides only
 * the replies it uses.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PaiListPresenter.
 */
public interface PaiListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Both requestAllPaiList and requestMyPaiList answer here with a NewsContentResult.
         */
        default void handlePaiList(NewsContentResult data) {
        }

        default void handleUserInfo(UserInfoBean data) {
        }

        default void handleCanPaipai(CanPaiPaiResponse data) {
        }

        default void handleRegisterMediaId(MediaIdCreateResponse data) {
        }
    }

    /**
     * Each request pairs with one View callback in the same order: the user info, can-pai check
     * and media id requests answer through handleUserInfo, handleCanPaipai and
     * handleRegisterMediaId.
     */
    interface Presenter extends IBasePresenter {

        void requestAllPaiList(Parcelable params);

        void requestMyPaiList(Parcelable params);

        void getUserInfoDetail(Parcelable params);

        void requestCanPaiPai(Parcelable params);

        void requestMediaId(Parcelable params);
    }
}
