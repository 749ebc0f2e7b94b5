/*
 * Loads one user's posts into the inherited post list, and its subclasses reuse its arguments and
 * showPage. initBundle reads the user id and the show flag, and initWidget hides the select bar
 * and the publish button. requestData either shows the empty view or observes the page request,
 * and showPage applies the result.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import net.dravator.topics.base.Resource
import net.dravator.topics.viewmodel.UserPostListViewModel

/**
 * The posts of one user (KEY_USER_ID) on the user page. A user who hides the list
 * (KEY_IS_SHOW_LIST false) shows the empty view.
 */
@Route(path = "/topics/UserPostListFragment")
open class UserPostListFragment : PostListFragment() {

    private val viewModel: UserPostListViewModel by viewModels()
    protected var userId = ""
    protected var isShowList = true

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        userId = bundle?.getString("KEY_USER_ID") ?: ""
        isShowList = bundle?.getBoolean("KEY_IS_SHOW_LIST", true) ?: true
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        viewBinding.llSelect.visibility = View.GONE
        viewBinding.ivPublish.visibility = View.GONE
    }

    override fun requestData() {
        if (!isShowList) {
            // A hidden list still ends the refresh or load-more spinner before it shows the empty
            // view.
            finishRefreshLayout()
            showEmptyView()
            return
        }
        viewModel.requestPostList(pageNum, userId).observe(this) { showPage(it) }
    }

    protected fun showPage(resource: Resource<com.dravator.basic.dao.model.response.strait.PostListResponse>) {
        when (resource) {
            is Resource.Success -> {
                emptyLoad.showSuccess()
                val list = resource.data?.list ?: arrayListOf()
                // On refresh the page replaces the list, and an empty first page shows the empty
                // view. On load-more an empty page marks the end, so page 3 coming back without
                // rows stops further loading.
                if (isRefresh) {
                    getPostAdapter().setList(list)
                    if (list.isEmpty()) showEmptyView()
                } else if (list.isEmpty()) {
                    noMoreData(true)
                } else {
                    getPostAdapter().addData(list)
                }
            }
            is Resource.Error -> resource.showError()
            // Only Finished closes the refresh layout; Success and Error leave it to this case.
            Resource.Finished -> finishRefreshLayout()
            else -> {}
        }
    }
}
