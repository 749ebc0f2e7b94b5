package com.dravator.rmcb.work.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.list.adapter.FastPassOnAdapter
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The flow record of a fast manuscript ("contentId"), newest step first as the server lists it.
 */
@Route(path = "/work/activity/FastPassOnActivity")
class FastPassOnActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    override fun getTitleText(): String = "流转记录"

    override fun createAdapter(): BaseQuickAdapter<*, *> = FastPassOnAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        val contentId = intent.getStringExtra("contentId").orEmpty()
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { WorkRepository().fastPassOnRecord(contentId) }
                if (result.isSuccess) (adapter as FastPassOnAdapter).setList(result.list) else ToastUtils2.show(result.msg)
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }
}
