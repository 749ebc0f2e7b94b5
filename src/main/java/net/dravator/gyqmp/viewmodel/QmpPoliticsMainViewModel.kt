/*
 * Wraps three fetches (a published event list for a page number, status data for a list of ids,
 * and case statistics) in the inherited request helper, passing false as its first flag. Each
 * result flow is exposed as LiveData through asLiveData, which collects it while the LiveData has
 * active observers.
 */
package net.dravator.gyqmp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpCaseStatData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpEventListData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpEventStatusData
import com.dravator.basic.dao.model.response.gyqmp.HSBaseListResponse
import net.dravator.gyqmp.base.GyQmpViewModel
import net.dravator.gyqmp.base.RequestResult

class QmpPoliticsMainViewModel : GyQmpViewModel() {

    fun publishList(pageNum: Int): LiveData<RequestResult<HSBaseListResponse<GyQmpEventListData>?>> {
        return request(false) { fetchPublishList(pageNum) }.asLiveData()
    }

    fun followNumList(ids: List<String?>): LiveData<RequestResult<List<GyQmpEventStatusData?>?>> {
        return request(false) { fetchFollowNumList(ids) }.asLiveData()
    }

    fun sdkStat(): LiveData<RequestResult<GyQmpCaseStatData?>> {
        return request(false) { fetchSdkStat() }.asLiveData()
    }

}
