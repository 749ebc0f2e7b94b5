package network

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.reporter.ReporterConnectionResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The reporter-connection calls of the planning server (beside planningapi/reporter/refuseConnection
 * and cancelLocation in app.api.UserApi): the user's connection records, a page at a time, and
 * one record's detail.
 */
interface ReporterApi {

    @FormUrlEncoded
    @POST("planningapi/reporter/getConnectionDetail")
    suspend fun getDetail(@FieldMap params: Map<String, String?>): BaseResponse?

    @FormUrlEncoded
    @POST("planningapi/reporter/getConnectionList")
    suspend fun getConnections(@FieldMap params: Map<String, String?>): ReporterConnectionResponse?
}
