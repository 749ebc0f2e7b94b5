package com.dravator.rmcb.work.activity.operation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.list.adapter.PassOnAdapter
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.viewmodel.passOnRecordList
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pass-on record of a library manuscript ("id"), newest step first as the server lists it.
 */
@Route(path = "/work/activity/PassOnActivity")
class PassOnActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    override fun getTitleText(): String = "流转记录"

    override fun createAdapter(): BaseQuickAdapter<*, *> = PassOnAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        val id = intent.getStringExtra("id").orEmpty()
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { passOnRecordList(WorkRepository(), id) }
                if (result.isSuccess) (adapter as PassOnAdapter).setList(result.list) else ToastUtils2.show(result.msg)
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }
}
