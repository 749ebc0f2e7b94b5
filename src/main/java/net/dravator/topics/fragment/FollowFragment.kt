package net.dravator.topics.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/** The followed page of the strait-circle tab: the topics the user follows. */
@Route(path = "/topics/FollowFragment")
class FollowFragment : QuestionAskFragment() {

    override val onlyFollowed = true
}
