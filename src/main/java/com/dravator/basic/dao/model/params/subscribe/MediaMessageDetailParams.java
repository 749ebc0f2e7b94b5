/*
 * Carries one public id string, set by direct assignment because the class has no setter.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaMessageDetailParams extends BaseParam {
    public String id;



    public MediaMessageDetailParams() {
    }

    public static final Creator<MediaMessageDetailParams> CREATOR = creator(MediaMessageDetailParams.class);
}
