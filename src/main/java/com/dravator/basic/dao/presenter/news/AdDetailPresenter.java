/*
 * Fetches one ad's detail for an attached view. requestAdDetail sends LiveAdListParams through
 * AdDetailLogic, and a reply whose name matches that class is cast to ADDetailResponse and handed
 * to handleDetail. Errors go straight to the view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.live.AdDetailLogic;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.wrapper.news.AdDetailWrapper;

import presenter.BasePresenter;

public class AdDetailPresenter extends BasePresenter<AdDetailWrapper.View> implements AdDetailWrapper.Presenter {
    public AdDetailPresenter(Context mContext, AdDetailWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void handleError(boolean showError, String name, int responseCode, String response) {
        mView.handleError(showError, name, responseCode, response);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String name, T reply, P params) {
        // TextUtils.equals also accepts a null name, and it returns false here because the class
        // name is never null.
        if (TextUtils.equals(name, AdDetailLogic.class.getName())) {
            mView.handleDetail((ADDetailResponse) reply);
        }
    }

    @Override
    public void requestAdDetail(LiveAdListParams params) {
        request(params, AdDetailLogic.class);
    }
}
