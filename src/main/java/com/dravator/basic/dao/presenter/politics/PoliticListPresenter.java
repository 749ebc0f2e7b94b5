/*
 * Serves a list view fed by two requests: getQaList with GetQaListLogic and getContentList with
 * GetContentListLogic, both started through the inherited request. handleSuccessReply sends each
 * reply to its own view callback by comparing the tag with the fully qualified logic class name.
 * Errors from either request reach the view through one handleError, which keeps the tag so the
 * view can tell them apart.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetContentListLogic;
import com.dravator.basic.dao.logic.politics.GetQaListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;

import presenter.BasePresenter;

public class PoliticListPresenter extends BasePresenter<PoliticListWrapper.View> implements PoliticListWrapper.Presenter {
    public PoliticListPresenter(Context context, PoliticListWrapper.View view) {
        super(context, view);
    }


    @Override
    public void getQaList(GetQaListParams params) {
        request(params, GetQaListLogic.class);
    }

    @Override
    public void getContentList(GetContentListParams params) {
        request(params, GetContentListLogic.class);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Each branch casts to the response type of its own logic class. A tag matching neither
        // name produces no callback.
        if (GetQaListLogic.class.getName().equals(tag)) {
            mView.handleGetQaList((GetQaListResponse) result);
        } else if (GetContentListLogic.class.getName().equals(tag)) {
            mView.handleGetContentList((GetContentListResponse) result);
        }
    }
}
