/*
 * Fills the shared question list with the public questions. The base class calls createPresenter
 * once and request on each new view, and handleGetPublicPolitic passes the reply's list to
 * showList with reset left true.
 */
package com.dravator.module_politics.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse
import com.dravator.basic.dao.presenter.politics.NewPoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper

/**
 * The questions made public, newest first as the server lists them; a row opens the question.
 */
@Route(path = "/politics/NewPoliticListFragment")
class NewPoliticListFragment : PoliticQaListFragment<NewPoliticListWrapper.Presenter>(), NewPoliticListWrapper.View {

    override fun createPresenter(): NewPoliticListWrapper.Presenter = NewPoliticListPresenter(context, this)

    override fun request(presenter: NewPoliticListWrapper.Presenter) {
        // Sends default params; no paging or filter is set here.
        presenter.getPublicPolitic(GetOpenQaListParams())
    }

    override fun handleGetPublicPolitic(data: GetOpenQaListResponse?) {
        showList(data?.list)
    }
}
