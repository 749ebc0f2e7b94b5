/*
 * Supplies the extra name, the adapter and the loader that BasePassOnActivity uses for library
 * manuscripts.
 */
package com.dravator.rmcb.work.activity.operation

import app.list.adapter.PassOnAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.rmcb.dao.model.response.work.PassOnBean
import com.dravator.rmcb.work.activity.BasePassOnActivity
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.viewmodel.passOnRecordList

/**
 * The pass-on record of a library manuscript ("id").
 */
@Route(path = "/work/activity/PassOnActivity")
class PassOnActivity : BasePassOnActivity<PassOnBean>() {

    /**
     * Name of the intent extra holding the manuscript id.
     */
    override val idExtra = "id"

    override fun createAdapter(): BaseQuickAdapter<*, *> = PassOnAdapter()

    /**
     * Returns the whole reply paired with its list of rows.
     */
    override suspend fun loadRecord(id: String) = passOnRecordList(WorkRepository(), id).let { it to it.list }
}
