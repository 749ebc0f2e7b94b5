package net.dravator.topics.widget.topic

import adapter.PostTopicAdapter2
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.dao.model.response.strait.PostTopicData

/**
 * The topic tags of a post in one horizontal row. It hides itself when the post has no topic.
 */
class ScTopicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val topicAdapter = PostTopicAdapter2()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = topicAdapter
    }

    fun setTopicList(list: List<PostTopicData>?) {
        topicAdapter.setList(list ?: ArrayList())
        visibility = if (list.isNullOrEmpty()) GONE else VISIBLE
    }
}
