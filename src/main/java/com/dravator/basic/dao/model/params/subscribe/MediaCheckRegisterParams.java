/*
 * Adds no fields of its own; every value it carries comes from BaseParam.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaCheckRegisterParams extends BaseParam {


    public MediaCheckRegisterParams() {
    }

    public static final Creator<MediaCheckRegisterParams> CREATOR = creator(MediaCheckRegisterParams.class);
}
