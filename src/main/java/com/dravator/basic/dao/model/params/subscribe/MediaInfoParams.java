/*
 * An empty subclass of BaseParam, with only a no-arg constructor and a CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaInfoParams extends BaseParam {


    public MediaInfoParams() {
    }

    public static final Creator<MediaInfoParams> CREATOR = creator(MediaInfoParams.class);
}
