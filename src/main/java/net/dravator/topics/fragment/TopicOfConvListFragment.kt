/*
 * Lists the followed topics page by page through the AttentionListFragment contract, drawn by
 * TopicOfConvoAdapter. requestPage asks SideViewModel for followed topics only, listOf turns a
 * null response into an empty list, and openItem opens the topic's detail page with its id under
 * KEY_ID.
 */
package net.dravator.topics.fragment

import adapter.TopicOfConvoAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.base.TopicListResponse
import net.dravator.topics.viewmodel.SideViewModel

/** The topics that the user follows; one opens its topic page. */
class TopicOfConvListFragment : AttentionListFragment<TopicData, TopicListResponse>() {

    private val viewModel: SideViewModel by viewModels()

    override val listAdapter = TopicOfConvoAdapter()

    override fun requestPage(page: Int) = viewModel.getTopicList(page, "", true)

    override fun listOf(response: TopicListResponse?): List<TopicData> = response?.list ?: arrayListOf()

    override fun openItem(item: TopicData) =
        AppNavigator.navigateWithBundle("/topics/TopicDetailActivity", Bundle().apply { putString("KEY_ID", item.id) })
}
