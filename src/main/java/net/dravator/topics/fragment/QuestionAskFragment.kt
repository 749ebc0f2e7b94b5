/*
 * Lists topics page by page through the AttentionListFragment contract. requestPage asks
 * SideViewModel for a page, listOf pulls out its rows, and openItem opens the tapped topic's
 * second-level page. A subclass narrows the list to followed topics by overriding onlyFollowed, as
 * FollowFragment does.
 */
package net.dravator.topics.fragment

import adapter.MoreTopicListAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.base.TopicListResponse
import net.dravator.topics.viewmodel.SideViewModel

/**
 * The question (topic) page of the strait-circle tab: all topics, page by page; a topic opens its
 * second-level page. FollowFragment lists only the followed ones.
 */
@Route(path = "/topics/QuestionAskFragment")
open class QuestionAskFragment : AttentionListFragment<TopicData, TopicListResponse>() {

    private val viewModel: SideViewModel by viewModels()

    override val listAdapter = MoreTopicListAdapter()

    open val onlyFollowed = false

    /**
     * onlyFollowed goes with every page request, so an override applies to each page, not only the
     * first.
     */
    override fun requestPage(page: Int) = viewModel.getTopicList(page, "", onlyFollowed)

    override fun listOf(response: TopicListResponse?): List<TopicData> = response?.list ?: arrayListOf()

    override fun openItem(item: TopicData) {
        // The target page gets the topic's cover, id, title and content under the KEY_ keys, and
        // KEY_TYPE is always 1.
        val bundle = Bundle().apply {
            putString("KEY_IMG", item.coverImg)
            putString("KEY_ID", item.id)
            putString("KEY_TITLE", item.title)
            putString("KEY_CONTENT", item.content)
            putInt("KEY_TYPE", 1)
        }
        AppNavigator.navigateTo("/topics/TopicSecondActivity", bundle)
    }
}
