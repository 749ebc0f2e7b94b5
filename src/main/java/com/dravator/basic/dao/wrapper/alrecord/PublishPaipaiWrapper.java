/*
 * The contract for publishing a pai. It covers creating the item, configuring and uploading media,
 * uploading a shot and reading the object storage config. The View callbacks are defaults that do
 * nothing.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PublishPaipaiPresenter.
 */
public interface PublishPaipaiWrapper {

    interface View extends IBaseView<Presenter> {

        default void handlePublishPaiPai(CommonResponse data) {
        }

        default void handleCreatALPaipai(CreatPaipaiResponse data) {
        }

        default void handleMediaConfigResult(MediaUploadResponse data) {
        }

        default void handleMediaUploadFile(InputFileResponse data) {
        }

        default void handleUploadShot(CommonResponse2 data) {
        }

        /**
         * The reply to requestOSSConfig lands here as an OSSConfigBean.
         */
        default void handleOSSConfigResult(OSSConfigBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void publishPaiPai(Parcelable params);

        void creatALPaipai(Parcelable params);

        void mediaUpload(Parcelable params);

        void mediaUploadFile(Parcelable params);

        void uploadShotToActivity(Parcelable params);

        void requestOSSConfig(OSSConfigParams params);

        /**
         * Unlike the other requests, this one takes a file names string and a channel type string
         * instead of a Parcelable.
         */
        void setOSSConfig(String fileNames, String channelType);
    }
}
