package net.dravator.topics.base

import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.TopicData

/** The communities (plates) under one parent code. */
class CommunityChannelListResponse : BaseResponse() {
    var list: List<CommunityChannelBean> = ArrayList()
}

/** One page of topics. */
class TopicListResponse : BaseResponse() {
    var list: List<TopicData> = ArrayList()
}

/** One post. */
class PostDetailResponse : BaseResponse() {
    var obj: PostData? = null
}
