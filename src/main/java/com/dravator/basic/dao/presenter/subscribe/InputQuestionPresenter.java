/*
 * Backs the screen where a user writes a question to a media account. From it the user can pick
 * pictures through selectPic, upload them with uploadFile, upload a voice recording with
 * upLoadRecord, and send the question with createQuestion. Each network call is one request keyed
 * by its logic class, and each success comes back to its own view handler as an
 * InputQuestionResponse. The picker result bypasses this presenter and goes to the activity.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.CreateQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.InputQuestionUploadFileLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaVoiceLogic;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.subscribe.InputQuestionWrapper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

/**
 * Asks a media account a question: picks up to three pictures, uploads them and the voice record,
 * and sends the question.
 */
public class InputQuestionPresenter extends BasePresenter<InputQuestionWrapper.View> implements InputQuestionWrapper.Presenter {

    /** The request code under which the screen reads the picked pictures. */
    private static final int CHOOSE_REQUEST = 188;

    public InputQuestionPresenter(Context context, InputQuestionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void createQuestion(Parcelable params) {
        request(params, CreateQuestionLogic.class);
    }

    @Override
    public void uploadFile(Parcelable params) {
        request(params, InputQuestionUploadFileLogic.class);
    }

    @Override
    public void upLoadRecord(Parcelable params) {
        request(params, UploadMediaVoiceLogic.class);
    }

    @Override
    public void selectPic(Activity activity) {
        // The overload without a list opens the picker with nothing preselected, using a fresh
        // empty list.
        selectPic(activity, new ArrayList<>());
    }

    /** Opens the gallery with the current pictures selected; the screen gets the result. */
    @Override
    public void selectPic(Activity activity, List<LocalMedia> selected) {
        // forResult starts the picker for an activity result, so the chosen LocalMedia come back
        // to the activity's onActivityResult under CHOOSE_REQUEST and never pass through
        // handleSuccessReply.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMedia(selected)
                .maxSelectNum(3)
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // All three replies share the InputQuestionResponse type; only the tag decides whether the
        // view treats one as the question, a picture upload or the recording.
        if (equalClass(tag, CreateQuestionLogic.class)) {
            mView.handleCreateQuestion((InputQuestionResponse) result);
        } else if (equalClass(tag, InputQuestionUploadFileLogic.class)) {
            mView.handleUploadFile((InputQuestionResponse) result);
        } else if (equalClass(tag, UploadMediaVoiceLogic.class)) {
            mView.handleRecord((InputQuestionResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
