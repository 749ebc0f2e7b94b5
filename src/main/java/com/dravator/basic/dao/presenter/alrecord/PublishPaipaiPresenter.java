/*
 * Drives the publishing of shoots: it forwards create, publish, media upload, activity upload and
 * storage-settings requests tagged by their logic classes, and uploads a file directly through
 * OssUploader. An upload needs an OSSConfigBean first, so a caller asks with setOSSConfig,
 * receives the settings in handleOSSConfigResult, then passes them to setUpLoadImg. Replies come
 * in through two handleSuccessReply overloads: the BaseResponse one serves every request except
 * the activity upload, whose BaseResponse2 reply goes to the other.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.logic.material.UploadShotToActivityLogic;
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic;
import com.dravator.basic.dao.logic.record.MediaLoadLogic;
import com.dravator.basic.dao.logic.record.MediaUploadFileLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import oss.OssUploader;
import presenter.BasePresenter;

/**
 * Uploads and publishes the user's shoots.
 */
public class PublishPaipaiPresenter extends BasePresenter<PublishPaipaiWrapper.View> implements PublishPaipaiWrapper.Presenter {

    public PublishPaipaiPresenter(Context context, PublishPaipaiWrapper.View view) {
        super(context, view);
    }

    @Override
    public void publishPaiPai(Parcelable params) {
        request(params, PublishPaiPaiLogic.class);
    }

    @Override
    public void creatALPaipai(Parcelable params) {
        request(params, CreatALPaipaiLogic.class);
    }

    @Override
    public void mediaUpload(Parcelable params) {
        request(params, MediaLoadLogic.class);
    }

    @Override
    public void mediaUploadFile(Parcelable params) {
        request(params, MediaUploadFileLogic.class);
    }

    @Override
    public void uploadShotToActivity(Parcelable params) {
        request(params, UploadShotToActivityLogic.class);
    }

    @Override
    public void requestOSSConfig(OSSConfigParams params) {
        request(params, OSSConfigLogic.class);
    }

    /**
     * Puts the file at the address that the storage settings give its object name; fileType (1 a
     * video) is the kind that the settings were asked for.
     */
    public void setUpLoadImg(OSSConfigBean config, int id, String objectName, String filePath, OnUploadListener listener, int fileType) {
        // The instance from getInstance is given this call's config before the upload starts, so
        // each upload uses the settings passed in; the id, object name, path and listener go to
        // the uploader unchanged.
        OssUploader.getInstance().withConfig(config).upload(context, id, objectName, filePath, listener);
    }

    /** Asks for the object-storage settings of an upload of the named files. */
    @Override
    public void setOSSConfig(String fileNames, String channelType) {
        // fileNames and channelType are sent as given, with no checks; the settings come back
        // later through handleOSSConfigResult.
        OSSConfigParams params = new OSSConfigParams();
        params.setFileNames(fileNames);
        params.setChannelType(channelType);
        requestOSSConfig(params);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // UploadShotToActivityLogic has no branch here; its reply is handled by the BaseResponse2
        // overload below.
        if (equalClass(tag, PublishPaiPaiLogic.class)) {
            mView.handlePublishPaiPai((CommonResponse) result);
        } else if (equalClass(tag, CreatALPaipaiLogic.class)) {
            mView.handleCreatALPaipai((CreatPaipaiResponse) result);
        } else if (equalClass(tag, MediaLoadLogic.class)) {
            mView.handleMediaConfigResult((MediaUploadResponse) result);
        } else if (equalClass(tag, MediaUploadFileLogic.class)) {
            mView.handleMediaUploadFile((InputFileResponse) result);
        } else if (equalClass(tag, OSSConfigLogic.class)) {
            // This delivers the OSSConfigBean that setUpLoadImg later needs.
            mView.handleOSSConfigResult((OSSConfigBean) result);
        }
    }

    /** The shoot upload to an activity answers a BaseResponse2. */
    @Override
    public <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The view check and the tag check sit in one condition; any other BaseResponse2 reply is
        // dropped.
        if (mView != null && equalClass(tag, UploadShotToActivityLogic.class)) {
            mView.handleUploadShot((CommonResponse2) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Errors go to the view unchanged, with the tag telling which request failed.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
