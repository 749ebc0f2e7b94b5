/*
 * Loads the material list for an attached view. requestMaterialList sends the params through
 * GetMaterialListLogic, and its reply returns through handleSuccessReply, matched on that class
 * name and cast to MaterialListResponse. Errors pass to the view untouched.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.dao.logic.material.GetMaterialListLogic;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.wrapper.material.MaterialWrapper;

import presenter.BasePresenter;

public class MaterialPresenter extends BasePresenter<MaterialWrapper.View> implements MaterialWrapper.Presenter {
    public MaterialPresenter(Context mContext, MaterialWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void handleError(boolean showError, String name, int responseCode, String response) {
        mView.handleError(showError, name, responseCode, response);
    }

    @Override
    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String name, T reply, P params) {
        // A reply under any other name is dropped without reaching the view.
        if (GetMaterialListLogic.class.getName().equals(name)) {
            mView.handleList((MaterialListResponse) reply);
        }
    }

    @Override
    public void requestMaterialList(MaterialListParams params) {
        request(params, GetMaterialListLogic.class);
    }
}
