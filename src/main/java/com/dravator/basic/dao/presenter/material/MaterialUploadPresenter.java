/*
 * Drives material uploading for a view through four separate requests: picture, video, video
 * callback and the final material record. Each upload method sends its params through its own
 * logic class. handleSuccessReply picks the matching view callback by comparing the reply name
 * with that class's name, and casts the reply to that step's response type. The presenter keeps no
 * state between steps, so any ordering between them is up to the caller, and errors from every
 * step are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.logic.material.UploadMaterialLogic;
import com.dravator.basic.dao.logic.material.UploadPictureLogic;
import com.dravator.basic.dao.logic.material.UploadVideoCallbackLogic;
import com.dravator.basic.dao.logic.material.UploadVideoLogic;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;
import com.dravator.basic.dao.wrapper.material.MaterialUploadWrapper;

import presenter.BasePresenter;

public class MaterialUploadPresenter extends BasePresenter<MaterialUploadWrapper.View> implements MaterialUploadWrapper.Presenter {
    public MaterialUploadPresenter(Context mContext, MaterialUploadWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void handleError(boolean showError, String name, int responseCode, String response) {
        mView.handleError(showError, name, responseCode, response);
    }

    @Override
    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String name, T reply, P params) {
        // Each branch matches exactly one logic class; a name that matches none of the four is
        // ignored.
        if (UploadPictureLogic.class.getName().equals(name)) {
            mView.uploadPictureSuccess((UploadPictureResponse) reply);
        } else if (UploadVideoLogic.class.getName().equals(name)) {
            mView.uploadVideoSuccess((UploadVideoResponse) reply);
        } else if (UploadVideoCallbackLogic.class.getName().equals(name)) {
            mView.handleVideoCallback((UploadVideoCallbackResponse) reply);
        } else if (UploadMaterialLogic.class.getName().equals(name)) {
            // The material step is read as a generic CommonResponse2, unlike the three upload
            // steps, which have their own response types.
            mView.uploadMaterialSuccess((CommonResponse2) reply);
        }
    }

    @Override
    public void uploadMaterial(UploadMaterialParams params) {
        request(params, UploadMaterialLogic.class);
    }

    @Override
    public void uploadPicture(UploadPictureParams params) {
        request(params, UploadPictureLogic.class);
    }

    @Override
    public void uploadVideo(UploadVideoParams params) {
        request(params, UploadVideoLogic.class);
    }

    @Override
    public void uploadVideoCallback(UploadVideoCallbackParams params) {
        // The reply to this request reaches the view through handleVideoCallback, not a success
        // method like the other uploads.
        request(params, UploadVideoCallbackLogic.class);
    }

}
