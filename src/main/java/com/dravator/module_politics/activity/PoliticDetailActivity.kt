/*
 * Shows one question-and-answer item, identified by contentId, as a list under a title header, and
 * lets the user mark it as satisfying. initData injects contentId, builds the list and asks the
 * presenter for the detail; the presenter answers through handleGetQaDetail, handleSatisfy or
 * handleError. The praise button is disabled while a setSatisfy request is pending and is
 * re-enabled only when that request fails. EventBus subscriptions reload the detail after an
 * AddPoliticEvent and stop video playback, while lifecycle callbacks pause, resume and release
 * GSYVideoManager players.
 */
package com.dravator.module_politics.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse
import com.dravator.basic.dao.presenter.politics.PoliticDetailPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper
import com.dravator.module_politics.R
import com.dravator.module_politics.R2
import com.dravator.module_politics.event.AddPoliticEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.AppStateUtils
import politics.PoliticListAdapter

@Route(path = "/politics/politicDetailActivity")
class PoliticDetailActivity : BaseActivity<PoliticDetailPresenter>(), PoliticDetailWrapper.View {
    /**
     * Filled from the "contentId" extra by ARouter injection, and sent as qaId for both the detail
     * request and the satisfy request.
     */
    @JvmField
    @Autowired
    var contentId: String? = null

    @BindView(R2.id.recyclerView)
    lateinit var recyclerView: LRecyclerView

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.iv_praise)
    lateinit var ivPraise: ImageView

    @BindView(R2.id.tv_praise_text)
    lateinit var tv_praise_text: TextView

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    private lateinit var headerView: View

    private lateinit var adapter: PoliticListAdapter

    private var titleView: TextView? = null

    override fun getContentView() = R.layout.activity_politic_detail

    override fun initData() {
        // Injection must come first because loadQaDetail reads contentId.
        ARouter.getInstance().inject(this)

        leftBtn.visibility = View.VISIBLE
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        setupList()
        loadQaDetail()

        // initData runs again from onNewIntent, so this check keeps the activity from registering
        // with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddPolitic(event: AddPoliticEvent) {
        if (event.isSuccess() && recyclerView != null) {
            pageNum = 1
            loadQaDetail()
        }
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent before initData lets injection read the new contentId; initData
        // then rebuilds the list and reloads.
        setIntent(intent)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released unless AppStateUtils reports that playback should continue past
        // this screen.
        if (!AppStateUtils.shouldKeepPlaying()) {
            GSYVideoManager.releaseAllVideos()
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaying(event: DetailVerticalPlayStateEvent?) {
        if (event != null) {
            // Only event type 2 releases the players, and other types are ignored.
            if (event.type == 2) {
                GSYVideoManager.releaseAllVideos()
            }
        }
    }

    override fun onBackPressed() {
        // If the player was in full-screen mode, this back press only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        GSYVideoManager.releaseAllVideos()
        super.onBackPressed()
    }

    private fun setupList() {
        // The header carries the title TextView that handleGetQaDetail fills from the first list
        // item.
        headerView = View.inflate(activity, R.layout.item_layout_politic_title, null)
        titleView = headerView.findViewById(R.id.tv_politic_title)

        adapter = PoliticListAdapter(context)
        val recyclerViewAdapter = LRecyclerViewAdapter(adapter)
        recyclerViewAdapter.addHeaderView(headerView)
        recyclerView.setAdapter(recyclerViewAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        // Load-more stays off until a response arrives, and handleGetQaDetail then recomputes it.
        recyclerView.setNoMore(true)
        recyclerView.setPullRefreshEnabled(true)

        // Pull-to-refresh and a tap on the empty layout both re-request the same contentId.
        recyclerView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                reloadQaDetail(this@PoliticDetailActivity)
            }
        })
        emptyView.setOnLayoutClickListener {
            reloadQaDetail(this@PoliticDetailActivity)
        }
    }

    private fun loadQaDetail() {
        val getQaDetailParams = GetQaDetailParams()
        getQaDetailParams.qaId = contentId
        presenter.getQaDetail(getQaDetailParams)
    }

    /**
     * Keeps the latest detail response, assigned in handleGetQaDetail.
     */
    var qaDetailResponse: GetQaDetailResponse? = null

    @OnClick(
        R2.id.left_btn,
        R2.id.iv_praise
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> finish()
            R.id.iv_praise -> {
                // The button is disabled before sending, so repeated taps cannot send more satisfy
                // requests while one is pending.
                ivPraise.isEnabled = false

                val setSatisfyParams = SetSatisfyParams()
                setSatisfyParams.qaId = contentId
                presenter.setSatisfy(setSatisfyParams)
            }
        }
    }

    /**
     * A successful satisfy call leaves the button in the praised state and disabled.
     */
    override fun handleSatisfy(response: CommonResponse?) {
        ivPraise.setBackgroundResource(R.mipmap.ic_detail_praised)
        ivPraise.isEnabled = false
    }

    override fun handleError(isSuccess: Boolean, tag: String, code: Int, message: String) {
        // Errors are told apart by tag. A failed satisfy request, matched case-insensitively
        // against SetSatisfyLogic's class name, only re-enables the button. Any other failure
        // switches the empty layout to the network error state.
        if (tag.equals(SetSatisfyLogic::class.java.name, ignoreCase = true)) {
            ivPraise.isEnabled = true
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
    }

    override fun handleGetQaDetail(response: GetQaDetailResponse) {
        qaDetailResponse = response
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)

        // A null or empty list keeps the previous items, title and button state; only the refresh
        // state below is updated.
        if (null != response.list && response.list.size > 0) {
            adapter.resetAndAddAll(true, response.list)

            titleView?.text = response.list[0].title

            // The first item decides the praise state. A satisfy value of 1 shows the button
            // praised and disabled; any other value shows the unpraised icon without changing
            // whether it is enabled.
            if (response.list[0].satisfy == 1) {
                ivPraise.setBackgroundResource(R.mipmap.ic_detail_praised)
                ivPraise.isEnabled = false
            } else {
                ivPraise.setBackgroundResource(R.mipmap.ic_detail_praise)
            }

            // The button and its label become visible only when handleState is 2; other states
            // leave their visibility as it was.
            if (response.list[0].handleState == 2) {
                ivPraise.visibility = View.VISIBLE
                tv_praise_text.visibility = View.VISIBLE
            }
        }
        recyclerView.refreshComplete(pageSize, response.total)
        // pages is parsed from text and falls back to 0, so a null or non-numeric value always
        // ends paging. For example, pageNum 1 with pages "3" keeps load-more on, while pages "1"
        // turns it off.
        recyclerView.setNoMore(response.pageNum >= (response.pages?.toIntOrNull() ?: 0))
    }

    override fun setPresenter(presenter: PoliticDetailWrapper.Presenter?) {

    }

    companion object {
        @JvmStatic
        fun reloadQaDetail(activity: PoliticDetailActivity) {
            activity.loadQaDetail()
        }
    }
}
