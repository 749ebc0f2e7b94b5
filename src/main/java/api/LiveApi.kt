/*
 * Each call is a Retrofit suspend function, so it must be called from a coroutine and returns the
 * parsed body directly. A non-2xx reply or a parse error is thrown, not returned as a failed
 * object, so callers must catch it. Each call takes a free-form field map, so the field names an
 * endpoint needs are set by the callers and not checked here. Several endpoints share a reply
 * type, so one handler can read both replies of a pair.
 */
package api

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.dao.model.response.live.DoAdvanceResult
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult
import com.dravator.basic.dao.model.response.live.NewsLiveBean
import com.dravator.basic.dao.model.response.live.NewsLiveListResult
import com.dravator.basic.dao.model.response.live.UserQuestionListResult
import com.dravator.basic.dao.model.response.live.UserSignListResult
import com.dravator.basic.dao.model.response.live.UserWatchListResult
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.train.CheckLiveCodeResponse
import com.dravator.basic.dao.model.response.train.LiveQuestionsListResponse
import com.dravator.basic.dao.model.response.train.LiveUserWatchResponse
import com.dravator.basic.dao.model.response.train.SignStateResponse
import com.dravator.basic.dao.model.response.train.ViewPositionResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The training-live calls of the training server (the paths of /trainingapi/api/training/live/,
 * as its comment list in app.api.NewsApiService). Every call posts its fields form-encoded.
 */
interface LiveApi {

    /**
     * The path starts with "/", so Retrofit resolves it from the host root of the base URL and
     * drops any path the base URL ends with; every path here does the same.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/doAdvance")
    suspend fun doAdvance(@FieldMap params: Map<String, String>): DoAdvanceResult

    /**
     * Returns the same DoAdvanceResult as doAdvance.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/submitAdvance")
    suspend fun submitAdvance(@FieldMap params: Map<String, String>): DoAdvanceResult

    /**
     * FieldMap sends each entry as a name=value pair in the form body; a null key or value in the
     * map makes Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/addComment")
    suspend fun addComment(@FieldMap params: Map<String, String>): CommonResponse

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getLiveActivity")
    suspend fun getLiveActivity(@FieldMap params: Map<String, String>): LiveActivityBaseResult

    /**
     * getLiveList and searchLiveList both parse into NewsLiveListResult, so a search reply reads
     * like the full list.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getLiveList")
    suspend fun getLiveList(@FieldMap params: Map<String, String>): NewsLiveListResult

    /**
     * Unlike the list calls, this parses the reply straight into one NewsLiveBean.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getLiveDetail")
    suspend fun getLiveDetail(@FieldMap params: Map<String, String>): NewsLiveBean

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/searchLiveList")
    suspend fun searchLiveList(@FieldMap params: Map<String, String>): NewsLiveListResult

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getLiveQuestions")
    suspend fun getLiveQuestions(@FieldMap params: Map<String, String>): LiveQuestionsListResponse

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getUserQuestions")
    suspend fun getUserQuestions(@FieldMap params: Map<String, String>): UserQuestionListResult

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getUserSignRecords")
    suspend fun getUserSignRecords(@FieldMap params: Map<String, String>): UserSignListResult

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getSignState")
    suspend fun getSignState(@FieldMap params: Map<String, String>): SignStateResponse

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getWatchState")
    suspend fun getWatchState(@FieldMap params: Map<String, String>): LiveUserWatchResponse

    /**
     * addPraise and cancelPraise share NewsPraiseBean, so the reply after liking or unliking is
     * read the same way.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/addPraise")
    suspend fun addPraise(@FieldMap params: Map<String, String>): NewsPraiseBean

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/cancelPraise")
    suspend fun cancelPraise(@FieldMap params: Map<String, String>): NewsPraiseBean

    /**
     * checkLiveCode and verifyLiveCode share CheckLiveCodeResponse.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/checkLiveCode")
    suspend fun checkLiveCode(@FieldMap params: Map<String, String>): CheckLiveCodeResponse

    /**
     * signIn replies with ViewPositionResponse, the same type as getViewPosition.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/signIn")
    suspend fun signIn(@FieldMap params: Map<String, String>): ViewPositionResponse

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getUserWatchList")
    suspend fun getUserWatchList(@FieldMap params: Map<String, String>): UserWatchListResult

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getViewPosition")
    suspend fun getViewPosition(@FieldMap params: Map<String, String>): ViewPositionResponse

    /**
     * leaveLive and submitQuestion are checked only through the fields of BaseResponse.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/leaveLive")
    suspend fun leaveLive(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/submitQuestion")
    suspend fun submitQuestion(@FieldMap params: Map<String, String>): BaseResponse

    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/verifyLiveCode")
    suspend fun verifyLiveCode(@FieldMap params: Map<String, String>): CheckLiveCodeResponse
}
