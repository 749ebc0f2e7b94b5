package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * A topic with channels in its own channel layout (/news/TopicDetailWithChannelFragment, opened by
 * TopicDetailActivity): the topic's channels as tabs, one article list a tab, from the same
 * "topicDetail", "topicDetailJsonResponse", "channelId" and "channelName" as TopicBChannelFragment.
 */
@Route(path = "/news/TopicDetailWithChannelFragment")
class TopicDetailWithChannelFragment : TopicBChannelFragment()
