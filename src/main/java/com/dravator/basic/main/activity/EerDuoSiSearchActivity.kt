/*
 * Hosts a search screen where the keyword box, the stored history and the server's hot words all
 * feed one results area, and a fragment chosen by tool type fills that area. initData injects the
 * routed arguments, builds both adapters, loads history and hot words, and then either searches at
 * once with a routed keyword or shows the keyboard. Every search path (keyboard action, hot word,
 * history item, voice result, EventBus filter event) ends in startSearch, which checks the keyword
 * and the network, swaps the fragment into fl_body_search and records tracking. History is stored
 * per tool type in SpUtils under "HISTOTY_" plus toolType, and the in-memory list, the adapter and
 * the stored copy are updated together. EmptyLayout error types and section visibility change as
 * history and hot words become empty or non-empty.
 */
package com.dravator.basic.main.activity

import app.adapter2.HotSearchAdapter
import app.adapter2.HotSearchEditAdapter
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.NewsApiService
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.SpeechTokenLoader
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.SearchEvent
import com.dravator.basic.dao.model.response.config.AppTheme.ToolType
import com.dravator.basic.dao.model.response.main.HotWordsBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.basic.main.search.fragment.SearchMainFragment
import dialog.MessageDialog.DialogClickListener
import dialog.MessageDialog.MessageDialogBuilder
import io.reactivex.disposables.Disposable
import advert.RxLifecycleUtils
import org.greenrobot.eventbus.ThreadMode
import speech.Recognizer
import speech.RecognizerBuilder
import router.RouterHelper
import reactive.ResultObserver
import io.reactivex.schedulers.Schedulers
import statistics.StatisticsManager
import token.CachedTokenProvider
import token.TokenResultCallback
import click.guard.DensityUtils
import click.guard.SpUtils
import click.guard.StatusBarManager
import click.guard.StringUtils2
import click.guard.ToastUtils2
import voice.VoiceSearchDialog
import app.voice.RecognizerFactory

@Route(path = "/main/EerDuoSiSearchActivity")
class EerDuoSiSearchActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Selects the history storage key and which fragment getChannelSearchFragment builds, so it
     * must be set before initData loads history.
     */
    @JvmField
    @Autowired(name = "toolType")
    var toolType: String? = null

    /**
     * Passed only to the news, paipai and community fragments.
     */
    @JvmField
    @Autowired(name = "channelId")
    var channelId: String? = null

    /**
     * Passed only to the rft and politic fragments, as "type".
     */
    @JvmField
    @Autowired(name = "type")
    var type = 0

    /**
     * Used only when building the news fragment.
     */
    @JvmField
    @Autowired(name = "is_home_news")
    var isHomeNews = false

    /**
     * Holds the routed starting keyword at first, then the keyword of the latest search.
     * startSearch and saveHistoryKeyword read it, so every search path writes it first.
     */
    @JvmField
    @Autowired(name = "search_key")
    var searchKey: String? = null

    @JvmField
    @BindView(R2.id.et_searchkey)
    var etSearchkey: EditText? = null
    @JvmField
    @BindView(R2.id.layout_hot)
    var layout_hot: LinearLayout? = null
    @JvmField
    @BindView(R2.id.rl_search_history)
    var rlSearchHistory: RelativeLayout? = null
    @JvmField
    @BindView(R2.id.fl_body_search)
    var flBodySearch: FrameLayout? = null
    @JvmField
    @BindView(R2.id.iv_clear)
    var ivClear: ImageView? = null
    @JvmField
    @BindView(R2.id.iv_speech)
    var ivSpeech: ImageView? = null
    @JvmField
    @BindView(R2.id.tv_search)
    var tvSearch: TextView? = null
    @JvmField
    @BindView(R2.id.tv_delete_all)
    var tv_delete_all: TextView? = null
    @JvmField
    @BindView(R2.id.empty_view)
    var emptyView: EmptyLayout? = null
    @JvmField
    @BindView(R2.id.tv_finish)
    var tv_finish: TextView? = null
    @JvmField
    @BindView(R2.id.iv_history_clear)
    var iv_history_clear: ImageView? = null
    @JvmField
    @BindView(R2.id.rv_search_records)
    var rv_search_records: RecyclerView? = null
    @JvmField
    @BindView(R2.id.rv_hot)
    var rv_hot: RecyclerView? = null

    /**
     * In-memory history, newest first. loadSearchHistory replaces it as a whole, and item deletion
     * keeps it aligned position by position with historyAdapter's data.
     */
    private var searchHistory: MutableList<String> = mutableListOf()
    /**
     * Last hot-word response; an error replaces it with an empty list. Hot-word clicks index into
     * it, so it must match the list given to hotAdapter.
     */
    private var hotWords: List<HotWordsBean> = mutableListOf()
    private lateinit var historyAdapter: HotSearchEditAdapter
    private lateinit var hotAdapter: HotSearchAdapter
    /**
     * Created on the first tap of the voice button and null until then, which is why onStop and
     * onDestroy check it.
     */
    private var speechDialog: VoiceSearchDialog? = null
    private var recognizerFactory: RecognizerFactory? = null

    /**
     * Filter event of the most recent search. Keyword-driven searches pass it again, so a filter
     * that arrived through onSearchFilterEvent stays applied.
     */
    private var lastSearchEvent: SearchEvent? = null
    /**
     * Order matters here. inject must run first because toolType forms the history key.
     * initRecyclerViews must run before loadSearchHistory and before any setText, because both
     * reach historyAdapter; setText gets there through onTextChanged and exitHistoryEditMode.
     */
    override fun initData() {
        RouterHelper.getInstance().inject(this)
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        tvSearch!!.text = "取消"
        initRecyclerViews()
        loadSearchHistory()
        loadHotWordsIfNeeded()
        etSearchkey!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear button is shown only while the box holds text.
                if (TextUtils.isEmpty(s)) ivClear!!.visibility =
                    View.GONE else ivClear!!.visibility =
                    View.VISIBLE
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit leaves history edit mode, so the per-item delete controls disappear as
                // soon as the user types.
                exitHistoryEditMode()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        // For the keyboard's search action the search runs and false is returned. Every other
        // action returns true, which marks it as handled.
        etSearchkey!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener false
            }
            true
        }
        etSearchkey!!.isFocusable = true
        etSearchkey!!.isFocusableInTouchMode = true
        etSearchkey!!.requestFocus()
        // Gaining focus hides the results area and reloads history, returning the screen to its
        // pre-search state. Losing focus only hides the clear button.
        etSearchkey!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etSearchkey!!.text.toString())) {
                        ivClear!!.visibility = View.VISIBLE
                    } else {
                        ivClear!!.visibility = View.GONE
                    }
                    flBodySearch!!.visibility = View.GONE
                    loadSearchHistory()
                } else {
                    ivClear!!.visibility = View.GONE
                }
            }
        // With no routed keyword, the keyboard opens after a 200 ms post on the box. With one, the
        // box is filled and the search starts at once.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey!!.postDelayed({
                showSoftKeyboard()
            }, 200)
        } else {
            etSearchkey!!.setText(searchKey)
            performSearch()
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_search_hot_2
    }

    private fun showSoftKeyboard() {
        DensityUtils.showKeyboard(this, etSearchkey)
    }

    private fun showSoftKeyboardDelayed() {
        DensityUtils.showKeyboard(this, etSearchkey)
    }

    // Puts the current keyword first in the stored history, keeping at most 10 entries
    private fun saveHistoryKeyword() {
        // Example: history [a, b, c] with key b becomes [b, a, c]. With ten entries and a new key,
        // the tenth entry is dropped before insertion, so the size stays ten. If the list was
        // empty, the history section is made visible first.
        if (!TextUtils.isEmpty(searchKey)) {
            if (searchHistory.isEmpty()) {
                rlSearchHistory!!.visibility = View.VISIBLE
            }
            if (searchHistory.contains(searchKey!!)) {
                searchHistory.remove(searchKey!!)
                searchHistory.remove(searchKey!!)
            }
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, searchKey!!)
            SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)
        }
    }

    /**
     * Disables the button while the search runs; startSearch re-enables it on every path. Clearing
     * focus afterwards does not reload history, because the focus listener reloads only when focus
     * is gained.
     */
    private fun performSearch() {
        tvSearch!!.isEnabled = false
        searchKey = StringUtils2.getText(etSearchkey)
        saveHistoryKeyword()
        startSearch(lastSearchEvent)
        etSearchkey!!.clearFocus()
        ivClear!!.visibility = View.GONE
    }

    /**
     * Shows the clear icon, hides finish and delete-all, and turns off per-item delete in the
     * adapter. Calling it outside edit mode changes nothing visible.
     */
    private fun exitHistoryEditMode() {
        tv_finish!!.visibility = View.GONE
        tv_delete_all!!.visibility = View.GONE
        iv_history_clear!!.visibility = View.VISIBLE
        historyAdapter.setEditable(false)
    }

    /**
     * Replaces the in-memory list with the one stored for the current tool type. A non-empty list
     * hides the empty layout and fills the adapter. An empty list hides the history section and
     * sets error type 18.
     */
    private fun loadSearchHistory() {
        searchHistory = SpUtils.getList(context, "HISTOTY_$toolType")
        if (!searchHistory.isNullOrEmpty()) {
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            historyAdapter.setList(searchHistory)
        } else {
            rlSearchHistory!!.visibility = View.GONE
            emptyView!!.setErrorType(18)
        }
    }

    private fun loadHotWordsIfNeeded() {
        // Fetches on the IO scheduler, delivers on the main thread and is bound to the activity's
        // lifecycle through RxLifecycleUtils. Success and error both end in refreshHotWordsView,
        // with an error counted as an empty list.
        RetrofitManager.getInstance().create(
            NewsApiService::class.java
        ).hotWordBeans.subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindActivity<List<HotWordsBean>>(this))
            .subscribe(object : ResultObserver<List<HotWordsBean>>() {
                override fun onNext(hotWordsBeans: List<HotWordsBean>) {
                    hotWords = hotWordsBeans
                    refreshHotWordsView()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    hotWords = mutableListOf()
                    refreshHotWordsView()
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    private fun refreshHotWordsView() {
        // Empty hot words hide the hot section, and error type 18 is set only if history is also
        // empty. So either section being non-empty keeps the empty layout hidden.
        if (hotWords.isNullOrEmpty()) {
            layout_hot!!.visibility = View.GONE
            if (searchHistory.isNullOrEmpty()) emptyView!!.setErrorType(18)
        } else {
            hotAdapter.setList(hotWords)
            layout_hot!!.visibility = View.VISIBLE
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    /**
     * Releases the voice dialog before the base class tears down.
     */
    override fun onDestroy() {
        if (speechDialog != null) speechDialog!!.release()
        super.onDestroy()
    }

    /**
     * Received through EventBus on the main thread. It searches the current searchKey with the
     * given filter, which becomes lastSearchEvent for later searches. A null event is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchFilterEvent(searchEvent: SearchEvent?) {
        if (searchEvent == null) return
        startSearch(searchEvent)
    }

    override fun onStop() {
        super.onStop()
        if (speechDialog != null) speechDialog!!.pause()
    }

    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_searchkey, R2.id.iv_speech, R2.id.tv_finish, R2.id.tv_delete_all)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Empties the box, hides the results and reloads history. setText also leaves edit
            // mode through onTextChanged.
            R.id.iv_clear -> {
                etSearchkey!!.setText("")
                flBodySearch!!.visibility = View.GONE
                loadSearchHistory()
            }

            R.id.tv_search -> {
                // While the button shows the label that initData and startSearch set, a tap
                // finishes the activity. The other branch searches the box's raw text the same way
                // performSearch does.
                if (tvSearch!!.text.toString() == "取消") {
                    finish()
                } else if (tvSearch!!.text.toString() == "搜索") {
                    tvSearch!!.isEnabled = false
                    searchKey = etSearchkey!!.text.toString()
                    saveHistoryKeyword()
                    startSearch(lastSearchEvent)
                }
            }

            // Enters history edit mode: finish and delete-all appear, the clear icon hides, and
            // the adapter shows per-item delete controls.
            R.id.iv_history_clear -> {
                tv_finish!!.visibility = View.VISIBLE
                tv_delete_all!!.visibility = View.VISIBLE
                iv_history_clear!!.visibility = View.GONE
                historyAdapter.setEditable(true)
            }

            R.id.tv_delete_all -> {
                val themeColor = AppThemeInstance.getInstance().themeColorRes
                // Asks for confirmation. On confirm, the in-memory list, the adapter and the
                // stored list are all emptied, the section is hidden and error type 18 is set.
                // Cancel does nothing.
                MessageDialogBuilder(this)
                    .message("是否清空搜索历史")
                    .contentColor(Color.BLACK)
                    .buttonColor(themeColor)
                    .setCancelText("取消")
                    .confirmText("确认")
                    .setOnDialogClickListener(object : DialogClickListener {
                        override fun onConfirmClick() {
                            searchHistory.clear()
                            historyAdapter.setList(mutableListOf())
                            SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)
                            rlSearchHistory!!.visibility = View.GONE
                            emptyView!!.setErrorType(18)
                        }

                        override fun onCancelClick() {
                        }

                        override fun onContentInput(content: String) {
                        }
                    })
                    .build()
                    .show()
            }

            R.id.tv_finish -> {
                exitHistoryEditMode()
            }

            // The keyboard is hidden first, and the dialog is shown 200 ms later through a post on
            // the speech icon.
            R.id.iv_speech -> {
                exitHistoryEditMode()
                if (speechDialog == null) initSpeechDialog()
                toggleSoftInput(false)
                ivSpeech!!.postDelayed({ showSpeechDialog() }, 200)
            }
        }
    }

    private fun showSpeechDialog() {
        speechDialog!!.show()
    }

    /**
     * Handles a voice result: fills the box with the caret at the end, posts a keyboard show for
     * 200 ms later, then searches at once. It does nothing if the box is not bound.
     */
    private fun fillSearchKey(keyword: String) {
        if (etSearchkey != null) {
            etSearchkey!!.setText(keyword)
            etSearchkey!!.setSelection(keyword.length)
            etSearchkey!!.postDelayed({ this.showSoftKeyboardDelayed() }, 200)
            performSearch()
        }
    }

    /**
     * Wires the dialog's result to fillSearchKey and gives it a recognizer factory. The status bar
     * style is applied to the dialog's window only when immersive mode is supported and this
     * activity uses it.
     */
    private fun initSpeechDialog() {
        speechDialog = VoiceSearchDialog(this)
        speechDialog!!.setOnResultListener { keyword: String -> fillSearchKey(keyword) }
        recognizerFactory = SpeechRecognizerFactory()
        speechDialog!!.setRecognizerFactory(recognizerFactory!!)
        if (StatusBarManager.getInstance().isImmersiveSupported && isImmersiveStatusBar) applyStatusBarStyle(
            speechDialog!!.window
        )
    }

    /**
     * Sets up two two-column grids, one for hot words and one for history.
     */
    private fun initRecyclerViews() {
        hotAdapter = HotSearchAdapter()
        rv_hot!!.layoutManager = GridLayoutManager(this, 2)
        rv_hot!!.adapter = hotAdapter
        hotAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(
                @androidx.annotation.NonNull adapter: BaseQuickAdapter<*, *>,
                @androidx.annotation.NonNull view: View,
                position: Int
            ) {
                // The word at the clicked position becomes the keyword and the search runs before
                // the word is saved to history, the reverse of performSearch's order.
                if (hotWords.isNullOrEmpty()) return
                searchKey = hotWords[position].name
                etSearchkey!!.setText(searchKey)
                startSearch(lastSearchEvent)
                etSearchkey!!.clearFocus()
                ivClear!!.visibility = View.GONE
                saveHistoryKeyword()
            }
        })
        historyAdapter = HotSearchEditAdapter()
        rv_search_records!!.layoutManager = GridLayoutManager(this, 2)
        rv_search_records!!.adapter = historyAdapter
        historyAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(
                @androidx.annotation.NonNull adapter: BaseQuickAdapter<*, *>,
                @androidx.annotation.NonNull view: View,
                position: Int
            ) {
                // Reads the keyword from the adapter's item rather than from searchHistory.
                searchKey = adapter.getItem(position) as String
                etSearchkey!!.setText(searchKey)
                startSearch(lastSearchEvent)
                etSearchkey!!.clearFocus()
                ivClear!!.visibility = View.GONE
                saveHistoryKeyword()
            }
        })
        // Registers iv_cancel so the child-click listener receives taps on it.
        historyAdapter.addChildClickViewIds(R.id.iv_cancel)
        historyAdapter.setOnItemChildClickListener(object : com.chad.library.adapter.base.listener.OnItemChildClickListener {
            override fun onItemChildClick(
                @androidx.annotation.NonNull adapter: BaseQuickAdapter<*, *>,
                @androidx.annotation.NonNull view: View,
                position: Int
            ) {
                if (view.id == R.id.iv_cancel) {
                    // Removes the same position from searchHistory and from the adapter so the two
                    // stay aligned, then stores the list. When the adapter becomes empty, the
                    // history section is hidden and error type 18 is set.
                    searchHistory.removeAt(position)
                    adapter.remove(position)
                    adapter.notifyDataSetChanged()
                    SpUtils.putList(context, "HISTOTY_$toolType", searchHistory)
                    if (adapter.data.size <= 0) {
                        rlSearchHistory!!.visibility = View.GONE
                        emptyView!!.setErrorType(18)
                    }
                }
            }
        })
    }

    /**
     * Always leaves edit mode and records the event, even when the keyword is empty or the network
     * is down. An empty keyword only shows a toast. No network sets the network error layout,
     * re-enables the button and returns. Otherwise it hides the keyboard and shows the results
     * area. A fragment built for toolType gets the event under "search_event" in its arguments and
     * replaces the content of fl_body_search. Screen and search tracking then receive the keyword.
     */
    private fun startSearch(event: SearchEvent?) {
        exitHistoryEditMode()
        lastSearchEvent = event
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils2.show("搜索内容不能为空")
        } else {
            if (!NetWorkUtil.isNetworkAvailable(this)) {
                emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
                tvSearch!!.isEnabled = true
                return
            }
            toggleSoftInput(false)
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            flBodySearch!!.visibility = View.VISIBLE
            tvSearch!!.text = "取消"
            // The chosen fragment is expected to be non-null and to carry an arguments bundle,
            // since the event is written into that bundle.
            val fragment = getChannelSearchFragment(searchKey, toolType, channelId, type, isHomeNews)
            fragment!!.arguments!!.putSerializable("search_event", event)
            switchFragment(R.id.fl_body_search, fragment)
            PageInfoUtils.trackScreen(searchKey)
            StatisticsManager.getInstance().trackSearch(searchKey)
        }
        tvSearch!!.isEnabled = true
    }

    /**
     * Builds the recognizer that the voice dialog uses. Tokens come from a CachedTokenProvider
     * whose loader calls SpeechTokenLoader. Punctuation and text normalization are on,
     * intermediate results and voice detection are off, max start silence is 3000 and max end
     * silence is 600.
     */
    class SpeechRecognizerFactory : RecognizerFactory {
        override fun createRecognizer(context: Activity): Recognizer {
            return RecognizerBuilder.newBuilder(context)
                .setTokenProvider(CachedTokenProvider(context) { callback: TokenResultCallback<*> ->
                    configureDialog(
                        callback
                    )
                })
                .setPunctuationEnabled(true)
                .setIntermediateResultEnabled(false)
                .setTextNormalizationEnabled(true)
                .setVoiceDetectionEnabled(false)
                .setMaxStartSilence(3000)
                .setMaxEndSilence(600)
                .build()
        }

        companion object {
            fun configureDialog(callback: TokenResultCallback<*>) {
                SpeechTokenLoader.loadToken(callback)
            }
        }
    }

    companion object {
        const val TOOL_TYPE_LIVE_TRAIN = "live_train"
        const val TOOL_TYPE_LIVE_TASK = "live_task"

        /**
         * Picks the results fragment for a tool type. The two live constants are compared as
         * strings first. Any other value goes through ToolType.valueOf, so it must be non-null and
         * an exact enum name, or valueOf throws. Enum values without a branch yield null. Example:
         * "video" routes to /news/videoFragment with searchKey set, while "live_train" routes to
         * LiveListFragment with the keyword inside a Bundle under "bundle".
         */
        @JvmStatic
        fun getChannelSearchFragment(keyword: String?,
                                     toolType: String?,
                                     channelId: String?,
                                     type: Int,
                                     isHomeNews: Boolean): Fragment? {
            val fragment: Fragment?
            if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TRAIN)) {
                val bundle = Bundle()
                bundle.putString("keyword", keyword)
                fragment =
                    RouterHelper.getInstance().build("/live_train/fragment/LiveListFragment")
                        .withBundle("bundle", bundle).navigation() as Fragment?
            } else if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TASK)) {
                val bundle = Bundle()
                bundle.putString("keyword", keyword)
                fragment =
                    RouterHelper.getInstance().build("/live_train/activity/LiveTaskFragment")
                        .withBundle("bundle", bundle).navigation() as Fragment?
            } else {
                // Argument shapes differ. Most routed fragments take "searchKey"; paipai takes a
                // Bundle under "bundle"; lighthouse takes "keyword"; community and bbs take
                // "search_key" plus channelId. rft and politic also receive type.
                fragment = when (ToolType.valueOf(toolType!!)) {
                    ToolType.news -> SearchMainFragment.newInstance(
                        channelId,
                        keyword,
                        isHomeNews,
                        true
                    )

                    ToolType.topic -> RouterHelper.getInstance()
                        .build("/news/topicFragment")
                        .withString("searchKey", keyword)
                        .navigation() as BaseFragment2?

                    ToolType.scene -> RouterHelper.getInstance()
                        .build("/news/liveFragment")
                        .withString("searchKey", keyword)
                        .navigation() as BaseFragment2?

                    ToolType.newScene -> RouterHelper.getInstance()
                        .build("/news/LiveNewSearchFragment")
                        .withString("searchKey", keyword)
                        .navigation() as BaseFragment2?

                    ToolType.video -> RouterHelper.getInstance()
                        .build("/news/videoFragment")
                        .withString("searchKey", keyword)
                        .navigation() as BaseFragment2?

                    ToolType.rft -> RouterHelper.getInstance()
                        .build("/rft/rftSerachFragment")
                        .withString("searchKey", keyword)
                        .withInt("type", type)
                        .navigation() as BaseFragment2?

                    ToolType.wemedia -> RouterHelper.getInstance()
                        .build("/subscribe/subscribeSearchFragment")
                        .withString("searchKey", keyword)
                        .navigation() as BaseFragment2?

                    ToolType.politic -> RouterHelper.getInstance()
                        .build("/politics/politicSearchFragment")
                        .withString("searchKey", keyword)
                        .withInt("type", type)
                        .navigation() as BaseFragment2?

                    ToolType.paipai -> {
                        val bundle = Bundle()
                        bundle.putString("channelId", channelId)
                        bundle.putString("keyword", keyword)
                        RouterHelper.getInstance().build("/subscribe/PaiFragment")
                            .withBundle("bundle", bundle).navigation() as Fragment?
                    }

                    ToolType.lighthouse -> RouterHelper.getInstance()
                        .build("/me/videoListFragment")
                        .withString("keyword", keyword)
                        .navigation() as Fragment?

                    ToolType.community, ToolType.bbs -> RouterHelper.getInstance()
                        .build("/community/fragment/CommunitySearchFragment")
                        .withString("channelId", channelId)
                        .withString("search_key", keyword)
                        .navigation() as Fragment?

                    else -> null
                }
            }
            return fragment
        }
    }
}
