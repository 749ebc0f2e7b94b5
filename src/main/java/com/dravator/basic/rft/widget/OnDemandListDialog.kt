/*
 * Bottom dialog that lists on-demand programs for one program id, fetched 10 per page from a
 * remote service, with pull-to-refresh and load-more. initWidget wires the views and starts the
 * first load. Refresh resets pageNum to 1 and replaces the list, while load-more increments
 * pageNum and appends. The shared isRefreshing flag picks replace or append and which finish call
 * ends the spinner. A tapped item goes to the listener and is marked as playing. setProgramId and
 * setSelectedProgramId must be called before initWidget runs, because the first load and the
 * initial highlight read them there.
 */
package com.dravator.basic.rft.widget

import app.rtf.adapter.OnDemandAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.api.EpgService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.rft.R
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import app.dialog.BaseBottomDialog
import io.reactivex.disposables.Disposable
import advert.RxLifecycleUtils
import reactive.ResultObserver
import io.reactivex.schedulers.Schedulers as RxSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers

class OnDemandListDialog : BaseBottomDialog() {

    /**
     * Passed to the adapter once in initWidget; markSelected does not update it.
     */
    private var selectedId: String? = null
    private var onDemandListener: OnDemandSelectListener? = null
    private var programId: String? = null

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var emptyLayout: EmptyLayout
    /**
     * 1-based page index sent with each request; moved by the refresh and load-more listeners and
     * rolled back after a failed load-more.
     */
    private var pageNum = 1
    /**
     * True for the first load and for refreshes, false for load-more.
     */
    private var isRefreshing = true
    private val onDemandListAdapter by lazy {
        OnDemandAdapter()
    }

    fun setSelectedProgramId(programId: String?) {
        selectedId = programId
    }

    fun getSelectedProgramId(): String? {
        return selectedId
    }

    fun setProgramId(id: String) {
        programId = id
    }

    fun setOnDemandSelectListener(listener: OnDemandSelectListener) {
        onDemandListener = listener
    }

    val programs: List<VodProgramBean>
        get() = onDemandListAdapter.data

    /**
     * Sets the playing id, then redraws every row with the TYPE_ITEM payload once for each loaded
     * program that has that id. An id not in the list updates the adapter without a redraw, and a
     * null id does nothing.
     */
    fun markSelected(programId: String?) {
        if (programId == null) {
            return
        }
        onDemandListAdapter.setPlayingId(programId)
        if (onDemandListAdapter.itemCount > 0) {
            for (program in programs) {
                if (TextUtils.equals(programId, program.id)) {
                    onDemandListAdapter.notifyItemRangeChanged(
                        0,
                        onDemandListAdapter.itemCount,
                        OnDemandAdapter.TYPE_ITEM
                    )
                }
            }
        }
    }

    /**
     * Builds the request from the current pageNum and programId, runs it on the io scheduler and
     * delivers on the main thread, bound to the context's lifecycle. doFinally ends the spinner
     * after success or error alike.
     */
    private fun loadData() {
        val params = VodProgramListParams().apply {
            pageNum = this@OnDemandListDialog.pageNum
            pageSize = 10
            setProgramId(this@OnDemandListDialog.programId)
        }
        RetrofitManager.getInstance()
            .create(EpgService::class.java)
            .getVodProgramList(params.mapNotNull)
            .subscribeOn(RxSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindContext(requireContext()))
            .doFinally {
                // The flag is read when the stream ends, not when the request was made.
                if (isRefreshing) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
            .subscribe(object : ResultObserver<VodProgramListResult>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: VodProgramListResult) {
                    // Runs before the success check. On failure the list is left as it was and the
                    // empty state stays at HIDE_LAYOUT.
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    if (result.isSuccess) {
                        val list = result.list
                        if (isRefreshing) {
                            onDemandListAdapter.setList(list)
                        } else {
                            onDemandListAdapter.addData(list)
                        }
                        // Only after a successful page: an empty adapter, for example a first page
                        // with no items, switches the empty view to state 9.
                        if (onDemandListAdapter.itemCount == 0) {
                            emptyLayout.setErrorType(9)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // The list is left as it was; with no items the error shows, and a tap retries.
                    emptyLayout.setErrorType(if (onDemandListAdapter.itemCount == 0) 1 else 4)
                    // A failed load-more of page 3 sets pageNum back to 2, so the next load-more
                    // asks for page 3 again; a failed refresh keeps page 1.
                    if (!isRefreshing && pageNum > 1) {
                        pageNum--
                    }
                }
                override fun onComplete() {}
            })
    }


    override fun getContentLayoutId(): Int {
        return R.layout.rtf_dialog_layout_on_demand
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        emptyLayout = findViewById(R.id.empty_view)
        // The retry reuses the current pageNum and isRefreshing, so it repeats the kind of load
        // that failed.
        emptyLayout.setOnLayoutClickListener { loadData() }
        refreshLayout = findViewById(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            isRefreshing = true
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page number is incremented before the request and is rolled back if it fails.
            pageNum++
            isRefreshing = false
            loadData()
        }
        val close = findViewById<ImageView>(R.id.iv_close)
        close.setOnClickListener { dismiss() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val itemDecoration = DividerDecorationBuilder.DividerBuilder(requireContext())
            .sizeResId(R.dimen.dimen6)
            .colorResId(R.color.trans)
            .showFirstDivider()
            .showLastDivider()
            .build()
        recyclerView.addItemDecoration(itemDecoration)
        // The cast relies on the adapter holding only VodProgramBean items.
        onDemandListAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = adapter.getItem(position) as VodProgramBean
            onDemandListener?.onProgramSelected(item)
            markSelected(item.id)
        }
        onDemandListAdapter.setPlayingId(selectedId)
        recyclerView.adapter = onDemandListAdapter
        // pageNum starts at 1 and isRefreshing at true, so the first load replaces the list and
        // ends with finishRefresh. (The empty view starts loading, in which it takes no click.)
        loadData()
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.login_register_bg
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnDemandSelectListener {
        fun onProgramSelected(program: VodProgramBean)
    }
}
