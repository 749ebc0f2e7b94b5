package com.dravator.rmcb.work.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import click.guard.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The flow record of a manuscript, newest step first as the server lists it. PassOnActivity (library
 * manuscripts) and FastPassOnActivity (fast manuscripts) differ only in the id's extra, the adapter
 * and the request.
 */
abstract class BasePassOnActivity<T> : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    /** The intent extra that holds the manuscript's id. */
    protected abstract val idExtra: String

    /** Requests the record of [id]: the reply and its rows. */
    protected abstract suspend fun loadRecord(id: String): Pair<BaseResponse, List<T>>

    override fun getTitleText(): String = "流转记录"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        val id = intent.getStringExtra(idExtra).orEmpty()
        lifecycleScope.launch {
            try {
                val (result, list) = withContext(Dispatchers.IO) { loadRecord(id) }
                @Suppress("UNCHECKED_CAST")
                if (result.isSuccess) (adapter as BaseQuickAdapter<T, *>).setList(list) else ToastUtils2.show(result.msg)
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }
}
