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
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse
import com.dravator.basic.dao.model.response.politics.QaBean
import com.dravator.basic.dao.presenter.politics.NewPoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper
import com.dravator.module_politics.R
import politics.PoliticMultiTypeAdapter
import router.RouterHelper

/**
 * The questions made public, newest first as the server lists them; a row opens the question.
 */
@Route(path = "/politics/NewPoliticListFragment")
class NewPoliticListFragment : BaseFragment2(), NewPoliticListWrapper.View {
    private var presenter: NewPoliticListWrapper.Presenter? = null
    private lateinit var adapter: PoliticMultiTypeAdapter<Any>
    private lateinit var emptyView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_politic_list, container, false)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_politic_list)
        emptyView = rootView.findViewById(R.id.tv_politic_empty)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = PoliticMultiTypeAdapter(context)
        recyclerView.adapter = adapter
        adapter.setItemClickListener { _, item, _ ->
            RouterHelper.getInstance().build("/politics/politicDetailActivity")
                .withString("contentId", (item as QaBean).id).navigation()
        }
        if (presenter == null) {
            presenter = NewPoliticListPresenter(context, this)
        }
        presenter?.getPublicPolitic(GetOpenQaListParams())
        return rootView
    }

    override fun setPresenter(presenter: NewPoliticListWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun handleGetPublicPolitic(data: GetOpenQaListResponse?) {
        adapter.resetAndAddAll(true, data?.list ?: emptyList())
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
