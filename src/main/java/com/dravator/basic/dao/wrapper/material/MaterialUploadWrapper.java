/*
 * Uploads material, pictures and videos, and sends a separate video callback request; each has its
 * own params type. uploadMaterialSuccess is the only View method that takes the generic
 * CommonResponse2 instead of a dedicated response. No method in this contract takes an error or a
 * failure.
 */
package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and MaterialUploadPresenter.
 */
public interface MaterialUploadWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleVideoCallback(UploadVideoCallbackResponse data) {
        }

        default void uploadMaterialSuccess(CommonResponse2 data) {
        }

        default void uploadPictureSuccess(UploadPictureResponse data) {
        }

        default void uploadVideoSuccess(UploadVideoResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void uploadMaterial(UploadMaterialParams params);

        void uploadPicture(UploadPictureParams params);

        void uploadVideo(UploadVideoParams params);

        /**
         * uploadVideoCallback is a request of its own. Its UploadVideoCallbackResponse type is the
         * one handleVideoCallback takes.
         */
        void uploadVideoCallback(UploadVideoCallbackParams params);
    }
}
