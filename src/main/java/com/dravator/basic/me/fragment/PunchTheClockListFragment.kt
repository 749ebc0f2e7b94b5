/*
 * Shows one page-by-page list of clock-in reading tasks, either the incomplete ones or the
 * completed ones, chosen by the "state" argument. loadPunchList pulls pages from UserApi: a
 * refresh replaces the adapter data and reports the total to CountListener, and a load-more
 * appends. In the incomplete list, a StatisticsManager callback turns view, praise, comment and
 * share actions into uploadRate calls. Each successful upload marks the matching row, and a row is
 * removed once all four counters reach 1. A TaskCompletedEvent is then posted on
 * BroadcastEventBus, which the completed list collects in order to reload itself.
 */
package com.dravator.basic.me.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import adapters.PunchTheClockAdapter
import app.api.UserApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam
import com.dravator.basic.dao.model.response.user.PunchTheClockBean
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse
import com.dravator.basic.me.R
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import dialog.MessageDialog
import event.TaskCompletedEvent as RefreshEvent
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.local.InteractionCache
import app.local.LocalDataManager
import reactive.ResultObserver
import org.jetbrains.anko.dip
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.schedulers.Schedulers as RxSchedulers
import statistics.PraiseCallback
import statistics.StatisticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import advert.DateUtils2
import advert.HistoryCache
import advert.RxLifecycleUtils

class PunchTheClockListFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    companion object {
        /**
         * Also sent to the server as completeState, so these values must match the API's codes.
         */
        const val STATE_INCOMPLETE = 0  //未完成
        const val STATE_COMPLETED = 1   //已完成

        // task rate
        const val ACTION_VIEW = 1
        const val ACTION_PRAISE = 2
        const val ACTION_COMMENT = 3
        const val ACTION_SHARE = 4
    }

    /**
     * Packs the tab state and the clock-in window ("HH:mm" strings) into the arguments read by the
     * lazy properties below.
     */
    fun newInstance(state: Int, startTime: String, endTime: String): PunchTheClockListFragment {
        val args = Bundle()
        args.putInt("state", state)
        args.putString("START_TIME", startTime)
        args.putString("END_TIME", endTime)
        val fragment = PunchTheClockListFragment()
        fragment.arguments = args
        return fragment
    }

    val state: Int by lazy {
        // Missing arguments fall back to the incomplete list, as does a missing "state" key, since
        // getInt then returns 0.
        arguments?.getInt("state") ?: STATE_INCOMPLETE
    }

    val startTime: String by lazy {
        // The fallback window 08:00–18:00 is used both in the tip text and in the time check in
        // onItemClick.
        arguments?.getString("START_TIME") ?: "08:00"
    }

    val endTime: String by lazy {
        arguments?.getString("END_TIME") ?: "18:00"
    }

    var listener: CountListener? = null

    /**
     * Read once on first use, so ids praised after that are not seen by onItemClick's praise
     * shortcut.
     */
    val praisedIds: List<String>? by lazy {
        LocalDataManager(context).getStringList(InteractionCache.PRAISED_NEWS)
    }

    private val readShareCommentPraiseCallback by lazy {
        // Translates StatisticsManager action codes into this class's ACTION_* codes; any other
        // action is ignored.
        PraiseCallback { action, id ->
            when (action) {
                StatisticsManager.ACTION_VIEW -> uploadRate(ACTION_VIEW, id)
                StatisticsManager.ACTION_PRAISE -> uploadRate(ACTION_PRAISE, id)
                StatisticsManager.ACTION_COMMENT -> uploadRate(ACTION_COMMENT, id)
                StatisticsManager.ACTION_SHARE -> uploadRate(ACTION_SHARE, id)
            }
        }
    }

    /**
     * Built lazily because it needs the attached activity and the clock-in window, which are only
     * available after the fragment has its arguments.
     */
    private val tipDialog by lazy {
        val builder = MessageDialog.MessageDialogBuilder(activity)
            .titleSize(18)
            .contentSize(14)
            .titleColor(ContextCompat.getColor(context, R.color.black))
            .contentColor(ContextCompat.getColor(context, R.color.black_60))
            .padding(
                requireActivity().dip(25), 0, requireActivity().dip(25),
                requireActivity().dip(18)
            )
            .buttonColor(AppThemeInstance.getInstance().themeColorRes)
        builder
            .disabledTip("当前时间无法打卡")
            .message(getString(R.string.punch_the_clock_tip, startTime, endTime))
            .cancelable(true)
            .confirmText(getString(R.string.confirm))
            .build()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        val horizontalPadding = R.dimen.dimen12
        return DividerDecorationBuilder.DividerBuilder(context).size(R.dimen.dimen0_5)
            .marginResId(horizontalPadding, horizontalPadding).hideLast().build()
    }


    override fun getRecyclerAdapter(): BaseQuickAdapter<PunchTheClockBean, BaseViewHolder> {
        return PunchTheClockAdapter()
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Only the incomplete list uploads progress, and the callback is removed again in
        // onDestroy under the same condition.
        if (state == STATE_INCOMPLETE) {
            StatisticsManager.getInstance().addCallback(readShareCommentPraiseCallback)
        }
        loadPunchList()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        pageSize = 30
        emptyLoad.showLoading()
        if (state == STATE_COMPLETED) {
            // collect suspends for as long as the lifecycle scope lives, so only completed lists
            // reload on every task-completed event.
            lifecycleScope.launch {
                BroadcastEventBus.events.collect { event ->
                    if (event is RefreshEvent) {
                        onRefresh(refreshLayout)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (state == STATE_INCOMPLETE) {
            StatisticsManager.getInstance().removeCallback(readShareCommentPraiseCallback)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // 在打卡时间段内，不能打卡
        val now = DateUtils2.format(System.currentTimeMillis(), "HH:mm").replace(":", ".").toFloat()
        if (state == STATE_INCOMPLETE) {
            val start = startTime.replace(":", ".").toFloat()
            val end = endTime.replace(":", ".").toFloat()
            // The window is inclusive at both ends. With 08:00–18:00, a tap at 12:30 (8.0 ≤ 12.3 ≤
            // 18.0) shows the tip and opens nothing, while a tap at 18:01 (18.01) goes on.
            if (now <= end && start <= now) {
                tipDialog.show()
                return
            }
        }
        val punchTheClockBean = adapter.getItem(position) as PunchTheClockBean
        // 该条新闻已经被点赞过时，直接上报点赞
        if (punchTheClockBean.state == STATE_INCOMPLETE && punchTheClockBean.praiseNum == 0 && praisedIds?.contains(punchTheClockBean.contentId) == true) {
            readShareCommentPraiseCallback.onAction(
                StatisticsManager.ACTION_PRAISE,
                punchTheClockBean.contentId
            )
        }
        // The id is recorded as read before navigation opens the news item.
        HistoryCache.getInstance().addReadId(punchTheClockBean.contentId)
        AppNavigator.openNewsById(
            context, punchTheClockBean.contentId, punchTheClockBean.contentType, 0,
            punchTheClockBean.contentTitle
        )
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadPunchList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadPunchList()
    }

    /**
     * Reads pageNum and pageSize as they stand at the moment of the call, so a refresh or
     * load-more must set them first.
     */
    private fun loadPunchList() {
        val api = RetrofitManager.getInstance().create(UserApi::class.java)
        val param = PunchTheClockTaskParam()
        param.completeState = state
        param.pageNum = pageNum
        param.pageSize = pageSize
        api.getPunchTheClockList(param).subscribeOn(RxSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindContext(context)).doFinally {
                emptyLoad.showContent()
                if (adapter.itemCount == 0) {
                    emptyLoad.showEmpty()
                }
            }
            .subscribe(object : ResultObserver<PunchTheClockListResponse>() {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Ends whichever refresh or load-more animation is running, so the list is not
                    // stuck in a loading state.
                    finishRefreshLayout()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: PunchTheClockListResponse) {
                    val list: List<PunchTheClockBean>? = response.list
                    if (list != null) {
                        // Only a refresh reports the total, so the counts given to the listener
                        // come from the first page and are not repeated on load-more.
                        if (isRefresh) {
                            if (listener != null) {
                                if (state == STATE_INCOMPLETE) {
                                    listener!!.inComplete(response.total)
                                } else {
                                    listener!!.completed(response.total)
                                }
                            }
                            refreshLayout.finishRefresh()
                            adapter.setList(list)
                        } else {
                            refreshLayout.finishLoadMore()
                            (adapter as PunchTheClockAdapter).addData(list)
                        }
                    } else {
                        // A failure answered with a body has no list.
                        finishRefreshLayout()
                    }
                }
            })
    }

    /**
     * Reports one action for a content id. Local row counters change only after the server answers
     * with success.
     */
    private fun uploadRate(action: Int, newsId: String) {
        val api = RetrofitManager.getInstance().create(UserApi::class.java)
        val param = UploadTaskRateParam()
        param.actionType = action
        param.contentId = newsId
        api.uploadTaskRate(param).subscribeOn(RxSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<BaseResponse>() {
                override fun onNext(response: BaseResponse) {
                    if (response.isSuccess) {
                        // Scans the whole list, so if two rows share a content id, the last one is
                        // updated.
                        val data = (adapter as PunchTheClockAdapter).data
                        var i = 0
                        var target: PunchTheClockBean? = null
                        var position = 0
                        for (obj in data) {
                            val bean = obj as PunchTheClockBean
                            if (TextUtils.equals(bean.contentId, newsId)) {
                                target = bean
                                position = i
                            }
                            i++
                        }
                        if (target != null) {
                            when (action) {
                                ACTION_VIEW -> {
                                    // Each counter is raised only from 0 to 1. Repeating an action
                                    // does not push it past 1.
                                    if (target.visitNum == 0) {
                                        target.visitNum += 1
                                    }
                                }

                                ACTION_PRAISE -> {
                                    if (target.praiseNum == 0) {
                                        target.praiseNum += 1
                                    }
                                }

                                ACTION_COMMENT -> {
                                    if (target.commentNum == 0) {
                                        target.commentNum += 1
                                    }
                                }

                                ACTION_SHARE -> {
                                    if (target.shareNum == 0) {
                                        target.shareNum += 1
                                    }
                                }
                            }
                            // Example: a row at visit=1, praise=1, comment=1, share=0 receives a
                            // successful share. share becomes 1, so the row is dropped instead of
                            // redrawn.
                            if (target.visitNum == 1 && target.commentNum == 1 && target.praiseNum == 1 && target.shareNum == 1) {
                                adapter.remove(target)
                                if (adapter.itemCount == 0) {
                                    // An emptied page reloads, so any further incomplete tasks on
                                    // the server are fetched.
                                    onRefresh(refreshLayout)
                                }
                                lifecycleScope.launch {
                                    // Tells completed-state lists, which collect this event in
                                    // initWidget, to reload.
                                    BroadcastEventBus.postEvent(RefreshEvent())
                                }
                            } else {
                                // Redraws only the changed row so its progress counters update.
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(throwable: Throwable) {
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
    }

    /**
     * Receives the server totals for each tab, and only on a refresh that returned a list.
     */
    interface CountListener {
        fun inComplete(count: Int)
        fun completed(count: Int)
    }
}
