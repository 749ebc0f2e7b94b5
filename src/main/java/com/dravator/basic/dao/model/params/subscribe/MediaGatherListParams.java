/*
 * Declares no fields; instances carry only what BaseParam supplies.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaGatherListParams extends BaseParam {


    public MediaGatherListParams() {
    }

    public static final Creator<MediaGatherListParams> CREATOR = creator(MediaGatherListParams.class);
}
