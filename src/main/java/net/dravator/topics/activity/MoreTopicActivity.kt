/*
 * Shows the topics of one plate as a paged list and opens a topic's second-level page when one is
 * tapped. initWidget reads the plate code from the intent, wires the list and the refresh layout,
 * then asks for page 1. Pull-to-refresh asks for page 1 again and load-more asks for the page
 * after pageNum. Each request observes its own result from SideViewModel: Success records the page
 * and replaces or appends items, Error shows its message, and Finished stops both refresh
 * animations.
 */
package net.dravator.topics.activity

import adapter.MoreTopicListAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import net.dravator.topics.R
import net.dravator.topics.base.Resource
import net.dravator.topics.viewmodel.SideViewModel

/**
 * All topics of one community (PLATE_CODE), page by page. A topic opens its second-level page.
 */
@Route(path = "/topics/MoreTopicActivity")
class MoreTopicActivity : BaseTitleActivity<FragmentBaseRecyclerViewBinding>(), OnRefreshLoadMoreListener {

    private val viewModel: SideViewModel by viewModels()
    private val topicAdapter = MoreTopicListAdapter()
    private var plateCode = ""
    /**
     * Last page that loaded successfully; it moves only on Success, so a failed load-more retries
     * the same page. With pageNum 2, load-more asks for 3, and after an error it asks for 3 again.
     */
    private var pageNum = 1

    override fun getTitleText(): String = getString(R.string.sc_string_more_topic)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        plateCode = intent.getStringExtra("PLATE_CODE") ?: ""
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = topicAdapter
        topicAdapter.setOnItemClickListener { _, _, position -> openTopic(topicAdapter.getItem(position)) }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        requestPage(1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestPage(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestPage(pageNum + 1)
    }

    private fun requestPage(page: Int) {
        viewModel.getTopicList(page, plateCode, false).observe(this) {
            when (it) {
                is Resource.Success -> {
                    val list = it.data?.list ?: arrayListOf()
                    pageNum = page
                    // Page 1 replaces the list so a refresh drops old items; later pages append.
                    if (page == 1) topicAdapter.setList(list) else topicAdapter.addData(list)
                    // Only an empty page stops load-more; a short page does not, so the end is
                    // found one request later.
                    binding.refreshLayout.setNoMoreData(list.isEmpty())
                }
                is Resource.Error -> it.showError()
                // Both are finished because the one callback serves refresh and load-more alike.
                Resource.Finished -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                else -> {}
            }
        }
    }

    private fun openTopic(item: TopicData) {
        val bundle = Bundle().apply {
            putString("KEY_IMG", item.coverImg)
            putString("KEY_ID", item.id)
            putString("KEY_TITLE", item.title)
            putString("KEY_CONTENT", item.content)
            putInt("KEY_TYPE", 1)
        }
        // TopicSecondActivity reads KEY_ID as the topic and KEY_TITLE as its title.
        AppNavigator.navigateTo("/topics/TopicSecondActivity", bundle)
    }
}
