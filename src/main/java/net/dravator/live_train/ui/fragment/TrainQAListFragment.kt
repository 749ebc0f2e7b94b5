/*
 * Pages through the questions of one training live and their answers. setLiveId is called before
 * the view exists, since load does nothing without an id. onCreateView wires a scroll listener
 * that asks for the next page at the bottom and loads page one. load observes the view model's
 * LiveData and replaces or extends the adapter's items, keeping pageNum, loading and lastPage in
 * step. refresh reloads page one.
 */
package net.dravator.live_train.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import live.train.adapter.QuestionAnswerAdapter
import net.dravator.live_train.R
import net.dravator.live_train.base.Result2
import net.dravator.live_train.viewmodel.UserQuestionModel

/**
 * The questions asked in one training live with their answers, ten a page; the next page loads
 * when the list is scrolled to its end.
 */
class TrainQAListFragment : Fragment() {
    private val viewModel: UserQuestionModel by viewModels()
    private val adapter = QuestionAnswerAdapter()
    private var liveId: String? = null
    /**
     * The last page that loaded; the scroll listener asks for pageNum + 1.
     */
    private var pageNum = 1
    private var loading = false
    /**
     * Set when a page has fewer than ten questions; it stops further scroll loads until a page-one
     * load resets it.
     */
    private var lastPage = false

    /**
     * Returns this so the id can be set in the same expression that creates the fragment.
     */
    fun setLiveId(liveId: String?): TrainQAListFragment {
        this.liveId = liveId
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_live_train_list, container, false)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 10 rows shown and row 9 visible on a downward scroll, page 2 is
                // requested.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    load(pageNum + 1)
                }
            }
        })
        load(1)
        return view
    }

    /** Reloads the first page, e.g. after the viewer asked a question. */
    fun refresh() {
        // Must be called only while the view exists, because load observes with
        // viewLifecycleOwner. Page one replaces the whole list.
        load(1)
    }

    private fun load(page: Int) {
        // Without an id nothing is asked for, and loading stays false.
        val id = liveId ?: return
        loading = true
        viewModel.getQuestionsByLive(id, page).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    loading = false
                    val questions = result.data?.list ?: emptyList()
                    pageNum = page
                    // A page of 10 questions leaves lastPage false. A page of 4, or a success with
                    // no data, ends the paging.
                    lastPage = questions.size < 10
                    if (page == 1) adapter.setList(questions) else adapter.addData(questions)
                }
                is Result2.Error -> {
                    // pageNum is left as it was, so the next scroll to the end asks for the same
                    // page again.
                    loading = false
                    result.showToast()
                }
                else -> {}
            }
        }
    }
}
