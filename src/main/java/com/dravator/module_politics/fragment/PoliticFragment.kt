package com.dravator.module_politics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.dao.model.params.politics.GetQaListParams
import com.dravator.basic.dao.model.response.politics.GetQaListResponse
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper
import com.dravator.module_politics.R
import politics.PoliticMultiTypeAdapter

/**
 * One tab of the service politics screen: the questions of the politic type given as "type"
 * (ServicePoliticActivity numbers its tabs from 1).
 */
@Route(path = "/politics/politicFragment")
class PoliticFragment : BaseFragment2(), PoliticListWrapper.View {

    private var presenter: PoliticListWrapper.Presenter? = null
    private lateinit var adapter: PoliticMultiTypeAdapter<Any>
    private lateinit var emptyView: TextView
    private var pageNum = 1
    private val pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_politic_list, container, false)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_politic_list)
        emptyView = rootView.findViewById(R.id.tv_politic_empty)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = PoliticMultiTypeAdapter(context)
        recyclerView.adapter = adapter
        requestPage(1)
        return rootView
    }

    private fun requestPage(page: Int) {
        if (presenter == null) {
            presenter = PoliticListPresenter(context, this)
        }
        val params = GetQaListParams()
        params.pageNum = page
        params.pageSize = pageSize
        params.politicType = arguments?.getInt("type") ?: 1
        params.keyword = ""
        presenter?.getQaList(params)
    }

    override fun setPresenter(presenter: PoliticListWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun handleGetQaList(response: GetQaListResponse?) {
        if (response != null) {
            pageNum = response.pageNum
            adapter.resetAndAddAll(pageNum <= 1, response.list ?: emptyList())
        }
        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun handleError(tokenError: Boolean, tag: String?, code: Int, msg: String?) {
        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
        presenter = null
    }
}
