package com.dravator.rmcb.dao.model.params;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * The params of a manuscript file upload.
 */
public class UploadFileNewParams extends BaseParam {
    public UploadFileNewParams() {
    }

    public static final Creator<UploadFileNewParams> CREATOR = creator(UploadFileNewParams.class);
}
