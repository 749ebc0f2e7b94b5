/*
 * Exposes live-list requests to a screen as LiveData. Each method wraps one call in request and
 * converts the resulting Flow with asLiveData. Every call returns a new LiveData, so observers
 * must subscribe to the instance they get back.
 */
package net.dravator.live_train.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.live.NewsLiveListResult
import com.dravator.basic.dao.model.response.train.CheckLiveCodeResponse
import net.dravator.live_train.base.LiveTrainViewModel
import net.dravator.live_train.base.Result2

class LiveListViewModel : LiveTrainViewModel() {
    /**
     * The payload type is nullable, so observers must handle a null response.
     */
    fun checkLiveCode(liveCode: String, liveId: String): LiveData<Result2<CheckLiveCodeResponse?>> {
        return request {
            checkLiveCode(liveCode, liveId)
        }.asLiveData()
    }

    /**
     * siteId may be null and is passed through unchanged.
     */
    fun getLiveAllList(pageNum: Int, siteId: String?):
            LiveData<Result2<NewsLiveListResult>> {
        return request {
            getLiveList(pageNum, siteId)
        }.asLiveData()
    }
}
