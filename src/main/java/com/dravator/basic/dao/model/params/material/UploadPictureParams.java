package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadPictureParams extends BaseParam {

    // The path of the picture to upload.
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public UploadPictureParams() {
    }

    public static final Creator<UploadPictureParams> CREATOR = creator(UploadPictureParams.class);
}
