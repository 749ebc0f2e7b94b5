/*
 * Loads the activity list for an attached view. requestActivityList sends the params through
 * GetActivityListLogic, and the inherited request handling calls back either handleSuccessReply or
 * handleError. A success reply is matched on the logic class name and cast to
 * ActivityListResponse, and errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.dao.logic.material.GetActivityListLogic;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.wrapper.material.ActivityChooseWrapper;

import presenter.BasePresenter;

public class ActivityChoosePresenter extends BasePresenter<ActivityChooseWrapper.View> implements ActivityChooseWrapper.Presenter {
    public ActivityChoosePresenter(Context mContext, ActivityChooseWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void handleError(boolean showError, String name, int responseCode, String response) {
        mView.handleError(showError, name, responseCode, response);
    }

    @Override
    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String name, T reply, P params) {
        // Replies from any other logic are ignored; the cast depends on this logic yielding an
        // ActivityListResponse.
        if (GetActivityListLogic.class.getName().equals(name)) {
            mView.handleList((ActivityListResponse) reply);
        }
    }

    @Override
    public void requestActivityList(ActivityListParams params) {
        request(params, GetActivityListLogic.class);
    }
}
