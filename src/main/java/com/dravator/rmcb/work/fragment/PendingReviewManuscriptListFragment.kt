package com.dravator.rmcb.work.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.list.adapter.ManuscriptAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.rmcb.work.activity.FastManuscriptDetailActivity
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import com.dravator.rmcb.work.network.response.FastManuscriptListResult
import com.dravator.rmcb.work.network.viewmodel.fastGetSubmitContentList
import com.dravator.rmcb.work.network.viewmodel.fastGetUnSubmitContentList
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding

/**
 * One tab of "pending review": index 0 lists the fast manuscripts still being edited (not
 * submitted), index 1 those submitted for the user to review; a tap opens the manuscript.
 */
class PendingReviewManuscriptListFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    private val index by lazy { arguments?.getInt("index") ?: 0 }
    private val repository = WorkRepository()

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = ManuscriptAdapter()

    private suspend fun page(): FastManuscriptListResult =
        if (index == 0) repository.fastGetUnSubmitContentList("0", pageNum)
        else repository.fastGetSubmitContentList("0", pageNum)

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadPage(this, adapter) { page() }
    }

    override fun onRefresh(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onRefresh(layout)
        loadPage(this, adapter) { page() }
    }

    override fun onLoadMore(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onLoadMore(layout)
        loadPage(this, adapter) { page() }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as FastManuscriptBean
        startActivity(Intent(requireContext(), FastManuscriptDetailActivity::class.java).putExtra("id", item.id))
    }

    /** Reloads the first page, as after a manuscript changed. */
    fun refresh() {
        onRefresh(refreshLayout)
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int) = PendingReviewManuscriptListFragment().apply {
            arguments = bundleOf("index" to index)
        }
    }
}
