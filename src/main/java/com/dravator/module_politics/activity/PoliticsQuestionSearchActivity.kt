/*
 * Search screen for question content: the user types or picks a saved keyword, the presenter
 * fetches paged results, and handleQuestionList merges each page into the list shown by
 * questionAdapter. Search history is a list of up to 10 keywords persisted under
 * POLITICS_HISTORY_SEARCH, mirrored into historyBeans for historyAdapter and shown while no search
 * runs. initData fixes the call order: adapters exist before listeners are attached, and
 * listParams is built before any load. Refresh and load-more both go through loadQuestions, and
 * searchPageNum, changed only by responses and new searches, decides which spinner finishRefresh
 * ends.
 */
package com.dravator.module_politics.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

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

import click.guard.DensityUtils
import click.guard.SpUtils
import click.guard.ToastUtils2

import politics.PoliticSearchAdapter
import politics.PoliticBaseAdapter

import org.greenrobot.eventbus.EventBus

@Route(path = "/politics/PoliticsQuestionSearchActivity")
class PoliticsQuestionSearchActivity : BaseActivity<PoliticCommonQuestionPresenter>(), PoliticCommonQuestionsWrapper.View, TextWatcher {

    @BindView(R2.id.emptyLayout)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.etSearchKey)
    lateinit var etSearchKey: EditText

    @BindView(R2.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R2.id.rlQuestions)
    lateinit var rlQuestions: RecyclerView

    @BindView(R2.id.rlHistory)
    lateinit var rlHistory: RecyclerView

    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R2.id.rlSearchHistory)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.iv_history_clear)
    lateinit var ivHistoryClear: ImageView

    /**
     * Saved keywords, newest first; loadSearchHistory replaces it with whatever SpUtils returns
     * for POLITICS_HISTORY_SEARCH, and every change is written back under that key.
     */
    private var historyKeywords: MutableList<String>? = ArrayList()
    private lateinit var questionAdapter: PoliticSearchAdapter
    private lateinit var historyAdapter: PoliticSearchAdapter

    /**
     * Accumulated results across pages; the same list object is given to questionAdapter, so it is
     * cleared and refilled rather than reassigned.
     */
    private var questions: MutableList<PoliticContentBean> = ArrayList()
    private var historyBeans: MutableList<PoliticContentBean> = ArrayList()

    /**
     * Page number of the last response. A response for page 1 replaces the results instead of
     * appending. Every new search resets it to 1.
     */
    private var searchPageNum = 1
    /**
     * Search text sent with each request; afterTextChanged keeps it trimmed, while the keyboard
     * search action stores the raw text.
     */
    private var keyword: String = ""
    /**
     * One params object reused by every request; only pageNum and keyword change after initParams.
     */
    private lateinit var listParams: GetContentListParams

    /**
     * Filled by the generated ARouter injector from the "type" extra; initData reads the same
     * extra again, defaulting to 1.
     */
    @Autowired
    @JvmField
    var contentType = 1

    override fun setPresenter(presenter: PoliticCommonQuestionsWrapper.Presenter?) {}

    override fun getContentView(): Int {
        return R.layout.activity_politics_question_search
    }

    /**
     * Must run after contentType is final and before loadQuestions, since listParams is lateinit.
     * The page size of 20 matches the short-page check in handleQuestionList.
     */
    private fun initParams() {
        listParams = GetContentListParams()
        listParams.contentType = contentType
        listParams.keyword = ""
        listParams.pageNum = searchPageNum
        listParams.pageSize = 20
    }

    override fun handleError(success: Boolean, message: String?, code: Int, detail: String?) {
    }

    /**
     * Results callback for loadQuestions. Empty is judged against the already held questions, so
     * an empty later page does not hide earlier results.
     */
    override fun handleQuestionList(list: GetContentListResponse?) {
        tvSearch.setText("取消")
        // Example: no prior results and a response whose list has size 0 gives true, so the
        // results list is hidden.
        val isNoData = questions.isEmpty() && (list == null || list?.list == null || list?.list?.size == 0)
        refreshLayout.setVisibility(if (isNoData) View.GONE else View.VISIBLE)
        emptyLayout.setErrorType(if (isNoData) 18 else 4)
        if (isNoData) {
            emptyLayout.setErrorType(7)
        }
        list?.let {
            list.list?.let {
                // Page 1 means a new search or a refresh, so old results are dropped before the
                // new page is added.
                if (list.pageNum == 1) {
                    questions.clear()
                }
                searchPageNum = list.pageNum
                // a page shorter than the page size means there is nothing more to load
                if (list.list?.size ?: 0 < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Example: pages 1 and 2 of 20 items each leave 40 entries; a third page of 5
                // gives 45 and turns off load-more.
                questions.addAll(list.list)
                questionAdapter.setItems(questions)
            }
        }
        DensityUtils.hideSoftInput(this, etSearchKey)
        // Runs after searchPageNum is updated, so the refresh-or-load-more ending follows the page
        // just received.
        finishRefresh()
    }

    private fun initAdapters() {
        rlQuestions.layoutManager = LinearLayoutManager(this)
        questionAdapter = PoliticSearchAdapter(this, questions, 0)
        rlQuestions.adapter = questionAdapter
        rlHistory.layoutManager = LinearLayoutManager(this)
        historyAdapter = PoliticSearchAdapter(this, historyBeans, 1)
        rlHistory.adapter = historyAdapter
        // Tapping a result puts its title in the search field, opens it by route "/main/url" with
        // a WebBean and posts an AddCountEvent for its id.
        questionAdapter.setListener(object : PoliticBaseAdapter.OnItemClickListener2<PoliticContentBean> {
            override fun onItemClick(pos: Int, t: PoliticContentBean?) {
                etSearchKey.setText(t?.title)
                ARouter.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", WebBean(1, t?.title, t?.shareUrl))
                        .navigation()
                EventBus.getDefault().post(AddCountEvent(t?.id, 49, 0))
            }
        })
        // Tapping a history entry reruns that keyword as a fresh page-1 search and hides the
        // history panel.
        historyAdapter.setListener { pos, t ->
            etSearchKey.setText(t?.title)
            // setText has already fired afterTextChanged; this reads the field again, trimmed, so
            // keyword matches the chosen title.
            keyword = etSearchKey.text.toString().trim()
            rlSearchHistory.visibility = View.GONE
            searchPageNum = 1
            loadQuestions(1)
        }
    }

    /**
     * Order matters: initListeners uses historyAdapter, which initAdapters creates, and initParams
     * needs contentType from the intent.
     */
    override fun initData() {
        if (intent != null) {
            contentType = intent.getIntExtra("type", 1)
        }
        emptyLayout.setErrorType(18)
        this.initAdapters()
        tvSearch.text = "取消"
        this.initListeners()
        initParams()
        requestSearchFocus()
        loadSearchHistory()
    }

    /**
     * The editor action handles the keyboard search key; the remove listener deletes one history
     * entry and persists the shorter list.
     */
    fun initListeners() {
        initRefreshLayout()
        etSearchKey.addTextChangedListener(this)
        etSearchKey.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }
        historyAdapter.setOnRemoveListener(object : PoliticSearchAdapter.OnRemoveListener {
            override fun onRemove(pos: Int, t: String?) {
                if (historyKeywords == null) {
                    return
                }
                // The keyword list is updated by value, the adapter by position; both refer to the
                // same entry only while they stay in the same order.
                historyKeywords?.remove(t)
                historyAdapter.removeItem(pos)
                SpUtils.putStringList(context, "POLITICS_HISTORY_SEARCH", historyKeywords)
            }
        })
    }

    fun initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Asks for the page after the last one received; searchPageNum itself moves only when
            // that page arrives.
            override fun onLoadMore(@NonNull refreshLayout: RefreshLayout) {
                loadQuestions(searchPageNum + 1)
            }

            override fun onRefresh(@NonNull refreshLayout: RefreshLayout) {
                searchPageNum = 1
                loadQuestions(1)
            }

        })
    }

    /**
     * Only IME_ACTION_SEARCH starts a search; an empty field shows a toast and sends nothing.
     */
    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etSearchKey.text.toString()
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils2.show("搜索内容不能为空")
            } else {
                saveSearchHistory()
                searchPageNum = 1
                loadQuestions(1)
                rlSearchHistory.visibility = View.GONE
            }
            // Returning false here leaves the search action unconsumed; any other action returns
            // true and is consumed.
            return false
        }
        return true
    }

    private fun hideKeyboard() {
        DensityUtils.showSoftInput(this, etSearchKey)
    }

    /**
     * searchPageNum is not changed here; it changes only when a response arrives.
     */
    private fun loadQuestions(page: Int) {
        // Writes into the shared listParams, so the page and keyword sent are those at call time;
        // results arrive in handleQuestionList.
        listParams.pageNum = page
        listParams.keyword = keyword
        presenter.getQuestionList(listParams)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs on every edit, including setText calls from code, so keyword always follows the field's
     * trimmed text.
     */
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s)) {
            ivClear.visibility = View.GONE
        } else {
            ivClear.visibility = View.VISIBLE
        }
        keyword = etSearchKey.text.toString().trim()
    }

    // keeps at most 10 keywords, newest first
    fun saveSearchHistory() {
        // Moves a repeated keyword to the front and drops the oldest at 10. Example: with 10 saved
        // and a new keyword, index 9 is removed, then the new one goes to index 0, leaving 10.
        if (historyKeywords!!.contains(keyword)) {
            historyKeywords!!.remove(keyword)
        }
        if (historyKeywords!!.size == 10)
            historyKeywords!!.removeAt(9)
        historyKeywords!!.add(0, keyword)
        // fillHistoryBeans only appends, so the old beans are cleared first to keep one bean per
        // keyword in the same order.
        historyBeans.clear()
        fillHistoryBeans()
        SpUtils.putStringList(context, "POLITICS_HISTORY_SEARCH", historyKeywords)
    }

    /**
     * Empties the list in memory, in the adapter and in storage, then shows results only if a
     * search has produced some.
     */
    fun clearSearchHistory() {
        historyKeywords!!.clear()
        historyAdapter.clear()
        SpUtils.putStringList(context, "POLITICS_HISTORY_SEARCH", historyKeywords)
        rlSearchHistory.visibility = View.GONE
        emptyLayout.setErrorType(if (questions.isEmpty()) 18 else 4)
        refreshLayout.visibility = if (questions.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Example: after a page-1 response the pull-to-refresh spinner stops; after page 3 the
     * load-more spinner stops.
     */
    fun finishRefresh() {
        if (searchPageNum == 1) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Beans are only filled when keywords exist; this runs from initData, while historyBeans is
     * still empty, so nothing is duplicated.
     */
    fun loadSearchHistory() {
        historyKeywords = SpUtils.getStringList(context, "POLITICS_HISTORY_SEARCH")
        if (historyKeywords == null || historyKeywords!!.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            emptyLayout.setErrorType(18)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            fillHistoryBeans()
            historyAdapter.setItems(historyBeans)
        }
    }

    /**
     * Either branch hides the results list; the history panel appears only when at least one
     * keyword is saved.
     */
    fun showSearchHistory() {
        if (historyKeywords != null && historyKeywords!!.size > 0) {
            rlSearchHistory.visibility = View.VISIBLE
            historyAdapter.setItems(historyBeans)
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            refreshLayout.visibility = View.GONE
        } else {
            rlSearchHistory.visibility = View.GONE
            emptyLayout.setErrorType(18)
            refreshLayout.visibility = View.GONE
        }
    }

    /**
     * Makes the field focusable and focused, then runs hideKeyboard through the field's message
     * queue 200 ms later.
     */
    fun requestSearchFocus() {
        etSearchKey.setFocusable(true)
        etSearchKey.setFocusableInTouchMode(true)
        etSearchKey.requestFocus()
        // Posted on the field's queue, so it runs on the main thread after the current focus
        // change.
        etSearchKey.postDelayed({ hideKeyboard() }, 200)
    }

    /**
     * The search field's own id is bound here but matches no branch, so tapping it only does the
     * field's default handling.
     */
    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.etSearchKey)
    fun onViewClicked(v: View) {
        val id: Int = v.id
        if (id == R.id.iv_clear) {
            etSearchKey.setText("")
            showSearchHistory()
        } else if (id == R.id.tv_search) {
            // The button text works as a mode flag: when it equals the label set in initData and
            // handleQuestionList the screen closes, otherwise the current keyword is saved and
            // searched.
            if (tvSearch.text.toString() == "取消") {
                finish()
            } else {
                saveSearchHistory()
                searchPageNum = 1
                loadQuestions(1)
                tvSearch.text = "取消"
                rlSearchHistory.visibility = View.GONE
            }
        } else if (id == R.id.iv_history_clear) {
            clearSearchHistory()
        }
    }

    /**
     * Wraps each keyword in a PoliticContentBean with only its title set, appending to
     * historyBeans in keyword order.
     */
    private fun fillHistoryBeans() {
        for (title in historyKeywords!!) {
            val politicHotwordsBean = PoliticContentBean()
            politicHotwordsBean.title = title
            historyBeans.add(politicHotwordsBean)
        }
    }
}
