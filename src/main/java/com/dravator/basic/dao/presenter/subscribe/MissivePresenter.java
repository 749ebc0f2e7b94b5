/*
 * Supports uploading the residence letter for a media application. It fetches the letter
 * template's url, opens the camera so the user can photograph the signed letter, and uploads that
 * photo. The two network requests come back through handleSuccessReply, while the camera photo
 * goes to the activity under the caller's request code.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.GetMissiveUrlLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMissiveLogic;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.dravator.basic.dao.wrapper.subscribe.MissiveUrlWrapper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import presenter.BasePresenter;

/**
 * The residence letter of a media application: the template's url, the photo of the signed
 * letter, and its upload.
 */
public class MissivePresenter extends BasePresenter<MissiveUrlWrapper.View> implements MissiveUrlWrapper.Presenter {

    public MissivePresenter(Context context, MissiveUrlWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestMissiveUrl(Parcelable params) {
        request(params, GetMissiveUrlLogic.class);
    }

    @Override
    public void uploadMissive(Parcelable params) {
        request(params, UploadMissiveLogic.class);
    }

    /** Takes the photo of the letter; the screen gets it under requestCode. */
    @Override
    public void openCamera(Activity activity, int requestCode) {
        // compress(true) makes the picker return a compressed copy of the photo.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // Both replies are cast to GetMissiveUrlResponse and the view receives only its getData()
        // value, not the response object; a reply of another type throws ClassCastException.
        if (equalClass(tag, GetMissiveUrlLogic.class)) {
            mView.handleMissiveUrl(((GetMissiveUrlResponse) result).getData());
        } else if (equalClass(tag, UploadMissiveLogic.class)) {
            mView.handleUpLoadMissive(((GetMissiveUrlResponse) result).getData());
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Errors are forwarded only while a view is attached.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
