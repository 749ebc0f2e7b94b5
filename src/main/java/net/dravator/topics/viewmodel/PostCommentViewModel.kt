/*
 * Wraps comment actions on a content item (praising, posting, paging the list, loading replies) so
 * each returns LiveData converted from a request flow; every call builds a new LiveData, and
 * asLiveData collects only while it is observed.
 */
package net.dravator.topics.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import net.dravator.topics.base.Resource
import net.dravator.topics.base.StraitCircleViewModel

class PostCommentViewModel : StraitCircleViewModel() {

    /** Comment pages that arrive outside the screen's own requests. */
    val completionLiveData = MutableLiveData<Resource<CommentListResponse>>()

    /**
     * The praise flag goes both to launchRequestWithParam and into the request itself.
     */
    fun commentAddOrCancelPraise(commentId: String, praise: Boolean) =
        launchRequestWithParam(praise) {
            commentAddOrCancelPraise(commentId, praise)
        }.asLiveData()

    fun addContentComment(content: String, contentId: String, pid: String) =
        launchRequest {
            addContentComment(content, contentId, pid)
        }.asLiveData()

    /**
     * No page counter is kept here, so callers must track which page comes next.
     */
    fun requestCommentList(page: Int, contentId: String) =
        launchRequest {
            requestCommentList(page, contentId)
        }.asLiveData()

    fun getCommentReply(id: String) = launchRequest {
        repository.getCommentReply(id)
    }.asLiveData()

}
