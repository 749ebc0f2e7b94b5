/*
 * Exposes user-page requests to the UI. Each method wraps one call in requestFlow and converts the
 * resulting Flow to LiveData, which collects it only while observed.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import net.dravator.topics.base.Resource
import net.dravator.topics.base.StraitCircleViewModel

class UserPageViewModel : StraitCircleViewModel() {

    fun requestUserInfo(userId: String): LiveData<Resource<UserPageResponse>> {
        return requestFlow {
            getUserPage(userId)
        }.asLiveData()
    }

    fun attentionUser(userId: String, attention: Boolean): LiveData<Resource<BaseResponse>> {
        // Passes false here and in editIsShow but keeps the default in requestUserInfo.
        // StraitCircleViewModel defines what that flag does.
        return requestFlow(false) {
            // True follows and false unfollows. Both return BaseResponse, so one LiveData type
            // covers either case.
            if (attention) followUser(userId) else unfollowUser(
                userId
            )
        }.asLiveData()
    }

    fun editIsShow(isShow: Int): LiveData<Resource<BaseResponse>> {
        return requestFlow(false) {
            updateIsShow(isShow)
        }.asLiveData()
    }

}
