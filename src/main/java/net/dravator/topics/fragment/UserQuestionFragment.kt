package net.dravator.topics.fragment

import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import net.dravator.topics.viewmodel.UserQuestionAskViewModel

/**
 * The questions (topic posts) of one user on the user page, with the same arguments as
 * UserPostListFragment.
 */
@Route(path = "/topics/UserQuestionFragment")
class UserQuestionFragment : UserPostListFragment() {

    private val questionViewModel: UserQuestionAskViewModel by viewModels()

    override fun requestData() {
        if (!isShowList) {
            finishRefreshLayout()
            showEmptyView()
            return
        }
        questionViewModel.requestTopicList(pageNum, "", userId).observe(this) { showPage(it) }
    }
}
