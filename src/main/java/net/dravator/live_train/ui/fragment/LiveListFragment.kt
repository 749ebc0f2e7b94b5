/*
 * Lists training lives page by page and routes taps on them. onCreateView builds the list and adds
 * a scroll listener that asks for the next page at the bottom. If a web page asked for it, it also
 * opens that live's detail once, and it always loads page one. load observes the LiveData from
 * request and replaces or extends the adapter's items, keeping pageNum, loading and lastPage in
 * step. A subclass changes the source only by overriding request. open chooses between the detail
 * screen and the live-code dialog, and launch checks the code before routing to the launch screen.
 */
package net.dravator.live_train.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.live.LiveItemBean
import com.dravator.basic.dao.model.response.live.NewsLiveBean
import com.dravator.basic.dao.model.response.live.NewsLiveListResult
import live.train.adapter.LiveItemAdapter
import net.dravator.live_train.R
import net.dravator.live_train.base.Result2
import net.dravator.live_train.viewmodel.LiveListViewModel

/**
 * The training lives, ten a page, searched by the keywords when given. A tap opens the live's
 * detail; a live with a push address is the host's own: a tap asks for its live code, and a right
 * code opens the launch screen. Opened from a web page with a live id, that live's detail opens at
 * once.
 */
@Route(path = "/live_train/fragment/LiveListFragment")
open class LiveListFragment : Fragment() {
    /**
     * Scoped to this fragment, so it lasts as long as the fragment does, not the activity.
     */
    private val viewModel: LiveListViewModel by viewModels()
    private val adapter = LiveItemAdapter()
    private var liveId: String? = null
    /**
     * Nullable, and only a true value opens the detail.
     */
    private var h5OpenLiveDetail: Boolean? = false
    /**
     * Protected so an overriding request can pass the same keywords to its own source.
     */
    protected var keywords: String? = null
    /**
     * The last page that loaded successfully; the scroll listener asks for the one after it.
     */
    private var pageNum = 1
    /**
     * True while a request is pending, so more scrolling doesn't send the same page twice.
     */
    private var loading = false
    /**
     * Set once a page brings fewer than ten lives; after that no more pages are asked for.
     */
    private var lastPage = false

    fun setLiveId(liveId: String?) {
        this.liveId = liveId
    }

    fun setH5OpenLiveDetail(open: Boolean?) {
        this.h5OpenLiveDetail = open
    }

    fun setLiveKeywords(keywords: String?) {
        this.keywords = keywords
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_live_train_list, container, false)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        // Each row's LiveItemBean wraps the NewsLiveBean that open needs.
        adapter.setOnItemClickListener { _, _, position -> open(adapter.getItem(position).data) }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll counts. With 10 rows, itemCount - 1 is 9, so once row 9
                // is visible, page pageNum + 1 = 2 is asked for.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    load(pageNum + 1)
                }
            }
        })
        if (h5OpenLiveDetail == true && !liveId.isNullOrEmpty()) {
            // The flag is cleared first, so a later onCreateView on the same fragment doesn't open
            // the detail again.
            h5OpenLiveDetail = false
            openDetail(liveId)
        }
        // Page one loads even when a detail screen was just opened over this list.
        load(1)
        return view
    }

    private fun load(page: Int) {
        loading = true
        // Each call observes a new LiveData tied to the view's lifecycle, so its observer goes
        // away with the view.
        request(page).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    loading = false
                    // A success with no data counts as an empty page.
                    val lives: List<NewsLiveBean> = result.data?.list ?: emptyList()
                    val items = lives.map { LiveItemBean().apply { data = it } }
                    pageNum = page
                    // A page of 7 lives ends the paging here. A full page of 10 allows one more
                    // request, and an empty answer to it then ends the paging.
                    lastPage = lives.size < 10
                    // Page one replaces the items, so a reload doesn't duplicate them; later pages
                    // are appended.
                    if (page == 1) adapter.setList(items) else adapter.addData(items)
                }
                is Result2.Error -> {
                    // Clearing loading without moving pageNum lets the next scroll to the end
                    // retry the same page.
                    loading = false
                    result.showToast()
                }
                else -> {}
            }
        }
    }

    /** The page of lives to show. */
    protected open fun request(page: Int): LiveData<Result2<NewsLiveListResult>> = viewModel.getLiveAllList(page, keywords)

    private fun open(live: NewsLiveBean) {
        // A live without a push address opens its detail directly, with no code asked for.
        if (live.pushUrl.isNullOrEmpty()) return openDetail(live.id)
        val code = EditText(requireContext())
        AlertDialog.Builder(requireContext()).setTitle(R.string.push_live_code).setView(code)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> launch(live, code.text.toString()) }
            .show()
    }

    private fun launch(live: NewsLiveBean, code: String) {
        // The live is routed on only when the check answers isData true; false or null does
        // nothing.
        viewModel.checkLiveCode(code, live.id).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> if (result.data?.isData == true) {
                    ARouter.getInstance().build("/live_train/activity/LauncherLiveActivity")
                        .withParcelable("liveBean", live)
                        .navigation()
                }
                is Result2.Error -> result.showToast()
                else -> {}
            }
        }
    }

    /**
     * The id may be null when a tapped live has none.
     */
    private fun openDetail(id: String?) {
        ARouter.getInstance().build("/live_train/activity/LiveTrainDetailActivity")
            .withString("contentId", id)
            .withString("detailJsonPath", "")
            .navigation()
    }
}
