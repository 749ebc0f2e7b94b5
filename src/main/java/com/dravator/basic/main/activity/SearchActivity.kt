/*
 * Hosts a search screen made of a text field, a stored history list and a container that shows a
 * result fragment chosen by toolType. initData copies the route extras into the fields, builds the
 * history list and wires the field. It then searches at once when a search_key was passed, or
 * otherwise waits for input. Keyboard search, history taps and voice results all lead to
 * showSearchResult, which checks the key and the network and then swaps a fragment from
 * getChannelSearchFragment into fl_body_search. History is stored per toolType, newest first, and
 * refocusing the field hides the results and shows the history again.
 */
package com.dravator.basic.main.activity

import router.RouterHelper
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.SpeechTokenLoader
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.basic.main.search.fragment.SearchMainFragment

import app.adapter2.SearchHistoryAdapter
import app.news.adapter.BaseNewsAdapter

import speech.Recognizer
import speech.RecognizerBuilder

import voice.VoiceSearchDialog
import app.voice.RecognizerFactory

import click.guard.DensityUtils
import click.guard.SpUtils
import click.guard.StatusBarManager
import click.guard.StringUtils2
import click.guard.ToastUtils2

import statistics.StatisticsManager

import token.CachedTokenProvider
import token.TokenResultCallback

import java.util.ArrayList

@Route(path = "/main/searchActivity")
class SearchActivity : BaseActivity<BasePresenter<*>>() {
    @BindView(R2.id.et_searchkey)
    lateinit var etSearchkey: EditText

    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.recyclerview)
    lateinit var recyclerview: LRecyclerView

    @BindView(R2.id.iv_history_clear)
    lateinit var clearHistory: ImageView

    @BindView(R2.id.rl_search_history)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch: FrameLayout

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.iv_speech)
    lateinit var ivSpeech: ImageView

    /**
     * Selects the result fragment in getChannelSearchFragment and is part of the key the history
     * is stored under. Apart from the two live tool types, it must be the name of an
     * AppTheme.ToolType constant, because valueOf is applied to it with !!.
     */
    @Autowired(name = "toolType")
    @JvmField
    var toolType: String? = null

    /**
     * Passed only to the news, paipai, community and bbs result fragments.
     */
    @Autowired(name = "channelId")
    @JvmField
    var channelId: String? = null

    /**
     * Forwarded only to the rft and politic result fragments, as an int named type. It stays 0
     * when the extra is absent.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    /**
     * Read only by the news result fragment.
     */
    @Autowired(name = "is_home_news")
    @JvmField
    var isHomeNews: Boolean = false

    /**
     * Starts as the key passed in the route, and a non-empty value triggers a search at once in
     * initData. After that it holds the key of the latest search, which is what the history and
     * the result fragment receive.
     */
    @Autowired(name = "search_key")
    @JvmField
    var searchKey: String? = null

    /**
     * 搜索历史
     */
    var historyList: MutableList<String> = ArrayList()

    /**
     * Created in initRecyclerView, which initData runs before loadHistory. loadHistory
     * dereferences it with !!, so that order must hold.
     */
    var searchAdapter: SearchHistoryAdapter? = null

    /**
     * Created on the first tap of the speech icon and then reused. It is stopped in onStop and
     * released in onDestroy.
     */
    var searchDialog: VoiceSearchDialog? = null

    var recognizerFactory: RecognizerFactory? = null

    override fun getContentView(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
        // Must run first, so that toolType, searchKey and the other extras are in place before the
        // history key and the first search use them.
        RouterHelper.getInstance().inject(this)
        // The empty layout starts in its loading state until loadHistory either hides it or sets
        // error type 18.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        // onViewClicked treats this text on the action button as a request to close the screen.
        tvSearch!!.text = "取消"
        initRecyclerView()
        loadHistory()
        etSearchkey!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Shows the clear icon only while the field holds text.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivClear!!.visibility = View.GONE
                } else {
                    ivClear!!.visibility = View.VISIBLE
                }
            }
        })
        // The keyboard's search action runs a search and returns false, so it is not reported as
        // consumed. Every other action returns true and is consumed here.
        etSearchkey!!.setOnEditorActionListener { _, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch()
                    return@setOnEditorActionListener false
                }
                else -> {}
            }
            true
        }
        etSearchkey!!.isFocusable = true
        etSearchkey!!.isFocusableInTouchMode = true
        // Focus is requested before the focus listener is attached, so this first focus does not
        // make the listener reload the history.
        etSearchkey!!.requestFocus()
        etSearchkey!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!TextUtils.isEmpty(etSearchkey!!.text.toString())) {
                    ivClear!!.visibility = View.VISIBLE
                } else {
                    ivClear!!.visibility = View.GONE
                }
                flBodySearch.visibility = View.GONE
                loadHistory()
            } else {
                ivClear!!.visibility = View.GONE
            }
        }
        // With no preset key, DensityUtils.handleSoftInput runs 200 ms later through hideKeyboard.
        // With a preset key, the field is filled and a search runs at once, which also saves the
        // key to the history.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey!!.postDelayed({ hideKeyboard() }, 200)
        } else {
            etSearchkey!!.setText(searchKey)
            performSearch()
        }

    }

    /**
     * Makes the same DensityUtils.handleSoftInput call as hideSoftKeyboard. This one serves the
     * delayed call at startup.
     */
    private fun hideKeyboard() {
        DensityUtils.handleSoftInput(this, etSearchkey)
    }

    private fun hideSoftKeyboard() {
        DensityUtils.handleSoftInput(this, etSearchkey)
    }

    /**
     * Receives voice results. It fills the field, moves the cursor past the last character, calls
     * handleSoftInput 200 ms later and runs a search. If etSearchkey has not been bound yet, the
     * keyword is dropped.
     */
    private fun setSearchKeyword(keyword: String) {
        if (::etSearchkey.isInitialized) {
            etSearchkey!!.setText(keyword)
            etSearchkey!!.setSelection(keyword.length)
            etSearchkey!!.postDelayed({ hideSoftKeyboard() }, 200)
            performSearch()
        }

    }

    override fun onDestroy() {
        // The dialog is released before super.onDestroy, and only if it was ever created.
        searchDialog?.run {
            release()
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops the voice dialog whenever the screen leaves view, but keeps it for the next tap.
        searchDialog?.stop()
    }

    /**
     * 创建搜索历史Adapter
     */
    fun initRecyclerView() {
        // The history adapter is wrapped in an LRecyclerViewAdapter with no-more set and
        // pull-to-refresh turned off.
        searchAdapter = SearchHistoryAdapter(context)
        recyclerview!!.adapter = com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(searchAdapter)
        recyclerview!!.setNoMore(true)
        recyclerview!!.setPullRefreshEnabled(false)
        recyclerview!!.layoutManager = LinearLayoutManager(context)
        // Tapping a history entry searches for it without calling saveHistory, so the entry keeps
        // its place in the order. Clearing focus and hiding the icon returns the field to its idle
        // look.
        searchAdapter!!.setItemClickListener { position, t, view ->
            searchKey = t as String
            etSearchkey!!.setText(searchKey)
            showSearchResult()
            etSearchkey!!.clearFocus()
            ivClear!!.visibility = View.GONE
        }
        searchAdapter!!.setItemViewClickListener(object : BaseNewsAdapter.ItemViewClickListener {
            override fun itemViewClick(adapter: BaseNewsAdapter<*, *>, v: View, position: Int) {
                when (v.id) {
                    // Removes the same position from historyList and from the adapter's dataList
                    // so the two stay aligned, then stores historyList. When no entry remains, the
                    // history section is hidden and the empty layout gets error type 18.
                    R.id.del -> {
                        historyList.removeAt(position)
                        adapter.dataList.removeAt(position)
                        adapter.notifyDataSetChanged()
                        SpUtils.putStringList(context, "HISTOTY_$toolType", historyList)
                        if (adapter.dataList.size <= 0) {
                            rlSearchHistory.visibility = View.GONE
                            emptyView.setErrorType(18)
                        }
                    }
                }
            }

        })

    }

    /**
     * 显示搜索结果
     */
    fun showSearchResult() {
        // An empty key only shows a toast, and the button is still re-enabled at the end of the
        // method.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("搜索内容不能为空")
        } else {
            // Without a network the error layout is shown and the method returns early, so it
            // re-enables the button itself.
            if (!NetWorkUtil.isNetworkAvailable(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                tvSearch!!.isEnabled = true
                return
            }
            // Each search builds a new fragment from the current key and the route extras and
            // swaps it into the body. The screen name and the search statistics are recorded with
            // the same key.
            toggleSoftInput(false)
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            flBodySearch.visibility = View.VISIBLE
            tvSearch!!.text = "取消"
            val fragment: Fragment? = getChannelSearchFragment(searchKey, toolType, channelId, type, isHomeNews)
            switchFragment(R.id.fl_body_search, fragment)
            PageInfoUtils.trackScreen(searchKey)
            StatisticsManager.getInstance().trackSearch(searchKey)
        }
        tvSearch!!.isEnabled = true
    }

    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_searchkey, R2.id.iv_speech)
    fun onViewClicked(view: View) {
        // Clearing the text also leaves the results and reloads the history.
        if (view.id == R.id.iv_clear) {
            etSearchkey.setText("")
            flBodySearch.visibility = View.GONE
            loadHistory()
        } else if (view.id == R.id.tv_search) {
            // The button acts on its current text. 取消 closes the screen, while 搜索 disables the
            // button, reads the field, saves it to the history and shows the results, and
            // showSearchResult re-enables the button.
            if (tvSearch.text.toString() == "取消") {
                finish()
            } else if (tvSearch.text.toString() == "搜索") {
                tvSearch.isEnabled = false
                searchKey = etSearchkey!!.text.toString()
                saveHistory()
                showSearchResult()
            }
        } else if (view.id == R.id.iv_history_clear) {
            // Clears the history in memory, in the adapter and in storage together, then shows the
            // empty state.
            historyList.clear()
            searchAdapter!!.clearData()
            SpUtils.putStringList(context, "HISTOTY_$toolType", historyList)
            rlSearchHistory.visibility = View.GONE
            emptyView.setErrorType(18)
        } else if (view.id == R.id.iv_speech) {
            // The voice dialog is built on first use. The keyboard is then hidden and the dialog
            // is shown 200 ms later.
            if (searchDialog == null) {
                initSpeechDialog()
            }
            toggleSoftInput(false)
            ivSpeech!!.postDelayed({ showSearchDialog() }, 200)
        }
    }

    /**
     * 显示搜索
     */

    private fun showSearchDialog() {
        searchDialog?.run {
            show()
        }
    }

    /**
     * Builds the voice dialog and sends each recognized result to setSearchKeyword. It hands a new
     * SpeechRecognizerFactory to setRecognizerFactory, and applies the status-bar style to window
     * when the status-bar manager is enabled and the screen is immersive.
     */
    fun initSpeechDialog() {
        searchDialog = VoiceSearchDialog(this)
        searchDialog?.run {
            setOnResultListener {
                setSearchKeyword(it)
            }
            recognizerFactory = SpeechRecognizerFactory()
            recognizerFactory?.run {
                setRecognizerFactory(this)
            }
            if (StatusBarManager.getInstance().isEnabled() && isImmersiveStatusBar) {
                applyStatusBarStyle(window)
            }
        }
    }

    /**
     * 保存历史
     */
    fun saveHistory() {
        // Moves the key to the front of the history, which is capped at ten entries. For example,
        // saving b into [a, b] gives [b, a]. With ten entries and a new key, index 9 is dropped
        // first, so the list stays at ten. The section is made visible when the first entry
        // arrives.
        if (!TextUtils.isEmpty(searchKey)) {
            if (historyList.isEmpty()) {
                rlSearchHistory.visibility = View.VISIBLE
            }
            if (historyList.contains(searchKey)) {
                historyList.remove(searchKey)
                historyList.remove(searchKey)
            }
            if (historyList.size == 10) {
                historyList.removeAt(9)
            }
            historyList.add(0, searchKey!!)
            SpUtils.putStringList(context, "HISTOTY_$toolType", historyList)
        }
    }

    /***
     * 搜素
     */
    fun performSearch() {
        // Disables the button until showSearchResult re-enables it. The key is read from the
        // field, saved and shown, and clearing focus also hides the clear icon through the focus
        // listener.
        tvSearch!!.isEnabled = false
        searchKey = StringUtils2.getText(etSearchkey)
        saveHistory()
        showSearchResult()
        etSearchkey.clearFocus()
        ivClear!!.visibility = View.GONE
    }

    /**
     * 加载历史
     */
    fun loadHistory() {
        // Replaces historyList with the list stored under this toolType, so each tool type keeps
        // its own history. An empty history hides the section and sets error type 18. Otherwise
        // the empty layout is hidden and the adapter is refilled from the list.
        historyList = SpUtils.getStringList(context, "HISTOTY_$toolType")
        if (historyList.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            emptyView.setErrorType(18)
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            searchAdapter!!.resetAndAddAll(true, historyList)
        }
    }

    /**
     * Builds the recognizer the voice dialog uses. Punctuation and text normalization are on,
     * intermediate results and voice detection are off, and the maximum start and end silences are
     * 3000 ms and 600 ms. Tokens come from a CachedTokenProvider whose callback sends each request
     * to SpeechTokenLoader.loadToken through dispatchCallback.
     */
    class SpeechRecognizerFactory : RecognizerFactory {
        override fun createRecognizer(activity: Activity): Recognizer? {
            return RecognizerBuilder.newBuilder(activity)
                    .setTokenProvider(CachedTokenProvider(
                            activity
                    ) { callback -> dispatchCallback(callback) })
                    .setPunctuationEnabled(true)
                    .setIntermediateResultEnabled(false)
                    .setTextNormalizationEnabled(true)
                    .setVoiceDetectionEnabled(false)
                    .setMaxStartSilence(3000L)
                    .setMaxEndSilence(600L)
                    .build()
        }

        companion object {
            fun dispatchCallback(callback: TokenResultCallback<*>) {
                SpeechTokenLoader.loadToken(callback)
            }
        }
    }

    companion object {
        /**
         * These toolType values are matched before the AppTheme.ToolType lookup in
         * getChannelSearchFragment.
         */
        const val TOOL_TYPE_LIVE_TRAIN = "live_train"
        const val TOOL_TYPE_LIVE_TASK = "live_task"

        /**
         * Maps toolType to the result fragment. live_train and live_task are checked first and get
         * the key in a bundle under keyword. Any other value goes through
         * AppTheme.ToolType.valueOf, so it must be non-null and the name of a constant, or the
         * call throws. Each branch passes the key under the name its target reads, and enum
         * constants without a branch give null.
         */
        @JvmStatic
        fun getChannelSearchFragment(searchKey: String?, toolType: String?, channelId: String?, type: Int, isHomeNews: Boolean): Fragment? {
            return if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TRAIN)) {
                val bundle = Bundle()
                bundle.putString("keyword", searchKey)
                RouterHelper.getInstance().build("/live_train/fragment/LiveListFragment")
                        .withBundle("bundle", bundle).navigation() as Fragment?
            } else if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TASK)) {
                val bundle = Bundle()
                bundle.putString("keyword", searchKey)
                RouterHelper.getInstance().build("/live_train/activity/LiveTaskFragment")
                        .withBundle("bundle", bundle).navigation() as Fragment?
            } else {
                // For example, the value video routes to /news/videoFragment with searchKey set.
                // Both community and bbs reach the same CommunitySearchFragment route with
                // channelId and search_key.
                when (AppTheme.ToolType.valueOf(toolType!!)) {
                    AppTheme.ToolType.news -> SearchMainFragment.newInstance(channelId, searchKey, isHomeNews, false)
                    AppTheme.ToolType.topic -> RouterHelper.getInstance().build("/news/topicFragment")
                            .withString("searchKey", searchKey).navigation() as BaseFragment2?
                    AppTheme.ToolType.scene -> RouterHelper.getInstance().build("/news/liveFragment")
                            .withString("searchKey", searchKey).navigation() as BaseFragment2?
                    AppTheme.ToolType.newScene -> RouterHelper.getInstance().build("/news/LiveNewSearchFragment")
                            .withString("searchKey", searchKey).navigation() as BaseFragment2?
                    AppTheme.ToolType.video -> RouterHelper.getInstance().build("/news/videoFragment")
                            .withString("searchKey", searchKey).navigation() as BaseFragment2?
                    AppTheme.ToolType.rft -> RouterHelper.getInstance().build("/rft/rftSerachFragment")
                            .withString("searchKey", searchKey).withInt("type", type)
                            .navigation() as BaseFragment2?
                    AppTheme.ToolType.wemedia -> RouterHelper.getInstance().build("/subscribe/subscribeSearchFragment")
                            .withString("searchKey", searchKey).navigation() as BaseFragment2?
                    AppTheme.ToolType.politic -> RouterHelper.getInstance().build("/politics/politicSearchFragment")
                            .withString("searchKey", searchKey).withInt("type", type)
                            .navigation() as BaseFragment2?
                    AppTheme.ToolType.paipai -> {
                        val bundle = Bundle()
                        bundle.putString("channelId", channelId)
                        bundle.putString("keyword", searchKey)
                        RouterHelper.getInstance().build("/subscribe/PaiFragment")
                                .withBundle("bundle", bundle).navigation() as Fragment?
                    }
                    AppTheme.ToolType.lighthouse -> RouterHelper.getInstance().build("/me/videoListFragment")
                            .withString("keyword", searchKey).navigation() as Fragment?
                    AppTheme.ToolType.community -> RouterHelper.getInstance().build("/community/fragment/CommunitySearchFragment").withString("channelId", channelId).withString("search_key", searchKey).navigation() as Fragment?
                    AppTheme.ToolType.bbs -> RouterHelper.getInstance().build("/community/fragment/CommunitySearchFragment").withString("channelId", channelId).withString("search_key", searchKey).navigation() as Fragment?
                    else -> null
                }
            }
        }
    }
}
