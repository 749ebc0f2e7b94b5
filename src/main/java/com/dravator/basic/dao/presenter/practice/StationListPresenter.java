/*
 * Drives the station list screen with three requests: a list by StationParams, a list by station
 * id using StationInfoParams, and a search by SearchParams. Each is sent with its own logic class.
 * handleSuccessReply matches the reply tag against those class names to choose the view callback.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestSearchStationsLogic;
import com.dravator.basic.dao.logic.practice.RequestStationByIdLogic;
import com.dravator.basic.dao.logic.practice.RequestStationListLogic;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;

import presenter.BasePresenter;

/**
 * 实践阵列表
 */
public class StationListPresenter extends BasePresenter<StationListWrapper.View>
        implements StationListWrapper.Presenter {

    public StationListPresenter(Context context, StationListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // The list and by-id requests both yield a StationListResponse but go to different
        // callbacks, handleStationList and handleStationsList, so the tag is what keeps them
        // apart. Search results arrive through hanldeSearchResult, and other tags are ignored.
        if(RequestStationListLogic.class.getName().equals(request))
            mView.handleStationList((StationListResponse) response);
        else if(RequestStationByIdLogic.class.getName().equals(request))
            mView.handleStationsList((StationListResponse) response);
        else if(RequestSearchStationsLogic.class.getName().equals(request))
            mView.hanldeSearchResult((SearchResponse) response);
    }

    @Override
    public void requestStationById(StationInfoParams params) {
        // Takes StationInfoParams, the same type StationInfoPresenter sends, but routes it through
        // RequestStationByIdLogic here.
        request(params, RequestStationByIdLogic.class);
    }

    @Override
    public void requestStationList(StationParams params) {
        request(params, RequestStationListLogic.class);
    }

    @Override
    public void searchStations(SearchParams params) {
        // Search replies come back as a SearchResponse, not the StationListResponse of the other
        // two requests.
        request(params, RequestSearchStationsLogic.class);
    }
}
