package com.dravator.module_politics.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.params.politics.GetQaListParams
import com.dravator.basic.dao.model.response.politics.GetQaListResponse
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper

/**
 * 我的问政: the questions the signed-in user has asked (getQaList with no keyword or unit lists
 * the asker's own); a row opens the question and its reply.
 */
@Route(path = "/politics/MyPoliticsFragment")
class MyPoliticsFragment : PoliticQaListFragment<PoliticListWrapper.Presenter>(), PoliticListWrapper.View {

    override fun createPresenter(): PoliticListWrapper.Presenter = PoliticListPresenter(context, this)

    override fun request(presenter: PoliticListWrapper.Presenter) {
        val params = GetQaListParams()
        params.pageNum = 1
        params.pageSize = 50
        presenter.getQaList(params)
    }

    override fun handleGetQaList(response: GetQaListResponse?) {
        showList(response?.list)
    }
}
