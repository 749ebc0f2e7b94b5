package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadFileParams extends BaseParam {

    private String file;

    public UploadFileParams() {
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public static final Creator<UploadFileParams> CREATOR = creator(UploadFileParams.class);
}
