package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * A topic (专题) opened by the "/news/topicDetail" path: the same topic page as
 * TopicDetailActivity, from the same extras.
 */
@Route(path = "/news/topicDetail")
class SpecialActivity : TopicDetailActivity()
