package net.dravator.topics.widget.topic

import adapter.PostTopicAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.PostTopicData

/**
 * The topic tags of a post in one horizontal row, each drawn by the given adapter. It hides
 * itself when the post has no topic.
 */
open class PostTopicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val topicAdapter: BaseQuickAdapter<PostTopicData, BaseViewHolderKt> = PostTopicAdapter()
) : RecyclerView(context, attrs, defStyle) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = topicAdapter
    }

    fun setTopicList(list: List<PostTopicData>?) {
        topicAdapter.setList(list ?: ArrayList())
        visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
    }
}
