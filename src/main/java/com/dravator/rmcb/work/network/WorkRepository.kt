/*
 * Turns the workbench's calls into flat string maps for WorkApi. Each suspend method builds its
 * map in one of two ways: with fields(), naming its own keys and turning numbers into decimal
 * text, or with fieldsOf() for a params object. It then awaits the matching WorkApi method and
 * returns that reply unchanged. Both helpers read the token from UserSession on every call, and
 * nothing is cached apart from the api proxy. Exceptions from the network or from parsing are not
 * caught here and reach the caller.
 */
package com.dravator.rmcb.work.network

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.params.work.UploadAccessoryParams
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.work.UploadAccessoryResponse
import com.dravator.rmcb.dao.model.params.FastUploadParams
import com.dravator.rmcb.dao.model.response.work.ChannelResponse
import com.dravator.rmcb.dao.model.response.work.ChannelTreeResponse
import com.dravator.rmcb.dao.model.response.work.ColumnResponse
import com.dravator.rmcb.dao.model.response.work.DispenseRecordResponse
import com.dravator.rmcb.dao.model.response.work.FastUploadResult
import com.dravator.rmcb.dao.model.response.work.PassOnResponse
import com.dravator.rmcb.work.network.params.CheckParams
import com.dravator.rmcb.work.network.params.CreateNewMediaParams
import com.dravator.rmcb.work.network.params.FastNewMediaParams
import com.dravator.rmcb.work.network.params.SignBatchBean
import com.dravator.rmcb.work.network.params.SubNewsParams
import com.dravator.rmcb.work.network.response.*
import auth.UserSession
import com.dravator.basic.common.http.MultipartBodyFactory
import com.dravator.basic.common.http.RetrofitManager
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The newsroom workbench's data source: each call posts to the draft library (WorkApi) with the
 * signed-in user's token beside its own fields. Object params are sent field by field; a null
 * field is left out, and a list or object field goes as its JSON text.
 */
class WorkRepository {

    /**
     * Built once when the repository is created; every method below goes through this one proxy.
     */
    private val api = RetrofitManager.getInstance().create(WorkApi::class.java)

    /**
     * Builds the form for calls with few arguments: the token first, then the pairs in order. For
     * fields("id" to "7") the map is {token=…, id=7}, or just {id=7} when no token is stored. A
     * pair keyed "token", or a repeated key, overwrites the earlier value, since the later put
     * wins.
     */
    private fun fields(vararg pairs: Pair<String, String>): Map<String, String> {
        val map = HashMap<String, String>()
        // Read on each call, so a token refreshed in the session is used by the next request. A
        // null tokenInfo or token leaves the key out rather than sending an empty one.
        UserSession.getInstance().getUserInfo().tokenInfo?.token?.let { map["token"] = it }
        map.putAll(pairs)
        return map
    }

    /**
     * Flattens only the top level of the object: each top-level property becomes one text entry.
     * params must serialize to a JSON object, or the cast below throws ClassCastException.
     */
    private fun fieldsOf(params: Any): Map<String, String> {
        // Starts from the token map, so a property named token in params would replace it.
        val map = HashMap(fields())
        val json = Gson().toJsonTree(params) as JsonObject
        for ((key, value) in json.entrySet()) {
            if (!value.isJsonNull) {
                // Primitives go as plain text, so checkType = 2 gives "2" and a string keeps no
                // quotes. A SignBatchBean("n1", list) therefore sends newsId=n1 and
                // signList=[{"channelId":…}] as one field.
                map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }
        return map
    }

    suspend fun getUserDeptPrivilege(): DepartmentListResult = api.getUserDeptPrivilege(fields())

    suspend fun getDispenseRecord(id: String): DispenseRecordResponse = api.getDispenseRecord(fields(
            "id" to id
        ))

    suspend fun getDraftLibCurrentUser(): UserDeptResult = api.getDraftLibCurrentUser(fields())

    suspend fun getFastChannelList(): FastChannelListResult = api.getFastChannelList(fields())

    suspend fun fastPassOnRecord(contentId: String): FastPassOnResponse = api.fastPassOnRecord(fields(
            "contentId" to contentId
        ))

    /**
     * contentIds is passed through as one string; joining several ids into it is left to the
     * caller.
     */
    suspend fun fastDoPublish(contentIds: String, time: String): BaseResponse = api.fastDoPublish(fields(
            "contentIds" to contentIds,
            "time" to time
        ))

    suspend fun refuseReview(contentIds: String, opinion: String): BaseResponse = api.refuseReview(fields(
            "contentIds" to contentIds,
            "opinion" to opinion
        ))

    suspend fun fastReviewerList(channelId: String): ReviewerListResult = api.fastReviewerList(fields(
            "channelId" to channelId
        ))

    suspend fun fastSubmitContent(contentId: String, channelId: String): BaseResponse = api.fastSubmitContent(fields(
            "contentId" to contentId,
            "channelId" to channelId
        ))

    suspend fun getAllLessee(): LesseeListResult = api.getAllLessee(fields())

    suspend fun auditUserList(): AuditUserListResult = api.auditUserList(fields())

    /**
     * contentType travels as decimal text, as does every Int argument below, so a pageNum of 3
     * becomes "3".
     */
    suspend fun getAvailableChannelList(contentType: Int): ChannelResponse = api.getAvailableChannelList(fields(
            "contentType" to contentType.toString()
        ))

    suspend fun getUserChannelList(): ChannelListResult = api.getUserChannelList(fields())

    suspend fun getColumnList(channelId: String, contentType: Int, keyword: String): ColumnResponse = api.getColumnList(fields(
            "channelId" to channelId,
            "contentType" to contentType.toString(),
            "keyword" to keyword
        ))

    suspend fun getExclusiveLessee(): LesseeResult = api.getExclusiveLessee(fields())

    suspend fun manuscriptDetail(id: String): ManuscriptDetailResult = api.manuscriptDetail(fields(
            "id" to id
        ))

    suspend fun getUserManuscriptList(channelId: String, types: String, state: String, pageNum: Int): ManuscriptListResult = api.getUserManuscriptList(fields(
            "channelId" to channelId,
            "types" to types,
            "state" to state,
            "pageNum" to pageNum.toString()
        ))

    suspend fun getManuscriptListNum(auditType: Int): NumResponse = api.getManuscriptListNum(fields(
            "auditType" to auditType.toString()
        ))

    suspend fun getMyContentList(pageNum: Int, state: Int): FastManuscriptListResult = api.getMyContentList(fields(
            "pageNum" to pageNum.toString(),
            "state" to state.toString()
        ))

    suspend fun fastContentDetail(id: String): FastManuscriptDetailResult = api.fastContentDetail(fields(
            "id" to id
        ))

    suspend fun getSubmitContentList(contentType: String, pageNum: Int): FastManuscriptListResult = api.getSubmitContentList(fields(
            "contentType" to contentType,
            "pageNum" to pageNum.toString()
        ))

    suspend fun getUnSubmitContentList(contentType: String, pageNum: Int): FastManuscriptListResult = api.getUnSubmitContentList(fields(
            "contentType" to contentType,
            "pageNum" to pageNum.toString()
        ))

    suspend fun deleteManuscript(ids: String): BaseResponse = api.deleteManuscript(fields(
            "ids" to ids
        ))

    suspend fun oneKeyRecall(newsId: String, channelId: String): BaseResponse = api.oneKeyRecall(fields(
            "newsId" to newsId,
            "channelId" to channelId
        ))

    suspend fun getPassOnRecord(id: String): PassOnResponse = api.getPassOnRecord(fields(
            "id" to id
        ))

    /**
     * Only forwards the id; the SwitchResult goes back to the caller and nothing in UserSession is
     * changed here.
     */
    suspend fun switchLessee(lesseeId: String): SwitchResult = api.switchLessee(fields(
            "lesseeId" to lesseeId
        ))

    suspend fun getContentExtendedInfo(): TagListResult = api.getContentExtendedInfo(fields())

    suspend fun saveReviewInfo(contentIds: String, id: String, name: String): BaseResponse = api.saveReviewInfo(fields(
            "contentIds" to contentIds,
            "id" to id,
            "name" to name
        ))

    suspend fun getUserChannelTree(): ChannelTreeResponse = api.getUserChannelTree(fields())

    suspend fun getFlowManuscriptList(types: String, pageNum: Int, auditType: Int): ManuscriptListResult = api.getFlowManuscriptList(fields(
            "types" to types,
            "pageNum" to pageNum.toString(),
            "auditType" to auditType.toString()
        ))

    suspend fun getUnAuditNum(): NumResponse = api.getUnAuditNum(fields())

    suspend fun getLesseeIsGroup(): BaseResponse = api.getLesseeIsGroup(fields())

    /**
     * Sends a multipart request instead of a plain form. The token and the params fields come from
     * fieldsOf, and the pathList entries are handed to MultipartBodyFactory under the key "file".
     */
    suspend fun fastUploadFile(params: FastUploadParams): FastUploadResult =
        api.fastUploadFile(MultipartBodyFactory.buildMultipartBody(fieldsOf(params), mapOf("file" to params.pathList)))

    /**
     * createImages, newMedia and editorSave take the same params type and differ only in the
     * WorkApi method they call.
     */
    suspend fun createImages(params: CreateNewMediaParams): BaseResponse = api.createImages(fieldsOf(params))

    suspend fun newMedia(params: CreateNewMediaParams): BaseResponse = api.newMedia(fieldsOf(params))

    suspend fun doCheck(params: CheckParams): BaseResponse = api.doCheck(fieldsOf(params))

    suspend fun editorSave(params: CreateNewMediaParams): BaseResponse = api.editorSave(fieldsOf(params))

    /**
     * Returns the saved fast manuscript, whereas createImages, newMedia and editorSave return a
     * bare BaseResponse.
     */
    suspend fun fastSaveContent(params: FastNewMediaParams): FastManuscriptDetailResult = api.fastSaveContent(fieldsOf(params))

    suspend fun manuscriptSign(signBatch: SignBatchBean): BaseResponse = api.manuscriptSign(fieldsOf(signBatch))

    suspend fun submitNews(params: SubNewsParams): BaseResponse = api.submitNews(fieldsOf(params))

    suspend fun uploadAttach(params: UploadAccessoryParams): UploadAccessoryResponse = api.uploadAttach(fieldsOf(params))
}
