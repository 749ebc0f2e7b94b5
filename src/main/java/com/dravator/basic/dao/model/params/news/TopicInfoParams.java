/*
 * Adds nothing to BaseParam except a CREATOR built for this type.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class TopicInfoParams extends BaseParam {


    public TopicInfoParams() {
    }

    public static final Creator<TopicInfoParams> CREATOR = creator(TopicInfoParams.class);
}
