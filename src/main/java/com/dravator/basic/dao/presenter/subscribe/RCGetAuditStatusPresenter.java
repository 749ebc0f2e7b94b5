/*
 * Fetches a media registration's audit status, its registered detail and its list of apply records
 * for the view. Each getter sends its params through the inherited request with its own logic
 * class. handleSuccessReply routes each reply to the matching view handler by comparing the tag
 * with those class names. The three requests are independent: nothing here orders them or keeps
 * state between them, and errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AuditStatusLogic;
import com.dravator.basic.dao.logic.subscribe.GetApplyRecordLogic;
import com.dravator.basic.dao.logic.subscribe.RegisterMediaDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.wrapper.subscribe.RCGetAuditStatusWrapper;

import presenter.BasePresenter;

public class RCGetAuditStatusPresenter  extends BasePresenter<RCGetAuditStatusWrapper.View> implements RCGetAuditStatusWrapper.Presenter{

    public RCGetAuditStatusPresenter(Context context, RCGetAuditStatusWrapper.View view ) {
        super(context , view);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext , tag , errorCode , msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        // The class name is the receiver of equals, so a null tag yields false rather than an
        // exception. A tag that matches none of the three branches is dropped silently.
        if (AuditStatusLogic.class.getName().equals(tag)) {
            mView.handleGetAuditStatus((AuditStatusBean) response);
        } else if (RegisterMediaDetailLogic.class.getName().equals(tag)) {
            mView.handleMediaDetail((MediaDetailBean) response);
        } else if (GetApplyRecordLogic.class.getName().equals(tag)){
            mView.handleApplyRecord((ApplyRecordListBean) response);
        }
    }

    @Override
    public void getAuditStatus(CommonParams params) {
        request( params , AuditStatusLogic.class);
    }

    @Override
    public void getMediaDetail(RegisterMediaDetailParams params) {
        request(params , RegisterMediaDetailLogic.class);
    }

    @Override
    public void getApplyRecord(GetApplyRecordParams params) {
        request(params , GetApplyRecordLogic.class);
    }
}
