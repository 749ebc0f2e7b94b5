package net.dravator.topics.base

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.basic.dao.model.response.user.UserInfoBean

/** The communities (plates) under one parent code. */
class CommunityChannelListResponse : BaseResponse() {
    var list: List<CommunityChannelBean> = ArrayList()
}

/** One page of topics. */
class TopicListResponse : BaseResponse() {
    var list: List<TopicData> = ArrayList()
}

/** One page of the users that the user follows. */
class AttentionUserListResponse : BaseResponse() {
    var list: List<UserInfoBean> = ArrayList()
}

/** One post. */
class PostDetailResponse : BaseResponse() {
    var obj: PostData? = null
}

/** One topic. */
class TopicDetailResponse : BaseResponse() {
    var obj: TopicData? = null
}

/** The user's available points; integral is their number (0 when absent). */
class UserIntegralResponse : BaseResponse() {
    var availableIntegral: String? = null
    val integral: Int
        get() = availableIntegral?.toIntOrNull() ?: 0
}

/** A file stored by the server, named by its id. */
class UploadFileData {
    var id: String = ""
    var url: String = ""
}

class UploadFileResponse : BaseResponse() {
    var obj: UploadFileData? = null
}
