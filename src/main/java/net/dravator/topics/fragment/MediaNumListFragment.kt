/*
 * Lists the followed media accounts page by page through the AttentionListFragment contract.
 * requestPage fetches one page from the subscribe API, listOf pulls out its rows, and openItem
 * opens the tapped account's page.
 */
package net.dravator.topics.fragment

import adapter.MediaNumAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.local.ApiFactory
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.params.subscribe.FollowListParams
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import net.dravator.topics.base.StraitCircleViewModel

/** The media accounts that the user follows; one opens its media page. */
class MediaNumListFragment : AttentionListFragment<SubscribeBean, SubscribeRecommendListResult>() {

    private val viewModel: StraitCircleViewModel by viewModels()

    override val listAdapter = MediaNumAdapter()

    /**
     * The page number and the inherited pageSize go into FollowListParams, and the request flow is
     * turned into LiveData for the base class to observe.
     */
    override fun requestPage(page: Int) = viewModel.requestFlow(false) {
        val params = FollowListParams()
        params.pageNum = page
        params.pageSize = pageSize
        ApiFactory.getInstance(requireContext().applicationContext).subscribeApi.requestFollowMedia(params)
    }.asLiveData()

    /**
     * A null response, or one without a list, gives an empty list instead of null.
     */
    override fun listOf(response: SubscribeRecommendListResult?): List<SubscribeBean> = response?.list ?: arrayListOf()

    override fun openItem(item: SubscribeBean) = AppNavigator.openSubscribe(item)
}
