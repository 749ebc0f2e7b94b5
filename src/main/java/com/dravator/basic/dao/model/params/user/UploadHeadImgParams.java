/*
 * Carries a java.io.File and a file type string over BaseParam. Only a reference to the File is
 * held; nothing here opens, reads or checks it, and both fields stay null until set. CREATOR is
 * built by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadHeadImgParams extends BaseParam {

    private java.io.File file;
    private String fileType;

    public UploadHeadImgParams() {
    }

    public java.io.File getFile() {
        return file;
    }

    public void setFile(java.io.File file) {
        this.file = file;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public static final Creator<UploadHeadImgParams> CREATOR = creator(UploadHeadImgParams.class);
}
