/*
 * Carries a java.io.File for an upload request on top of the shared BaseParam fields; the file can
 * be assigned through setFile or directly.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.File;

public class InputQuestionUploadFileParams extends BaseParam {

    /**
     * Public, so callers may read or replace it without the setter; it is null until set.
     */
    public File file;

    public InputQuestionUploadFileParams() {
    }

    public void setFile(File file) {
        this.file = file;
    }

    public static final Creator<InputQuestionUploadFileParams> CREATOR = creator(InputQuestionUploadFileParams.class);
}
