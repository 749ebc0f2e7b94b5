/*
 * Has no fields of its own; only the BaseParam values and the CREATOR are present.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaGroupListParams extends BaseParam {


    public MediaGroupListParams() {
    }

    public static final Creator<MediaGroupListParams> CREATOR = creator(MediaGroupListParams.class);
}
