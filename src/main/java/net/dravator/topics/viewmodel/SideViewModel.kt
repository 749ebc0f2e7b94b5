/*
 * Wraps three requests of the board (community channels, posts by plate code, topic lists) in
 * requestFlow, tags each flow with notifyFinish, and exposes it as LiveData. completionLiveData is
 * shared by all three, so it fires once for each finished request of any kind.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import net.dravator.topics.base.CommunityChannelListResponse
import net.dravator.topics.base.Resource
import net.dravator.topics.base.StraitCircleViewModel
import net.dravator.topics.base.TopicListResponse

/**
 * Data of the interaction (BBS) board: its communities, their topics and posts.
 * completionLiveData fires each time one of the requests has finished.
 */
class SideViewModel : StraitCircleViewModel() {

    val completionLiveData = MutableLiveData<Boolean>()

    /**
     * Every resource passes through unchanged, and the identity check matches only the Finished
     * object. postValue works from any thread, so the thread that collects the flow does not
     * matter.
     */
    private fun <T> Flow<Resource<T>>.notifyFinish() = onEach {
        if (it === Resource.Finished) {
            completionLiveData.postValue(true)
        }
    }

    fun getCommunityChannelList(code: String): LiveData<Resource<CommunityChannelListResponse>> =
        requestFlow { getCommunityChannelList(code) }.notifyFinish().asLiveData()

    fun getPostListByCode(page: Int, code: String): LiveData<Resource<PostListResponse>> =
        requestFlow { getPostListByCode(page, code) }.notifyFinish().asLiveData()

    fun getTopicList(page: Int, code: String, onlyFollowed: Boolean): LiveData<Resource<TopicListResponse>> =
        requestFlow { getTopicList(page, code, onlyFollowed) }.notifyFinish().asLiveData()
}
