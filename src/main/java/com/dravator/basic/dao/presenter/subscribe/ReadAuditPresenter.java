/*
 * Sends a read-audit request and passes its reply to the view. requestReadAudit hands the params
 * to the inherited request with ReadAuditLogic, and handleSuccessReply recognises the reply
 * through the inherited equalClass check on the tag. Errors are forwarded to the view as they
 * arrive.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.ReadAuditLogic;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.wrapper.subscribe.ReadAuditWrapper;

import presenter.BasePresenter;

public class ReadAuditPresenter extends BasePresenter<ReadAuditWrapper.View>  implements ReadAuditWrapper.Presenter{

    public ReadAuditPresenter(Context context, ReadAuditWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext , tag , errorCode , msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        // Any reply not matched to ReadAuditLogic produces no view callback.
        if ( equalClass( tag , ReadAuditLogic.class ) ){
            mView.handleReadAudit((ReadAuditResponse) response);
        }
    }

    @Override
    public void requestReadAudit(ReadAuditParams params) {
        request( params , ReadAuditLogic.class );
    }
}
