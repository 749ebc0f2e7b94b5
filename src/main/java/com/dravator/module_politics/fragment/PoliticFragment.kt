/*
 * Loads the first page of one politic type's questions into the shared list. request builds the
 * params from pageSize and the "type" argument, and handleGetQaList passes the reply to showList.
 */
package com.dravator.module_politics.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.params.politics.GetQaListParams
import com.dravator.basic.dao.model.response.politics.GetQaListResponse
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper

/**
 * One tab of the service politics screen: the questions of the politic type given as "type"
 * (ServicePoliticActivity numbers its tabs from 1).
 */
@Route(path = "/politics/politicFragment")
class PoliticFragment : PoliticQaListFragment<PoliticListWrapper.Presenter>(), PoliticListWrapper.View {

    /**
     * The number of rows asked for per request; only page 1 is ever requested here.
     */
    private val pageSize = 20

    override fun createPresenter(): PoliticListWrapper.Presenter = PoliticListPresenter(context, this)

    override fun request(presenter: PoliticListWrapper.Presenter) {
        val params = GetQaListParams()
        params.pageNum = 1
        params.pageSize = pageSize
        // 1 is used only when there are no arguments at all; a bundle without "type" yields
        // getInt's default of 0.
        params.politicType = arguments?.getInt("type") ?: 1
        params.keyword = ""
        presenter.getQaList(params)
    }

    override fun handleGetQaList(response: GetQaListResponse?) {
        // When there is no reply, the current rows stay and only the empty note is refreshed.
        if (response == null) {
            showEmptyNote()
            return
        }
        // Page 1 or lower passes reset true; a reply with pageNum 2 would pass false.
        showList(response.list, response.pageNum <= 1)
    }
}
