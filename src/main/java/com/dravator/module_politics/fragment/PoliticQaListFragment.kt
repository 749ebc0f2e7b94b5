/*
 * Holds the question list that the politics list screens extend. onCreateView sets up the adapter
 * and the row clicks, makes the presenter once through createPresenter and calls request with it.
 * The subclass's reply handler then calls showList, while handleError or an empty reply only
 * refreshes the empty note. The presenter is kept across rebuilt views and is destroyed in
 * onDestroy.
 */
package com.dravator.module_politics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.dao.model.response.politics.QaBean
import com.dravator.basic.dao.wrapper.IBasePresenter
import com.dravator.module_politics.R
import politics.PoliticMultiTypeAdapter
import router.RouterHelper

/**
 * The list of questions that the politics lists share: each list names its presenter and its
 * request; the rows are the questions that come back, a row opens the question and its reply,
 * and the empty note shows while there is none.
 */
abstract class PoliticQaListFragment<P : IBasePresenter> : BaseFragment2() {
    /**
     * If setPresenter assigns this before onCreateView, createPresenter never runs; the presenter
     * is kept across rebuilt views.
     */
    private var presenter: P? = null
    /**
     * Assigned in onCreateView; calling showList or showEmptyNote before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PoliticMultiTypeAdapter<Any>
    private lateinit var emptyView: TextView

    protected abstract fun createPresenter(): P

    protected abstract fun request(presenter: P)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_politic_list, container, false)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_politic_list)
        emptyView = rootView.findViewById(R.id.tv_politic_empty)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = PoliticMultiTypeAdapter(context)
        recyclerView.adapter = adapter
        // The cast assumes every row is a QaBean, which holds while rows arrive only through
        // showList. The question id is sent as "contentId".
        adapter.setItemClickListener { _, item, _ ->
            RouterHelper.getInstance().build("/politics/politicDetailActivity")
                .withString("contentId", (item as QaBean).id).navigation()
        }
        if (presenter == null) {
            presenter = createPresenter()
        }
        // Runs on every view creation, so a rebuilt view asks for the list again.
        presenter?.let { request(it) }
        return rootView
    }

    fun setPresenter(presenter: P?) {
        this.presenter = presenter
    }

    /**
     * A null list is treated as empty, so the note still updates. reset is passed to the adapter
     * unchanged.
     */
    protected fun showList(list: List<QaBean>?, reset: Boolean = true) {
        adapter.resetAndAddAll(reset, list ?: emptyList())
        showEmptyNote()
    }

    protected fun showEmptyNote() {
        // Visible exactly when the adapter holds zero items: 0 rows show the note and 5 rows hide
        // it.
        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    fun handleError(tokenError: Boolean, tag: String?, code: Int, msg: String?) {
        // An error leaves the existing rows in place and only refreshes the note.
        showEmptyNote()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled so that the destroyed presenter is not used again.
        presenter?.destroy()
        presenter = null
    }
}
