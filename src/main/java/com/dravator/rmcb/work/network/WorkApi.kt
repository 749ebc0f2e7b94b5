/*
 * Declares the Retrofit endpoints of the workbench: each is a suspend POST whose reply is parsed
 * into its response type, so a caller awaits it in a coroutine. Form calls take their fields as a
 * string map; fastUploadFile takes a prebuilt body. As with any Retrofit suspend call, an HTTP
 * error status throws HttpException and a network failure throws IOException, so callers such as
 * the list fragments catch Exception around them.
 */
package com.dravator.rmcb.work.network

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.work.UploadAccessoryResponse
import com.dravator.rmcb.dao.model.response.work.ChannelResponse
import com.dravator.rmcb.dao.model.response.work.ChannelTreeResponse
import com.dravator.rmcb.dao.model.response.work.ColumnResponse
import com.dravator.rmcb.dao.model.response.work.DispenseRecordResponse
import com.dravator.rmcb.dao.model.response.work.FastUploadResult
import com.dravator.rmcb.dao.model.response.work.PassOnResponse
import com.dravator.rmcb.work.network.response.*
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The draft library (newsroom workbench) calls of the content server, under draftlibapi/. Every
 * call posts its fields form-encoded (fastUploadFile a multipart body with its file); WorkRepository builds them.
 */
interface WorkApi {

    @FormUrlEncoded
    @POST("draftlibapi/user/getUserDeptPrivilege")
    suspend fun getUserDeptPrivilege(@FieldMap params: Map<String, String>): DepartmentListResult

    /**
     * Returns a response type from the dao package, not one from this package's response set.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getDispenseRecord")
    suspend fun getDispenseRecord(@FieldMap params: Map<String, String>): DispenseRecordResponse

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * part of the base URL, unlike the other calls here.
     */
    @FormUrlEncoded
    @POST("/draftlibapi/user/getDraftLibCurrentUser")
    suspend fun getDraftLibCurrentUser(@FieldMap params: Map<String, String>): UserDeptResult

    @FormUrlEncoded
    @POST("draftlibapi/fast/getChannelList")
    suspend fun getFastChannelList(@FieldMap params: Map<String, String>): FastChannelListResult

    /**
     * Parallel to getPassOnRecord below, but under fast/ and with its own response type.
     */
    @FormUrlEncoded
    @POST("draftlibapi/fast/getPassOnRecord")
    suspend fun fastPassOnRecord(@FieldMap params: Map<String, String>): FastPassOnResponse

    /**
     * Replies that carry no data are parsed as BaseResponse, so only its common fields are
     * available to the caller.
     */
    @FormUrlEncoded
    @POST("draftlibapi/fast/doPublish")
    suspend fun fastDoPublish(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/fast/refuseReview")
    suspend fun refuseReview(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/fast/getReviewerList")
    suspend fun fastReviewerList(@FieldMap params: Map<String, String>): ReviewerListResult

    @FormUrlEncoded
    @POST("draftlibapi/fast/submitContent")
    suspend fun fastSubmitContent(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * getAllLessee parses into a list type, while getExclusiveLessee below returns a single
     * LesseeResult.
     */
    @FormUrlEncoded
    @POST("draftlibapi/user/getAllLessee")
    suspend fun getAllLessee(@FieldMap params: Map<String, String>): LesseeListResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getAuditUserList")
    suspend fun auditUserList(@FieldMap params: Map<String, String>): AuditUserListResult

    /**
     * getAvailableChannelList and getUserChannelList return different types: ChannelResponse from
     * the dao package and ChannelListResult from this package's responses.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getAvailableChannelList")
    suspend fun getAvailableChannelList(@FieldMap params: Map<String, String>): ChannelResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getUserChannelList")
    suspend fun getUserChannelList(@FieldMap params: Map<String, String>): ChannelListResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getColumnList")
    suspend fun getColumnList(@FieldMap params: Map<String, String>): ColumnResponse

    @FormUrlEncoded
    @POST("draftlibapi/user/getExclusiveLessee")
    suspend fun getExclusiveLessee(@FieldMap params: Map<String, String>): LesseeResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getManuscriptDetail")
    suspend fun manuscriptDetail(@FieldMap params: Map<String, String>): ManuscriptDetailResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getMyManuscriptList")
    suspend fun getUserManuscriptList(@FieldMap params: Map<String, String>): ManuscriptListResult

    /**
     * Posts to the same getUnAuditNum path as getUnAuditNum below and returns the same type; the
     * two differ only in name.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getUnAuditNum")
    suspend fun getManuscriptListNum(@FieldMap params: Map<String, String>): NumResponse

    /**
     * This and the two submit-list calls below share FastManuscriptListResult, the type page()
     * returns in the fast list fragments.
     */
    @FormUrlEncoded
    @POST("draftlibapi/fast/getMyContentList")
    suspend fun getMyContentList(@FieldMap params: Map<String, String>): FastManuscriptListResult

    @FormUrlEncoded
    @POST("draftlibapi/fast/getContentDetail")
    suspend fun fastContentDetail(@FieldMap params: Map<String, String>): FastManuscriptDetailResult

    @FormUrlEncoded
    @POST("draftlibapi/fast/getSubmitContentList")
    suspend fun getSubmitContentList(@FieldMap params: Map<String, String>): FastManuscriptListResult

    @FormUrlEncoded
    @POST("draftlibapi/fast/getUnSubmitContentList")
    suspend fun getUnSubmitContentList(@FieldMap params: Map<String, String>): FastManuscriptListResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/deleteManuscript")
    suspend fun deleteManuscript(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/oneKeyRecall")
    suspend fun oneKeyRecall(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getPassOnRecord")
    suspend fun getPassOnRecord(@FieldMap params: Map<String, String>): PassOnResponse

    @FormUrlEncoded
    @POST("draftlibapi/user/switchLessee")
    suspend fun switchLessee(@FieldMap params: Map<String, String>): SwitchResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getContentExtendedInfo")
    suspend fun getContentExtendedInfo(@FieldMap params: Map<String, String>): TagListResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/saveReviewInfo")
    suspend fun saveReviewInfo(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getUserChannelTree")
    suspend fun getUserChannelTree(@FieldMap params: Map<String, String>): ChannelTreeResponse

    /**
     * Parses into ManuscriptListResult, the same type as getUserManuscriptList.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getFlowManuscriptList")
    suspend fun getFlowManuscriptList(@FieldMap params: Map<String, String>): ManuscriptListResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getUnAuditNum")
    suspend fun getUnAuditNum(@FieldMap params: Map<String, String>): NumResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getLesseeIsGroup")
    suspend fun getLesseeIsGroup(@FieldMap params: Map<String, String>): BaseResponse

    @POST("draftlibapi/fast/uploadFile")
    suspend fun fastUploadFile(@Body body: RequestBody): FastUploadResult

    /**
     * createImages and newMedia post to the same createManuscript path with the same types; what
     * gets created rests only on the fields sent.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/createManuscript")
    suspend fun createImages(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/createManuscript")
    suspend fun newMedia(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/doManuscriptCheck")
    suspend fun doCheck(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/editSaveManuscript")
    suspend fun editorSave(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * Lives under manuscript/ but answers with a fast manuscript detail, the same type as
     * fastContentDetail.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/fastCreateContent")
    suspend fun fastSaveContent(@FieldMap params: Map<String, String>): FastManuscriptDetailResult

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/manuscriptSign")
    suspend fun manuscriptSign(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/submitNews")
    suspend fun submitNews(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * Sends attachment fields as a form, not a file body, and returns UploadAccessoryResponse.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/uploadAttach")
    suspend fun uploadAttach(@FieldMap params: Map<String, String>): UploadAccessoryResponse
}
