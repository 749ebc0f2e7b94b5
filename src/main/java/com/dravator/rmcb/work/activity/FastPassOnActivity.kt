/*
 * Fills the shared flow record screen for a fast manuscript. The id comes from the "contentId"
 * extra, rows are drawn by FastPassOnAdapter, and loadRecord pairs the fastPassOnRecord reply with
 * its list.
 */
package com.dravator.rmcb.work.activity

import app.list.adapter.FastPassOnAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastPassOnBean

/**
 * The flow record of a fast manuscript ("contentId").
 */
@Route(path = "/work/activity/FastPassOnActivity")
class FastPassOnActivity : BasePassOnActivity<FastPassOnBean>() {

    override val idExtra = "contentId"

    override fun createAdapter(): BaseQuickAdapter<*, *> = FastPassOnAdapter()

    override suspend fun loadRecord(id: String) = WorkRepository().fastPassOnRecord(id).let { it to it.list }
}
