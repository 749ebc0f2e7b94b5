/*
 * Prefills the title and body from a passed ManuscriptDraftEntity when there is one. On "next", it
 * checks both fields, writes them into a draft entity and routes to an info screen with that
 * draft. A NEW_MEDIA bizType goes to FastManuscriptInfoActivity; any other value, including the
 * RMCB default, goes to ManuscriptInfoActivity. The article mediaType and the fromDrafts flag
 * travel with the draft.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import auth.UserSession
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.common.BizType
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.rmcb.databinding.RmcbActivityCreateManuscriptBinding
import router.RouterHelper
import java.util.UUID

/**
 * Writes an article manuscript (title and text), new or from a draft ("manuscriptInfo",
 * "fromDrafts"); "next" hands it to the manuscript info screen of its workbench ("bizType").
 */
@Route(path = "/work/activity/CreateManuscriptActivity")
class CreateManuscriptActivity : BaseTitleActivity<RmcbActivityCreateManuscriptBinding>() {

    private val bizType by lazy { intent.getIntExtra("bizType", BizType.RMCB.value) }
    private val manuscriptInfo by lazy { intent.getParcelableExtra<ManuscriptDraftEntity>("manuscriptInfo") }
    private val isFromDrafts by lazy { intent.getBooleanExtra("fromDrafts", false) }

    override fun getTitleText(): String = getString(R.string.rmcb_create_article)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setRightBtnOnlyText(R.string.rmcb_work_next_step)
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue))
        titleBar.setRightBtnOnClickListen { onNextClick() }
        manuscriptInfo?.let {
            viewBinding.titleEdt.setText(it.title)
            viewBinding.contentEdt.setText(it.content)
        }
    }

    private fun onNextClick() {
        val title = viewBinding.titleEdt.text.toString().trim()
        val content = viewBinding.contentEdt.text.toString()
        if (title.isEmpty()) {
            ToastUtils2.show("请输入标题")
            return
        }
        if (content.isBlank()) {
            ToastUtils2.show("请输入正文")
            return
        }
        // A passed manuscriptInfo is reused only when fromDrafts is true. Otherwise a new entity
        // is filled, and the passed one only served to prefill the fields.
        val draft = if (isFromDrafts && manuscriptInfo != null) manuscriptInfo!! else ManuscriptDraftEntity()
        // An existing contentId is kept. A null or empty one gets a random UUID with its dashes
        // removed, which leaves 32 hex characters.
        if (draft.contentId.isNullOrEmpty()) draft.contentId = UUID.randomUUID().toString().replace("-", "")
        draft.type = MediaType.ARTICLE.type
        draft.title = title
        draft.content = content
        // wordcount is the body's character length, with newlines and spaces counted.
        draft.wordcount = content.length
        draft.userId = UserSession.getInstance().userId
        val path = if (bizType == BizType.NEW_MEDIA.value) "/work/activity/FastManuscriptInfoActivity" else "/work/activity/ManuscriptInfoActivity"
        // navigation does not finish this screen, so going back returns to the editor with the
        // text still in place.
        RouterHelper.getInstance().build(path)
            .withParcelable("manuscriptInfo", draft)
            .withInt("mediaType", MediaType.ARTICLE.type)
            .withBoolean("fromDrafts", isFromDrafts)
            .navigation()
    }
}
