/*
 * Serves the subscription calendar with five requests: adding a reservation, editing one, the
 * MySubs date list, the MySubs history and the institute list. Each request method sends its
 * parameters with its own logic class. handleSuccessReply checks the reply tag against those class
 * names to call the matching view method. Add and edit share SubsCalendarParams and both return a
 * CommonResponse, and only their logic classes separate them.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestAddReservationLogic;
import com.dravator.basic.dao.logic.practice.RequestEditReservationLogic;
import com.dravator.basic.dao.logic.practice.RequestMyPermissionLogic;
import com.dravator.basic.dao.logic.practice.RequestMySubsDateLogic;
import com.dravator.basic.dao.logic.practice.RequestMySubsHistoryLogic;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper;

import presenter.BasePresenter;

public class SubsCalendarPresenter extends BasePresenter<SubsCalendarWrapper.View>
        implements SubsCalendarWrapper.Presenter {
    public SubsCalendarPresenter(Context context, SubsCalendarWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // The order checked is add, institute, dates, history, edit. A tag equals at most one
        // class name, so the order does not change the outcome, and a tag matching none is
        // ignored.
        if(RequestAddReservationLogic.class.getName().equals(request))
            mView.handleReservationSuccess((CommonResponse) response);
        else if(RequestMyPermissionLogic.class.getName().equals(request))
            mView.handleInstituteList((MyInstituteResponse) response);
        else if(RequestMySubsDateLogic.class.getName().equals(request))
            mView.handleSubsDateList((MySubsDateResponse) response);
        else if(RequestMySubsHistoryLogic.class.getName().equals(request))
            mView.handleSubsHistory((MySubsHistoryResponse) response);
        else if(RequestEditReservationLogic.class.getName().equals(request))
            mView.handleEditSuccess((CommonResponse) response);
    }

    @Override
    public void requestAddReservation(SubsCalendarParams params) {
        request(params, RequestAddReservationLogic.class);
    }

    @Override
    public void requestEditReservation(SubsCalendarParams params) {
        // Takes the same SubsCalendarParams as adding. Only RequestEditReservationLogic sends the
        // reply to handleEditSuccess instead of handleReservationSuccess.
        request(params, RequestEditReservationLogic.class);
    }

    @Override
    public void requestMyInstituteList(MyPermissionParams params) {
        // Uses the same logic class as MyPermissionPresenter, and the reply reaches this view's
        // handleInstituteList as a MyInstituteResponse.
        request(params, RequestMyPermissionLogic.class);
    }

    @Override
    public void requestMySubsDateList(MySubsParams params) {
        request(params, RequestMySubsDateLogic.class);
    }

    /**
     * History replies arrive as a MySubsHistoryResponse, while the date list comes back as a
     * MySubsDateResponse through handleSubsDateList.
     */
    @Override
    public void requestSubsHistory(MySubsHistoryParams params) {
        request(params, RequestMySubsHistoryLogic.class);
    }
}
