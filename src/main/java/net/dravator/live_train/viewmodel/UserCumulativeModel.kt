/*
 * Loads the user's accumulated viewing data and paged sign-in records. Each method returns a fresh
 * LiveData converted from the request Flow.
 */
package net.dravator.live_train.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.live.UserSignListResult
import com.dravator.basic.dao.model.response.train.LiveUserWatchResponse
import net.dravator.live_train.base.LiveTrainViewModel
import net.dravator.live_train.base.Result2

class UserCumulativeModel : LiveTrainViewModel() {
    /**
     * Takes no arguments, and its payload may be null.
     */
    fun getViewDurationByUser():
            LiveData<Result2<LiveUserWatchResponse?>> {
        return request {
            getWatchState()
        }.asLiveData()
    }

    /**
     * Fetches one page of sign-in records for the given page number.
     */
    fun getSignRecordByUser(page: Int):
            LiveData<Result2<UserSignListResult>> {
        return request {
            getUserSignRecords(page)
        }.asLiveData()
    }
}
