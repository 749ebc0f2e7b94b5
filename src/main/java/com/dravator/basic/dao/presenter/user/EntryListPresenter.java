/*
 * Presenter for the user's encyclopedia entries. requestEntryList passes any Parcelable params to
 * BasePresenter.request with EntryListLogic. The matching reply is cast to CloudEntryListResult
 * and given to the view's handleEntryListResult, and failures are forwarded to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.EntryListLogic;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;
import presenter.BasePresenter;

/**
 * Loads the user's encyclopedia entries for MyEntryActivity.
 */
public class EntryListPresenter extends BasePresenter<EntryListWrapper.View> implements EntryListWrapper.Presenter {

    public EntryListPresenter(Context context, EntryListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestEntryList(Parcelable params) {
        // The params are taken as a plain Parcelable, so the caller must build whatever
        // EntryListLogic reads from them.
        request(params, EntryListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // When the view has already gone, the reply is discarded.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, EntryListLogic.class)) {
            mView.handleEntryListResult((CloudEntryListResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
