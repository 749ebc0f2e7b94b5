package net.dravator.topics.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Publishing to a BBS plate, or editing a post (EDIT_POST_DATA): the same screen as
 * CreateDynamicsActivity, reached from the board's publish button and the post's edit button.
 */
@Route(path = "/topics/ReleaseActivity")
class ReleaseActivity : CreateDynamicsActivity()
