/*
 * Lets the user forward a manuscript for review: they pick one or more reviewers and channels,
 * type an optional opinion, and submit. onCreate starts the channel and reviewer list requests
 * through CentralViewModel and sets up the click handlers. Reviewer taps build up checkerIds and
 * the reviewer name text together. Channel picks arrive through onNewIntent into checkChannels. On
 * confirm, submit goes ahead only if checkerIds is non-empty; it sends both selections in one
 * CheckParams, and on success it posts a refresh event and closes.
 */
package com.dravator.rmcb.work.activity.operation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.rmcb.R
import com.dravator.rmcb.databinding.RmcbActivityTransferReviewBinding
import com.dravator.rmcb.work.activity.ChannelSelectActivity
import com.dravator.rmcb.work.activity.CheckerSelectActivity
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.CheckParams
import com.dravator.rmcb.work.network.response.ChannelBean
import com.dravator.rmcb.work.network.response.ChannelListResult
import com.dravator.rmcb.work.network.response.CommonCheckerBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import event.RefreshEvent2
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import click.guard.ToastUtils2

@Route(path = "/work/activity/TransferReviewActivity")
class TransferReviewActivity : BaseTitleActivity<RmcbActivityTransferReviewBinding>() {

    /**
     * Read lazily from the launching intent; can be null, and submitCheck then sends an empty
     * string in its place.
     */
    private val manuscriptId by lazy {
        intent.getStringExtra("manuscriptId")
    }
    /**
     * Channels already chosen by the caller; they seed checkChannels once the full channel list
     * has loaded.
     */
    private val channelIdList : ArrayList<ChannelBean>?  by lazy {
        intent.getParcelableArrayListExtra("channelIds")
    }

    private val centralViewModel: CentralViewModel by viewModels()

    //审核人
    private var checkerIds = ""

    /**
     * Set to 1 on every reviewer tap; if it were 2, the next tap would first clear the reviewer
     * selection.
     */
    private var checkType = 1

    //频道
    val channelList = mutableListOf<ChannelBean>()

    /**
     * Current channel selection, shown by refreshChannelText and joined into the request by
     * submitCheck.
     */
    private val checkChannels = mutableListOf<ChannelBean>()

    override fun getTitleText(): String {
        return resources.getString(R.string.rmcb_transfer_trial)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        initReviewerClick()
        requestChannelList()
        requestCheckerList()
        // Keeps the counter in step with the opinion length, for example 37 characters shows
        // "37/100", and shows a tip once the length reaches 100.
        viewBinding.opinionEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.descCountTv.text =
                    String.format("%s/100", s?.length)
                if (s?.length!! >= 100) {
                    ToastUtils2.showTips("最多只能输入100个字")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * 选择频道回调
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the whole channel selection only when the new intent carries a "channel" list;
        // otherwise the current selection stays.
        intent?.getParcelableArrayListExtra<ChannelBean>("channel")?.let {
            checkChannels.clear()
            checkChannels.addAll(it)
            refreshChannelText()
        }
    }

    private fun onChannelListLoaded(result: ChannelListResult?) {
        if (result != null) {
            channelList.clear()
            channelList.addAll(result.list)
            // Appends the caller's preset channels, so they appear as selected as soon as the list
            // arrives.
            channelIdList?.apply {
                checkChannels.addAll(this)
                refreshChannelText()
            }
        }
        // The picker handler is attached even when result is null, and it then opens with whatever
        // channelList holds.
        viewBinding.channelLayout.onClick {
            startActivity<ChannelSelectActivity>(
                "channelList" to channelList,
                "bizType" to 3,
                "checkChannels" to checkChannels
            )
        }
    }

    private fun requestChannelList() {
        centralViewModel.getChannelList().observe(this) {
            when (it) {
                is Result.Success -> {
                    onChannelListLoaded(it.data)
                }
                is Result.Error -> {
                    ToastUtils2.showToast(it.msg)
                }
            }
        }
    }

    private fun refreshChannelText() {
        // One channel shows its name; several show the first name and the count, for example three
        // channels starting with X give "X等3个频道"; none clears the text.
        if (checkChannels.size > 0) {
            if (checkChannels.size == 1) {
                viewBinding.channelTv.text = checkChannels[0].name
            } else {
                viewBinding.channelTv.text =
                    String.format("%s等%s个频道", checkChannels[0].name, checkChannels.size)
            }
        }else{
            viewBinding.channelTv.text = ""
        }
    }

    /**
     * 提交转审
     */
    private fun submitCheck() {
        val opinion = viewBinding.opinionEdt.text.toString()
        // Channel ids become a comma-separated string, for example ids a and b give "a,b".
        val channelIds = checkChannels.joinToString("," ) { it.id }
        centralViewModel.doManuscriptCheck(
            CheckParams(
                manuscriptId?:"",
                checkType,
                checkerIds,
                channelIds,
                2,
                opinion
            )
        )
            .observe(this) {
                when (it) {
                    is Result.Success -> {
                        // The refresh event is posted from a coroutine; the toast and finish() do
                        // not wait for it.
                        lifecycleScope.launch {
                            BroadcastEventBus.postEvent(RefreshEvent2())
                        }
                        ToastUtils2.showToast("操作成功")
                        finish()
                    }
                    is Result.Error -> {
                        ToastUtils2.showToast(it.msg)
                    }
                }
        }
    }

    private fun initTitleBar() {
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftBtn(0, R.drawable.rmcb_ic_left_close) {
            //返回
            onBackClicked(it)
        }
        titleBar.setRightBtnOnlyText(R.string.rmcb_confirm)
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue))
        titleBar.setRightBtnOnClickListen {
            onConfirmClicked(it)
        }
    }

    //返回
    private fun onBackClicked(view: View) {
        finish()
    }

    //确定
    private fun onConfirmClicked(view: View) {
        //检查审核人是否已选
        if (!checkReviewerSelected()) return
        submitCheck()
    }

    //检查审核人是否已选
    private fun checkReviewerSelected(): Boolean {
        // The reviewer is the only required field; channels and opinion may be empty.
        if (checkerIds.isEmpty()) {
            ToastUtils2.showToast("请选择审核人")
            return false
        }
        return true
    }


    private fun initReviewerClick() {
        viewBinding.reviewerLayout.onClick {
            // Passes the current comma-separated checkerIds to the reviewer selection screen; the
            // result callback ignores a result with no data.
            startActivityLauncher.launch(intentFor<CheckerSelectActivity>("checkerIds" to checkerIds))
            startActivityBack = callback@{ result ->
                val data = result.data
                if (null == data) {
                    return@callback
                }

            }
        }
    }

    private fun requestCheckerList() {
        centralViewModel.getAuditUserList().observe(this) {
            when (it) {
                is Result.Success -> {
                    showCheckerList(it.data!!.commAuditList)
                }
                is Result.Error -> {
                    ToastUtils2.showToast(it.msg)
                }
            }
        }
    }

    private fun showCheckerList(commAuditList: List<CommonCheckerBean>) {
        commAuditList.forEachIndexed { index, bean ->
            val textView = LayoutInflater.from(this)
                .inflate(R.layout.rmcb_item_audit, viewBinding.flowLayout, false) as TextView
            // Commas in a group's usernames are shown as semicolons, matching the separator that
            // onReviewerTagClicked uses in the name text.
            textView.text = bean.username.replace(",", ";")
            // The tag holds the list index, which onReviewerTagClicked uses to find the bean
            // behind the tapped view.
            textView.tag = index
            viewBinding.flowLayout.addView(textView)
            textView.setOnClickListener { view -> onReviewerTagClicked(commAuditList, view) }
        }
    }

    /**
     * 审核人选择框点击
     */
    private fun onReviewerTagClicked(
        commAuditList: List<CommonCheckerBean>,
        view: View
    ) {

        // Only when checkType is 2 is the earlier reviewer selection dropped; otherwise the tapped
        // group is merged into it.
        if (checkType == 2) {
            viewBinding.reviewerNameTv.text = ""
            checkerIds = ""
        }
        checkType = 1
        // A bean may hold several reviewers; ids and usernames are split by comma and paired by
        // position.
        val ids: List<String> = commAuditList[view.tag as Int].id.split(",")
        var content = viewBinding.reviewerNameTv.text.toString()
        val split: List<String> = commAuditList[view.tag as Int].username.split(",")
        ids.forEachIndexed { index, id ->
            if (!checkerIds.split(",").contains(id)) {
                if (checkerIds.isEmpty()) {
                    // The first id and name go in with no separator; later ones are joined with a
                    // comma in the ids and a semicolon in the names.
                    checkerIds = "$checkerIds$id"
                    content = """$content${split[index]}"""
                } else {
                    checkerIds = "$checkerIds,$id"
                    content = "$content;${split[index]}"
                }
            }
        }
        viewBinding.reviewerNameTv.text = content
    }
}
