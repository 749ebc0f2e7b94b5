/*
 * Plays one video full screen from the route's videoUrl, with videoImg as the cover. initData
 * injects the extras and calls initVideo, which configures XYVideoPlayer and starts playback.
 * Playback resumes at CoreApplication's saved position only when that app-wide contentId equals
 * the URL. The activity closes when playback completes or full screen is left, and its
 * small-window button moves playback into a FloatWindow. Back, destroy, pause and resume are
 * forwarded to AudioPlayerManager.
 */
package com.dravator.basic.news.detail

import presenter.BasePresenter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.PermissionUtils
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import click.guard.AppContext
import click.guard.DensityUtil2
import click.guard.ToastUtils2
import com.yhao.floatwindow.FloatWindow
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import audioplayer.AudioPlayerManager

/**
 * description: 单独视频
 */
@Route(path = "/news/videoSingleDetail")
class VideoSingleActivity : BaseActivity<BasePresenter<*>>() {

    @BindView(R2.id.video_player)
    lateinit var videoPlayer: XYVideoPlayer

    @JvmField
    @Autowired
    var videoUrl: String? = null
    @JvmField
    @Autowired
    var videoImg: String? = null
    @JvmField
    @Autowired
    var showSmall = false

    override fun isFullScreen(): Boolean = true

    override fun getContentView(): Int {
        return R.layout.activity_video_single
    }

    override fun initData() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        initVideo()
    }

    /**
     * An empty or null URL shows a toast and returns before any player setup.
     */
    fun initVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils2.show(R.string.invalid_video_url)
            return
        }
        videoPlayer.setShowSmall(showSmall)
        // Without an image, the video URL itself is passed as the cover source.
        videoPlayer.loadCoverImage(if (TextUtils.isEmpty(videoImg)) videoUrl else videoImg, R.drawable.vc_default_image_16_9, false);
        videoPlayer.setPlayButtonPosition(1)
        videoPlayer.setUpLazy(videoUrl, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true)
        // Any other video starts from the beginning.
        if (videoUrl == CoreApplication.instance().contentId) {
            videoPlayer.setSeekOnStart(CoreApplication.instance().currentPosition)
        }
        videoPlayer.startPlayLogic()
        // Both completion and leaving full screen finish the activity, and completion first exits
        // full screen if the player is still in it.
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (videoPlayer.isIfCurrentIsFullscreen) {
                    videoPlayer.onBackFullscreen()
                }
                finish()
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                finish()
            }
        })
        // Without overlay permission the tap does nothing. Otherwise the position is read before
        // releaseAll and handed to a FloatPlayerView, so playback continues in the window from the
        // same point.
        videoPlayer.getmIvShowSmall().setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (PermissionUtils.checkOverlayPermission(videoPlayer.context)) {
                    val currentPosition = videoPlayer.gsyVideoManager.currentPosition
                    AudioPlayerManager.releaseAll()
                    val mFloatPlayerView: FloatPlayerView = FloatPlayerView(AppContext.get())
                    CoreApplication.instance().currentLiveId = videoUrl
                    mFloatPlayerView.setVideoInfo(
                        videoUrl, videoUrl, 1000, "",
                        currentPosition
                    )
                    // Floating window builder: view, width, height, x, y, move type, desktop display
                    FloatWindow
                        .with(AppContext.get())
                        .setView(mFloatPlayerView)
                        .setWidth(DensityUtil2.dp2px(224f))
                        .setHeight(DensityUtil2.dp2px(126f))
                        .setX(DensityUtil2.getScreenWidth(AppContext.get()) - DensityUtil2.dp2px(224f))
                        .setY(DensityUtil2.getScreenHeight(AppContext.get()) - DensityUtil2.dp2px(226f))
                        .setMoveType(2)
                        .setDesktopShow(false).build()
                    // The builder makes the window 224 by 126 dp at the screen's right edge, with
                    // its top 226 dp above the bottom, which leaves 100 dp below it.
                    FloatWindow.get().show()
                    finish()
                }
            }
        })
    }

    /**
     * Unless full screen consumes it, the back press releases all players before closing, even
     * while a floating window shows.
     */
    override fun onBackPressed() {
        if (AudioPlayerManager.backFromFullScreen(this)) return
        AudioPlayerManager.releaseAll()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps players alive while a floating window shows, for example after the small-window
        // button has finished this activity.
        if (FloatWindow.get() == null || !FloatWindow.get().isShowing()) {
            AudioPlayerManager.releaseAll()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // initData injects the extras of the new intent, so it is stored first.
        setIntent(intent)
        initData()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Audio resumes only on Wi-Fi; on other networks it stays paused after onPause.
        if (CommonUtil.isWifiConnected(context)) {
            AudioPlayerManager.onResume()
        }
    }
}
