/*
 * Wraps a Retrofit interface in suspend functions that shape each call's arguments. Published
 * questions are fetched 20 to a page, follow counts send the question ids as one comma-separated
 * query value, a question is posted as form fields from its param's mapNotNull map, and photos and
 * videos share one multipart upload that differs only in the declared media type. Each function
 * returns the server's GyQmpBaseResponse as received.
 */
package net.dravator.gyqmp.base

import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.gyqmp.GyQmpAddQuestionParam
import com.dravator.basic.dao.model.response.gyqmp.GyQmpBaseResponse
import com.dravator.basic.dao.model.response.gyqmp.GyQmpCaseStatData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpEventListData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpEventStatusData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpUploadFileData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpValueData
import com.dravator.basic.dao.model.response.gyqmp.HSBaseListResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.File

/**
 * The citizen-politics (gyqmp) calls: the published questions and their follow counts, the case
 * statistics, the question form's dictionaries (areas, departments, question types), the upload
 * of a photo or video and the posting of a question. The view models call these with this class
 * as receiver.
 */
class GyQmpApiService {

    /**
     * Built once when the service is constructed, from RetrofitManager's instance, and shared by
     * all calls of that service.
     */
    private val api = RetrofitManager.getInstance().create(Api::class.java)

    suspend fun fetchPublishList(pageNum: Int): GyQmpBaseResponse<HSBaseListResponse<GyQmpEventListData>?> =
        api.publishList(pageNum, PAGE_SIZE)

    /**
     * Null ids are dropped before joining: ["3", null, "7"] is sent as ids=3,7, and an empty or
     * all-null list sends an empty value.
     */
    suspend fun fetchFollowNumList(ids: List<String?>): GyQmpBaseResponse<List<GyQmpEventStatusData?>?> =
        api.followNumList(ids.filterNotNull().joinToString(","))

    suspend fun fetchSdkStat(): GyQmpBaseResponse<GyQmpCaseStatData?> = api.sdkStat()

    /**
     * Each entry of the param's mapNotNull map is sent as one url-encoded form field.
     */
    suspend fun addQuestion(param: GyQmpAddQuestionParam): GyQmpBaseResponse<Any?> =
        api.addQuestion(param.mapNotNull)

    suspend fun uploadPhoto(photoPath: String): GyQmpBaseResponse<GyQmpUploadFileData?> =
        api.upload(filePart(photoPath, "image/*"))

    suspend fun uploadVideo(videoPath: String): GyQmpBaseResponse<GyQmpUploadFileData?> =
        api.upload(filePart(videoPath, "video/*"))

    suspend fun getAreaTree(): GyQmpBaseResponse<List<GyQmpValueData>?> = api.areaTree()

    suspend fun getDeptTree(): GyQmpBaseResponse<List<GyQmpDeptData>?> = api.deptTree()

    suspend fun getQuestionType(): GyQmpBaseResponse<QuestionTypeData?> = api.questionType()

    private fun filePart(path: String, type: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse(type), file))
    }

    /** The question form's choices: the fields (realms), the question types and the user types. */
    class QuestionTypeData {
        var realmList: List<GyQmpValueData> = emptyList()
        var typeList: List<GyQmpValueData> = emptyList()
        var userTypeList: List<GyQmpValueData> = emptyList()
    }

    interface Api {
        /**
         * These paths are relative, so Retrofit resolves them against the base URL of the Retrofit
         * instance that created this interface.
         */
        @GET("gyqmpapi/event/publishList")
        suspend fun publishList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): GyQmpBaseResponse<HSBaseListResponse<GyQmpEventListData>?>

        @GET("gyqmpapi/event/followNumList")
        suspend fun followNumList(@Query("ids") ids: String): GyQmpBaseResponse<List<GyQmpEventStatusData?>?>

        @GET("gyqmpapi/event/sdkStat")
        suspend fun sdkStat(): GyQmpBaseResponse<GyQmpCaseStatData?>

        @FormUrlEncoded
        @POST("gyqmpapi/event/addQuestion")
        suspend fun addQuestion(@FieldMap params: Map<String, String>): GyQmpBaseResponse<Any?>

        @Multipart
        @POST("gyqmpapi/file/upload")
        suspend fun upload(@Part file: MultipartBody.Part): GyQmpBaseResponse<GyQmpUploadFileData?>

        @GET("gyqmpapi/dict/areaTree")
        suspend fun areaTree(): GyQmpBaseResponse<List<GyQmpValueData>?>

        @GET("gyqmpapi/dict/deptTree")
        suspend fun deptTree(): GyQmpBaseResponse<List<GyQmpDeptData>?>

        @GET("gyqmpapi/dict/questionType")
        suspend fun questionType(): GyQmpBaseResponse<QuestionTypeData?>
    }

    private companion object {
        /**
         * Sent as pageSize with every publishList call; pageNum is passed through as given.
         */
        const val PAGE_SIZE = 20
    }
}
