/*
 * Drives the subscription recommendation screen: the recommended media list, the members of a
 * media group, follow and unfollow actions, and a channel list. All but the channel list go
 * through the inherited request with a logic class and are routed back in handleSuccessReply by
 * comparing the tag with those class names. Errors are forwarded unchanged. The channel list is
 * loaded through ChannelUtil with a callback instead, so it never passes through
 * handleSuccessReply.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;

import advert.ChannelUtil;

import presenter.BasePresenter;

public class SubscribeRecommendListPresenter extends BasePresenter<SubscribeRecommendListWrapper.View> implements SubscribeRecommendListWrapper.Presenter  {

    public SubscribeRecommendListPresenter(Context context, SubscribeRecommendListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext , tag , errorCode , msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        if ( RequestRecommendListLogic.class.getName().equals( tag ) ){
            mView.handleRecommendListResult((SubscribeRecommendListResult) response );
        } else if ( FollowMediaLogic.class.getName().equals( tag ) ){
            // Follow and unfollow replies reach the view without the params that were sent. The
            // view receives only the CommonResponse, not which media it concerned.
            mView.handleAddSubscribe((CommonResponse) response);
        } else if ( DelFollowMediaLogic.class.getName().equals( tag ) ){
            mView.handleDelSubscribe((CommonResponse) response);
        } else if ( RequestGroupMediaListByCodeLogic.class.getName().equals( tag ) ){
            // The group member list and the recommend list share the SubscribeRecommendListResult
            // type, so the tag alone decides which view handler receives it.
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) response);
        }
    }
    
    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class );
    }

    @Override
    public void requestChannelListByCode( ChannelListParams params) {
        // Passes the inherited context and the params to ChannelUtil. The result is delivered from
        // the callback and dropped if mView is null at that moment.
        ChannelUtil.loadChannelListWithCallback( context, params, new ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult result) {
                if(null != mView){
                    mView.handleChannelListByCode(result);
                }
            }
        } );
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class );
    }

    @Override
    public void requestGroupMediaList(MediaItemListParams params) {
        request(params, RequestGroupMediaListByCodeLogic.class );
    }

    @Override
    public void requestRecommendList() {
        // Like the news list presenter, this asks for the recommend list with no params, through
        // the request overload that takes only the logic class.
        request( RequestRecommendListLogic.class );
    }
}
