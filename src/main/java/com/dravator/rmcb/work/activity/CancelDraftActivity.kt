/*
 * Loads pages of the user's manuscripts in state 3 through WorkRepository. A refresh replaces the
 * adapter's rows and a load-more appends them, and paging closes once the reply's page number
 * reaches its page count. Tapping a row opens a confirmation popup; confirming runs oneKeyRecall
 * with the row's content and channel ids. The row is removed only when that call succeeds. Network
 * work runs on Dispatchers.IO inside lifecycleScope, and failures, thrown or reported, become
 * toasts.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.list.adapter.ManuscriptAdapter
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.core.widget.popview.ConfirmPopView
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import com.dravator.rmcb.work.network.viewmodel.myManuscriptList
import com.dravator.rmcb.work.network.viewmodel.oneKeyRecall
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Withdrawing a manuscript (撤稿): the user's published manuscripts (state 3), paged; a tap asks
 * to confirm, then recalls the manuscript from its channel in one step and drops it from the list.
 */
@Route(path = "/work/activity/CancelDraftActivity")
class CancelDraftActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    private val repository = WorkRepository()
    /**
     * Held so the popup's own listener can dismiss it. Each tap replaces it with a new popup.
     */
    private var confirmPopView: ConfirmPopView? = null

    /**
     * A typed view of the adapter. The cast is unchecked, and every row is read back as
     * FastManuscriptBean.
     */
    @Suppress("UNCHECKED_CAST")
    private val rows get() = adapter as BaseQuickAdapter<FastManuscriptBean, *>

    override fun createAdapter(): BaseQuickAdapter<*, *> = ManuscriptAdapter()

    override fun getTitleText(): String = "撤稿"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftIcon(0, R.mipmap.ic_back_black) { finish() }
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
        lifecycleScope.launch {
            // A thrown exception becomes null, so it takes the same failure branch as a reply that
            // is not isSuccess.
            val result = try {
                withContext(Dispatchers.IO) { repository.myManuscriptList(pageNum, 3) }
            } catch (e: Exception) {
                null
            }
            if (result != null && result.isSuccess) {
                if (isRefresh) rows.setList(result.list) else rows.addData(result.list)
                // For example, a reply with pageNum 3 and pages 3 marks no more data, while
                // pageNum 2 of 3 leaves load-more open.
                noMoreData(result.pageNum >= result.pages)
                if (rows.data.isEmpty()) emptyLayout.showEmpty(R.drawable.ic_no_data, "当前暂无内容呢~")
            } else {
                ToastUtils2.show("加载失败")
                // On failure the rows already shown stay. The empty view with the failure text
                // appears only when there are none.
                if (rows.data.isEmpty()) emptyLayout.showEmpty(R.drawable.ic_no_data, "加载失败")
            }
            // Called on both branches, so the refresh or load-more indicator stops whatever the
            // outcome.
            finishLoading()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is captured at tap time, so confirming later recalls exactly this row's
        // manuscript.
        val item = adapter.getItem(position) as FastManuscriptBean
        confirmPopView = ConfirmPopView(this, "确定撤回该条稿件？", "取消", "确定", object : ConfirmPopView.OnConfirmListener {
            override fun onCancel() {
                confirmPopView?.dismiss()
            }

            override fun onConfirm() {
                confirmPopView?.dismiss()
                recall(item)
            }
        })
        confirmPopView?.showPopupWindow()
    }

    private fun recall(item: FastManuscriptBean) {
        lifecycleScope.launch {
            val response = try {
                withContext(Dispatchers.IO) { oneKeyRecall(repository, item.contentId, item.channelId) }
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccess) {
                // remove takes the object, not a position, so the right row goes even if the list
                // changed while the call ran.
                rows.remove(item)
                ToastUtils2.show("撤稿成功")
            } else {
                // The server's message is shown when there is a reply; a thrown exception falls
                // back to the fixed text.
                ToastUtils2.show(response?.msg ?: "撤稿失败")
            }
        }
    }
}
