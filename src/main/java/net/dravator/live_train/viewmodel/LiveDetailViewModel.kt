/*
 * Exposes live-stream actions (comments, praise, details, joining and leaving, position, advance,
 * activities, sign-in) to the UI as LiveData. Each method passes one call to the inherited request
 * builder and turns the returned flow into LiveData with asLiveData. Nothing is cached between
 * calls.
 */
package net.dravator.live_train.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams
import com.dravator.basic.dao.model.params.live.DoAdvanceParams
import com.dravator.basic.dao.model.params.live.LiveActivityParams
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams
import com.dravator.basic.dao.model.response.live.DoAdvanceResult
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult
import com.dravator.basic.dao.model.response.live.NewsLiveBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.train.CheckLiveCodeResponse
import com.dravator.basic.dao.model.response.train.SignStateResponse
import com.dravator.basic.dao.model.response.train.ViewPositionResponse
import net.dravator.live_train.base.LiveTrainViewModel
import net.dravator.live_train.base.Result2

/**
 * Every method returns a fresh LiveData. asLiveData only starts collecting once that LiveData has
 * an active observer, so a caller must observe the result for the call to run.
 */
class LiveDetailViewModel : LiveTrainViewModel() {
    fun doComment(params: AddLiveCommentParams): LiveData<Result2<CommonResponse>> =
        request { addComment(params) }.asLiveData()

    fun addPraise(params: LiveAddPraiseParams): LiveData<Result2<NewsPraiseBean>> =
        request { addPraise(params) }.asLiveData()

    fun cancelPraise(params: LiveAddPraiseParams): LiveData<Result2<NewsPraiseBean>> =
        request { cancelPraise(params) }.asLiveData()

    fun getLiveDetail(liveId: String): LiveData<Result2<NewsLiveBean>> =
        request { getLiveDetail(liveId) }.asLiveData()

    /**
     * Both exitId and position are passed unchanged, so the caller must already hold the exit id
     * and the playback position to report.
     */
    fun leaveLive(exitId: String, position: String): LiveData<Result2<BaseResponse>> =
        request { leaveLive(exitId, position) }.asLiveData()

    /**
     * Joining is done through the signIn call. Its result has the same ViewPositionResponse type
     * as getViewPosition, so both can feed one observer.
     */
    fun joinLive(liveId: String): LiveData<Result2<ViewPositionResponse>> =
        request { signIn(liveId) }.asLiveData()

    fun getViewPosition(liveId: String): LiveData<Result2<ViewPositionResponse>> =
        request { getViewPosition(liveId) }.asLiveData()

    fun doAdvance(params: DoAdvanceParams): LiveData<Result2<DoAdvanceResult>> =
        request { doAdvance(params) }.asLiveData()

    /**
     * Cancelling uses the submitAdvance call with the same DoAdvanceParams type that doAdvance
     * takes.
     */
    fun cancelAdvance(params: DoAdvanceParams): LiveData<Result2<DoAdvanceResult>> =
        request { submitAdvance(params) }.asLiveData()

    fun getActivityList(params: LiveActivityParams): LiveData<Result2<LiveActivityBaseResult>> =
        request { getLiveActivity(params) }.asLiveData()

    /**
     * Signing in through this method runs verifyLiveCode on the live id and returns a
     * CheckLiveCodeResponse.
     */
    fun userToSign(liveId: String): LiveData<Result2<CheckLiveCodeResponse>> =
        request { verifyLiveCode(liveId) }.asLiveData()

    /**
     * This reads the sign state only; unlike userToSign, it does not go through verifyLiveCode.
     */
    fun getSignState(liveId: String): LiveData<Result2<SignStateResponse>> =
        request { getSignState(liveId) }.asLiveData()
}
