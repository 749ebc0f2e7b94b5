/*
 * Declares the BBS calls as Retrofit suspend functions, each returning the parsed response body.
 * Most send a flat string map as a form-encoded POST. The points query sends its map as URL query
 * parameters, and the upload sends a multipart body made of a file part and a plateCode part.
 * StraitCircleRepository builds every map and decides which calls carry the session.
 */
package net.dravator.topics.base

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * The BBS (topics / posts) calls of the content server. Every call posts its fields form-encoded,
 * as the comment calls in app.api.ContentCommentApi do.
 */
interface StraitCircleApi {

    @FormUrlEncoded
    @POST("bbsapi/api/plate/getPlateList")
    suspend fun getPlateList(@FieldMap params: Map<String, String>): CommunityChannelListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/getContentList")
    suspend fun getContentList(@FieldMap params: Map<String, String>): PostListResponse

    /**
     * Topic list; getTopicContentList below serves both a user's posts under a topic and a topic's
     * sorted posts.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/topic/getTopicList")
    suspend fun getTopicList(@FieldMap params: Map<String, String>): TopicListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/topic/getTopicContentList")
    suspend fun getTopicContentList(@FieldMap params: Map<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/getContentDetail")
    suspend fun getContentDetail(@FieldMap params: Map<String, String>): PostDetailResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/addShareCount")
    suspend fun addShareCount(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * Calls answered with only BaseResponse report a status and a message, with no payload.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/deleteContent")
    suspend fun deleteContent(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * Post praise uses two endpoints, add and cancel; the repository calls one per action.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/addPraise")
    suspend fun addPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/cancelPraise")
    suspend fun cancelPraise(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * User follow; it is paired with cancelAttention below.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/attention/addAttention")
    suspend fun addAttention(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/attention/getAttentionList")
    suspend fun getAttentionList(@FieldMap params: Map<String, String>): AttentionUserListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/attention/cancelAttention")
    suspend fun cancelAttention(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * Comment praise; the repository picks add or cancel from a boolean.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addPraise")
    suspend fun addCommentPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/cancelPraise")
    suspend fun cancelCommentPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addComment")
    suspend fun addComment(@FieldMap params: Map<String, String>): BaseResponse

    /**
     * Only userId is sent, with no session fields.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/user/getUserPage")
    suspend fun getUserPage(@FieldMap params: Map<String, String>): UserPageResponse

    /**
     * isShow arrives as the string form of an int.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/user/updateIsShow")
    suspend fun updateIsShow(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/getUserContentList")
    suspend fun getUserContentList(@FieldMap params: Map<String, String>): PostListResponse

    @FormUrlEncoded
    @POST("bbsapi/api/topic/getTopicDetail")
    suspend fun getTopicDetail(@FieldMap params: Map<String, String>): TopicDetailResponse

    /**
     * Topic follow; the repository picks this endpoint or cancelAttention by a flag.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/topic/addAttention")
    suspend fun addTopicAttention(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/topic/cancelAttention")
    suspend fun cancelTopicAttention(@FieldMap params: Map<String, String>): BaseResponse

    /** The user's points, as MainApi.queryPersonalIntegral reads them. */
    @GET("integralapi/api/integral/user/query")
    suspend fun queryIntegral(@QueryMap params: Map<String, String>): UserIntegralResponse

    /**
     * Multipart upload made of the file part and a plain-text plateCode part; the response's obj
     * carries the stored file.
     */
    @Multipart
    @POST("bbsapi/api/file/uploadFile")
    suspend fun uploadFile(@Part file: MultipartBody.Part, @Part("plateCode") plateCode: okhttp3.RequestBody): UploadFileResponse

    /**
     * Fields come from the caller as they are, plus the session fields the repository adds.
     */
    @FormUrlEncoded
    @POST("bbsapi/api/content/saveOrUpdateMyContent")
    suspend fun saveOrUpdateMyContent(@FieldMap params: Map<String, String>): BaseResponse
}
