/*
 * Requests another site's information through OtherSiteLogic and passes the OtherSiteResult, or
 * any error, to the view. Both the success and the error callback return silently when the view is
 * null.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper;
import presenter.BasePresenter;

/**
 * Loads another site's contents for NonPublicFragment.
 */
public class OtherSitePersenter extends BasePresenter<OtherSiteWrapper.View> implements OtherSiteWrapper.Presenter {

    public OtherSitePersenter(Context context, OtherSiteWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // The params object is handed as is to the logic class, and this presenter neither checks
        // nor changes it.
        request(params, OtherSiteLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // Only replies tagged with OtherSiteLogic reach the view. Any other tag is ignored.
        if (equalClass(tag, OtherSiteLogic.class)) {
            mView.handleOtherSiteInfo((OtherSiteResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
