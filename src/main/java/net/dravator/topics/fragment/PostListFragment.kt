package net.dravator.topics.fragment

import adapter.PostListAdapter
import android.content.Intent
import android.view.View
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.databinding.TopicFragmentPostlistBinding

/**
 * A pageable list of posts. Subclasses load a page in requestData, which runs on the first
 * lazy resume, on refresh and on load-more, reading pageNum and isRefresh.
 */
abstract class PostListFragment : BaseRecyclerFragment<TopicFragmentPostlistBinding>() {

    private val postListAdapter by lazy(LazyThreadSafetyMode.NONE) { PostListAdapter(javaClass.simpleName) }

    abstract fun requestData()

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = postListAdapter

    fun getPostAdapter(): PostListAdapter = postListAdapter

    fun showEmptyView(@DrawableRes imageRes: Int = R.drawable.ic_no_data) {
        emptyLoad.showEmpty(imageRes, getString(R.string.subscribe_no_post))
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        requestData()
    }

    override fun onRefresh(layout: RefreshLayout) {
        super.onRefresh(layout)
        requestData()
    }

    override fun onLoadMore(layout: RefreshLayout) {
        super.onLoadMore(layout)
        requestData()
    }

    /** A post's row opens the post. */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(Intent(context, PostDetailActivity::class.java)
            .putExtra(PostDetailActivity.KEY_POST_DATA, postListAdapter.getItem(position)))
    }
}
