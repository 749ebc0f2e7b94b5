package com.dravator.module_politics.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse
import com.dravator.basic.dao.presenter.politics.NewPoliticPresenter
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper

/**
 * More questions: the whole question index of the politics home (getQaIndexList); a row opens
 * the question and its reply.
 */
@Route(path = "/politics/PoliticMoreFragment")
class PoliticMoreFragment : PoliticQaListFragment<NewPoliticWrapper.Presenter>(), NewPoliticWrapper.View {

    override fun createPresenter(): NewPoliticWrapper.Presenter = NewPoliticPresenter(context, this)

    override fun request(presenter: NewPoliticWrapper.Presenter) {
        presenter.getQaIndexList(GetQaIndexListParams())
    }

    override fun handleQaIndexList(data: GetQaIndexListResponse?) {
        showList(data?.list)
    }
}
