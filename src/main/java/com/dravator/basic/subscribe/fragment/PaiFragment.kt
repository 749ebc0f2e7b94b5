/*
 * Shows a two-column grid of entries, for one media or for all entries with an optional keyword,
 * and lets a logged-in, phone-bound user publish a video. initViews reads the arguments, creates
 * the presenter and starts the first load; loadPaiList picks one of two presenter requests by
 * type, and the handle callbacks fill the adapter and switch between the list and the empty
 * layout. Publishing runs through the entrance click, requestCanPaiPai, an optional privacy popup,
 * a user info refresh, permissions, a source dialog and the picker, and ends in onActivityResult.
 * EventBus subscribers react to refresh, delete, praise, collect and publish events.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.launcher.ARouter
import app.news.adapter.BaseNewsAdapter
import advert.HistoryCache
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseSmartRefreshFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.NewsListParcel
import com.dravator.basic.core.utils.PermissionUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.MediaChangeEvent
import com.dravator.basic.dao.model.events.PaiCollectEvent
import com.dravator.basic.dao.model.events.PaiDeleteEvent
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent
import com.dravator.basic.dao.model.events.PaiRefreshEvent
import com.dravator.basic.dao.model.events.PublishSuccessEvent
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams
import com.dravator.basic.dao.model.params.subscribe.CommonParams
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.widget.PaiPaiPrivacyPop
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.ScreenUtils
import click.guard.ClickGuard
import click.guard.ToastUtils2
import decoration.SpaceItemDecoration
import dialog.VideoSourceDialog
import org.greenrobot.eventbus.ThreadMode
import state.AppStateUtils
import statistics.StatisticsManager
import app.subscribe.PaiNewsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/subscribe/PaiFragment")
open class PaiFragment : BaseSmartRefreshFragment<PaiListWrapper.Presenter>(), PaiListWrapper.View, BaseNewsAdapter.ItemViewClickListener,
    BaseNewsAdapter.ItemClickListener<Any> {
    /**
     * Set from the "channel" argument by the ARouter injector. Here it names the channel in the
     * enter and leave statistics, and a contentType of 1 turns off pull-to-refresh.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    /**
     * Media whose entries are loaded when type is 209. It comes from the arguments bundle or from
     * the session, and MediaChangeEvent replaces it.
     */
    protected var mediaId: String? = null
    private var channelId: String? = null
    private var channelAlias: String? = null
    /**
     * Total count from the last list response, passed on as "pages" when an item is opened.
     */
    private var total = 0
    /**
     * Created in initViews. setPresenter ignores the value it is given, so every request goes
     * through this field.
     */
    private lateinit var presenter: PaiListWrapper.Presenter
    private lateinit var adapter: PaiNewsAdapter
    private var jsonPath: String? = null
    /**
     * 209 selects the per-media list and any other value selects the all-entries list. 210 is the
     * default when the arguments lack it.
     */
    private var type = 0
    private var lastRequestTime = 0L
    /**
     * A non-empty keyword keeps the entrance from being shown, both at start and in the scroll
     * listener, and selects empty state 7 instead of 9.
     */
    protected var keyword: String? = null
    /**
     * Reused across per-media requests, so a mediaId set by mediaChange carries into later pages.
     * It is created in initViews before the first onRefresh.
     */
    private lateinit var paipaiParams: GetMyPaipaiParams
    /**
     * Built on the first non-200 answer to requestCanPaiPai and reused afterwards.
     */
    private var privacyPop: PaiPaiPrivacyPop? = null
    private lateinit var entranceImage: ImageView

    override fun getLayoutId(): Int {
        return R.layout.fragment_pai_list
    }

    @SuppressLint("RestrictedApi")
    override fun initViews() {
        // A nested "bundle" argument carries all the list settings. Without it the media comes
        // from the session and only type is read, and requireArguments throws if the fragment has
        // no arguments.
        val bundle = arguments?.getBundle("bundle")
        if (bundle != null) {
            mediaId = bundle.getString("mediaId")
            type = bundle.getInt("type", 210)
            channelId = bundle.getString("channelId")
            channelAlias = bundle.getString("channel_alias")
            jsonPath = bundle.getString("json_path")
            keyword = bundle.getString("keyword")
        } else {
            mediaId = UserSession.getInstance().mediaId2
            type = requireArguments().getInt("type", 210)
        }
        super.initViews()
        entranceImage = rootView.findViewById(R.id.iv_pai_entrance)
        // The entrance is shown only when there is no keyword and the theme enables it. The
        // theme's style flag also picks the blue or red icon.
        if (TextUtils.isEmpty(keyword)) {
            if (AppThemeInstance.getInstance().isOpenPaiPai) {
                entranceImage.visibility = View.VISIBLE
            }
        }
        if (AppThemeInstance.getInstance().isSolemnStyle) {
            entranceImage.setImageResource(R.mipmap.ic_pai_entrance_blue)
        } else {
            entranceImage.setImageResource(R.mipmap.ic_pai_entrance_red)
        }
        // Guests go to login and users without a bound phone go to phone binding. Only fully bound
        // users start the publish check through requestCanPaiPai.
        entranceImage.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            if (UserSession.getInstance().hasUserId()) {
                if (UserSession.getInstance().hasPhoneAndId()) {
                    presenter.requestCanPaiPai(
                        CommonParams()
                    )
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation()
                }
            } else {
                AppNavigator.openLogin(mContext)
            }
        }
        // The entrance hides while the list moves and returns once scrolling stops, under the same
        // keyword and theme conditions as at start.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (TextUtils.isEmpty(keyword)) {
                    if (AppThemeInstance.getInstance().isOpenPaiPai) {
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            entranceImage.visibility = View.GONE
                        } else {
                            entranceImage.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        // The presenter and paipaiParams must both exist before onRefresh below, because
        // loadPaiList uses them.
        presenter = PaiListPresenter(context, this)
        presenter.start()
        paipaiParams = GetMyPaipaiParams()
        // State 2 shows while the first page loads. Tapping the empty layout repeats that state
        // and the reload.
        updateEmptyState(View.VISIBLE, 2, "")
        onRefresh()
        emptyLayout.setOnClickListener { v: View? ->
            updateEmptyState(
                View.VISIBLE,
                2,
                ""
            )
            onRefresh()
        }

        // Copied to a local so the smart cast holds across the checks.
        val channel = mChannel
        if (channel != null) {
            // contentType 1 disables pull-to-refresh only; loading more is left as it is.
            if (channel.contentType == 1) {
                refreshLayout.setEnableRefresh(false)
            }
        }
    }

    /**
     * Entering is reported on both resume paths, while leaving is reported only from
     * onPauseLoaded.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelEnter()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelLeave()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportChannelEnter()
    }

    /**
     * Skipped when no channel was injected. true marks entering and false marks leaving.
     */
    private fun reportChannelEnter() {
        if (mChannel != null) {
            StatisticsManager.getInstance().reportChannel(true, mChannel!!.getName())
        }
    }

    private fun reportChannelLeave() {
        if (mChannel != null) {
            StatisticsManager.getInstance().reportChannel(false, mChannel!!.getName())
        }
    }

    /**
     * Refresh and reload both go through loadPaiList with the pageNum held by the base class.
     * handlePaiList treats pageNum 1 as a fresh list.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadPaiList()
    }

    override fun onReload() {
        super.onReload()
        loadPaiList()
    }

    // 209 loads the list of the given media, any other type loads all entries
    private fun loadPaiList() {
        if (type == 209) {
            // The shared params object is reused, so its page and media are set again on every
            // request.
            lastRequestTime = paipaiParams.getCurrentTimeMillis()
            paipaiParams.setPageNum(pageNum)
            paipaiParams.setMediaId(mediaId)
            presenter.requestMyPaiList(paipaiParams)
        } else {
            // A new params object is built each time and carries the keyword, which may be null or
            // empty for the unfiltered list.
            val params = ObtainAllPaiParams()
            params.setKeyword(keyword)
            params.setPageNum(pageNum)
            lastRequestTime = params.getCurrentTimeMillis()
            presenter.requestAllPaiList(params)
        }
    }

    override fun createAdapter(): BaseNewsAdapter<*, *> {
        // Types 209 and 210 pass through as the adapter list type, and any other type falls back
        // to 111. For example, type 300 renders as 111.
        val mType =
            if (type == 209 || type == 210) {
                type
            } else {
                111
            }
        // Kept in a field because the callbacks and event subscribers read and change its data
        // list.
        adapter = PaiNewsAdapter(context)
        adapter.setListType(mType)
        adapter.setItemClickListener(this)
        adapter.setItemViewClickListener(this)
        return adapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mContext, 2)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Item spacing is 1 dp converted to pixels.
        return SpaceItemDecoration(ScreenUtils.dip2px(mContext, 1f))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 188: picked from the gallery, 909: recorded with the camera
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // Only the first selected item is used. A content-scheme path is resolved to a
                // file path before routing.
                val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                if (selectList.isNotEmpty()) {
                    val bundle = Bundle()
                    val videoPath = selectList.get(0).path
                    bundle.putString(
                        "FILE_PATH",
                        if (PictureMimeType.isContent(videoPath))
                            PictureFileUtils.getPath(
                                mContext,
                                Uri.parse(videoPath)
                            ) else videoPath
                    )
                    // The short video screen receives the path, FILE_TYPE 2 and FILE_SOURCE 1
                    // inside a nested "bundle" extra.
                    bundle.putInt("FILE_TYPE", 2)
                    bundle.putInt("FILE_SOURCE", 1)
                    ARouter.getInstance().build("/subscribe/shortVideoActivity")
                        .withBundle("bundle", bundle).navigation(mContext)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFragment(event: PaiRefreshEvent?) {
        // Any PaiRefreshEvent reloads the list through onRefresh.
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mediaChange(event: MediaChangeEvent?) {
        // Only the per-media list (type 209) follows media changes. It stores the new id in both
        // the field and the reused params before reloading.
        if (209 == type) {
            mediaId = event!!.getMediaId()
            paipaiParams.setMediaId(mediaId)
            onRefresh()
        }
    }

    /**
     * Picks a single MP4 video from the gallery. The result comes back as CHOOSE_REQUEST in
     * onActivityResult.
     */
    private fun openVideoGallery() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(4)
            .isCamera(false)
            .isZoomAnim(true)
            .compress(true)
            .previewVideo(true)
            .maxSelectNum(1)
            .queryMimeTypeConditions(PictureMimeType.ofMP4())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Records a video of 1 to 60 seconds. The result comes back as REQUEST_CAMERA in
     * onActivityResult.
     */
    private fun openVideoCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofVideo())
            .enableCrop(true)
            .videoMaxSecond(60)
            .videoMinSecond(1)
            .compress(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    /**
     * Left empty because the presenter is created and held in initViews.
     */
    override fun setPresenter(presenter: PaiListWrapper.Presenter) {
    }

    override fun handlePaiList(result: NewsContentResult) {
        total = result.getTotal()
        // pageNum 1 replaces the adapter contents and other pages append. With total 25, 20 loaded
        // items keep load-more on, while 25 turn it off.
        adapter.resetAndAddAll(pageNum == 1, result.getList())
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // The empty layout shows only when nothing is loaded, with state 9 for the plain list and
        // 7 when a keyword filters it.
        updateEmptyState(
            if (adapter.getItemCount() > 0) View.GONE else View.VISIBLE,
            if (TextUtils.isEmpty(keyword)) 9 else 7,
            ""
        )
        refreshLayout.setNoMoreData(adapter.getDataList().size >= result.getTotal())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyItem(event: PublishSuccessEvent) {
        // Every item whose id equals the published media id gets state 3, which itemViewClick
        // shows as reviewed.
        for (i in adapter.getDataList().indices) {
            val newsItemBean: NewsItemBean = adapter.getDataList()[i]
            if (TextUtils.equals(event.getMediaId(), newsItemBean.getId())) {
                newsItemBean.getMediaBean().setState(3)
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun handleCanPaipai(response: CanPaiPaiResponse) {
        // Status 200 goes straight to the user info refresh. Any other status asks for consent in
        // the privacy popup first.
        if (response.status == 200) {
            requestUserInfo()
        } else {
            if (privacyPop == null) {
                // The popup is three quarters of the screen wide and stays open on outside taps.
                privacyPop = PaiPaiPrivacyPop(activity, ScreenUtils.getScreenWidth(activity) * 3 / 4, -2)
                var popupGravity: Int = Gravity.CENTER
                privacyPop!!.setPopupGravity(popupGravity)
                privacyPop!!.setOutSideDismiss(false)
                // The clicked view's tag is read as a Boolean. true registers a media id, and the
                // popup closes in either case.
                privacyPop!!.setOnButtonClickListener { view: View ->
                    if (view.tag as Boolean) {
                        presenter.requestMediaId(CommonParams())
                    }
                    privacyPop!!.dismiss()
                }
            }
            // A popup that is already visible is not shown again, so repeated taps don't stack it.
            if (!privacyPop!!.isShowing()) {
                privacyPop!!.showPopupWindow()
            }
        }
    }

    override fun handleUserInfo(bean: UserInfoBean) {
        // The refreshed user info is stored in the session before the permission step, which then
        // opens the source dialog.
        UserSession.getInstance().updateUserInfo(bean)
        checkPermissionsAndPick()
    }

    override fun handleRegisterMediaId(response: MediaIdCreateResponse) {
        // Once a media id is registered, the user info refresh runs, joining the status 200 path.
        requestUserInfo()
    }

    override fun handleError(flag: Boolean, logicName: String?, code: Int, message: String?) {
        // Failures are told apart by comparing logicName with the class names of the two list
        // logics.
        if (TextUtils.equals(GetMyPaipaiListLogic::class.java.name, logicName)
            || TextUtils.equals(
                ObtainAllPaiLogic::class.java.name,
                logicName
            )
        ) {
            // A list load failure shows state 3 only when the list is empty and stops both refresh
            // animations. Other failures only show their message as a toast.
            updateEmptyState(if (adapter.getItemCount() > 0) View.GONE else View.VISIBLE, 3, "")
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        } else {
            ToastUtils2.show(message)
        }
    }

    /**
     * Shows either the empty container or the refresh layout, never both. The state and message go
     * to the empty layout even when it is hidden.
     */
    private fun updateEmptyState(layoutVisible: Int, state: Int, message: String) {
        emptyLayout.setErrorType(state, message)
        emptyContainer
            .setVisibility(layoutVisible)
        refreshLayout.layout.setVisibility(if (layoutVisible == View.VISIBLE) View.GONE else View.VISIBLE)
    }

    private fun checkPermissionsAndPick() {
        // From API 33 on, video access needs READ_MEDIA_VIDEO. Earlier versions ask for storage
        // read and write instead, and the camera is requested in both cases.
        val permissions = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Only a full grant opens the source dialog. Denial and the settings path do nothing here.
        PermissionUtils.requestPermissionsWithMessageFragment(this, getString(R.string.string_pai), object : PermissionUtils.PermissionCallback {
            override fun onGranted() {
                showPickDialog()
            }
            override fun onDenied(neverAskAgain: Boolean) {}
            override fun onSettingsRequested() {}
        }, *permissions)
    }

    private fun requestUserInfo() {
        // The request reuses the id and us values from the cached session user info.
        val userInfoBean = UserSession.getInstance().userInfo
        val params = UserInfoParams()
        params.userId = userInfoBean.getId()
        params.us = userInfoBean.getUs()
        presenter.getUserInfoDetail(params)
    }

    private fun showPickDialog() {
        val pickDialog = VideoSourceDialog.newInstance()
        // Position 0 opens the gallery and 1 opens the camera. The dialog closes after any choice.
        pickDialog.setOnItemSelectedListener { position: Int ->
            if (position == 0) {
                openVideoGallery()
            } else if (position == 1) {
                openVideoCamera()
            }
            pickDialog.dismiss()
        }
        pickDialog.show(childFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiDelete(event: PaiDeleteEvent) {
        // An event that carries a list replaces the whole adapter and adopts its page number.
        // Otherwise every item with the deleted id is removed.
        if (event.getList() != null) {
            pageNum = event.getPageNo()
            adapter.resetAndAddAll(true, event.getList())
        } else {
            // The index advances only when nothing was removed, because removal shifts the next
            // item into position i. For ids [a, b, b], deleting b removes index 1 twice.
            var i = 0
            while (i < adapter.getDataList().size) {
                val bean = adapter.getDataList()[i]
                if (TextUtils.equals(bean.getId(), event.getId())) {
                    adapter.removeItem(i)
                    continue
                }
                i++
            }
        }
        // The empty state is recomputed after either path, using the same rule as handlePaiList.
        updateEmptyState(
            if (adapter.getItemCount() > 0) View.GONE else View.VISIBLE,
            if (TextUtils.isEmpty(keyword)) 9 else 7,
            ""
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiPraise(event: PaiPraiseStateEvent?) {
        // Matches the event against the media bean's id rather than the item id, and copies the
        // praise flag and count into every match.
        if (adapter.getDataList() != null && adapter.getDataList().size > 0) {
            for (i in adapter.getDataList().indices) {
                val bean = adapter.getDataList()[i]
                if (bean.getMediaBean() != null) {
                    if (TextUtils.equals(event?.getId(), bean.getMediaBean().getId())) {
                        bean.getMediaBean().setIsPraise(event!!.getIsPraise())
                        bean.getMediaBean().setPraiseCount(event.getPraiseCount())
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiCollect(event: PaiCollectEvent?) {
        // Uses the same matching as handlePaiPraise but copies the collect state.
        if (adapter.getDataList() != null && adapter.getDataList().size > 0) {
            for (i in adapter.getDataList().indices) {
                val bean = adapter.getDataList()[i]
                if (bean.getMediaBean() != null) {
                    if (TextUtils.equals(event?.getId(), bean.getMediaBean().getId())) {
                        bean.getMediaBean().setIsCollect(event!!.getState())
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun itemViewClick(newsAdapter: BaseNewsAdapter<*, *>, v: View, pos: Int) {
        val newsItemBean = adapter.getItemAt(pos) as NewsItemBean
        // Only the edit icon reacts, opening a dialog titled with the review state that shows the
        // audit text.
        if (v.id == R.id.iv_pai_edit) {
            val builder = PromptDialogFragment.DialogBuilder()
            // States 2, 3 and 5 map to their own strings, and any other state uses the under-line
            // string.
            val state = when (newsItemBean.getMediaBean().getState()) {
                2 -> getString(R.string.string_state_un_reviewed)
                3 -> getString(R.string.string_state_reviewed)
                5 -> getString(R.string.string_state_not_pass)
                else -> getString(R.string.string_state_under_line)
            }
            builder.setTitle(state)
            builder.setMessage(newsItemBean.getMediaBean().getAuditMind())
            PromptDialogFragment.newInstance(builder).show(childFragmentManager)
        }
    }

    /**
     * Records the item in history, opens the short video list at the tapped position, then posts
     * an integral event and a click statistic.
     */
    override fun itemClick(pos: Int, `object`: Any, view: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        val bean = `object` as NewsItemBean
        HistoryCache.getInstance().addHistory(bean)
        val bundle = Bundle()
        bundle.putString("channelId", channelId)
        bundle.putString("channel_alias", channelAlias)
        bundle.putString("mediaId", mediaId)
        // The loaded list is handed over through NewsListParcel rather than the bundle. page_num,
        // pages and mPosition let the next screen continue from this point.
        NewsListParcel.setPendingNews(adapter.getDataList())
        bundle.putInt("page_num", pageNum)
        bundle.putInt("pages", total)
        bundle.putInt("type", type)
        bundle.putInt("mPosition", pos)
        if (AppStateUtils.isActive()) {
            AppStateUtils.stop()
        }
        MediaShortVideoListActivity.startAction(mActivity, bundle)
        EventBus.getDefault().post(AddIntegralEvent(bean.id, bean.getContentType(), 0))
        StatisticsManager.getInstance().reportNewsClick(bean.getId(), bean.getTitle(), channelId, channelAlias)
    }

}
