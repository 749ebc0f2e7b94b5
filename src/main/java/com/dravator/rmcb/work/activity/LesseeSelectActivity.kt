/*
 * Lists every lessee returned by getAllLesseeRequest as plain name rows, with refresh and
 * load-more turned off. Tapping a row calls switchLessee with its id on Dispatchers.IO. Only when
 * that reply succeeds does the screen return the id and name and close. A failed reply or
 * exception toasts a message and leaves the screen open for another pick. Both requests share one
 * WorkRepository.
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
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.IdNameBean
import com.dravator.rmcb.work.network.viewmodel.getAllLesseeRequest
import com.dravator.rmcb.work.network.viewmodel.switchLessee
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Switches the newsroom (lessee) the workbench acts for: a tap switches to it and returns its
 * "lesseeId" and "lesseeName" with RESULT_OK.
 */
@Route(path = "/work/activity/LesseeSelectActivity")
class LesseeSelectActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    private val repository = WorkRepository()

    override fun getTitleText(): String = "切换机构"

    /**
     * Rows use the platform's simple_list_item_1 layout, with the lessee's name in text1.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> =
        object : BaseQuickAdapter<IdNameBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: IdNameBean) {
                holder.setText(android.R.id.text1, item.name)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { repository.getAllLesseeRequest() }
                // The cast is unchecked and matches the IdNameBean adapter built in createAdapter.
                @Suppress("UNCHECKED_CAST")
                if (result.isSuccess) (adapter as BaseQuickAdapter<IdNameBean, *>).setList(result.list) else ToastUtils2.show(result.msg)
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped row is read before the call starts, so the result carries the lessee that the
        // switch was requested for.
        val lessee = adapter.getItem(position) as IdNameBean
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { switchLessee(repository, lessee.id) }
                // The result is set only after the server reports a successful switch, so the
                // caller never receives a lessee that was not switched to.
                if (result.isSuccess) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("lesseeId", lessee.id).putExtra("lesseeName", lessee.name))
                    finish()
                } else {
                    ToastUtils2.show(result.msg)
                }
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }
}
