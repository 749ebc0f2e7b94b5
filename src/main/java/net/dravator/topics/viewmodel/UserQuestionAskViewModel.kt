/*
 * Loads one page of a user's topic list for a given code by converting requestFlow's Flow to
 * LiveData.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.Resource
import net.dravator.topics.base.StraitCircleViewModel

class UserQuestionAskViewModel : StraitCircleViewModel() {

    fun requestTopicList(
        page: Int,
        code: String,
        userId: String
    ): LiveData<Resource<PostListResponse>> {
        // Page, code and userId go unchanged to getTopicList, and every call yields its own
        // LiveData and request.
        return requestFlow {
            getTopicList(page, code, userId)
        }.asLiveData()
    }
}
