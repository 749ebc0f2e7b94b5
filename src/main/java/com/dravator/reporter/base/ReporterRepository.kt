/*
 * Wraps ReporterApi calls. Each method builds its query map from a shared parameter class, adds
 * its own keys, and returns the suspended API result.
 */
package com.dravator.reporter.base

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.BaseListParam
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.reporter.ReporterConnectionResponse

import auth.UserSession
import network.ReporterApi

class ReporterRepository {

    private val api = RetrofitManager.getInstance()
        .create(ReporterApi::class.java)

    suspend fun fetchDetail(id: String): BaseResponse? {
        val baseParam = BaseParam()
        val map = baseParam.map
        map["id"] = id
        return api.getDetail(map)
    }

    suspend fun fetchConnections(pageNum: Int): ReporterConnectionResponse? {
        val listParam = BaseListParam(pageNum)
        val param = listParam.map
        // The token comes from the current session and is null when no tokenInfo is held.
        val sessionData = UserSession.getInstance().getUserInfo().tokenInfo
        param["token"] = sessionData?.token
        // Page size is fixed at 20 for every connections request.
        param["pageSize"] = "20"
        return api.getConnections(param)
    }

}
