/*
 * Reads "channelId" and fetches that channel's reviewers once with fastReviewerRequest on
 * Dispatchers.IO, with refresh and load-more turned off. Each reviewer's name is shown in a
 * one-line list. A failed reply or an exception only toasts a message and leaves the list empty.
 * Tapping a reviewer returns the whole bean and closes the screen.
 */
package com.dravator.rmcb.work.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.ReviewerBean
import com.dravator.rmcb.work.network.viewmodel.fastReviewerRequest
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the reviewer a fast manuscript is transferred to, among the reviewers of its channel
 * ("channelId"): a tap returns the ReviewerBean as "reviewer" with RESULT_OK.
 */
@Route(path = "/work/activity/FastReviewerSelectActivity")
class FastReviewerSelectActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    override fun getTitleText(): String = getString(R.string.rmcb_transfer_trial)

    /**
     * A plain adapter on the platform's simple_list_item_1 layout that sets its text1 view to the
     * reviewer's name.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> =
        object : BaseQuickAdapter<ReviewerBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: ReviewerBean) {
                holder.setText(android.R.id.text1, item.name)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        // A missing extra becomes an empty channel id, which is still sent in the request.
        val channelId = intent.getStringExtra("channelId").orEmpty()
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { WorkRepository().fastReviewerRequest(channelId) }
                // The cast is unchecked and matches the ReviewerBean adapter built in
                // createAdapter.
                @Suppress("UNCHECKED_CAST")
                if (result.isSuccess) (adapter as BaseQuickAdapter<ReviewerBean, *>).setList(result.list) else ToastUtils2.show(result.msg)
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val reviewer = adapter.getItem(position) as ReviewerBean
        // The explicit cast selects the putExtra overload for Serializable values, so the caller
        // must read "reviewer" back as a Serializable extra. The cast throws at runtime if
        // ReviewerBean is not Serializable.
        setResult(Activity.RESULT_OK, Intent().putExtra("reviewer", reviewer as java.io.Serializable))
        finish()
    }
}
