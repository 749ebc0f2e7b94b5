package net.dravator.topics.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The BBS board of the second theme style: the same community, topics and posts as
 * InteractionTopicFragment, under its own route.
 */
@Route(path = "/topics/InteractionTopicStyle2Fragment")
class InteractionTopicStyle2Fragment : InteractionTopicFragment()
