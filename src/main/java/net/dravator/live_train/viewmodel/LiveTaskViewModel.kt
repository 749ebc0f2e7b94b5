/*
 * Searches live sessions by keyword one page at a time. The result reaches the screen as a fresh
 * LiveData built from the request Flow.
 */
package net.dravator.live_train.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.live.NewsLiveListResult
import net.dravator.live_train.base.LiveTrainViewModel
import net.dravator.live_train.base.Result2

class LiveTaskViewModel : LiveTrainViewModel() {


    /**
     * Each new page or keyword needs a new call and a new observer.
     */
    fun getMyLiveList(pageNum: Int, keywords: String):
            LiveData<Result2<NewsLiveListResult>> {
        return request {
            searchLiveList(pageNum, keywords)
        }.asLiveData()
    }
}
