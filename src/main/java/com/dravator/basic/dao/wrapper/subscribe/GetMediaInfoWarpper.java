/*
 * Declares media-info, subscribe and channel-list requests, plus five View callbacks with empty
 * defaults. Four requests take a bare Parcelable; requestChannelListByCode alone is typed to
 * ChannelListParams. handleMediaInfo and handleOtherSiteMedia both receive MediaBean, and
 * subscribe and unsubscribe both report a CommonResponse, so the callback names, not the types,
 * tell the results apart.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and GetMediaInfoPresenter.
 */
public interface GetMediaInfoWarpper {

    interface View extends IBaseView<Presenter> {

        default void handleMediaInfo(MediaBean data) {
        }

        default void handleAddSubscribe(CommonResponse data) {
        }

        default void handleDelSubscribe(CommonResponse data) {
        }

        default void handleOtherSiteMedia(MediaBean data) {
        }

        default void handleChannelListByCode(ChannelListResult result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getMediaInfo(Parcelable params);

        void getMediaInfoByCode(Parcelable params);

        void addSubscribe(Parcelable params);

        void delSubscribe(Parcelable params);

        void requestChannelListByCode(ChannelListParams params);
    }
}
