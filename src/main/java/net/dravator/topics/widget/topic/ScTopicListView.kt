package net.dravator.topics.widget.topic

import adapter.PostTopicAdapter2
import android.content.Context
import android.util.AttributeSet

/**
 * The topic tags of a post in one horizontal row, in the strait-circle style. It hides itself
 * when the post has no topic.
 */
class ScTopicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PostTopicListView(context, attrs, defStyle, PostTopicAdapter2())
