/*
 * Wraps each post or user request in networkFlow(false) and turns the flow into LiveData, so every
 * call returns a new LiveData whose request starts only once it is observed.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.topics.base.StraitCircleViewModel

class PostViewModel:StraitCircleViewModel() {
    fun getPostDetail(contentId:String) = networkFlow(false) {
        fetchPostDetail(contentId)
    }.asLiveData()

    fun addShareCount(contentId:String) = networkFlow(false) {
        increaseShareCount(contentId)
    }.asLiveData()

    fun deletePost(contentId:String) = networkFlow(false) {
        removePost(contentId)
    }.asLiveData()

    /**
     * True runs likePost and false runs unlikePost, so one observer covers both toggles.
     */
    fun praise(contentId:String, isPraise:Boolean) = networkFlow(false) {
        if (isPraise) {
            likePost(contentId)
        } else {
            unlikePost(contentId)
        }
    }.asLiveData()

    /**
     * True follows the user and false unfollows.
     */
    fun attentionUser(userId:String, isAttention:Boolean) = networkFlow(false) {
        if (isAttention) {
            followUser(userId)
        } else {
            unfollowUser(userId)
        }
    }.asLiveData()


}
