/*
 * Holds a picture path and a user id for an upload; file has a getter and setter, userId only a
 * setter, and both start null.
 */
package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadPictureParams extends BaseParam {

    // The path of the picture to upload.
    private String file;
    // The uploader.
    private String userId;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UploadPictureParams() {
    }

    public static final Creator<UploadPictureParams> CREATOR = creator(UploadPictureParams.class);
}
