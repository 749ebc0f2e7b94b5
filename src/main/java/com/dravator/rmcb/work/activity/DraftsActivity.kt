/*
 * Lists the signed-in user's saved manuscript drafts and lets the user open or delete each one.
 * The draft list is observed from the local database. Each emission either replaces the adapter's
 * list or shows the empty state. Pull-to-refresh and load-more are turned off because the list is
 * not paged. Row child clicks are sorted by view id: the delete button goes through a confirmation
 * popup and then a database delete on a background dispatcher, while the content area opens the
 * editor chosen by the draft's media type.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ManuscriptDraftAdapter
import auth.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.common.BizType
import com.dravator.rmcb.core.widget.popview.ConfirmPopView
import com.dravator.rmcb.dao.db.AppDatabase
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/work/activity/DraftsActivity")
class DraftsActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    /**
     * The click listener is attached here, when the base class asks for the adapter, so every
     * row's child views report to onDraftItemChildClick with their adapter position.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = ManuscriptDraftAdapter()
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            onDraftItemChildClick(adapter1, view, position)
        }
        return adapter
    }

    /**
     * Holds the latest delete confirmation popup; showDeleteConfirm checks it so that a second tap
     * while one is open does not stack another popup.
     */
    private var confirmPopView: ConfirmPopView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftIcon(0, R.mipmap.ic_back_black) { onBackClick(it) }

        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        queryDrafts()
    }

    override fun getTitleText(): String =
        getString(R.string.rmcb_add_drafts_new)

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null


    private fun queryDrafts() {
        val userId = UserSession.getInstance().userId
        // Observed with the activity as lifecycle owner, so updates stop with the screen; an empty
        // result does not call setList and only shows the empty layout.
        AppDatabase.getInstance(this).manuscriptDraftDao().queryByUserId(userId).observe(this) {
            if (it.isNotEmpty()) {
                adapter.setList(it)
            } else {
                emptyLayout.showEmpty(R.drawable.ic_no_data, "当前暂无内容呢~")
            }
        }
    }

    // Deletes the draft from the database, then removes it from the list on the main thread
    private fun deleteById(position: Int) {
        // The entity is read on the main thread before the coroutine starts, so the IO block works
        // on that object even if the list changes meanwhile.
        val entity = adapter.data[position] as ManuscriptDraftEntity
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance(this@DraftsActivity).manuscriptDraftDao().deleteById(entity.id)
            withContext(Dispatchers.Main) {
                // The row is found again by identity instead of reusing position, because the list
                // may have shifted while the delete ran on IO; if the entity is gone, nothing is
                // removed.
                val index = adapter.data.indexOfFirst { it === entity }
                if (index >= 0) adapter.removeAt(index)
            }
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun showDeleteConfirm(position: Int) {
        if (confirmPopView?.isShowing == true) return
        // The callback captures position and uses it only after the user confirms, passing it to
        // deleteById.
        confirmPopView = ConfirmPopView(this, "确定删除该条稿件？", "取消", "确定", object : ConfirmPopView.OnConfirmListener {
            override fun onCancel() {
                confirmPopView?.dismiss()
            }

            override fun onConfirm() {
                confirmPopView?.dismiss()
                deleteById(position)
            }
        })
        // A new popup is built only when no earlier one is showing, and then it is shown.
        if (!confirmPopView?.isShowing!!) {
            confirmPopView?.showPopupWindow()
        }
    }

    // Opens the editor that matches the draft's media type
    private fun openDraft(position: Int) {
        // Every branch sends the same three extras: the NEW_MEDIA biz type, the draft entity as a
        // parcelable and fromDrafts set to true; a type that matches none of the four media types
        // opens nothing.
        val entity = adapter.data[position] as ManuscriptDraftEntity
        val type = entity.type
        if (type == MediaType.ARTICLE.type) {
            ARouter.getInstance().build("/work/activity/CreateManuscriptActivity")
                .withInt("bizType", BizType.NEW_MEDIA.value)
                .withParcelable("manuscriptInfo", entity)
                .withBoolean("fromDrafts", true)
                .navigation()
        } else if (type == MediaType.SINGLE_PICTURE.type) {
            ARouter.getInstance().build("/work/activity/CreateAtlasActivity")
                .withInt("bizType", BizType.NEW_MEDIA.value)
                .withParcelable("manuscriptInfo", entity)
                .withBoolean("fromDrafts", true)
                .navigation()
        } else if (type == MediaType.VIDEO.type) {
            ARouter.getInstance().build("/work/activity/CreateVideoActivity")
                .withInt("bizType", BizType.NEW_MEDIA.value)
                .withParcelable("manuscriptInfo", entity)
                .withBoolean("fromDrafts", true)
                .navigation()
        } else if (type == MediaType.AUDIO.type) {
            ARouter.getInstance().build("/work/activity/CreateAudioActivity")
                .withInt("bizType", BizType.NEW_MEDIA.value)
                .withParcelable("manuscriptInfo", entity)
                .withBoolean("fromDrafts", true)
                .navigation()
        }
    }

    private fun onDraftItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks on any other child view id are ignored.
        if (view.id == R.id.btnDelete) {
            showDeleteConfirm(position)
        } else if (view.id == R.id.contentLayout) {
            openDraft(position)
        }
    }
}
