package net.dravator.topics.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.topics.base.StraitCircleViewModel

/** Data of a topic's page: the topic, following it, and the user's points for posting under it. */
class QuestionAskViewModel : StraitCircleViewModel() {

    fun getTopicDetail(topicId: String) = networkFlow(false) {
        getTopicDetail(topicId)
    }.asLiveData()

    fun followTopic(topicId: String, follow: Boolean) = networkFlow(false) {
        followTopic(topicId, follow)
    }.asLiveData()

    fun getTopicPostList(page: Int, topicId: String, sortType: Int) = networkFlow {
        getTopicPostList(page, topicId, sortType)
    }.asLiveData()

    fun getIntegral() = networkFlow(false) {
        getIntegral()
    }.asLiveData()
}
