/*
 * Backs a screen that lists media groups and their members and lets the user follow or unfollow a
 * media item. Each of the four request methods sends its params through the inherited request with
 * a distinct logic class. handleSuccessReply routes the reply by comparing the tag with those
 * class names, and errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;

import presenter.BasePresenter;

public class SubscribeMorePresenter extends BasePresenter<SubscribeMoreWrapper.View> implements SubscribeMoreWrapper.Presenter  {

    public SubscribeMorePresenter(Context context, SubscribeMoreWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext , tag , errorCode , msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        if (FollowMediaLogic.class.getName().equals(tag)) {
            // The params handed back with the reply are cast to FollowMediaParams, the type that
            // requestAddSubscribe and requestDelSubscribe send. The view therefore learns which
            // media the follow or unfollow applied to.
            FollowMediaParams params1 = (FollowMediaParams) params;
            mView.handleAddSubscribe((CommonResponse) response, params1);
        } else if (DelFollowMediaLogic.class.getName().equals(tag)) {
            FollowMediaParams params1 = (FollowMediaParams) params;
            mView.handleDelSubscribe((CommonResponse) response, params1);
        } else if (RequestGroupListByCodeLogic.class.getName().equals(tag)) {
            // Group list and group member replies arrive as different result types and go to
            // separate view handlers. A tag matching none of the four branches produces no
            // callback.
            mView.handleGroupListByCode((MediaGroupListResult) response);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equals(tag)) {
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) response);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestGroupListByCode(GetGroupListByCodeParams params) {
        request(params, RequestGroupListByCodeLogic.class);
    }

    @Override
    public void requestGroupMediaList(MediaItemListParams params) {
        request(params, RequestGroupMediaListByCodeLogic.class);
    }
}
