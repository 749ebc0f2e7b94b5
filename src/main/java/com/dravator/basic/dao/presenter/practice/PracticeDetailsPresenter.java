/*
 * Loads four kinds of detail record through one view: an activity resource, a place, a
 * subscription and a team. Each request method binds its parameters to a distinct logic class.
 * Three of them share PracticeDetailsParams, while the subscription detail takes
 * SubsDetailsParams. handleSuccessReply compares the reply tag with each class name in turn and
 * casts the response to that record's bean type.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActResDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestPlaceDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestSubsDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestTeamDetailsLogic;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper;

import presenter.BasePresenter;

/**
 * 实践详情、阵地详情、团队详情
 */
public class PracticeDetailsPresenter extends BasePresenter<PracticeDetailWrapper.View>
                                    implements PracticeDetailWrapper.Presenter{
    public PracticeDetailsPresenter(Context context, PracticeDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // Three requests use identical parameters, so the logic class name is the only thing
        // separating their replies. Each branch cast assumes its logic class returns that bean
        // type, and unmatched tags are ignored.
        if(RequestPlaceDetailsLogic.class.getName().equals(request))
            mView.handlePlaceDetail((FieldBean) response);
        else if(RequestTeamDetailsLogic.class.getName().equals(request))
            mView.handleTeamDetail((TeamBean) response);
        else if(RequestActResDetailsLogic.class.getName().equals(request))
            mView.handleActResDetail((ActResBean) response);
        else if(RequestSubsDetailsLogic.class.getName().equals(request))
            mView.hanldleSubsDetail((MySubsHistoryBean) response);
    }

    @Override
    public void requestActResDetail(PracticeDetailsParams params) {
        // Activity-resource details come back through handleActResDetail as an ActResBean.
        request(params, RequestActResDetailsLogic.class);
    }

    @Override
    public void requestPlaceDetail(PracticeDetailsParams params) {
        request(params, RequestPlaceDetailsLogic.class);
    }

    @Override
    public void requestSubsDetail(SubsDetailsParams params) {
        // Subscription details reach the view through hanldleSubsDetail as a MySubsHistoryBean.
        request(params, RequestSubsDetailsLogic.class);
    }

    @Override
    public void requestTeamDetail(PracticeDetailsParams params) {
        // Team details return through handleTeamDetail as a TeamBean, using the same parameter
        // type as the place and activity-resource requests.
        request(params, RequestTeamDetailsLogic.class);
    }
}
