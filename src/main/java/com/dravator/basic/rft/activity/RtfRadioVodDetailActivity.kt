/*
 * Shows a radio on-demand program page: a tabbed pager under a floating title bar that holds back
 * and share buttons. initWidget resolves programBean from the intent and sets up the pager, tabs
 * and bar styling. initData uses that bean to fetch program info, which fills in the name and
 * share URL that the share button needs. wasPlaying links onPause to onResume: a delayed check
 * after pausing records that the RadioDetailPlayer was playing while the app was in the
 * background, and onResume resumes it. All videos are released on destroy.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.api.EpgService
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.ActivityRftRadioVodDetailBinding
import com.dravator.xinhuasdk.base.AppStatusManager
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import advert.RxLifecycleUtils
import app.rtf.adapter.OnDemandPagerAdapter
import org.greenrobot.eventbus.ThreadMode
import click.guard.ClickGuard
import click.guard.DensityUtil2
import org.greenrobot.eventbus.Subscribe

@Route(path = "/rft/RftRadioVodDetailActivity")
class RtfRadioVodDetailActivity : BaseTitleActivity<ActivityRftRadioVodDetailBinding>() {
    /**
     * Set in onCreate, then used by the delayed onPause check to tell whether the app is in the
     * background.
     */
    private var userManager: AppStatusManager? = null
    /**
     * Set when the delayed onPause check pauses a playing RadioDetailPlayer, and cleared when
     * onResume resumes it. isPlaying and setPlaying expose it.
     */
    private var wasPlaying = false

    var vodProgramBean: VodProgramBean? = null

    var programBean: ProgramBean? = null

    fun isPlaying(): Boolean {
        return wasPlaying
    }

    fun setPlaying(playing: Boolean) {
        wasPlaying = playing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeVodProgramEvent) {
        // Stores the program delivered with the event on the main thread, without changing
        // programBean.
        vodProgramBean = event.vodProgramBean
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userManager = AppStatusManager.getInstance(BaseApplication.instance())

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // With no programBean no request is made, and the share button then relies only on what
        // the bean already holds.
        programBean?.let { bean ->
            val epgService = RetrofitManager.getInstance().create(
                EpgService::class.java
            )
            val params = RTFProgramInfoParams()
            params.setProgramId(bean.id)
            // The request runs on an IO thread, delivers on the main thread and is bound to the
            // page lifecycle. The observer writes into the same ProgramBean object that the share
            // button reads.
            epgService.getProgramInfo(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(context))
                .subscribe(ProgramInfoObserver(bean))
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setVisibility(View.GONE)
        // A parcelled ProgramBean takes priority. Otherwise a bare one is built from the programId
        // and channelId extras, either of which may be null.
        programBean = intent?.getParcelableExtra<ProgramBean>("KEY_DATA")
        if (programBean == null) {
            programBean = ProgramBean()
            programBean?.id = intent?.getStringExtra("programId")
            programBean?.channelId = intent?.getStringExtra("channelId")
        }
        binding.ivBack.setOnClickListener(View.OnClickListener { v: View? ->
            finish()
        })
        binding.ivShare.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickGuard.isFastClick()) {
                return@OnClickListener
            }
            programBean?.let {
                val id: String? = it.getId()
                val name: String? = it.getProgramName()
                val url: String? = it.getShareUrl()
                // Sharing needs id, name and URL. Unless the parcelled bean already carried them,
                // name and URL come from the program info response, so a tap before it arrives, or
                // after it fails, does nothing.
                if (id != null && name != null && url != null) {
                    shareProgram(id, name, url)
                }
            }
        })
        val layoutParams =
            binding.llTitleBar.getLayoutParams() as RelativeLayout.LayoutParams
        // Offsets the bar by the status bar height so it sits below the status bar instead of
        // under it.
        layoutParams.topMargin = DensityUtil2.getStatusBarHeight(this)
        // page 0 lays the pager under the bar: the bar lies over it and takes the taps on its back, tabs and share
        binding.llTitleBar.bringToFront()
        val viewPager = binding.viewPager
        // The adapter receives programBean as resolved above.
        viewPager.adapter = OnDemandPagerAdapter(this, programBean)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 draws under the bar, so icons, tabs and indicator turn white with light
                // status text. Every other page sits below the bar with black icons and dark
                // status text.
                if (position == 0) {
                    val foregroundColor =
                        ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.white)
                    binding.apply {
                        ivBack.setColorFilter(foregroundColor)
                        ivShare.setColorFilter(foregroundColor)
                        tlTabs.setTabTextColors(
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.white_p40
                            ), foregroundColor
                        )
                        tlTabs.setSelectedTabIndicatorColor(foregroundColor)
                        val pagerLayoutParams = viewPager.getLayoutParams() as RelativeLayout.LayoutParams
                        // Each branch removes the other branch's positioning rule first, so the
                        // pager never holds both BELOW and ALIGN_PARENT_TOP.
                        pagerLayoutParams.removeRule(RelativeLayout.BELOW)
                        pagerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        StatusBarUtils.setLightStatusBarText(this@RtfRadioVodDetailActivity)
                    }
                } else {
                    val foregroundColor =
                        ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.black)
                    binding.apply {
                        ivBack.setColorFilter(foregroundColor)
                        ivShare.setColorFilter(foregroundColor)
                        tlTabs.setTabTextColors(
                            ContextCompat.getColor(
                                this@RtfRadioVodDetailActivity,
                                R.color.alpha_60_black
                            ), foregroundColor
                        )
                        tlTabs.setSelectedTabIndicatorColor(foregroundColor)
                        val pagerLayoutParams = viewPager.getLayoutParams() as RelativeLayout.LayoutParams
                        pagerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                        pagerLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_title_bar)
                        StatusBarUtils.setDarkStatusBarText(this@RtfRadioVodDetailActivity)
                    }
                }
            }
        })
        // Tab titles are taken by position from the rtf_on_demand_detail_channels array, which
        // must have at least as many entries as the adapter has pages.
        val mediator = TabLayoutMediator(
            binding.tlTabs,
            viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(
                viewPager.resources.getStringArray(R.array.rtf_on_demand_detail_channels)[position]
            )
        }
        // attach needs the pager adapter already set, which is why it comes after the adapter
        // assignment.
        mediator.attach()
    }

    /**
     * Writes the fetched program name and share URL into the given ProgramBean. Errors are
     * ignored, so the bean keeps its earlier values.
     */
    private class ProgramInfoObserver(programBean: ProgramBean) :
        Observer<RTFLiveInfoResult> {
        private val bean: ProgramBean

        init {
            this.bean = programBean
        }

        override fun onNext(result: RTFLiveInfoResult) {
            if (result.isSuccess) {
                // Falls back to the channel name when the program name is null or empty.
                bean.programName =
                    if (TextUtils.isEmpty(result.getProgramName())) result.getChannelName() else result.getProgramName()
                bean.shareUrl = result.getShareUrl()
            }
        }

        override fun onError(e: Throwable) {}
        override fun onComplete() {}
        override fun onSubscribe(d: Disposable) {}
    }

    /**
     * Builds share info with type 23, and with no summary unless one is passed, then opens the
     * share dialog.
     */
    fun shareProgram(id: String, title: String, shareUrl: String, shareSummary: String? = null) {
        val info = ShareInfo()
        info.id = id
        info.shareUrl = shareUrl
        info.shareTitle = title
        info.shareSummary = shareSummary
        info.type = 23
        ShareUtils.getInstance().showShareDialogWithSize(activity, info, false)
    }

    override fun onResume() {
        super.onResume()
        val playTag = GSYVideoManager.instance().getPlayTag()
        // Resumes only if this page paused the player and the current play tag is still
        // RadioDetailPlayer. The flag is cleared first, so a later resume does nothing.
        if (wasPlaying && TextUtils.equals(playTag, "RadioDetailPlayer")) {
            wasPlaying = false
            GSYVideoManager.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared GSYVideoManager, not just this page's player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // The pause check runs 600 ms after onPause, and only when the app has gone to the background.
        binding.ivBack.postDelayed({
         userManager?.let {
             if (it.isBackground()) {
                 val playTag = GSYVideoManager.instance().getPlayTag()
                 // Only a playing player tagged RadioDetailPlayer is paused and flagged. A player
                 // with any other tag is left running and is not resumed later by onResume.
                 if (GSYVideoManager.instance().isPlaying() && TextUtils.equals(
                         playTag,
                         "RadioDetailPlayer"
                     )
                 ) {
                     wasPlaying = true
                     GSYVideoManager.onPause()
                 }
             }
         }
        }, 600L)
    }
}
