/*
 * Same paging as the fast manuscript lists but for library manuscripts: load fetches one page of
 * the flow list for auditType off the main thread, then replaces the rows on a refresh or appends
 * them on load-more. Rows use the platform's two-line list item with the title and the formatted
 * creation time. A tap opens ManuscriptDetailActivity with the manuscript's id.
 */
package com.dravator.rmcb.work.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.media.TimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.rmcb.work.activity.ManuscriptDetailActivity
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.ManuscriptBean
import com.dravator.rmcb.work.network.viewmodel.userFlowManuscriptList
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of the pending manuscript library: the manuscripts waiting at one review step
 * ("type": 1 first review, 2 second review, 3 the others), paged; a tap opens the manuscript.
 */
class PendingManuscriptListFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * Defaults to 1 when no arguments were set.
     */
    private val auditType by lazy { arguments?.getInt("type") ?: 1 }
    private val repository = WorkRepository()

    /**
     * An inline adapter on android.R.layout.simple_list_item_2, whose text1 and text2 views hold
     * the two lines.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> =
        object : BaseQuickAdapter<ManuscriptBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            override fun convert(holder: BaseViewHolder, item: ManuscriptBean) {
                holder.setText(android.R.id.text1, item.title)
                holder.setText(android.R.id.text2, TimeFormatter.formatTime(item.createtime))
            }
        }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        load()
    }

    override fun onRefresh(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onRefresh(layout)
        load()
    }

    override fun onLoadMore(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onLoadMore(layout)
        load()
    }

    private fun load() {
        @Suppress("UNCHECKED_CAST")
        val rows = adapter as BaseQuickAdapter<ManuscriptBean, *>
        lifecycleScope.launch {
            val result = try {
                // The first argument is the fixed string "0"; pageNum comes from the base class.
                withContext(Dispatchers.IO) { userFlowManuscriptList(repository, "0", pageNum, auditType) }
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not reported as a load failure.
                throw e
            } catch (e: Exception) {
                // Prefers the localized message, then the exception's own text.
                Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                null
            }
            // A reply that is not successful changes no rows and shows no message.
            if (result != null && result.isSuccess) {
                if (isRefresh) rows.setList(result.list) else rows.addData(result.list)
                // Loading more stops once pageNum reaches pages, e.g. page 2 of 2.
                noMoreData(result.pageNum >= result.pages)
            }
            // Reached on every outcome except cancellation, so the indicator stops.
            finishRefreshLayout()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ManuscriptBean
        // The item is cast to ManuscriptBean, matching the adapter's item type.
        startActivity(Intent(requireContext(), ManuscriptDetailActivity::class.java).putExtra("id", item.id))
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = PendingManuscriptListFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }
}
