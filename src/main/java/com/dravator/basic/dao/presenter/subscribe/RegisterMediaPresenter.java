/*
 * Submits a new media registration or a change to an existing one. Both request methods take the
 * same ApplyMediaParams and differ only in the logic class given to the inherited request. That
 * class is what lets handleSuccessReply, through equalClass on the tag, send the reply to
 * handleApplyMedia or handleChangeMedia. Errors from either go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;

import presenter.BasePresenter;

public class RegisterMediaPresenter extends BasePresenter<RegisterMediaWrapper.View> implements RegisterMediaWrapper.Presenter {

    public RegisterMediaPresenter(Context context, RegisterMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext , tag , errorCode , msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        if ( equalClass( tag , ApplyMediaLogic.class ) ){
            mView.handleApplyMedia((CommonResponse) response);
        } else if ( equalClass( tag , ModifyApplyMediaLogic.class ) ){
            mView.handleChangeMedia((CommonResponse) response);
        }
    }

    @Override
    public void requestApplyMedia(ApplyMediaParams params) {
        request( params , ApplyMediaLogic.class );
    }

    @Override
    public void requestChangeMedia(ApplyMediaParams params) {
        request( params , ModifyApplyMediaLogic.class );
    }
}
