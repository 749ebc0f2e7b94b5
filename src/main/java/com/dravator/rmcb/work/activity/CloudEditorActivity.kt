/*
 * Reads the manuscript id from the "id" extra. When an id is present, it fetches the manuscript's
 * detail to fill the title and body fields, and a failed load finishes the screen. The save button
 * checks both fields, wraps them in CreateNewMediaParams as an article and sends them with
 * editSaveManuscript on Dispatchers.IO. The screen closes only after a successful save.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.rmcb.databinding.RmcbActivityCreateManuscriptBinding
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.CreateNewMediaParams
import com.dravator.rmcb.work.network.viewmodel.editSaveManuscript
import com.dravator.rmcb.work.network.viewmodel.manuscriptDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits a manuscript of the cloud library in place ("id"): loads its title and text, and "save"
 * sends them back through the manuscript edit-save call.
 */
@Route(path = "/work/activity/CloudEditorActivity")
class CloudEditorActivity : BaseTitleActivity<RmcbActivityCreateManuscriptBinding>() {

    private val repository = WorkRepository()
    /**
     * This is lazy because the intent is read on first use; a missing extra becomes an empty
     * string.
     */
    private val id by lazy { intent.getStringExtra("id").orEmpty() }

    override fun getTitleText(): String = getString(R.string.rmcb_create_article)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setRightBtnOnlyText(R.string.string_save)
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue))
        titleBar.setRightBtnOnClickListen { onSaveClick() }
        // With no id nothing is loaded and the fields start empty. A save then sends an empty
        // contentId.
        if (id.isNotEmpty()) loadManuscript()
    }

    private fun loadManuscript() {
        lifecycleScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { repository.manuscriptDetail(id) }
            } catch (e: Exception) {
                null
            }
            if (result != null && result.isSuccess) {
                // The manuscript's description fills the body field, and that text is what a save
                // sends back as content.
                viewBinding.titleEdt.setText(result.manus.title)
                viewBinding.contentEdt.setText(result.manus.description)
            } else {
                ToastUtils2.show("加载失败")
                // Finishing here means a save can only run on fields that were filled from the
                // server.
                finish()
            }
        }
    }

    private fun onSaveClick() {
        // Only the title is trimmed. The body is saved as typed, and isBlank below rejects a body
        // made only of whitespace.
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
        // wordCount is the body's character count; a body of "ab c" counts 4.
        val params = CreateNewMediaParams(contentId = id, title = title, type = MediaType.ARTICLE.type, content = content, wordCount = content.length)
        lifecycleScope.launch {
            val response = try {
                withContext(Dispatchers.IO) { repository.editSaveManuscript(params) }
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccess) {
                ToastUtils2.show("保存成功")
                finish()
            } else {
                // The reply's own message takes precedence, and a thrown exception shows the fixed
                // text. The screen stays open, so the save can be retried.
                ToastUtils2.show(response?.msg ?: "保存失败")
            }
        }
    }
}
