/*
 * Adds no fields to BaseParam, so an instance carries only the inherited state.
 */
package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;

public class UploadVideoCallbackParams extends BaseParam {


    public UploadVideoCallbackParams() {
    }

    public static final Creator<UploadVideoCallbackParams> CREATOR = creator(UploadVideoCallbackParams.class);
}
