/*
 * Lists the followed users page by page through the AttentionListFragment contract. requestPage
 * wraps getAttentionUserList in StraitCircleViewModel's request flow as LiveData, listOf turns a
 * null response into an empty list, and openItem opens that user's page with the id under
 * KEY_USER_ID.
 */
package net.dravator.topics.fragment

import adapter.UserAttentionAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.user.UserInfoBean
import net.dravator.topics.base.AttentionUserListResponse
import net.dravator.topics.base.StraitCircleViewModel

/** The users that the user follows; one opens that user's page. */
class UserListFragment : AttentionListFragment<UserInfoBean, AttentionUserListResponse>() {

    private val viewModel: StraitCircleViewModel by viewModels()

    override val listAdapter = UserAttentionAdapter()

    /**
     * Each page is a fresh request, turned into LiveData for the base class to observe.
     */
    override fun requestPage(page: Int) = viewModel.requestFlow(false) { getAttentionUserList(page) }.asLiveData()

    override fun listOf(response: AttentionUserListResponse?): List<UserInfoBean> = response?.list ?: arrayListOf()

    override fun openItem(item: UserInfoBean) =
        AppNavigator.navigateWithBundle("/topics/UserPageActivity", Bundle().apply { putString("KEY_USER_ID", item.id) })
}
