/*
 * Shows one manuscript, picked by the "id" intent extra, and offers a "more" menu of workflow
 * actions built from the manuscript's state and its isAblePublish flag. onCreate sets up the title
 * bar and requests the detail. When the detail arrives, the manuscript is stored, the menu labels
 * are built and a content fragment is swapped in. Picking a menu entry opens a confirm,
 * final-review, transfer-review or return popup, or opens the flow screen. Confirming a popup
 * shows a loading dialog and sends a view model request; on success, onOperateSuccess posts a
 * refresh event and closes the screen.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.rmcb.R
import com.dravator.rmcb.core.widget.popview.ConfirmPopView
import com.dravator.rmcb.core.widget.popview.FinalReviewPopView
import com.dravator.rmcb.core.widget.popview.ListPopView
import com.dravator.rmcb.core.widget.popview.ReturnPopView
import com.dravator.rmcb.core.widget.popview.TransferReviewPopView
import com.dravator.rmcb.databinding.RmcbActivityFastManuscriptDetailBinding
import com.dravator.rmcb.work.fragment.detail.FastAudioDetailFragment
import com.dravator.rmcb.work.fragment.detail.FastPicturesDetailFragment
import com.dravator.rmcb.work.fragment.detail.FastTextDetailFragment
import com.dravator.rmcb.work.fragment.detail.FastVideoDetailFragment
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.response.FastManuscriptBean
import com.dravator.rmcb.work.network.response.ReviewerBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import auth.UserSession
import click.guard.ToastUtils2
import event.RefreshEvent2
import dialog.LoadingDialog2
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor
import razerdp.basepopup.BasePopupWindow

/**
 * Route path under which ARouter can open this screen; the caller must put the manuscript id in
 * the "id" extra.
 */
@Route(path = "/work/activity/FastManuscriptDetailActivity")
class FastManuscriptDetailActivity : BaseTitleActivity<RmcbActivityFastManuscriptDetailBinding>() {

    /**
     * Lazy, so the intent is read on first use after creation; a missing extra gives an empty
     * string, which is still sent to the detail request.
     */
    private val manuscriptId by lazy { intent?.getStringExtra("id") ?: "" }

    /**
     * Popups are kept in fields so their own listeners, which are created before assignment
     * finishes, can reach and dismiss them through these references.
     */
    private var operationPopView: ListPopView<String>? = null
    private var confirmPopView: ConfirmPopView? = null
    private var manuscript: FastManuscriptBean? = null
    private var finalReviewPopView: FinalReviewPopView? = null
    private var transferReviewPopView: TransferReviewPopView? = null
    private var returnPopView: ReturnPopView? = null
    /**
     * Set only by the reviewer-selection result, cleared when the transfer popup is dismissed, and
     * read by transferReview for both id and name.
     */
    private var reviewer: ReviewerBean? = null
    /**
     * Holds the most recently shown dialog; it is dismissed from the view model's completion
     * signal, not from the Result branches.
     */
    private var loadingDialog: LoadingDialog2? = null

    private val viewModel by viewModels<CentralViewModel>()

    /**
     * Menu labels, appended by buildOperations and matched by exact text in onOperationSelected,
     * so a label must be spelled the same in both places.
     */
    private val operations = mutableListOf<String>()

    override fun getTitleText(): String {
        return resources.getString(R.string.rmcb_manuscript_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.apply {
            visibility = View.VISIBLE
            setLeftButton(
                0,
                R.mipmap.ic_back_black
            ) { onBackClicked(it) }
            setRightButton(R.string.string_more,
                R.drawable.rmcb_ic_right_more_blue
            ) { onMoreClicked(it) }
        }

        // Each request path calls showLoading first, so every request relies on this one observer
        // to close the dialog.
        viewModel.completionLiveData.observe(this) {
            loadingDialog?.dismiss()
        }

        loadManuscriptDetail()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onMoreClicked(view: View) {
        showOperationMenu()
    }

    private fun loadManuscriptDetail() {
        // A Success supplies the bean in data.obj; an Error only toasts its msg; any other Result
        // state is ignored.
        viewModel.fastGetContentDetail(manuscriptId).observe(this) {
            when (it) {
                is Result.Success -> {
                    onManuscriptLoaded(it.data!!.obj)
                }

                is Result.Error -> {
                    ToastUtils2.show(it.msg)
                }

                else -> Unit
            }
        }
    }

    private fun onManuscriptLoaded(fastManuscript: FastManuscriptBean) {
        manuscript = fastManuscript

        buildOperations(fastManuscript)

        // Content types 1, 2, 4 and 5 pick text, pictures, video and audio fragments; the text one
        // gets only the url. Type 3 or any other value leaves the frame empty. For example,
        // contentType 4 shows FastVideoDetailFragment.
        when (fastManuscript.contentType) {
            1 -> {
                replaceFragment(
                    R.id.frameLayout,
                    FastTextDetailFragment.newInstance(fastManuscript.url)
                )
            }

            2 -> {
                replaceFragment(
                    R.id.frameLayout,
                    FastPicturesDetailFragment.newInstance(fastManuscript)
                )
            }

            4 -> {
                replaceFragment(
                    R.id.frameLayout,
                    FastVideoDetailFragment.newInstance(fastManuscript)
                )
            }

            5 -> {
                replaceFragment(
                    R.id.frameLayout,
                    FastAudioDetailFragment.newInstance(fastManuscript)
                )
            }

            else -> Unit
        }
    }

    /**
     * Maps state to menu entries, gated by isAblePublish == 1. For example, state 2 with
     * isAblePublish 1 yields final review, transfer, return and flow record; with isAblePublish 0
     * it yields only flow record. A state outside 1 to 5 adds nothing, so the menu opens empty.
     */
    private fun buildOperations(fastManuscript: FastManuscriptBean) {
        when (fastManuscript.state) {
            1 -> {
                operations.add("提交")
                if (fastManuscript.isAblePublish == 1) {
                    operations.add("终审")
                }
            }

            2 -> {
                if (fastManuscript.isAblePublish == 1) {
                    operations.add("终审")
                    operations.add("转审")
                    operations.add("退回")
                }
                operations.add("流转记录")
            }

            3 -> {
                operations.add("流转记录")
            }

            4 -> {
                operations.add("提交")
                if (fastManuscript.isAblePublish == 1) {
                    operations.add("终审")
                }
                operations.add("流转记录")
            }

            5 -> {
                // State 5 also requires a non-null reviewerId before the review actions are
                // checked.
                val isAblePublish = fastManuscript.isAblePublish == 1
                val reviewerId = fastManuscript.reviewerId
                if (isAblePublish && reviewerId != null) {
                    // Only the assigned reviewer may review it further
                    val isCurrentReviewer =
                        reviewerId.contains(UserSession.getInstance().userId)
                    if (isCurrentReviewer) {
                        operations.add("终审")
                        operations.add("转审")
                        operations.add("退回")
                    }
                }
                operations.add("流转记录")
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the field, so the completion observer dismisses
     * the latest one.
     */
    private fun showLoading(msg: String) {
        loadingDialog = LoadingDialog2(context).apply {
            setMessage(msg)
            show()
        }
    }

    private fun showOperationMenu() {
        // Until the detail has loaded, tapping "more" does nothing, because the labels are not
        // built yet.
        if (manuscript != null) {
            operationPopView = ListPopView(
                this,
                operations
            ) {
                onOperationSelected(it)
            }
            // The popup is anchored to the right button of the title bar.
            operationPopView?.showPopupWindow(titleBar.findViewById(R.id.title_right_btn))
        }
    }

    /**
     * position indexes the same list that was handed to ListPopView, so positions and labels line
     * up.
     */
    private fun onOperationSelected(position: Int) {
        when (operations[position]) {
            "提交" -> {
                showConfirmPop("是否确认提交该稿件？", 1)
            }

            "终审" -> {
                showFinalReview()
            }

            "转审" -> {
                showTransferReview()
            }

            "退回" -> {
                showReturnPop()
            }

            "流转记录" -> {
                // The flow screen receives the manuscript id under "contentId"; it is null if no
                // manuscript is stored.
                startActivity(intentFor<FastPassOnActivity>("contentId" to manuscript?.id))
            }
        }
        // The menu closes after any choice, including one that opens another popup or activity.
        operationPopView?.dismiss()
    }

    private fun showReturnPop() {
        returnPopView = ReturnPopView(
            context,
            "退回",
            "退回意见 ",
            "取消",
            "退回",
            "请填写退回意见"
        ) {
            onReturnReasonConfirmed(it)
        }
        // The != true check also covers a null popup, so a fresh popup is shown whenever it is not
        // already visible.
        if (returnPopView?.isShowing != true) {
            returnPopView?.showPopupWindow()
        }
    }


    private fun showTransferReview() {
        transferReviewPopView = TransferReviewPopView(this,
            object : TransferReviewPopView.Listener {
                override fun onConfirm() {
                    // Confirming without a selected reviewer keeps the popup open and only toasts.
                    if (reviewer == null) {
                        ToastUtils2.show("请选择审核人")
                        return
                    }
                    transferReviewPopView?.dismiss()
                    transferReview()
                }

                override fun onCancel() {
                    transferReviewPopView?.dismiss()
                }

                override fun onSelectReviewer() {
                    // The result callback is reassigned on each selection tap. A result carrying a
                    // ReviewerBean under "reviewer" stores it and shows its name. A missing or
                    // differently typed extra leaves the earlier choice in place.
                    startActivityLauncher.launch(
                        intentFor<FastReviewerSelectActivity>(
                            "channelId" to manuscript?.channelId
                        )
                    )
                    startActivityBack = { result ->
                        val selected = result.data?.getSerializableExtra("reviewer") as? ReviewerBean
                        if (selected != null) {
                            reviewer = selected
                            transferReviewPopView?.setReviewerName(selected.name ?: "")
                        }
                    }
                }
            })
        // Dismissal clears the chosen reviewer and the shown name, so the next time this popup
        // opens it starts with no selection.
        transferReviewPopView?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                reviewer = null
                transferReviewPopView?.setReviewerName("")
            }

        })
        if (transferReviewPopView?.isShowing != true) {
            transferReviewPopView?.showPopupWindow()
        }
    }

    /**
     * The popup closes before the request starts, so the loading dialog is not covered by it.
     */
    private fun onReturnReasonConfirmed(reason: String) {
        returnPopView?.dismiss()
        returnManuscript(reason)
    }

    private fun returnManuscript(reason: String) {
        showLoading("请稍等")
        // The manuscript id falls back to an empty string when no manuscript is stored.
        viewModel.fastRefuseReview(manuscript?.id ?: "", reason)
            .observe(this) { result ->
                when (result) {
                    is Result.Success -> {
                        onOperateSuccess()
                    }

                    is Result.Error -> {
                        ToastUtils2.show(result.msg)
                    }

                    else -> Unit
                }
            }
    }

    private fun transferReview() {
        showLoading("请稍等")
        // Both the id and the name of the chosen reviewer are sent; each falls back to an empty
        // string when reviewer is null.
        viewModel.transferReview(manuscript?.id ?: "", reviewer?.id ?: "", reviewer?.name ?: "")
            .observe(this) { result ->
                when (result) {
                    is Result.Success -> {
                        onOperateSuccess()
                    }

                    is Result.Error -> {
                        ToastUtils2.show(result.msg)
                    }

                    else -> Unit
                }
            }
    }

    private fun showConfirmPop(content: String, type: Int) {
        confirmPopView = ConfirmPopView(this,
            content,
            "取消",
            "确定",
            object : ConfirmPopView.OnConfirmListener {
                override fun onConfirm() {
                    confirmPopView?.dismiss()
                    // Only type 1 leads to a request; any other type value just closes the popup.
                    when (type) {
                        1 -> {
                            submitManuscript()
                        }
                    }
                }

                override fun onCancel() {
                    confirmPopView?.dismiss()
                }
            })
        if (confirmPopView?.isShowing != true) {
            confirmPopView?.showPopupWindow()
        }
    }

    private fun submitManuscript() {
        showLoading("请稍等")
        viewModel.fastSubmit(
            manuscript?.id ?: "",
            manuscript?.channelId ?: ""
        ).observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    onOperateSuccess()
                }

                is Result.Error -> {
                    ToastUtils2.show(result.msg)
                }

                else -> Unit
            }
        }
    }

    private fun showFinalReview() {
        finalReviewPopView = FinalReviewPopView(this,
            object : FinalReviewPopView.Listener {
                override fun onConfirm() {
                    val publishTime = finalReviewPopView?.getPublishTime()
                    // isNullOrEmpty rejects both null and "" and smart-casts publishTime to String
                    // for publishManuscript.
                    if (publishTime.isNullOrEmpty()) {
                        ToastUtils2.show("请选择发布时间")
                        return
                    }
                    finalReviewPopView?.dismiss()
                    publishManuscript(publishTime)
                }

                override fun onCancel() {
                    finalReviewPopView?.dismiss()
                }
            })
        if (finalReviewPopView?.isShowing != true) {
            finalReviewPopView?.showPopupWindow()
        }
    }

    private fun publishManuscript(publishTime: String) {
        showLoading("请稍等")
        // The publish time is passed exactly as the popup's getPublishTime returned it.
        viewModel.fastPublish(manuscript?.id ?: "", publishTime)
            .observe(this) { result ->
                when (result) {
                    is Result.Success -> {
                        onOperateSuccess()
                    }

                    is Result.Error -> {
                        ToastUtils2.show(result.msg)
                    }

                    else -> Unit
                }
            }
    }

    private fun onOperateSuccess() {
        // The refresh event is posted from lifecycleScope, then a toast is shown and the screen
        // finishes. All four actions share this same ending.
        lifecycleScope.launch {
            BroadcastEventBus.postEvent(RefreshEvent2())
        }
        ToastUtils2.show("操作成功")
        finish()
    }
}
