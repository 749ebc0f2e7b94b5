/*
 * Loads one topic's posts into the inherited post list. withTopic stores the topic id and sort
 * type in the arguments, and initBundle reads them back. requestData then fetches the current page
 * through QuestionAskViewModel and hands it to showPage.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import net.dravator.topics.viewmodel.QuestionAskViewModel

/**
 * The posts of one topic on its page: type 1 lists the newest first, type 2 the hottest.
 */
class TopicPostListFragment : UserPostListFragment() {

    private val topicViewModel: QuestionAskViewModel by viewModels()
    private var topicId = ""
    private var sortType = 1

    fun withTopic(topicId: String, sortType: Int) = apply {
        arguments = Bundle().apply {
            putString(TOPIC_ID, topicId)
            putInt(SORT_TYPE, sortType)
        }
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        topicId = bundle?.getString(TOPIC_ID) ?: ""
        // Missing arguments fall back to an empty topic id and sort type 1.
        sortType = bundle?.getInt(SORT_TYPE, 1) ?: 1
    }

    override fun requestData() {
        topicViewModel.getTopicPostList(pageNum, topicId, sortType).observe(this) { showPage(it) }
    }

    companion object {
        const val TOPIC_ID = "TOPIC_ID"
        const val SORT_TYPE = "SORT_TYPE"
    }
}
