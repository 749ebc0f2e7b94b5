/*
 * Declares no fields beyond BaseParam; its only addition is a CREATOR built for this type.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class TopicChannelArticleParams extends BaseParam {


    public TopicChannelArticleParams() {
    }

    public static final Creator<TopicChannelArticleParams> CREATOR = creator(TopicChannelArticleParams.class);
}
