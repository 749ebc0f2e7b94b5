/*
 * Subclasses supply page(), which reads the base class's pageNum and this tab's index; loadPage
 * runs it off the main thread and writes the rows into the adapter. The initial load,
 * pull-to-refresh and load-more all go through loadPage, and isRefresh picks between replacing and
 * appending.
 */
package com.dravator.rmcb.work.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.list.adapter.ManuscriptAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.rmcb.work.activity.FastManuscriptDetailActivity
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import com.dravator.rmcb.work.network.response.FastManuscriptListResult
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of fast manuscripts, paged: each tab gives the request of a page for its index. The
 * first page replaces the rows, a later one adds to them, and the last page stops loading more;
 * a tap opens the manuscript.
 */
abstract class FastManuscriptListFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * Defaults to 0 when no arguments were set.
     */
    protected val index by lazy { arguments?.getInt("index") ?: 0 }
    protected val repository = WorkRepository()

    /**
     * Called on the IO dispatcher; a thrown exception becomes a toast.
     */
    protected abstract suspend fun page(): FastManuscriptListResult

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = ManuscriptAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadPage()
    }

    override fun onRefresh(layout: RefreshLayout) {
        super.onRefresh(layout)
        loadPage()
    }

    override fun onLoadMore(layout: RefreshLayout) {
        super.onLoadMore(layout)
        loadPage()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as FastManuscriptBean
        startActivity(Intent(requireContext(), FastManuscriptDetailActivity::class.java).putExtra("id", item.id))
    }

    /** Reloads the first page, as after a manuscript changed. */
    fun refresh() {
        // Goes through onRefresh, so it behaves like a pull-to-refresh.
        onRefresh(refreshLayout)
    }

    private fun loadPage() {
        @Suppress("UNCHECKED_CAST")
        val rows = adapter as BaseQuickAdapter<FastManuscriptBean, *>
        lifecycleScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { page() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(requireContext(), e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                null
            }
            if (result != null && result.isSuccess) {
                if (isRefresh) rows.setList(result.list) else rows.addData(result.list)
                // Loading more stops once the returned page number reaches the page count, e.g.
                // page 3 of 3.
                noMoreData(result.pageNum >= result.pages)
            } else if (result != null) {
                // A failed reply shows the server's message, or a fixed text if it has none.
                Toast.makeText(requireContext(), result.msg ?: "加载失败", Toast.LENGTH_SHORT).show()
            }
            // Runs after a success, a failed reply and a caught exception alike, so the indicator
            // stops in each case except cancellation.
            finishRefreshLayout()
        }
    }
}
