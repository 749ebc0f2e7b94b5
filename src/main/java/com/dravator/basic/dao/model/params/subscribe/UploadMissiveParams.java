/*
 * Holds the file as a String rather than a java.io.File, unlike InputQuestionUploadFileParams,
 * with a plain getter and setter.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadMissiveParams extends BaseParam {

    private String file;

    public UploadMissiveParams() {
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public static final Creator<UploadMissiveParams> CREATOR = creator(UploadMissiveParams.class);
}
