/*
 * Loads one page of a user's posts by converting requestFlow's Flow to LiveData.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.Resource
import net.dravator.topics.base.StraitCircleViewModel

class UserPostListViewModel : StraitCircleViewModel() {

    fun requestPostList(
        page: Int,
        userId: String
    ): LiveData<Resource<PostListResponse>> {
        // Each call builds a new LiveData, so paging means observing a fresh one for each page
        // number.
        return requestFlow {
            getUserPostList(page, userId)
        }.asLiveData()
    }
}
