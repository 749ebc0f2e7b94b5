/*
 * Shows a keyword search as a paged list of either question-and-answer items or content items,
 * chosen by the routed type. onCreateView binds the views, then loadData injects the routed
 * arguments. setupList maps type onto contentKind and politicType, and requestPage fetches page 1
 * through a presenter it creates lazily. The presenter answers through handleGetQaList,
 * handleGetContentList or handleError, which fill the adapter, finish the refresh and load-more
 * indicators and set the empty layout. pageNum is shared state: responses overwrite it,
 * pull-to-refresh resets it to 1, and load-more asks for pageNum + 1.
 */
package com.dravator.module_politics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.politics.GetContentListParams
import com.dravator.basic.dao.model.params.politics.GetQaListParams
import com.dravator.basic.dao.model.response.politics.GetContentListResponse
import com.dravator.basic.dao.model.response.politics.GetQaListResponse
import com.dravator.basic.dao.model.response.politics.PoliticContentBean
import com.dravator.basic.dao.model.response.politics.QaBean
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper
import com.dravator.module_politics.R

import router.RouterHelper
import politics.PoliticMultiTypeAdapter
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

@Route(path = "/politics/politicSearchFragment")
class PoliticSearchFragment : BaseFragment2(),PoliticListWrapper.View{
    /**
     * Sent as the keyword of every request and null when no "searchKey" argument was given.
     */
    @JvmField
    @Autowired
    var keyword:String?=null
    /**
     * Only values 1 to 5 are mapped in setupList. Any other value leaves contentKind 0, so
     * requestPage sends nothing and item clicks do nothing.
     */
    @JvmField
    @Autowired
    var type:Int=0
    private lateinit var unbinder: Unbinder
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: LRecyclerView
    @BindView(R.id.emptyView)
    lateinit var emptyView: EmptyLayout

    private var presenter: PoliticListWrapper.Presenter? = null
    private lateinit var adapter: PoliticMultiTypeAdapter<Any>
    /**
     * The page most recently reported by the server, starting at 1.
     */
    private var pageNum = 1
    /**
     * Sent with every request and also passed to refreshComplete.
     */
    private val pageSize = 10

    private var contentKind //1问答列表，2内容列表
            = 0
    private var politicType //问答列表的politicType；内容列表中1对应contentType 1，其余对应2
            = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_politic_search, container, false)
        // Binding has to happen before loadData, because loadData reads emptyView and
        // recyclerView, which are lateinit.
        unbinder = ButterKnife.bind(this,rootView)
        loadData()
        return rootView
    }

    override fun setPresenter(presenter: PoliticListWrapper.Presenter) {
        this.presenter = presenter
    }

    /**
     * Only page 1 replaces the list; later pages are appended. pages arrives as a string, and a
     * null or non-numeric value counts as 0, which makes setNoMore true. For example, pageNum 2
     * with pages "5" allows more loading, while pages "2" stops it.
     */
    override fun handleGetQaList(response: GetQaListResponse) {
        pageNum = response.pageNum
        adapter.resetAndAddAll(pageNum == 1, response.list as List<Any>)
        emptyView.errorType = 4
        recyclerView.refreshComplete(pageSize, response.pages?.toIntOrNull() ?: 0)
        recyclerView.setNoMore(pageNum >= (response.pages?.toIntOrNull() ?: 0))
        // The empty layout is checked only after the new items are added, so it gets 7 only when
        // nothing is loaded at all.
        if(adapter.itemCount==0){
            emptyView.errorType = 7
        }
    }

    /**
     * Same steps as handleGetQaList, applied to content responses.
     */
    override fun handleGetContentList(response: GetContentListResponse) {
        pageNum = response.pageNum
        adapter.resetAndAddAll(pageNum == 1, response.list as List<Any>)
        emptyView.errorType = 4
        recyclerView.refreshComplete(pageSize, response.pages?.toIntOrNull() ?: 0)
        recyclerView.setNoMore(pageNum >= (response.pages?.toIntOrNull() ?: 0))
        if(adapter.itemCount==0){
            emptyView.errorType = 7
        }
    }

    /**
     * pageNum is left unchanged, so a later tap on the empty layout or a load-more retries from
     * the same page. Items already loaded stay visible.
     */
    override fun handleError(isRefresh: Boolean, errorCode: String?, statusCode: Int, errorMsg: String?) {
        emptyView.errorType = 4
        recyclerView.refreshComplete(pageSize)
        if (adapter.itemCount > 0) {
            recyclerView.visibility = View.VISIBLE
        } else {
            emptyView.errorType = 7
        }
    }


    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.run {
            destroy()
            presenter = null
        }
    }
    private fun loadData(){
        // Must run before setupList and requestPage, since type decides the list kind and keyword
        // goes into the request.
        RouterHelper.getInstance().inject(this)
        emptyView.run {
            errorType = 2
        }
        setupList()
        requestPage(pageNum)
        // Retries pageNum, which is 1 until a response has arrived.
        emptyView.setOnLayoutClickListener {
            requestPage(pageNum)
        }
    }
    private fun setupList() {
        // Types 1 to 3 give the question list with politicType equal to type. Type 4 gives the
        // content list with politicType 1, and type 5 gives it with politicType 3.
        when(type){
            1->{
                politicType=1
                contentKind = 1
            }
            2->{
                politicType=2
                contentKind = 1
            }
            3->{
                politicType=3
                contentKind = 1
            }
            4->{
                politicType=1
                contentKind = 2
            }
            5->{
                politicType=3
                contentKind = 2
            }
        }
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter = PoliticMultiTypeAdapter(context)
        recyclerView.adapter = LRecyclerViewAdapter(adapter)
        // pageNum is reset before the request, so the response replaces the list.
        recyclerView.setOnRefreshListener {
            pageNum=1
            requestPage(pageNum)
        }
        recyclerView.setOnLoadMoreListener {
            // pageNum is not advanced here; handleGetQaList or handleGetContentList does that from
            // the response.
            requestPage(pageNum+1)
        }
        // The item is cast according to contentKind. A QaBean opens the detail route with its id,
        // and a PoliticContentBean opens the web route with its title and shareUrl.
        adapter.setItemClickListener { _, item, _ ->
            when(contentKind){
                1 ->{
                    item as QaBean
                    RouterHelper.getInstance().build("/politics/politicDetailActivity").withString("contentId",item.id).navigation()
                }
                2 ->{
                    item as PoliticContentBean
                    val bean = WebBean(1,item.title, item.shareUrl)
                    RouterHelper.getInstance().build("/main/url").withParcelable("web_bean",bean).navigation()
                }
            }

        }
    }
    /**
     * refreshPage is sent as the page number; pageNum itself changes only when the response
     * arrives.
     */
    private fun requestPage(refreshPage: Int) {
        if(presenter==null){
            presenter = PoliticListPresenter(context,this)
        }
        when(contentKind){
            1 ->{
                val params = GetQaListParams()
                params.pageNum = refreshPage
                params.politicType = politicType
                params.pageSize = pageSize
                params.keyword = keyword
                presenter?.getQaList(params)
            }
            2 ->{
                val params = GetContentListParams()
                params.pageNum = refreshPage
                // Type 4 (politicType 1) sends contentType 1, and type 5 (politicType 3) sends
                // contentType 2.
                if(politicType==1){
                    params.contentType=1
                }else{
                    params.contentType=2
                }
                params.keyword = keyword
                params.pageSize = pageSize
                presenter?.getContentList(params)
            }
        }
    }
}
