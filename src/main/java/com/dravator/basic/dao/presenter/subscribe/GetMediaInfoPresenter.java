/*
 * Loads a media account's profile, by id or by code, follows and unfollows it, and fetches its
 * channel list. The four request methods go through BasePresenter.request and come back through
 * handleSuccessReply, where the tag picks the view method. The channel list instead goes through
 * ChannelUtil and its own callback. Every path checks that a view is still attached before calling
 * it.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;
import advert.ChannelUtil;
import presenter.BasePresenter;

/**
 * Loads a media account's home, its channels, and follows it.
 */
public class GetMediaInfoPresenter extends BasePresenter<GetMediaInfoWarpper.View> implements GetMediaInfoWarpper.Presenter {

    public GetMediaInfoPresenter(Context context, GetMediaInfoWarpper.View view) {
        super(context, view);
    }

    @Override
    public void getMediaInfo(Parcelable params) {
        request(params, GetMediaInfoLogic.class);
    }

    @Override
    public void getMediaInfoByCode(Parcelable params) {
        request(params, GetMediaInfoByCodeLogic.class);
    }

    @Override
    public void addSubscribe(Parcelable params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void delSubscribe(Parcelable params) {
        request(params, DelFollowMediaLogic.class);
    }

    /** The media's channels come through ChannelUtil's callback, not handleSuccessReply. */
    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        ChannelUtil.loadChannelListWithCallback(context, params, result -> {
            // The callback can run after the screen has detached, so the view is checked here,
            // when the result arrives, rather than when the request is made.
            if (mView != null) {
                mView.handleChannelListByCode(result);
            }
        });
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // Both lookups end in handleMediaInfo with a MediaBean, so the view handles a profile the
        // same way whichever key found it.
        if (equalClass(tag, GetMediaInfoLogic.class)) {
            mView.handleMediaInfo((MediaBean) result);
        } else if (equalClass(tag, GetMediaInfoByCodeLogic.class)) {
            mView.handleMediaInfo((MediaBean) result);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            mView.handleAddSubscribe((CommonResponse) result);
        } else if (equalClass(tag, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe((CommonResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
