/*
 * Base for a list page that shows paged results in a BaseQuickAdapter inside the base recycler
 * fragment's layout. A lazy-load resume, a pull to refresh and a load-more each run loadPage.
 * loadPage asks the subclass for the current page, turns the answer into items and either replaces
 * or extends the adapter's data. A click hands the tapped item to openItem.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.base.Resource

/**
 * One page of "my attention": what the user follows, page by page, under the pager's tabs
 * (ProfilePagerAdapter). Subclasses give the adapter, the request of a page and the item's list.
 */
abstract class AttentionListFragment<T, R> : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    abstract val listAdapter: BaseQuickAdapter<T, *>

    abstract fun requestPage(page: Int): LiveData<Resource<R>>

    /**
     * Inside this class, a one-argument listOf call resolves to this member, not to Kotlin's
     * standard listOf.
     */
    abstract fun listOf(response: R?): List<T>

    abstract fun openItem(item: T)

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = listAdapter

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        listAdapter.setOnItemClickListener { _, _, position -> openItem(listAdapter.getItem(position)) }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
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

    private fun loadPage() {
        requestPage(pageNum).observe(this) {
            when (it) {
                is Resource.Success -> {
                    val list = listOf(it.data)
                    // Replaces the items on a refresh and appends them otherwise; an empty page
                    // then reports no more data on the next line.
                    if (isRefresh) listAdapter.setList(list) else listAdapter.addData(list)
                    noMoreData(list.isEmpty())
                }
                is Resource.Error -> it.showError()
                Resource.Finished -> finishRefreshLayout()
                else -> {}
            }
        }
    }
}
