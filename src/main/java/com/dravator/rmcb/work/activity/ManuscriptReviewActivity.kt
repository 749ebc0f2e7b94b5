/*
 * Hub screen whose entry rows open the manuscript list, the pending review list and the drafts
 * screen, with a create button that starts a new manuscript. All navigation goes through ARouter
 * path strings, so each target must be registered under the same path. Click listeners are
 * attached once in onCreate after the title bar is set up. The create flow shows a
 * CreateMenuDialog anchored to the button and forwards the chosen index to showCreateMenu, which
 * routes and then dismisses the menu.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.common.BizType
import com.dravator.rmcb.databinding.RmcbActivityManuscriptReviewBinding
import dialog.CreateMenuDialog
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = "/work/activity/ManuscriptReviewActivity")
class ManuscriptReviewActivity : BaseTitleActivity<RmcbActivityManuscriptReviewBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftIcon(0, R.mipmap.ic_back_black) { onBackClick(it) }
        initClickEvent()
    }

    override fun getTitleText(): String =
        getString(R.string.rmcb_manuscript_review)

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun initClickEvent() {
        viewBinding.myManuscriptLayout.onClick {
            ARouter.getInstance().build("/work/activity/MyManuscriptActivity").navigation()
        }

        viewBinding.pendingReviewLayout.onClick {
            ARouter.getInstance().build("/work/activity/PendingReviewActivity").navigation()
        }

        viewBinding.draftsLayout.onClick {
            ARouter.getInstance().build("/work/activity/DraftsActivity").navigation()
        }

        viewBinding.createTv.onClick {
            // A new dialog is built on each tap; it is shown, anchored to createTv, and only then
            // given its selection listener.
            val createMenu = CreateMenuDialog(this@ManuscriptReviewActivity)
            createMenu.show()
            createMenu.attachTo(viewBinding.createTv)
            createMenu.setOnItemSelected { index: Int ->
                showCreateMenu(createMenu, index)
            }
        }
    }

    // Menu index: 1 article, 2 atlas, 3 video, 4 audio
    private fun showCreateMenu(menu: CreateMenuDialog, index: Int) {
        // Indices outside 1–4 open nothing, but the menu is still dismissed below.
        when(index){
            1 -> {
                // New manuscripts get only bizType, without the manuscriptInfo and fromDrafts
                // extras that DraftsActivity sends when it reopens a draft.
                ARouter.getInstance().build("/work/activity/CreateManuscriptActivity").withInt("bizType", BizType.NEW_MEDIA.value).navigation()
            }
            2 -> {
                ARouter.getInstance().build("/work/activity/CreateAtlasActivity").withInt("bizType", BizType.NEW_MEDIA.value).navigation()
            }
            3 -> {
                ARouter.getInstance().build("/work/activity/CreateVideoActivity").withInt("bizType", BizType.NEW_MEDIA.value).navigation()
            }
            4 -> {
                ARouter.getInstance().build("/work/activity/CreateAudioActivity").withInt("bizType", BizType.NEW_MEDIA.value).navigation()
            }
        }
        menu.dismiss()
    }
}
