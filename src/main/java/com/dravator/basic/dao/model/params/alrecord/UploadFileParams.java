/*
 * Carries a java.io.File. The map gets String.valueOf of it, which is the file's path, and because
 * File is Serializable it survives a Parcel.
 */
package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;

public class UploadFileParams extends BaseParam {

    private File file;

    public UploadFileParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public static final Creator<UploadFileParams> CREATOR = creator(UploadFileParams.class);
}
