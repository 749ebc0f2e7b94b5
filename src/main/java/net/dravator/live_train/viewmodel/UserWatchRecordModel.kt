/*
 * Fetches the requested page of the user's watch list through the inherited request helper and
 * returns it as LiveData.
 */
package net.dravator.live_train.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.live_train.base.LiveTrainViewModel

class UserWatchRecordModel : LiveTrainViewModel() {

    fun getViewRecordByUser(page: Int) = request {
        it.getUserWatchList(page)
    }.asLiveData()

}
