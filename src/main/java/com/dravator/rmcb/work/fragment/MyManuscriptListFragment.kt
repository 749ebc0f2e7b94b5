package com.dravator.rmcb.work.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.list.adapter.ManuscriptAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.rmcb.work.activity.FastManuscriptDetailActivity
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import com.dravator.rmcb.work.network.response.FastManuscriptListResult
import com.dravator.rmcb.work.network.viewmodel.myManuscriptList
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of "my manuscripts": the user's fast manuscripts of one state (0 all, 1 first draft,
 * 2 pending review, 3 published, 4 offline), paged; a tap opens the manuscript.
 */
class MyManuscriptListFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    private val state by lazy { arguments?.getInt("index") ?: 0 }
    private val repository = WorkRepository()

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = ManuscriptAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadPage(this, adapter) { repository.myManuscriptList(pageNum, state) }
    }

    override fun onRefresh(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onRefresh(layout)
        loadPage(this, adapter) { repository.myManuscriptList(pageNum, state) }
    }

    override fun onLoadMore(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onLoadMore(layout)
        loadPage(this, adapter) { repository.myManuscriptList(pageNum, state) }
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
        fun newInstance(index: Int) = MyManuscriptListFragment().apply {
            arguments = bundleOf("index" to index)
        }
    }
}

/**
 * Loads one page of fast manuscripts into the fragment's list: the first page replaces the rows,
 * a later one adds to them, and the last page stops loading more.
 */
internal fun loadPage(
    fragment: BaseRecyclerFragment<*>,
    adapter: BaseQuickAdapter<*, *>,
    call: suspend () -> FastManuscriptListResult
) {
    @Suppress("UNCHECKED_CAST")
    val rows = adapter as BaseQuickAdapter<FastManuscriptBean, *>
    fragment.lifecycleScope.launch {
        val result = try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: Exception) {
            null
        }
        if (result != null && result.isSuccess) {
            if (fragment.isRefresh) rows.setList(result.list) else rows.addData(result.list)
            fragment.noMoreData(result.pageNum >= result.pages)
        }
        fragment.finishRefreshLayout()
    }
}
