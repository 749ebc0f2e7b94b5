/*
 * Adds no fields to BaseParam; only the inherited state is present.
 */
package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadVideoParams extends BaseParam {


    public UploadVideoParams() {
    }

    public static final Creator<UploadVideoParams> CREATOR = creator(UploadVideoParams.class);
}
