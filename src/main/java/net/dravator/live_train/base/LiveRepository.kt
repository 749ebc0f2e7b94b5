/*
 * Gives the live-training screens one suspend call per server action on a Retrofit-created LiveApi
 * service. Each method builds or receives a parameter object, turns it into a map through map or
 * getMapNotNull(), and returns the api result unchanged. The only state is the api instance, which
 * all methods share. No call order is enforced here, and because nothing is caught, any exception
 * thrown by the api call reaches the calling coroutine.
 */
package net.dravator.live_train.base

import api.LiveApi
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams
import com.dravator.basic.dao.model.params.live.DoAdvanceParams
import com.dravator.basic.dao.model.params.live.LiveActivityParams
import com.dravator.basic.dao.model.params.live.LiveIdParam
import com.dravator.basic.dao.model.params.live.RequestLiveListParams
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams
import com.dravator.basic.dao.model.params.train.CheckLiveCodeParam
import com.dravator.basic.dao.model.params.train.LeaveLiveParam
import com.dravator.basic.dao.model.params.train.LiveDetailParam
import com.dravator.basic.dao.model.params.train.LiveUserQuestionParams
import com.dravator.basic.dao.model.params.train.LiveUserSignRecordParams
import com.dravator.basic.dao.model.params.train.SignInParam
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

class LiveRepository {
    /**
     * Built once per repository from the RetrofitManager singleton, so every repository instance
     * makes its own LiveApi proxy.
     */
    private val api = RetrofitManager.getInstance().create(LiveApi::class.java)


    /**
     * Takes the same parameter type and returns the same result type as submitAdvance; the two
     * differ only in which api method is called.
     */
    suspend fun doAdvance(params: DoAdvanceParams): DoAdvanceResult {
        return api.doAdvance(params.map)
    }

    suspend fun submitAdvance(params: DoAdvanceParams): DoAdvanceResult {
        return api.submitAdvance(params.map)
    }

    suspend fun addComment(params: AddLiveCommentParams): CommonResponse {
        return api.addComment(params.map)
    }

    suspend fun getLiveActivity(params: LiveActivityParams): LiveActivityBaseResult {
        return api.getLiveActivity(params.map)
    }

    /**
     * The page size is fixed at 10, and pageNum is passed through without a range check, so page
     * numbering follows whatever the server expects; keywords may be null.
     */
    suspend fun getLiveList(pageNum: Int, keywords: String?): NewsLiveListResult {
        val params = RequestLiveListParams().apply {
            this.pageNum = pageNum
            this.pageSize = 10
            this.keyword = keywords
        }
        return api.getLiveList(params.map)
    }

    suspend fun getLiveDetail(liveId: String): NewsLiveBean {
        return api.getLiveDetail(LiveDetailParam(liveId).map)
    }

    /**
     * Same parameters as getLiveList with the same fixed page size of 10, but keywords cannot be
     * null and a different api method is called.
     */
    suspend fun searchLiveList(pageNum: Int, keywords: String): NewsLiveListResult {
        val params = RequestLiveListParams().apply {
            this.pageNum = pageNum
            this.pageSize = 10
            this.keyword = keywords
        }
        return api.searchLiveList(params.map)
    }

    /**
     * Uses the two-argument LiveIdParam to send the page number, while getSignState uses the form
     * that takes only the id.
     */
    suspend fun getLiveQuestions(liveId: String, pageNo: Int): LiveQuestionsListResponse {
        return api.getLiveQuestions(LiveIdParam(liveId, pageNo).map)
    }

    suspend fun getUserQuestions(pageNum: Int): UserQuestionListResult {
        val params = LiveUserQuestionParams().apply {
            this.pageNum = pageNum
            this.pageSize = 10
        }
        return api.getUserQuestions(params.map)
    }

    suspend fun getUserSignRecords(pageNum: Int): UserSignListResult {
        val params = LiveUserSignRecordParams().apply {
            this.pageNum = pageNum
            this.pageSize = 10
        }
        return api.getUserSignRecords(params.map)
    }

    suspend fun getSignState(liveId: String): SignStateResponse {
        return api.getSignState(LiveIdParam(liveId).map)
    }

    /**
     * No request data beyond what an empty BaseParam holds.
     */
    suspend fun getWatchState(): LiveUserWatchResponse {
        return api.getWatchState(BaseParam().map)
    }

    /**
     * Converts with getMapNotNull() instead of map, as cancelPraise, signIn and leaveLive also do.
     */
    suspend fun addPraise(params: LiveAddPraiseParams): NewsPraiseBean {
        return api.addPraise(params.getMapNotNull())
    }

    suspend fun cancelPraise(params: LiveAddPraiseParams): NewsPraiseBean {
        return api.cancelPraise(params.getMapNotNull())
    }

    suspend fun checkLiveCode(liveCode: String, liveId: String): CheckLiveCodeResponse {
        return api.checkLiveCode(CheckLiveCodeParam(liveCode, liveId).map)
    }

    /**
     * SignInParam built from just the live id is also used by getViewPosition and verifyLiveCode,
     * but only this method converts it with getMapNotNull().
     */
    suspend fun signIn(liveId: String): ViewPositionResponse {
        return api.signIn(SignInParam(liveId).getMapNotNull())
    }

    /**
     * Reuses LiveUserSignRecordParams for the watch list, with the same fixed page size of 10 as
     * getUserSignRecords.
     */
    suspend fun getUserWatchList(pageNum: Int): UserWatchListResult {
        val params = LiveUserSignRecordParams().apply {
            this.pageNum = pageNum
            this.pageSize = 10
        }
        return api.getUserWatchList(params.map)
    }

    suspend fun getViewPosition(liveId: String): ViewPositionResponse {
        return api.getViewPosition(SignInParam(liveId).map)
    }

    /**
     * viewPosition is sent as a String, so the caller must format the playback position itself
     * before leaving.
     */
    suspend fun leaveLive(currentId: String, viewPosition: String): BaseResponse {
        val param = LeaveLiveParam().apply {
            this.currentId = currentId
            this.viewPosition = viewPosition
        }
        return api.leaveLive(param.getMapNotNull())
    }

    suspend fun submitQuestion(liveId: String, itemInfo: String): BaseResponse {
        // The request body comes from the map of a LiveQuestionsBean, a class nested in a response
        // type, built from the live id and the question text.
        return api.submitQuestion(LiveQuestionsListResponse.LiveQuestionsBean(liveId, itemInfo).map)
    }

    suspend fun verifyLiveCode(liveId: String): CheckLiveCodeResponse {
        return api.verifyLiveCode(SignInParam(liveId).map)
    }

}
