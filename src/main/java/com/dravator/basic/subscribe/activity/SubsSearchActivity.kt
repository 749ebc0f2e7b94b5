/*
 * Lets a user search subscribable media by keyword and follow or unfollow the results. initData
 * wires an LRecyclerView over a FollowMoreAdapter: pull-refresh sets pageNum to 1 and load-more
 * increments it, and both call requestSearch, which sends the trimmed keyword, the page, a size of
 * 20 and the routed code to SubscribeSearchKeywordPresenter. Results return through
 * handleMediaList and handleError, which both read the shared isRefresh flag and pageNum to decide
 * between replacing, appending or rolling back. Follow buttons and SubscribeEvent posts send add
 * or delete requests, and the matching callbacks flip isSubscribe on every row with that media id.
 */
package com.dravator.basic.subscribe.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic
import com.dravator.basic.dao.model.events.SubscribeEvent
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import click.guard.ToastUtils2
import app.subscribe.FollowMoreAdapter
import app.news.adapter.BaseNewsAdapter
import auth.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.ThreadMode

/**
 * Search page for subscribable media.
 */
@Route(path = "/subscribe/SubsSearchActivity")
class SubsSearchActivity : BaseActivity<SubscribeSearchKeywordPresenter>(), SubscribeSearchKeywordWrapper.View,
    BaseNewsAdapter.ItemClickListener<Any?> {

    @JvmField
    @BindView(R2.id.rv_subs)
    var rv_subs: LRecyclerView? = null
    @JvmField
    @BindView(R2.id.page_loading)
    var emptyLayout: EmptyLayout? = null
    @JvmField
    @BindView(R2.id.searchkey)
    var searchkey: EditText? = null
    @JvmField
    @BindView(R2.id.iv_clear)
    var delete_key: ImageView? = null

    /**
     * Created once in initData; setPresenter ignores its argument, so this instance serves every
     * request.
     */
    private var presenter: SubscribeSearchKeywordPresenter? = null
    private lateinit var subsAdapter: FollowMoreAdapter

    /**
     * Set before each request so that handleMediaList replaces the list for a refresh and appends
     * for a load-more.
     */
    var isRefresh = false

    @JvmField
    @Autowired
    var code: String? = null

    override fun getContentView(): Int {
        return R.layout.activity_subs_search
    }

    override fun initData() {
        // Fills code from the intent; requestSearch sends code with every search.
        ARouter.getInstance().inject(this)
        if (presenter == null) {
            presenter = SubscribeSearchKeywordPresenter(this, this)
        }
        rv_subs!!.layoutManager = LinearLayoutManager(context)
        val mDataArrayList = ArrayList<SubscribeBean>()
        subsAdapter = FollowMoreAdapter(this, 0)
        val mLRecyclerViewAdapter = LRecyclerViewAdapter(subsAdapter)
        rv_subs!!.adapter = mLRecyclerViewAdapter
        // The adapter starts with an empty list; rows appear only after the first search returns.
        subsAdapter.resetAndAddAll(false, mDataArrayList)
        subsAdapter.setItemClickListener(this)
        subsAdapter.setItemViewClickListener(
            BaseNewsAdapter.ItemViewClickListener { adapter, view, i ->
                onItemChildClick(
                    adapter,
                    view,
                    i
                )
            })

        rv_subs!!.setPullRefreshEnabled(true)
        rv_subs!!.setLoadMoreEnabled(true)
        rv_subs!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                isRefresh = true
                // For example, after pages 1 to 3 have loaded, a refresh asks for page 1 again and
                // replaces the list rather than appending to it.
                pageNum = 1
                requestSearch()
            }
        })
        rv_subs!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                isRefresh = false
                // For example, pageNum 2 becomes 3; if that request fails, handleError steps it
                // back to 2.
                pageNum++
                requestSearch()
            }
        })
        inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        initSearchListeners();
        initOptions()
        showKeyboard()
        // The empty layout stays in state 18 until a result arrives; handleMediaList and the
        // search action hide it.
        emptyLayout!!.setErrorType(18)
    }

    private fun onItemChildClick(adapter: BaseNewsAdapter<*, *>?, view: View, position: Int) {
        val subscribeBean = subsAdapter.getItemAt(position) as SubscribeBean
        if (view.id == R.id.btn_subs) {
            if (UserSession.getInstance().hasUserId()) {
                // isSubscribe == 1 means the row is followed, so it is passed as
                // isCancelSubscribe: followed rows send a delete and the others an add.
                updateSubscribe(subscribeBean.id, subscribeBean.isSubscribe == 1);
                // Tracking gets the opposite flag, which is true when this tap is a follow.
                PageInfoUtils.trackCustomEvent(
                    subscribeBean.isSubscribe != 1,
                    1,
                    subscribeBean.id
                );
            } else {
                // Without a user id no request is sent; the login page opens instead.
                AppNavigator.openLogin(activity)
            }
        }
    }

    private fun updateSubscribeState(mediasourceId: String?, isSubscribed: Boolean) {
        // The toast shows even when no row matches the id.
        ToastUtils2.show(if (isSubscribed) getString(R.string.string_focus) else getString(R.string.cancle_focus))
        if (subsAdapter.dataList != null && !subsAdapter.dataList.isEmpty()) {
            // Every row with this id is updated and redrawn on its own, not only the first match.
            for (i in 0 until subsAdapter.dataList.size) {
                val subscribeBean: SubscribeBean = subsAdapter.dataList[i]
                if (mediasourceId == subscribeBean.id) {
                    subscribeBean.isSubscribe = if (isSubscribed) 1 else 0
                    subsAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        // The row is read from dataList by position; the item argument is not used.
        AppNavigator.openSubscribe(subsAdapter.dataList[position] as SubscribeBean)
    }

    /**
     * The list changes only after handleAddSubscribe or handleDelSubscribe is called back, not
     * when the request is sent.
     */
    fun updateSubscribe(id: String?, isCancelSubscribe: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = id
        params.userId = UserSession.getInstance().userId
        if (!isCancelSubscribe) {
            presenter!!.requestAddSubscribe(params)
        } else {
            presenter!!.requestDelSubscribe(params)
        }
    }

    override fun handleAddSubscribe(response: CommonResponse, request: FollowMediaParams) {
        updateSubscribeState(request.mediaId, true);
    }

    override fun handleDelSubscribe(result: CommonResponse?, params: FollowMediaParams) {
        updateSubscribeState(params.mediaId, false);
    }

    /**
     * A failed search completes the list's spinner and shows the message; a failed load-more gives
     * back its page number.
     */
    override fun handleError(
        isRefresh: Boolean,
        message: String?,
        errorType: Int,
        errorCode: String?
    ) {
        // message carries the failed logic's class name and errorCode the server's text.
        if (message == SearchMediaItemLogic::class.java.name) {
            // Completes the list's loading state even on failure, so the spinner does not keep
            // running.
            rv_subs!!.refreshComplete(pageSize)
            // Reads the activity's isRefresh field, not the parameter of the same name. Example: a
            // load-more set pageNum from 2 to 3 and failed, so it goes back to 2 and the next
            // load-more asks for page 3 again.
            if (!this.isRefresh && pageNum > 1) {
                pageNum--
            }
            // errorCode holds text to show, so an empty one produces no toast.
            if (!TextUtils.isEmpty(errorCode)) {
                ToastUtils2.show(errorCode)
            }
        }
    }

    override fun handleMediaList(subscribeRecommendListResult: SubscribeRecommendListResult) {
        emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        rv_subs!!.refreshComplete(pageSize)
        val subscribeBeans: List<SubscribeBean?>? = subscribeRecommendListResult.list
        // A non-empty page either replaces the list on a refresh or is appended on a load-more.
        if (subscribeBeans != null && !subscribeBeans.isEmpty()) {
            rv_subs!!.visibility = View.VISIBLE
            subsAdapter.resetAndAddAll(
                isRefresh,
                subscribeBeans as List<SubscribeBean>?
            )
        } else {
            // An empty page on a load-more changes nothing; on a refresh it clears the list and
            // shows empty state 7.
            if (isRefresh) {
                subsAdapter.clearData()
                if (subsAdapter.itemCount == 0) {
                    emptyLayout!!.setErrorType(7)
                }
            }
        }
    }

    override fun handleStyleCardMediaResult(result: NewsContentResult) {

    }

    fun initOptions() {
    }

    fun requestSearch() {
        val searchMediaItemParams = SearchMediaItemParams()
        // The keyword is trimmed, and an empty keyword is still sent.
        searchMediaItemParams.keyword = searchkey!!.text.toString().trim()
        searchMediaItemParams.pageNum = pageNum
        // The page size here is fixed at 20, separate from the pageSize passed to refreshComplete.
        searchMediaItemParams.pageSize = 20
        searchMediaItemParams.code = code
        presenter!!.requestMediaList(searchMediaItemParams)
    }

    @OnClick(R2.id.cancel)
    fun cancel() {
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        inputMethodManager.hideSoftInputFromWindow(
            searchkey!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        finish()
    }
    lateinit var inputMethodManager: InputMethodManager
    private fun initSearchListeners() {
        searchkey!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Only shows the clear icon; delete() is the only code that hides it.
                if (!TextUtils.isEmpty(searchkey!!.text.toString().trim())) {
                    delete_key!!.visibility = View.VISIBLE
                }
            }
        })
        searchkey!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Pull refresh is switched on only for the rv_subs.refresh() call and switched off
                    // right after, so users cannot pull to refresh once a search has run.
                    emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    rv_subs!!.setPullRefreshEnabled(true)
                    // refresh() is how a keyboard search reaches the OnRefreshListener set in
                    // initData, which resets pageNum and calls requestSearch.
                    rv_subs!!.refresh()
                    rv_subs!!.setPullRefreshEnabled(false)
                    inputMethodManager.hideSoftInputFromWindow(
                        searchkey!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // false lets default editor handling continue for the search action; other
                    // actions return true.
                    return false
                }
                return true
            }
        })
    }

    @OnClick(R2.id.iv_clear)
    fun delete() {
        searchkey!!.setText(null)
        delete_key!!.visibility = View.GONE
        // Only hides the list; the adapter keeps its rows until the next refresh replaces them.
        rv_subs!!.visibility = View.GONE
        showKeyboard()
    }

    /**
     * Asks for the keyboard on searchkey; showKeyboard schedules it after the field has requested
     * focus.
     */
    private val showKeyboardRunnable = Runnable {
        val inputManager =
            searchkey!!.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(searchkey, 0)
    }

    fun showKeyboard() {
        searchkey!!.isFocusable = true
        searchkey!!.isFocusableInTouchMode = true
        searchkey!!.requestFocus()
        // Each call replaces any pending request and asks for the keyboard 500 ms after focus is requested.
        searchkey!!.removeCallbacks(showKeyboardRunnable)
        searchkey!!.postDelayed(showKeyboardRunnable, 500)
    }

    override fun onDestroy() {
        // Drops a pending keyboard request so it cannot run after the activity is destroyed.
        searchkey?.removeCallbacks(showKeyboardRunnable)
        super.onDestroy()
    }

    /**
     * The presenter is created in initData, so a presenter passed in here is ignored.
     */
    override fun setPresenter(presenter: SubscribeSearchKeywordWrapper.Presenter) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SubscribeHandle(subsKeyEvent: SubscribeEvent) {
        // Only events with target 0 are handled; all others are ignored.
        if (subsKeyEvent.target == 0) {
            val position = subsKeyEvent.position
            // Unlike updateSubscribe, these params carry only mediaId and no userId.
            val params = FollowMediaParams()
            params.mediaId = subsKeyEvent.itemId.toString()
            // isSubs true sends an add and false a delete; the callbacks then update the matching
            // rows.
            if (subsKeyEvent.isSubs) {
                presenter!!.requestAddSubscribe(params)
            } else {
                presenter!!.requestDelSubscribe(params)
            }
        }
    }
}
