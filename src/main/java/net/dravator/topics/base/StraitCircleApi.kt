package net.dravator.topics.base

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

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

    @FormUrlEncoded
    @POST("bbsapi/api/content/deleteContent")
    suspend fun deleteContent(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/addPraise")
    suspend fun addPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/cancelPraise")
    suspend fun cancelPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/attention/addAttention")
    suspend fun addAttention(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/attention/cancelAttention")
    suspend fun cancelAttention(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addPraise")
    suspend fun addCommentPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/cancelPraise")
    suspend fun cancelCommentPraise(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/contentComment/addComment")
    suspend fun addComment(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/user/getUserPage")
    suspend fun getUserPage(@FieldMap params: Map<String, String>): UserPageResponse

    @FormUrlEncoded
    @POST("bbsapi/api/user/updateIsShow")
    suspend fun updateIsShow(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("bbsapi/api/content/getUserContentList")
    suspend fun getUserContentList(@FieldMap params: Map<String, String>): PostListResponse
}
