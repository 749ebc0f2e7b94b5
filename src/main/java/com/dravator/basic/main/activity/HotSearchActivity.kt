/*
 * A search screen with a query box, a per-toolType history saved in preferences, hot words fetched
 * from the network, voice input through a dialog, and a container where the results fragment is
 * placed. initData injects the route extras, wires the listeners and shows the keyboard, then
 * loads history before requesting hot words. Every way of starting a search ends in doSearch: the
 * keyboard search action, the search label, a history or hot-word tap, and a voice result.
 * doSearch saves history, shows results and reports the keyword. The empty view is shown only when
 * both history and hot words are empty. The search label's text doubles as state that decides
 * whether a tap searches or closes the screen.
 */
package com.dravator.basic.main.activity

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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.SpeechTokenLoader
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import io.reactivex.disposables.Disposable
import router.RouterHelper
import app.adapter2.HotSearchRecordAdapter
import app.adapter2.HotWordAdapter
import app.api.MainApi
import app.api.NewsApiService
import advert.EditionChecks
import advert.RxLifecycleUtils
import click.guard.DensityUtils
import click.guard.SpUtils
import click.guard.StatusBarManager
import click.guard.StringUtils2
import click.guard.ToastUtils2
import speech.Recognizer
import speech.RecognizerBuilder
import reactive.ResultObserver
import voice.VoiceSearchDialog
import app.voice.RecognizerFactory
import io.reactivex.schedulers.Schedulers
import statistics.StatisticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import token.CachedTokenProvider
import com.chad.library.adapter.base.listener.OnItemClickListener as OnItemClickListener2

@Route(path = "/main/HotSearchActivity")
open class HotSearchActivity : BaseActivity<BasePresenter<*>>() {
    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    @BindView(R2.id.et_searchkey)
    lateinit var etSearchkey: EditText

    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView

    @BindView(R2.id.iv_speech)
    lateinit var ivSpeech: ImageView

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch: FrameLayout

    @BindView(R2.id.tv_hot_search)
    lateinit var tvHotSearch: TextView

    @BindView(R2.id.rv_hot_search)
    lateinit var rvHotSearch: RecyclerView

    @BindView(R2.id.rlSearchHistory)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(R2.id.rv_search_records)
    lateinit var rvSearchRecords: RecyclerView


    /**
     * These fields are filled by inject in initData. searchKey is also reused as the current query
     * and is overwritten on every search.
     */
    @Autowired(name = "toolType")
    @JvmField
    var toolType: String? = null
    @Autowired(name = "channelId")
    @JvmField
    var channelId: String? = null
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0
    @Autowired(name = "is_home_news")
    @JvmField
    var isHomeNews: Boolean = false
    @Autowired(name = "search_key")
    @JvmField
    var searchKey: String? = null


    /**
     * Must be created by initSearchRecords before loadSearchHistory runs, because that method sets
     * this adapter's list.
     */
    lateinit var searchRecordAdapter: HotSearchRecordAdapter//历史搜索记录Adapter
    var hotSearchAdapter: HotWordAdapter? = null

    var voiceSearchDialog: VoiceSearchDialog? = null
    var recognizerFactory: RecognizerFactory? = null

    /**
     * In-memory history, newest first, capped at 10 entries. loadSearchHistory replaces the whole
     * list from preferences.
     */
    var searchHistory: MutableList<String> = arrayListOf()

    override fun getContentView(): Int {
        return R.layout.activity_search_hot
    }


    override fun initData() {
        // Has to run first so that toolType, which keys the history, and searchKey, which becomes
        // the hint, hold the route values before they are used below.
        RouterHelper.getInstance().inject(this)
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        tvSearch.text = "取消"

        if (!EditionChecks.isEditionNOrO()) {
            tvHotSearch.text = "热搜"
        }

        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty box shows 取消 and hides the clear icon; any text shows 搜索. onViewClicked
            // compares these exact strings, so they must stay in sync.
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

        // After a search the handler returns false, leaving the editor's default handling in
        // place. Any other action is consumed by returning true.
        etSearchkey.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Example: the box is empty and the hint is a passed-in key "abc" rather than the
                // default prompt. The text and searchKey become "abc" and that is searched. With
                // the default prompt as hint, the empty query instead reaches searchChannel's
                // empty-input toast.
                if (TextUtils.isEmpty(etSearchkey.text) && !TextUtils.equals(
                        getString(R.string.main_write_search_key),
                        etSearchkey.hint.toString().trim()
                    )
                ) {
                    etSearchkey.setText(etSearchkey.hint.toString().trim().also {
                        searchKey = it
                    })
                }
                doSearch()
                return@setOnEditorActionListener false
            }
            true
        }
        etSearchkey.isFocusable = true
        etSearchkey.isFocusableInTouchMode = true
        etSearchkey.requestFocus()

        // Refocusing the box after a search empties and hides the results container and reloads
        // history, returning to the pre-search view.
        etSearchkey.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                if (!TextUtils.isEmpty(etSearchkey.getText().toString())) {
                    ivClear.visibility = View.VISIBLE
                } else {
                    ivClear.visibility = View.GONE
                }
                flBodySearch.removeAllViews()
                flBodySearch.visibility = View.GONE
                loadSearchHistory() // Trigger the history loading
            } else {
                ivClear.visibility = View.GONE
            }
        }
        // An incoming search_key is only shown as the hint and then cleared. It is searched only
        // when the box is submitted empty, as in the editor action handler above.
        if (!TextUtils.isEmpty(searchKey)) {
            etSearchkey.hint = searchKey // Set hint to the searchKey
            searchKey = null
        }
        etSearchkey.postDelayed({ showKeyboard() }, 200)

        // History is read synchronously before the asynchronous hot-word request, so the hot-word
        // callbacks see the real searchHistory when choosing the empty state.
        initSearchRecords()
        initHotSearch()

    }

    /**
     * showKeyboard flips whatever the keyboard state is at that moment; hideKeyboard always hides
     * the soft input.
     */
    private fun showKeyboard() {
        DensityUtils.toggleKeyboard(this, etSearchkey)
    }

    private fun hideKeyboard() {
        toggleSoftInput(false)
    }

    fun initHotSearch() {
        hotSearchAdapter = HotWordAdapter()
        rvHotSearch.addItemDecoration(
            DividerDecorationBuilder.DividerBuilder(this).vertical()
                .sizeResId(R.dimen.dimen20).colorResId(R.color.transparent).build()
        )
        rvHotSearch.adapter = hotSearchAdapter
        hotSearchAdapter?.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                searchKey = hotSearchAdapter?.getItem(position)
                etSearchkey.setText(searchKey)
                doSearch()
            }
        })
        val service =
            RetrofitManager.getInstance().create(NewsApiService::class.java).getHotWords()
        // Results arrive on the main thread and are bound to this activity's lifecycle. A
        // non-empty list shows the hot-word section and hides the empty view. An empty list or an
        // error shows the empty state only when history is also empty.
        service.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(object : ResultObserver<List<String>>() {
                // On a hot-word failure the empty state is shown only when there is no history.
                override fun onError(e: Throwable) {
                    if (searchHistory.isEmpty()) {
                        emptyView.setErrorType(18)
                    }
                }
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                override fun onNext(hotWords: List<String>) {
                    if (!hotWords.isNullOrEmpty()) {
                        tvHotSearch.visibility = View.VISIBLE
                        rvHotSearch.visibility = View.VISIBLE
                        hotSearchAdapter?.setList(hotWords)
                        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    } else {
                        if (searchHistory.isEmpty()) {
                            emptyView.setErrorType(18)
                        }
                    }
                }
            })
    }


    fun initSearchRecords() {
        searchRecordAdapter = HotSearchRecordAdapter()
        rvSearchRecords.adapter = searchRecordAdapter
        rvSearchRecords.layoutManager = FlowLayoutManager()
        searchRecordAdapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // History items are the strings from searchHistory, so the cast holds for this
                // adapter.
                searchKey = adapter.getItem(position) as String
                etSearchkey.setText(searchKey)
                doSearch()
            }
        })
        loadSearchHistory()
    }

    private fun setKeyword(keyword: String) {
        // This is the voice-result path: it fills the box, moves the cursor to the end, hides the
        // keyboard after 200 ms and runs the search at once.
        if (::etSearchkey.isInitialized) {
            etSearchkey.setText(keyword)
            etSearchkey.setSelection(keyword.length)
            etSearchkey.postDelayed({ hideKeyboard() }, 200)
            doSearch()
        }
    }

    private fun showLoading() {
        voiceSearchDialog?.show()
    }


    /**
     * The voice dialog is released before the activity is destroyed. onStop only pauses it.
     */
    override fun onDestroy() {
        voiceSearchDialog?.release()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        voiceSearchDialog?.pause()
    }


    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_searchkey, R2.id.iv_speech)
    open fun onViewClicked(view: View) {
        var id = view.id
        if (id == R.id.iv_clear) {
            etSearchkey.setText("")
            flBodySearch.removeAllViews()
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else if (id == R.id.tv_search) {
            // The label text is the state here: 取消 closes the screen, 搜索 runs the search.
            if (tvSearch.text.toString() == "取消") {
                finish()
            } else if (tvSearch.text.toString() == "搜索") {
                doSearch()
            }
        } else if (id == R.id.iv_history_clear) {
            // Clears history in memory, in the adapter, in preferences under the same key and in
            // the view. The empty state follows only when there are also no hot words.
            searchHistory.clear() // Clear the list in memory
            searchRecordAdapter.setList(null) // Clear adapter data
            SpUtils.putList( context, "HISTOTY_" + toolType, searchHistory) // Save the empty list
            rlSearchHistory.visibility = View.GONE // Hide the history view
            if (hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(18)
            }
        } else if (id == R.id.iv_speech) {
            // The dialog is created on the first speech tap and reused afterwards. The keyboard is
            // hidden first, and the dialog is shown 200 ms later.
            if (voiceSearchDialog == null) {
                initLoadingDialog()
            }
            toggleSoftInput(false)
            ivSpeech.postDelayed({ this.showLoading() }, 200)
        }
    }

    /**
     * 保存搜索关键词
     */
    fun saveSearchHistory() {
        val key = searchKey
        if (!TextUtils.isEmpty(key)) {
            // The history section was hidden by loadSearchHistory while the list was empty, so the
            // first saved key makes it visible.
            if (searchHistory.isEmpty()) {
                rlSearchHistory.visibility = View.VISIBLE
            }
            // A repeated key moves to the front. Example: [a, b, c] searched with b becomes [a,
            // c], then [b, a, c].
            if (searchHistory.contains(key)) {
                searchHistory.remove(key)
                searchHistory.remove(key)
            }
            // At 10 entries the oldest, at index 9, is dropped before the insert, so the list
            // stays at 10.
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, key!!)

            // Written under the same "HISTOTY_" + toolType key that loadSearchHistory reads, so
            // each toolType has its own history. A null toolType gives "HISTOTY_null".
            SpUtils.putList(context, "HISTOTY_" + toolType, searchHistory)
        }
    }

    fun doSearch() {
        // The button is disabled for the search. searchChannel re-enables it on each path.
        tvSearch.isEnabled = false

        // The query is re-read from the box. The click handlers set the text before calling this,
        // so they end up with the same value.
        searchKey = StringUtils2.getText(etSearchkey)
        // History is saved even when searchChannel then stops for an empty query or no network.
        // Reporting happens only for a non-empty key.
        saveSearchHistory()
        searchChannel()
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
        if (!TextUtils.isEmpty(searchKey)) {
            reportSearchKeyword()
        }

    }

    fun loadSearchHistory() {
        searchHistory = SpUtils.getList(context, "HISTOTY_" + toolType)
        if (searchHistory.isEmpty()) {
            rlSearchHistory.visibility = View.GONE

            // When called from initSearchRecords, hotSearchAdapter is still null, so null == 0 is
            // false and the empty state is left to the hot-word callbacks.
            if (hotSearchAdapter?.itemCount == 0) {
                emptyView.setErrorType(18)
            }
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            searchRecordAdapter.setList(searchHistory)
        }
    }

    /**
     * 初始化语音识别对话框
     */
    fun initLoadingDialog() {
        voiceSearchDialog = VoiceSearchDialog(this)
        // The recognised keyword goes to setKeyword. A null keyword would throw at the !!.
        voiceSearchDialog?.setOnResultListener { keyword ->
            setKeyword(keyword!!)
        }
        recognizerFactory = SpeechRecognizerFactory()
        voiceSearchDialog?.setRecognizerFactory(recognizerFactory)

        // The dialog window gets the activity's status bar style only when the manager supports it
        // and this activity is immersive.
        if (StatusBarManager.getInstance().isSupported() && isImmersiveStatusBar()) {
            applyStatusBarStyle(voiceSearchDialog?.window)
        }
    }

    /**
     * 跳转搜索结果
     */
    fun searchChannel() {
        // An empty query shows a toast and places no fragment. With no network, the error layout
        // is shown, the button is re-enabled and the method returns early.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.showText("搜索内容不能为空")
        } else {
            if (!NetWorkUtil.isConnected(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                tvSearch.isEnabled = true
                return;
            }
            toggleSoftInput(false)

            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)

            flBodySearch.visibility = View.VISIBLE
            // The label is reset to 取消 even though the box still holds text. Since
            // afterTextChanged does not fire here, a second tap closes the screen until the text
            // is edited.
            tvSearch.text = "取消"
            // SearchActivity builds the results fragment from the query and the route extras, and
            // switchFragment places it in the results container.
            val fragment: Fragment? = SearchActivity.getChannelSearchFragment(
                searchKey,
                toolType,
                channelId,
                type,
                isHomeNews
            )
            switchFragment(R.id.fl_body_search, fragment)

            PageInfoUtils.trackScreen(searchKey)
            StatisticsManager.getInstance().onSearch(searchKey)
        }
        tvSearch.isEnabled = true
    }

    inner class SpeechRecognizerFactory : RecognizerFactory {
        /**
         * The recognizer gets its token through CachedTokenProvider, which loads it with
         * SpeechTokenLoader. Punctuation and intermediate results are on, text normalization and
         * voice detection are off, and the end and start silence limits are 3000 and 600.
         */
        override fun createRecognizer(activity: Activity): Recognizer {
            return RecognizerBuilder.newBuilder(activity)
                .setTokenProvider(CachedTokenProvider(activity) {
                    SpeechTokenLoader.loadToken(
                        it
                    )
                })
                .setPunctuationEnabled(true)
                .setTextNormalizationEnabled(false)
                .setIntermediateResultEnabled(true)
                .setVoiceDetectionEnabled(false)
                .setMaxEndSilence(3000)
                .setMaxStartSilence(600)
                .build()
        }
    }

    /**
     * Tracks the screen, records the search in statistics, then sends the keyword through
     * saveSearchKeyword using the params map. The response and any error are ignored.
     */
    fun reportSearchKeyword() {
        PageInfoUtils.trackScreen(searchKey)
        StatisticsManager.getInstance()
            .onSearch(searchKey)
        val base: BaseParam = SearchKeywordSaveParams(searchKey)
        val service = RetrofitManager.getInstance().create(
            MainApi::class.java
        ).saveSearchKeyword( base.mapNotNull)
        service.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                RxLifecycleUtils.bindToLifecycle(
                    this@HotSearchActivity
                )
            )
            .subscribe(object : ResultObserver<CommonResponse>() {
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onNext(t: CommonResponse) {

                }
            })
    }
}
