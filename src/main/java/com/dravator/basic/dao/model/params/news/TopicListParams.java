package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class TopicListParams extends BaseParam {


    public TopicListParams() {
    }

    public static final Creator<TopicListParams> CREATOR = creator(TopicListParams.class);
}
