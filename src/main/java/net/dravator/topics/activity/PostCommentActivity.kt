/*
 * Hosts the comment list of one post and reports praise changes when it closes. The fragment is
 * built from the post id and the open-comment flag in the intent; missing values become an empty
 * id and closed comments. refreshCommentCount puts a count in the title, and finish lets the
 * fragment set its result first.
 */
package net.dravator.topics.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import net.dravator.topics.R
import net.dravator.topics.fragment.PostCommentFragment

/**
 * All comments of one post (KEY_POST_ID; KEY_OPEN_COMMENT says whether commenting is open). The
 * title shows the count; on leaving, the praises given here go back to the caller.
 */
@Route(path = "/topics/PostCommentActivity")
class PostCommentActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    private lateinit var commentFragment: PostCommentFragment

    override fun getTitleText(): String = getString(R.string.sc_string_all_comment)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        commentFragment = PostCommentFragment.createFragment(
            intent.getStringExtra(PostCommentFragment.POST_ID_ARG) ?: "",
            false,
            intent.getBooleanExtra(PostCommentFragment.OPEN_COMMENT_ARG, false)
        )
        supportFragmentManager.beginTransaction()
            .replace(binding.flContent.id, commentFragment)
            .commitAllowingStateLoss()
    }

    fun refreshCommentCount(commentCount: Int) {
        titleBar.setTitle(getString(R.string.sc_string_comment_count, commentCount))
    }

    override fun finish() {
        // finish can run before initWidget has built the fragment, and reading an unset lateinit
        // would throw.
        if (::commentFragment.isInitialized) {
            commentFragment.setPraiseResult()
        }
        super.finish()
    }
}
