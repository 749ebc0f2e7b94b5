package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadPictureParams extends BaseParam {


    public UploadPictureParams() {
    }

    public static final Creator<UploadPictureParams> CREATOR = creator(UploadPictureParams.class);
}
