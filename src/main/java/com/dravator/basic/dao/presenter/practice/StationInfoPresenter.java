/*
 * Loads station information two ways, and both take StationInfoParams. requestStationInfo uses
 * RequestStationInfoLogic, and its reply goes to handleStationInfo as a StationInfoResponse.
 * requestStationDetails uses RequestStationsInfoLogic, and its reply goes to handleStationDetails
 * as a StationBean. The logic class alone decides which reply arrives.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestStationInfoLogic;
import com.dravator.basic.dao.logic.practice.RequestStationsInfoLogic;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.wrapper.practice.StationInfoWrapper;

import presenter.BasePresenter;

public class StationInfoPresenter extends BasePresenter<StationInfoWrapper.View>
        implements StationInfoWrapper.Presenter {

    public StationInfoPresenter(Context context, StationInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // The two logic class names differ by one letter, and the match is exact on the full name.
        // Swapping them would send a reply to the other callback and fail at its cast.
        if(RequestStationInfoLogic.class.getName().equals(request))
            mView.handleStationInfo((StationInfoResponse) response);
        else if(RequestStationsInfoLogic.class.getName().equals(request))
            mView.handleStationDetails((StationBean) response);
    }

    @Override
    public void requestStationDetails(StationInfoParams params) {
        request(params, RequestStationsInfoLogic.class);
    }

    @Override
    public void requestStationInfo(StationInfoParams params) {
        request(params, RequestStationInfoLogic.class);
    }
}
