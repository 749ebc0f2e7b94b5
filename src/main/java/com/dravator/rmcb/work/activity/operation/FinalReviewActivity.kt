/*
 * Holds the channels picked for one manuscript in checkChannels, fills them from any intent
 * carrying "channel" (the launch intent or a later one), and on confirm sends them with the
 * opinion as a check request through CentralViewModel. A success posts a refresh event, shows a
 * toast and closes; an error shows its message. The reviewer section of the shared layout is
 * hidden.
 */
package com.dravator.rmcb.work.activity.operation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbActivityTransferReviewBinding
import com.dravator.rmcb.work.activity.ChannelSelectActivity
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.CheckParams
import com.dravator.rmcb.work.network.response.ChannelBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import event.RefreshEvent2
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

/**
 * The final review of a manuscript ("manuscriptId"): the channels it is published to (picked on
 * the channel screen, which hands them back under "channel") and an opinion; confirm passes it.
 */
@Route(path = "/work/activity/FinalReviewActivity")
class FinalReviewActivity : BaseTitleActivity<RmcbActivityTransferReviewBinding>() {

    /**
     * Read on first use, at submit; a missing extra gives an empty id.
     */
    private val manuscriptId by lazy { intent.getStringExtra("manuscriptId").orEmpty() }
    private val checkChannels = mutableListOf<ChannelBean>()
    private val centralViewModel: CentralViewModel by viewModels()

    override fun getTitleText(): String = "终审"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setRightBtnOnlyText(R.string.rmcb_confirm)
        titleBar.setRightBtnOnClickListen { submit() }
        viewBinding.reviewerLayout.visibility = View.GONE
        viewBinding.channelLayout.onClick {
            // The channel screen gets a copy of the current selection, so changes there do not
            // touch this list until they come back in an intent.
            startActivity<ChannelSelectActivity>("bizType" to 4, "checkChannels" to ArrayList(checkChannels))
        }
        readChannels(intent)
    }

    /**
     * Channels arriving in a later intent are read the same way as in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { readChannels(it) }
    }

    private fun readChannels(intent: Intent) {
        // An intent without the extra leaves the selection as it was; an empty list clears it and
        // blanks the text. With channels A, B and C the label is built from the name "A" and the
        // count 3.
        intent.getParcelableArrayListExtra<ChannelBean>("channel")?.let {
            checkChannels.clear()
            checkChannels.addAll(it)
            viewBinding.channelTv.text = when (checkChannels.size) {
                0 -> ""
                1 -> checkChannels[0].name
                else -> String.format("%s等%s个频道", checkChannels[0].name, checkChannels.size)
            }
        }
    }

    private fun submit() {
        if (checkChannels.isEmpty()) {
            ToastUtils2.show(getString(R.string.rmcb_select_channel))
            return
        }
        // Channel ids are joined with commas, e.g. ids 7 and 9 give "7,9"; the other fixed
        // arguments are passed as they stand.
        val params = CheckParams(manuscriptId, 1, "", checkChannels.joinToString(",") { it.id }, 1,
            viewBinding.opinionEdt.text.toString())
        // Each tap on confirm starts a new request and observes its result.
        centralViewModel.doManuscriptCheck(params).observe(this) {
            when (it) {
                is Result.Success -> {
                    lifecycleScope.launch { BroadcastEventBus.postEvent(RefreshEvent2()) }
                    ToastUtils2.show("操作成功")
                    finish()
                }
                is Result.Error -> ToastUtils2.show(it.msg)
            }
        }
    }
}
