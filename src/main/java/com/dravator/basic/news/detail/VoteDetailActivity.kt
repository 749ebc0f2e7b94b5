/*
 * Shows one content-detail fragment, chosen by contentType, and passes it contentId, contentType
 * and webUrl as arguments. initData injects these fields from the intent and then swaps in the
 * fragment. onNewIntent replaces the intent and runs initData again, so each new intent swaps in a
 * fresh fragment. A LoginSuccessEvent relaunches this route with the same values and closes this
 * instance. Share results are forwarded from onActivityResult.
 */
package com.dravator.basic.news.detail

import presenter.BasePresenter
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.news.R
import com.dravator.basic.news.fragment.EntryDetailFragment
import com.dravator.basic.news.fragment.SurveyDetailFragment
import com.dravator.basic.news.fragment.VoteDetailFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterHelper

/**
 * handleOtherSiteInfo-style reloads aside, onLoginSuccessEvent navigates back to this same path
 * with CLEAR_TOP, so the route string must stay in step with that call.
 */
@Route(path = "/news/voteDetail")
open class VoteDetailActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Filled from the "contentId" extra. If the extra is absent it stays null and is passed on to
     * the fragment as a null argument.
     */
    @JvmField
    @Autowired(name = "contentId")
    var contentId: String? = null

    /**
     * Chooses the fragment in initData. The default 0, used when no extra is given, matches none
     * of the cases, so no fragment is added.
     */
    @JvmField
    @Autowired(name = "contentType")
    var contentType = 0

    /**
     * Read from the "webUrl" extra, but handed to fragments under the key "contentUrl".
     */
    @JvmField
    @Autowired
    var webUrl: String? = null

    /**
     * Each of these three is assigned only when initData takes its branch. Reading one that was
     * never assigned throws UninitializedPropertyAccessException.
     */
    lateinit var voteDetailFragment: VoteDetailFragment
    lateinit var entryDetailFragment: EntryDetailFragment
    lateinit var surveyDetailFragment: SurveyDetailFragment

    override fun isEventBus(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.activity_vote_deatil
    }

    /**
     * Injection must come first because the when below reads contentType. Values pair up as 8 or 1
     * for vote, 9 or 2 for entry, and 10 or 3 for survey, so contentType 9 builds
     * EntryDetailFragment. replace() drops any fragment already in contentFrame.
     * commitAllowingStateLoss avoids an exception when this runs after state was saved.
     */
    override fun initData() {
        RouterHelper.getInstance().inject(this)
        when (contentType) {
            8, 1 -> {
                val args = Bundle().apply {
                    putString("contentId", contentId)
                    putInt("contentType", contentType)
                    putString("contentUrl", webUrl)
                }
                voteDetailFragment = RouterHelper.getInstance().build("/news/VoteDetailFragment").with(args).navigation() as VoteDetailFragment
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, voteDetailFragment).commitAllowingStateLoss()
            }
            9, 2 -> {
                val args = Bundle().apply {
                    putString("contentId", contentId)
                    putInt("contentType", contentType)
                    putString("contentUrl", webUrl)
                }
                entryDetailFragment = RouterHelper.getInstance().build("/news/EntryDetailFragment").with(args).navigation() as EntryDetailFragment
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, entryDetailFragment).commitAllowingStateLoss()
            }
            10, 3 -> {
                val args = Bundle().apply {
                    putString("contentId", contentId)
                    putInt("contentType", contentType)
                    putString("contentUrl", webUrl)
                }
                surveyDetailFragment = RouterHelper.getInstance().build("/news/SurveyDetailFragment").with(args).navigation() as SurveyDetailFragment
                supportFragmentManager.beginTransaction().replace(R.id.contentFrame, surveyDetailFragment).commitAllowingStateLoss()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the share SDK pass results of activities it started on to its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * code_flag carries contentType a second time. finish() closes this instance so only the
     * relaunched one remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent?) {
        // 登录成功后，刷新当前页面
        RouterHelper.getInstance().build("/news/voteDetail").withString("contentId", contentId).withInt("contentType", contentType)
                .withInt("code_flag", contentType)
                .withString("webUrl", webUrl)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        finish()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before initData, because injection reads getIntent() extras and
        // would otherwise see the old values.
        setIntent(intent)
        initData()
    }

}
