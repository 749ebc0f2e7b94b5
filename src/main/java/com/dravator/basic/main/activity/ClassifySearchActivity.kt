/*
 * Runs a keyword search screen that switches its body between three states: stored history plus a
 * hot list, a suggestion fragment while typing, and a results fragment after a search is
 * committed. Typing, history taps, suggestion taps, voice results and the search button all lead
 * into switchSearchMode, which either shows suggestions or saves history, runs the search and
 * reports the keyword. The text of tvSearch also serves as state, deciding whether the button
 * closes the screen or searches. History is a list of at most ten keywords kept in SpUtils under a
 * key built from toolType, and autoSearch decides whether edits to the text open suggestions.
 */
package com.dravator.basic.main.activity

import advert.EditionChecks
import advert.NewsItemParser
import advert.RxLifecycleUtils
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter2.HotSearchAdapter2
import app.adapter2.SearchRecordAdapter
import app.api.MainApi
import butterknife.BindView
import butterknife.OnClick
import click.guard.DensityUtils
import click.guard.SpUtils
import click.guard.StatusBarManager
import click.guard.StringUtils2
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.SpeechTokenLoader
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.basic.main.search.fragment.ClassifySearchPageFragment
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration
import voice.VoiceSearchDialog
import app.voice.RecognizerFactory
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import speech.Recognizer
import speech.RecognizerBuilder
import search2.SearchKeywordFragment
import statistics.StatisticsManager
import token.CachedTokenProvider
import token.TokenResultCallback
import com.dravator.intelligentspeech.token.Token

/**
 * Reached through ARouter at this path. The generated injector fills the two fields below from the
 * intent extras when initData calls inject.
 */
@Route(path = "/main/ljSearchActivity")
class ClassifySearchActivity : BaseActivity<BasePresenter<*>>(), SearchKeywordFragment.OnAuxiliaryClickListener {

    @Autowired(name = "toolType")
    @JvmField
    var toolType: String? = null

    @Autowired(name = "search_key")
    @JvmField
    var searchKey: String? = null

    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.et_searchkey)
    lateinit var etSearchkey: EditText

    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.iv_speech)
    lateinit var ivSpeech: ImageView

    @BindView(R2.id.rl_search_history)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(R2.id.rv_search_record)
    lateinit var rvSearchRecords: androidx.recyclerview.widget.RecyclerView

    @BindView(R2.id.rv_hot_search)
    lateinit var rvHotSearch: androidx.recyclerview.widget.RecyclerView

    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch: FrameLayout
    @BindView(R2.id.tv_hot_search)
    lateinit var tvHotSearch: TextView

    /**
     * Only initSearchRecords assigns this. loadSearchHistory and the history-clear button use it,
     * so they must not run before that call.
     */
    lateinit var searchRecordAdapter: SearchRecordAdapter
    /**
     * Stays null when the screen opens with a searchKey, because initHotSearch runs only in the
     * empty-key branch, and the null-aware checks below rely on that.
     */
    var hotSearchAdapter: HotSearchAdapter2? = null
    /**
     * Created on the first microphone tap by initSpeech. onStop pauses it and onDestroy releases
     * it before super.onDestroy.
     */
    var voiceSearchDialog: VoiceSearchDialog? = null
    var recognizerFactory: RecognizerFactory? = null
    /**
     * Each loadSearchHistory call replaces this list, and saveSearchHistory changes it in place
     * before writing it back.
     */
    var searchHistory: MutableList<String> = mutableListOf()
    /**
     * Gates the text watcher: while true, each edit opens suggestions, or acts like the clear
     * button when the box is empty. switchSearchMode stores its argument here, and losing focus
     * sets it back to true.
     */
    var autoSearch: Boolean = true
    override fun getContentView(): Int {
        return R.layout.activity_search_lj
    }

    /**
     * A recognized phrase goes through fillSearchKey, which opens suggestions and does not run the
     * search. The dialog window gets the status bar style only when immersive mode is both
     * supported and in use.
     */
    fun initSpeech() {
        voiceSearchDialog = VoiceSearchDialog(this)
        voiceSearchDialog!!.setOnResultListener { keyword -> fillSearchKey(keyword) }
        recognizerFactory = SpeechRecognizerFactory()
        voiceSearchDialog!!.setRecognizerFactory(recognizerFactory)
        if (StatusBarManager.getInstance().isImmersiveSupported && isImmersiveStatusBar()) {
            applyStatusBarStyle(voiceSearchDialog!!.window)
        }
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the activity. Each
     * recognizer gets the activity passed in and a cached token provider that loads tokens through
     * SpeechTokenLoader.
     */
    class SpeechRecognizerFactory : RecognizerFactory {

        override fun createRecognizer(activity: Activity): Recognizer {
            val tokenProvider = CachedTokenProvider<Token>(activity) { callback ->
                fetchToken(callback)
            }
            // Turns punctuation and text normalization on, turns intermediate results and voice
            // detection off, and sets silence limits of 3000 at the start and 600 at the end in
            // the builder's units.
            return RecognizerBuilder.newBuilder(activity)
                .setTokenProvider(tokenProvider)
                .setPunctuationEnabled(true)
                .setIntermediateResultEnabled(false)
                .setTextNormalizationEnabled(true)
                .setVoiceDetectionEnabled(false)
                .setMaxStartSilence(3000)
                .setMaxEndSilence(600)
                .build()
        }

        companion object {
            @JvmStatic
            fun fetchToken(callback: TokenResultCallback<*>) {
                SpeechTokenLoader.loadToken(callback)
            }
        }
    }

    override fun initData() {

        // Must come first, because the branch at the end of this method reads searchKey, which
        // only this call fills from the intent.
        ARouter.getInstance().inject(this)
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        tvSearch.text = "取消"
        if (!EditionChecks.isEditionNOrO()) {
            tvHotSearch.setText("热搜")
        }
        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing a letter into an empty box while autoSearch is true opens the
                // suggestion fragment, and deleting the last letter clicks ivClear, which empties
                // the body and reloads history.
                if (autoSearch) if (TextUtils.isEmpty(s)) {
                    ivClear.performClick()
                } else {
                    switchSearchMode(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    tvSearch.text = "取消"
                    ivClear.visibility = View.GONE
                } else {
                    tvSearch.text = "搜索"
                    ivClear.visibility = View.VISIBLE
                }

            }

        })

        // Only the IME search action commits the query and returns false, while every other action
        // is reported as handled.
        etSearchkey.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                switchSearchMode(false)
                return@setOnEditorActionListener false
            }
            true
        }
        //设置focus
        etSearchkey.setFocusable(true)
        etSearchkey.setFocusableInTouchMode(true)
        etSearchkey.requestFocus()
        // The listener is attached after requestFocus, so the initial focus does not load history
        // before the record adapter exists. Gaining focus drops any results or suggestion fragment
        // and shows history again.
        etSearchkey.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
                        ivClear.visibility = View.VISIBLE
                    } else {
                        ivClear.visibility = View.GONE
                    }

                    flBodySearch.removeAllViews()
                    flBodySearch.visibility = View.GONE
                    //有焦点搜索记录界面
                    loadSearchHistory()
                } else {
                    autoSearch = true
                    ivClear.visibility = View.GONE
                }
            }
        //显示软键盘
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey.postDelayed({ showKeyboard() }, 200)
            //初始化搜索记录列表
            initSearchRecords()
            initHotSearch()
        } else {
            initSearchRecords()
            etSearchkey.setText(searchKey)
            switchSearchMode(false)
        }
    }

    /**
     * showKeyboard flips the current keyboard state rather than forcing it; hideKeyboard always
     * hides the soft input.
     */
    private fun showKeyboard() {
        DensityUtils.toggleSoftInput(this, etSearchkey)
    }

    private fun hideKeyboard() {
        toggleSoftInput(false)
    }

    fun initSearchRecords() {
        searchRecordAdapter = SearchRecordAdapter()
        rvSearchRecords.adapter = searchRecordAdapter
        rvSearchRecords.layoutManager = FlowLayoutManager()
        searchRecordAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                searchKey = adapter.getItem(position) as String
                etSearchkey.setText(searchKey)
                switchSearchMode(false)
            }
        })
        loadSearchHistory()
    }

    /**
     * Serves voice results: the cursor moves to the end of the keyword, and the keyboard is hidden
     * 200 ms later.
     */
    private fun fillSearchKey(keyword: String) {
        if (null != etSearchkey) {
            etSearchkey.setText(keyword)
            etSearchkey.setSelection(keyword.length)
            etSearchkey.postDelayed({ hideKeyboard() }, 200)
            switchSearchMode(true)
        }
    }

    /**
     * SearchKeywordFragment calls this when a suggestion is picked, and the chosen word replaces
     * the text and is searched at once.
     */
    override fun onAuxiliaryClick(keyword: String) {
        etSearchkey.setText(keyword)
        switchSearchMode(false)
    }


    override fun onDestroy() {
        voiceSearchDialog?.release()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        voiceSearchDialog?.pause()
    }

    @OnClick(
        R2.id.iv_clear,
        R2.id.tv_search,
        R2.id.iv_history_clear,
        R2.id.et_searchkey,
        R2.id.iv_speech
    )
    /**
     * Example: with 取消 showing, tv_search closes the screen, and with 搜索 it commits the query.
     * Clearing history writes the empty list back under the same key and shows error type 18 only
     * when a hot adapter exists and is empty.
     */
    fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.iv_clear -> {
                etSearchkey.setText("")
                flBodySearch.removeAllViews()
                flBodySearch.visibility = View.GONE
                loadSearchHistory()
            }
            R.id.tv_search -> {
                if (tvSearch.getText().toString().equals("取消")) {
                    finish()
                } else if (tvSearch.getText().toString().equals("搜索")) {
                    switchSearchMode(false)
                }
            }
            R.id.iv_history_clear -> {
                searchHistory.clear()
                searchRecordAdapter.setList(null)
                SpUtils.putList(context, "HISTOTY_" + toolType, searchHistory)
                rlSearchHistory.visibility = View.GONE
                if (hotSearchAdapter?.itemCount == 0) {
                    emptyView.setErrorType(18)
                }
            }
            R.id.iv_speech -> {
                if (voiceSearchDialog == null) {
                    initSpeech()
                }
                toggleSoftInput(false)
                // The keyboard is hidden first, and the voice dialog opens 200 ms later through
                // showLoading.
                ivSpeech.postDelayed({ showLoading() }, 200)
            }
        }
    }

    private fun showLoading() {
        voiceSearchDialog!!.show()
    }

    /**
     * Reads the list stored under HISTOTY_ plus toolType, so a null toolType gives the key
     * HISTOTY_null. With no history the header is hidden, and error type 18 shows only if the hot
     * adapter exists and holds no items.
     */
    fun loadSearchHistory() {
        searchHistory = SpUtils.getList(context, "HISTOTY_" + toolType)
        if (searchHistory.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            if (hotSearchAdapter != null && hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(18)
            }
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            searchRecordAdapter.setList(searchHistory)
        }
    }

    /**
     * 保存搜索内容
     */
    fun saveSearchHistory() {

        // Example: with ten stored keywords and a new one, the tenth is dropped and the new word
        // goes in front, which keeps ten. A keyword already present is removed first, so it moves
        // to the front and does not appear twice.
        if (!TextUtils.isEmpty(searchKey)) {
            if (searchHistory.isEmpty()) {
                // The header is made visible here only when the list was empty before this
                // keyword.
                rlSearchHistory.visibility = View.VISIBLE
            }
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey)
                searchHistory.remove(searchKey)
            }
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, searchKey!!)
            SpUtils.putList(context, "HISTOTY_" + toolType, searchHistory)
        }

    }

    /**
     * 执行搜索
     */
    fun performSearch() {
        // Without a network the error view shows and the method returns before tvSearch is
        // re-enabled. Otherwise the keyboard is hidden, the label goes back to 取消, and a results
        // fragment for toolType and searchKey replaces whatever the body held.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("搜索内容不能为空")
        } else {
            if (!NetWorkUtil.isConnected(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                return
            }
            toggleSoftInput(false)
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            flBodySearch.visibility = View.VISIBLE
            tvSearch.text = "取消"
            replaceFragment(
                R.id.fl_body_search,
                ClassifySearchPageFragment.newInstance(toolType, searchKey)
            )
            flBodySearch.visibility = View.VISIBLE
        }
        tvSearch.isEnabled = true
    }

    /**
     * 切换搜索与取消
     */
    fun switchSearchMode(isSearch: Boolean) {
        // searchKey is read again from the box on every switch, so callers set the text before
        // calling. Committing (false) saves history, searches and drops focus, and it reports the
        // keyword only when the key is non-empty.
        searchKey = StringUtils2.getTextString(etSearchkey)
        autoSearch = isSearch
        if (isSearch) {
            //切换联想词
            val fragment = SearchKeywordFragment.newInstance(searchKey)
            fragment.setListener(this)
            replaceFragment(R.id.fl_body_search, fragment)
            flBodySearch.visibility = View.VISIBLE
        } else {
            //保存历史搜索词
            saveSearchHistory()
            //搜索
            performSearch()
            //取消输入框焦点
            etSearchkey.clearFocus()
            ivClear.visibility = View.GONE
            if (!TextUtils.isEmpty(searchKey)) {
                submitSearchKeyword()
            }
        }
    }

    /**
     * Hot items are separated by transparent dividers of size dimen20. Clicking one opens that
     * news item through AppNavigator and does not search for it.
     */
    fun initHotSearch() {
        hotSearchAdapter = HotSearchAdapter2()
        rvHotSearch.addItemDecoration(
            DividerDecoration.Builder(this).initDefault()
                .setSize(R.dimen.dimen20)
                .setColor(R.color.transparent).build()
        )
        rvHotSearch.adapter = hotSearchAdapter
        hotSearchAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onHotSearchItemClick(adapter, view, position)
            }
        })
        // The hot list comes from a fixed JSON file and is bound to the activity lifecycle. On an
        // error the list stays hidden, and the empty state shows when there is no history.
        RetrofitManager.getInstance().create(MainApi::class.java)
            .fetchRootBody("https://static.example//upload/citycard/json/content/hot/hotMonthlyFocus.json")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                RxLifecycleUtils.bindActivity(this)
            ).subscribe(object : Observer<ResponseBody> {
                override fun onNext(t: ResponseBody) {
                    val newsBean = NewsItemParser.parseNewsContent(t)
                    // When the parsed list is null the hot views stay as they were, and error type
                    // 18 shows only when there is no history.
                    if (newsBean.list != null) {
                        tvHotSearch.visibility = View.VISIBLE
                        rvHotSearch.visibility = View.VISIBLE
                        hotSearchAdapter!!.setList(newsBean.list)
                        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    } else {
                        if (searchHistory.isEmpty()) {
                            emptyView.setErrorType(18)
                        }
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    if (searchHistory.isEmpty()) {
                        emptyView.setErrorType(18)
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    private fun onHotSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AppNavigator.openNewsItem(this, adapter.getItem(position) as NewsItemBean)
    }

    /**
     * Records the keyword with PageInfoUtils and StatisticsManager, then posts
     * SearchKeywordSaveParams to the server. The reply and any error are ignored, and the request
     * is bound to the activity lifecycle.
     */
    fun submitSearchKeyword() {
        PageInfoUtils.trackScreen(searchKey)
        StatisticsManager.getInstance().trackSearch(searchKey)
        val searchKeywordSaveParams: BaseParam = SearchKeywordSaveParams(searchKey)
        RetrofitManager.getInstance().create(
            MainApi::class.java
        ).saveSearchKeyword(searchKeywordSaveParams.mapNotNull)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivity(this))
            .subscribe(object : Observer<CommonResponse> {
                override fun onComplete() {
                }

                override fun onNext(t: CommonResponse) {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
