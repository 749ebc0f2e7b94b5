/*
 * Bundles one attachment over BaseParam: a File, its name and an int kind. Only getters are
 * declared, so in this class the three-argument constructor is the only way to fill them; an
 * instance made with the no-arg constructor keeps a null file and name and a kind of 0, which lies
 * outside the listed kinds. CREATOR is built by the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.work;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;

/** A manuscript's attachment to upload: the file, its name and its kind (1 picture, 2 audio, 3 video, 4 file). */
public class UploadAccessoryParams extends BaseParam {

    private File file;
    private String fileName;
    private int valueType;

    public UploadAccessoryParams() {
    }

    public UploadAccessoryParams(File file, String fileName, int valueType) {
        this.file = file;
        this.fileName = fileName;
        this.valueType = valueType;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public int getValueType() {
        return valueType;
    }

    public static final Creator<UploadAccessoryParams> CREATOR = creator(UploadAccessoryParams.class);
}
