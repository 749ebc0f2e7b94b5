package net.dravator.gyqmp.ui.activity

import adapters.GyQmpEventAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.gyqmp.GyQmpEventListData
import com.dravator.politics.gy.R
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.dravator.gyqmp.base.GyQmpApiService

/**
 * The user's own questions: the published questions whose asker's phone is the signed-in user's
 * (the phone that the main fragment syncs to the SDK). There is no per-user list call, so every
 * page of publishList is read and filtered; a tap opens the question.
 */
@Route(path = "/gyqmp/activity/GyQmpMyPoliticsActivity")
class GyQmpMyPoliticsActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    private val api = GyQmpApiService()

    override fun createAdapter(): BaseQuickAdapter<*, *> = GyQmpEventAdapter(this)

    override fun getTitleText(): String = "我的问政"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftIcon(0, R.mipmap.ic_back_black) { finish() }
        refreshLayout.setEnableLoadMore(false)
        loadMine()
    }

    override fun onRefresh(layout: RefreshLayout) {
        super.onRefresh(layout)
        loadMine()
    }

    private fun loadMine() {
        val phone = UserSession.getInstance().userInfo?.phone
        lifecycleScope.launch {
            val mine = ArrayList<GyQmpEventListData>()
            var failed = false
            try {
                withContext(Dispatchers.IO) {
                    var page = 1
                    while (true) {
                        // the server answers a failure with its code, not an HTTP error
                        val answer = api.fetchPublishList(page)
                        failed = !answer.isSuccess
                        val records = answer.data?.records
                        if (failed || records.isNullOrEmpty()) break
                        mine.addAll(records.filter { !phone.isNullOrEmpty() && it.cellPhone == phone })
                        page++
                    }
                }
            } catch (e: Exception) {
                // a failed page ends the reading; the questions found so far are shown
                failed = true
            }
            (adapter as GyQmpEventAdapter).setList(mine)
            if (mine.isEmpty()) {
                if (failed) emptyLayout.showError()
                else emptyLayout.showEmpty(R.drawable.ic_no_data, "当前暂无内容呢~")
            } else {
                // a retry from the error page shows the list again
                emptyLayout.showContent()
            }
            noMoreData(true)
            finishLoading()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        GyQmpDetailActivity.start(this, adapter.getItem(position) as GyQmpEventListData)
    }
}
