/*
 * Maps each screen request to one server call by building its flat string map. Paged calls add
 * pageNum and pageSize from page(). Calls made as the user go through signed(), which puts
 * BaseParam's map first. Both API objects are created on first use from the shared Retrofit
 * instance. The two comment-list calls are not suspend functions; they block the calling thread
 * until RxJava delivers the first response.
 */
package net.dravator.topics.base

import app.api.ContentCommentApi
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/** The BBS data of the topic screens, read from the content server. */
class StraitCircleRepository {

    private val api: StraitCircleApi by lazy {
        RetrofitManager.getInstance().getRetrofit().create(StraitCircleApi::class.java)
    }

    private val commentApi: ContentCommentApi by lazy {
        RetrofitManager.getInstance().getRetrofit().create(ContentCommentApi::class.java)
    }

    /**
     * Page numbers go out as strings: page 2 gives pageNum 2 and pageSize 10.
     */
    private fun page(page: Int) = mapOf("pageNum" to page.toString(), "pageSize" to PAGE_SIZE.toString())

    /** The params with the signed-in user's session ("us"), which the user's own actions need. */
    private fun signed(params: Map<String, String>): Map<String, String> = BaseParam().map + params

    suspend fun getCommunityChannelList(code: String): CommunityChannelListResponse =
        api.getPlateList(mapOf("parentCode" to code))

    /**
     * The plate code is sent as plateId.
     */
    suspend fun getPostListByCode(page: Int, code: String): PostListResponse =
        api.getContentList(page(page) + ("plateId" to code))

    /** Topics of a plate; onlyFollowed asks for the topics the user follows. */
    suspend fun getTopicList(page: Int, code: String, onlyFollowed: Boolean): TopicListResponse =
        api.getTopicList(page(page) + mapOf("plateId" to code, "isFollow" to if (onlyFollowed) "1" else "0"))

    /** Posts of a user under a topic. */
    suspend fun getTopicList(page: Int, code: String, userId: String): PostListResponse =
        api.getTopicContentList(page(page) + mapOf("topicId" to code, "userId" to userId))

    suspend fun fetchPostDetail(contentId: String): PostDetailResponse =
        api.getContentDetail(mapOf("id" to contentId))

    suspend fun increaseShareCount(contentId: String): BaseResponse =
        api.addShareCount(mapOf("contentId" to contentId))

    /**
     * Deleting, praising and following go through signed() so the server gets the session.
     */
    suspend fun removePost(contentId: String): BaseResponse =
        api.deleteContent(signed(mapOf("contentId" to contentId)))

    suspend fun likePost(contentId: String): BaseResponse = api.addPraise(signed(mapOf("contentId" to contentId)))

    suspend fun unlikePost(contentId: String): BaseResponse = api.cancelPraise(signed(mapOf("contentId" to contentId)))

    suspend fun followUser(userId: String): BaseResponse = api.addAttention(signed(mapOf("userId" to userId)))

    /** One page of the users that the user follows. */
    suspend fun getAttentionUserList(page: Int): AttentionUserListResponse = api.getAttentionList(signed(page(page)))

    suspend fun unfollowUser(userId: String): BaseResponse = api.cancelAttention(signed(mapOf("userId" to userId)))

    /**
     * praise true adds and false cancels; the session is sent either way.
     */
    suspend fun commentAddOrCancelPraise(commentId: String, praise: Boolean): BaseResponse =
        if (praise) {
            api.addCommentPraise(signed(mapOf("commentId" to commentId)))
        } else {
            api.cancelCommentPraise(signed(mapOf("commentId" to commentId)))
        }

    suspend fun addContentComment(content: String, contentId: String, pid: String): BaseResponse =
        api.addComment(signed(mapOf("content" to content, "contentId" to contentId, "pid" to pid)))

    /**
     * The map is copied into a HashMap for the comment API. blockingFirst waits for the first
     * emission and throws if the stream fails or ends without one.
     */
    fun requestCommentList(page: Int, contentId: String): CommentListResponse =
        commentApi.getAllCommentList(HashMap(page(page) + ("contentId" to contentId))).blockingFirst()

    fun getCommentReply(id: String): CommentListResponse =
        commentApi.getReplyCommentList(hashMapOf("firstCommentId" to id)).blockingFirst()

    /**
     * A user's page and post list are read without the session.
     */
    suspend fun getUserPage(userId: String): UserPageResponse = api.getUserPage(mapOf("userId" to userId))

    suspend fun updateIsShow(isShow: Int): BaseResponse = api.updateIsShow(signed(mapOf("isShow" to isShow.toString())))

    suspend fun getUserPostList(page: Int, userId: String): PostListResponse =
        api.getUserContentList(page(page) + ("userId" to userId))

    suspend fun getTopicDetail(topicId: String): TopicDetailResponse = api.getTopicDetail(mapOf("id" to topicId))

    suspend fun followTopic(topicId: String, follow: Boolean): BaseResponse =
        if (follow) {
            api.addTopicAttention(signed(mapOf("topicId" to topicId)))
        } else {
            api.cancelTopicAttention(signed(mapOf("topicId" to topicId)))
        }

    /** Posts under a topic, newest first (sortType 1) or hottest first (2). */
    suspend fun getTopicPostList(page: Int, topicId: String, sortType: Int): PostListResponse =
        api.getTopicContentList(page(page) + mapOf("topicId" to topicId, "sortType" to sortType.toString()))

    /**
     * Only the session fields are sent, as query parameters of the GET.
     */
    suspend fun getIntegral(): UserIntegralResponse = api.queryIntegral(signed(emptyMap()))

    /** Uploads each file in turn; the first failure ends the upload with its message. */
    suspend fun uploadFiles(paths: List<String?>, plateCode: String): List<UploadFileData> =
        paths.filterNotNull().map { path ->
            val file = File(path)
            // The whole file is sent as raw bytes. Null paths were dropped above, so [a, null, b]
            // makes two uploads, in that order.
            val body = RequestBody.create(MediaType.parse("application/octet-stream"), file)
            val response = api.uploadFile(
                MultipartBody.Part.createFormData("file", file.name, body),
                RequestBody.create(MediaType.parse("text/plain"), plateCode)
            )
            // A failed status or a missing obj throws and ends the map. Files already uploaded are
            // not returned, and the server message becomes the exception's.
            if (!response.isSuccess || response.obj == null) {
                throw IOException(response.msg)
            }
            // obj was checked non-null just above.
            response.obj!!
        }

    /**
     * signed() puts the caller's params after BaseParam's, so a caller key that matches one of
     * BaseParam's replaces its value.
     */
    suspend fun saveOrUpdateMyContent(params: Map<String, String>): BaseResponse = api.saveOrUpdateMyContent(signed(params))

    companion object {
        // Page size of every paged call, sent by page().
        const val PAGE_SIZE = 10
    }
}
