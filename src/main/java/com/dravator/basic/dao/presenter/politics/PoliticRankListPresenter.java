/*
 * Fetches a ranking list for its view by passing the params and GetQaIndexListLogic to the
 * inherited request; NewPoliticPresenter uses the same logic class for its index list. On a tag
 * match the GetQaIndexListResponse goes to handleRankList, and failures are passed to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.wrapper.politics.PoliticRankListWrapper;

import presenter.BasePresenter;

public class PoliticRankListPresenter extends BasePresenter<PoliticRankListWrapper.View> implements PoliticRankListWrapper.Presenter {
    public PoliticRankListPresenter(Context context, PoliticRankListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Tags other than GetQaIndexListLogic's class name are ignored without any callback.
        if (GetQaIndexListLogic.class.getName().equals(tag)) {
            mView.handleRankList((GetQaIndexListResponse) result);
        }
    }

    @Override
    public void getRankList(GetQaIndexListParams params) {
        request(params, GetQaIndexListLogic.class);
    }
}
