/*
 * Declares question-related requests, two image-picking entry points and four View callbacks. All
 * four callbacks receive InputQuestionResponse and do nothing by default. The two selectPic
 * overloads differ only by a list of LocalMedia items from the picture library.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The contract between the ask-a-question screen and InputQuestionPresenter.
 */
public interface InputQuestionWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleCreateQuestion(InputQuestionResponse data) {
        }

        default void handleUploadFile(InputQuestionResponse data) {
        }

        default void handleRecord(InputQuestionResponse data) {
        }

        /**
         * No request in this Presenter shares this callback's name. Its default body lets screens
         * that never answer ignore it.
         */
        default void handleAnswerQuestion(InputQuestionResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void createQuestion(Parcelable params);

        void uploadFile(Parcelable params);

        void upLoadRecord(Parcelable params);

        void selectPic(Activity activity);

        void selectPic(Activity activity, List<LocalMedia> selected);
    }
}
