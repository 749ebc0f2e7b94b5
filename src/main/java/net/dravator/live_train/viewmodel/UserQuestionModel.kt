/*
 * Each method runs one question call through the inherited request helper and returns its result
 * as new LiveData.
 */
package net.dravator.live_train.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.live_train.base.LiveTrainViewModel

class UserQuestionModel : LiveTrainViewModel() {

    fun getQuestionsByLive(liveId: String, page: Int) = request {
        it.getLiveQuestions(liveId, page)
    }.asLiveData()

    fun getQuestionsByUser(page: Int) = request {
        it.getUserQuestions(page)
    }.asLiveData()

    /**
     * Submits problemInfo for liveId instead of fetching a page.
     */
    fun questions(liveId: String, problemInfo: String) = request {
        it.submitQuestion(liveId, problemInfo)
    }.asLiveData()

}
