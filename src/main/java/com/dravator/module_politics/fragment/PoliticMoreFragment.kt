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
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse
import com.dravator.basic.dao.model.response.politics.QaBean
import com.dravator.basic.dao.presenter.politics.NewPoliticPresenter
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper
import com.dravator.module_politics.R
import politics.PoliticMultiTypeAdapter
import router.RouterHelper

/**
 * More questions: the whole question index of the politics home (getQaIndexList); a row opens
 * the question and its reply.
 */
@Route(path = "/politics/PoliticMoreFragment")
class PoliticMoreFragment : BaseFragment2(), NewPoliticWrapper.View {
    private var presenter: NewPoliticWrapper.Presenter? = null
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
            presenter = NewPoliticPresenter(context, this)
        }
        presenter?.getQaIndexList(GetQaIndexListParams())
        return rootView
    }

    override fun setPresenter(presenter: NewPoliticWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun handleQaIndexList(data: GetQaIndexListResponse?) {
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
