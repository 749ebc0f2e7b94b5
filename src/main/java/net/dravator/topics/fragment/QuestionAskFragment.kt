package net.dravator.topics.fragment

import adapter.MoreTopicListAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.base.Resource
import net.dravator.topics.viewmodel.SideViewModel

/**
 * The question (topic) page of the strait-circle tab: all topics, page by page; a topic opens its
 * second-level page. FollowFragment lists only the followed ones.
 */
@Route(path = "/topics/QuestionAskFragment")
open class QuestionAskFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    private val viewModel: SideViewModel by viewModels()
    private val topicAdapter = MoreTopicListAdapter()

    open val onlyFollowed = false

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = topicAdapter

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        topicAdapter.setOnItemClickListener { _, _, position -> openTopic(topicAdapter.getItem(position)) }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        requestPage()
    }

    override fun onRefresh(layout: RefreshLayout) {
        super.onRefresh(layout)
        requestPage()
    }

    override fun onLoadMore(layout: RefreshLayout) {
        super.onLoadMore(layout)
        requestPage()
    }

    private fun requestPage() {
        viewModel.getTopicList(pageNum, "", onlyFollowed).observe(this) {
            when (it) {
                is Resource.Success -> {
                    val list = it.data?.list ?: arrayListOf()
                    if (isRefresh) topicAdapter.setList(list) else topicAdapter.addData(list)
                    noMoreData(list.isEmpty())
                }
                is Resource.Error -> it.showError()
                Resource.Finished -> finishRefreshLayout()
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
        AppNavigator.navigateTo("/topics/TopicSecondActivity", bundle)
    }
}
