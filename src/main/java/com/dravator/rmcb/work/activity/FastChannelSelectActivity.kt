/*
 * Turns off pull-to-refresh and load-more, then fetches the fast channels once from WorkRepository
 * on Dispatchers.IO into the FastChannelAdapter. A failed reply toasts its message, and a thrown
 * exception toasts the exception's message. Tapping a row ends the screen, returning that
 * channel's id and name as the result.
 */
package com.dravator.rmcb.work.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.list.adapter.FastChannelAdapter
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastChannelBean
import com.dravator.rmcb.work.network.viewmodel.fastChannel
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the channel of a fast manuscript: a tap returns the channel's "channelId" and
 * "channelName" with RESULT_OK.
 */
@Route(path = "/work/activity/FastChannelSelectActivity")
class FastChannelSelectActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    override fun getTitleText(): String = getString(R.string.rmcb_select_channel)

    override fun createAdapter(): BaseQuickAdapter<*, *> = FastChannelAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { WorkRepository().fastChannel() }
                // The cast matches createAdapter, which returns a FastChannelAdapter.
                if (result.isSuccess) (adapter as FastChannelAdapter).setList(result.list) else ToastUtils2.show(result.msg)
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row at the tapped position is read from the adapter passed in, which is the one
        // built by createAdapter.
        val channel = adapter.getItem(position) as FastChannelBean
        // Only the channel's id and name go back; no other field of the bean reaches the caller.
        setResult(Activity.RESULT_OK, Intent().putExtra("channelId", channel.id).putExtra("channelName", channel.name))
        finish()
    }
}
