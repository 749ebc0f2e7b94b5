/*
 * Fetches the requested page of the user's sign records through the inherited request helper and
 * returns it as LiveData.
 */
package net.dravator.live_train.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.live_train.base.LiveTrainViewModel

class UserSignRecordModel : LiveTrainViewModel() {

    fun getSignRecordByUser(page: Int) = request {
        it.getUserSignRecords(page)
    }.asLiveData()

}
