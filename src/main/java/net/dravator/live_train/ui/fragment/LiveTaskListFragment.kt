package net.dravator.live_train.ui.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.live.NewsLiveListResult
import net.dravator.live_train.base.Result2
import net.dravator.live_train.viewmodel.LiveTaskViewModel

/** The user's live tasks: the lives found by the task keywords, ten a page, as the live list shows them. */
@Route(path = "/live_train/activity/LiveTaskFragment")
class LiveTaskListFragment : LiveListFragment() {
    private val taskViewModel: LiveTaskViewModel by viewModels()

    override fun request(page: Int): LiveData<Result2<NewsLiveListResult>> =
        taskViewModel.getMyLiveList(page, keywords ?: "")
}
