package com.dravator.basic.dao.model.params.work;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadAccessoryParams extends BaseParam {

    private String newFile;
    private String fileName;
    private int valueType;

    public UploadAccessoryParams() {
    }

    public UploadAccessoryParams(String newFile, String fileName, int valueType) {
        this.newFile = newFile;
        this.fileName = fileName;
        this.valueType = valueType;
    }

    public static final Creator<UploadAccessoryParams> CREATOR = creator(UploadAccessoryParams.class);
}
