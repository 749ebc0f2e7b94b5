/*
 * Wraps two fetch calls in the inherited request helper and converts its result flow to LiveData
 * of ResultState for the record page to observe.
 */
package com.dravator.reporter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.reporter.ReporterConnectionResponse
import com.dravator.reporter.base.ReporterConnectionViewModel
import com.dravator.reporter.base.ResultState

/**
 * 连线记录页 ViewModel。
 * 继承 [com.dravator.reporter.base.ReporterConnectionViewModel]，提供加载列表与删除记录的 LiveData。
 */
class ConnectionRecordViewModel : ReporterConnectionViewModel() {
    fun getMyConnectionRecord(page: Int): LiveData<ResultState<ReporterConnectionResponse>> {
        // Because of !!, a null result from fetchConnections becomes a NullPointerException inside
        // the request lambda.
        return request(false, request = { fetchConnections(page)!! }).asLiveData()
    }

    fun delConnectionRecord(id: String): LiveData<ResultState<BaseResponse>> {
        // Passes the record id to fetchDetail, and the same !! rule applies to a null result.
        return request(false, request = { fetchDetail(id)!! }).asLiveData()
    }
}
