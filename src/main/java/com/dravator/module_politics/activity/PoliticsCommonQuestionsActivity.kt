/*
 * Lists either common questions or letters, chosen by contentType, in a paged list with
 * pull-to-refresh and load-more. initData builds a single GetContentListParams and requests the
 * first page; refresh and load-more reuse that same object, changing only pageNum.
 * handleQuestionList merges each response into questions, replacing the list on page 1 and
 * appending otherwise. finishRefreshing reads params.pageNum to stop the matching indicator.
 * Tapping an item opens its share URL through the "/main/url" route.
 */
package com.dravator.module_politics.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.politics.GetContentListParams
import com.dravator.basic.dao.model.response.politics.GetContentListResponse
import com.dravator.basic.dao.model.response.politics.PoliticContentBean
import com.dravator.basic.dao.presenter.politics.PoliticCommonQuestionPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper
import com.dravator.module_politics.R
import com.dravator.module_politics.R2
import politics.PoliticBaseAdapter
import politics.PoliticContentAdapter
import org.greenrobot.eventbus.EventBus

@Route(path = "/politics/PoliticsCommonQuestionsActivity")
class PoliticsCommonQuestionsActivity : BaseActivity<PoliticCommonQuestionPresenter>(), PoliticCommonQuestionsWrapper.View {

    @BindView(R2.id.tv_left_title)
    lateinit var tvTitle: TextView

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageView

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageView

    @BindView(R2.id.empty_view)
    lateinit var emptyLayout: EmptyLayout
    @BindView(R2.id.rl_questions)
    lateinit var rlQuestions: RecyclerView
    @BindView(R2.id.s_refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Set from the "type" extra. A value of 1 selects the common-questions title and any other
     * value the letters title; the value is also sent as the request's content type and forwarded
     * to search.
     */
    @JvmField
    @Autowired
    var contentType:Int = 1

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    /**
     * Last page number confirmed by a response; load-more requests the page after it.
     */
    private var pageNum = 1

    /**
     * Accumulates every loaded page, and the adapter is given this same list.
     */
    private var questions = mutableListOf<PoliticContentBean>()
    private lateinit var questionAdapter: PoliticContentAdapter
    private lateinit var params: GetContentListParams

    override fun getContentView(): Int {
        return R.layout.activity_common_questions
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        tvTitle.text = if (contentType == 1)  getString(R.string.common_questions) else getString(
            R.string.politics_letter)

        // params is lateinit, so buildParams has to run before the first request and before
        // finishRefreshing reads it.
        buildParams()
        presenter.getQuestionList(params)
        initAdapter()
        initRefreshListener()

        leftBtn.setOnClickListener { onBackClicked(it) }
        tvSearch.setOnClickListener { onSearchClicked(it) }
    }

    private fun buildParams() {
        params = GetContentListParams()
        params.contentType=contentType
        params.keyword = ""
        params.pageNum = pageNum
        // Must match the 20 that handleQuestionList compares against to detect the last page.
        params.pageSize = 20
    }

    private fun initAdapter() {
        rlQuestions.layoutManager = LinearLayoutManager(this)
        questionAdapter = PoliticContentAdapter(this, questions)
        rlQuestions.adapter = questionAdapter
        questionAdapter.setListener(object : PoliticBaseAdapter.OnItemClickListener2<PoliticContentBean> {
            override fun onItemClick(position: Int, data: PoliticContentBean) {
                ARouter.getInstance().build("/main/url").withParcelable(
                    "web_bean", WebBean(1, data.title, data.shareUrl)
                ).navigation()
                // Each tap also posts an AddCountEvent carrying the item's id.
                EventBus.getDefault().post(AddCountEvent(data.id, 49, 0))
            }
        })
    }

    private fun initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) {
                // Refresh always restarts at page 1, which makes handleQuestionList clear the
                // list.
                pageNum = 1
                requestQuestionPage(this@PoliticsCommonQuestionsActivity, pageNum)
            }

            override fun onLoadMore(layout: RefreshLayout) {
                // pageNum itself is not advanced here; it changes only when the response arrives.
                // For example, after page 2 is received, a load-more asks for page 3.
                requestQuestionPage(this@PoliticsCommonQuestionsActivity, pageNum + 1)
            }
        })
    }

    override fun setPresenter(presenter: PoliticCommonQuestionsWrapper.Presenter?) {
    }

    override fun handleError(isSuccess: Boolean, tag: String, code: Int, message: String) {
        // Any failure shows the network error layout and stops whichever indicator matches the
        // requested page.
        emptyLayout.visibility = View.VISIBLE
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        finishRefreshing()
    }

    override fun handleQuestionList(response: GetContentListResponse?) {
        // The error layout is shown only when nothing has been loaded yet and the response has no
        // items; once items exist, an empty page leaves them on screen.
        val showErrorLayout = questions.isEmpty()
                && (response == null || response.list == null || response.list.size == 0)
        refreshLayout.setVisibility(if (showErrorLayout) View.GONE else View.VISIBLE)
        emptyLayout.visibility = if (showErrorLayout) View.VISIBLE else View.GONE

        if (showErrorLayout) {
            emptyLayout.setErrorType(9)
        }

        if (response != null && response.list != null) {
            // Only a page shorter than the 20 requested calls finishLoadMoreWithNoMoreData().
            if (response.list.size < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // The response's page number, not the requested one, becomes pageNum. Page 1 replaces
            // the accumulated items, so a refresh returning 5 items leaves exactly those 5.
            pageNum = response.pageNum
            if (pageNum == 1) {
                questions.clear()
            }
            questions.addAll(response.list)
            questionAdapter.setItems(questions)
        }
        finishRefreshing()
    }

    private fun fetchQuestionPage(pageNum: Int) {
        // Storing the page in params lets finishRefreshing tell a refresh from a load-more.
        params.pageNum = pageNum
        presenter.getQuestionList(params)
    }

    private fun finishRefreshing() {
        // For example, a request for page 1 ends the refresh indicator, while a request for page 3
        // ends the load-more indicator.
        if (params.pageNum == 1) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSearchClicked(view: View) {
        openSearch()
    }

    private fun openSearch() {
        // Passes contentType as "type" so the search screen searches the same category.
        ARouter.getInstance().build("/politics/PoliticsQuestionSearchActivity").withInt("type", contentType).navigation()
    }

    companion object {
        @JvmStatic
        fun requestQuestionPage(activity: PoliticsCommonQuestionsActivity, pageNum: Int) {
            activity.fetchQuestionPage(pageNum)
        }
    }
}
