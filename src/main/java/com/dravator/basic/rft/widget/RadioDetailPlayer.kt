/*
 * Audio player view built on a GSY standard video player that plays one entry of a program list at
 * a time, tracked by playIdx. The previous and next buttons move playIdx and call playProgram.
 * playProgram refreshes the buttons, tells playListener and starts the entry's playUrl. Automatic
 * completion and playback errors both advance by simulating a click on next. Progress updates turn
 * the 15-second seek buttons on and off. Each start-image update refreshes a media notification
 * whose controls call back into the player. setProgramBeanList must run with playIdx in range
 * before playback, because updateStartImage indexes the list directly.
 */
package com.dravator.basic.rft.widget

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import audioplayer.AudioPlayerManager
import click.guard.ClickGuard
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.gsyplayer.LiveGSYVideoPlayer
import audio.AudioControl
import notifier.MediaNotifier

class RadioDetailPlayer : StandardGSYVideoPlayer {

    private var preButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var fastForwardButton: ImageView? = null
    private var fastRewindButton: ImageView? = null

    /**
     * Index of the current entry; the previous and next handlers change it before calling
     * playProgram.
     */
    var playIdx = 0
    private var mediaNotifier: MediaNotifier? = null
    var playListener: PlayListener? = null
    private val programBeanList: MutableList<VodProgramBean> = ArrayList()
    /**
     * Recorded at each audio-focus loss as whether currentState was other than 5, and checked when
     * focus returns.
     */
    private var resumeOnAudioGain = true

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    override fun getLayoutId(): Int {
        return R.layout.layout_rtf_radio_contral
    }

    override fun init(context: Context) {
        super.init(context)
        // Releases any player registered with AudioPlayerManager and clears the registration
        // before this view sets up its own buttons.
        if (AudioPlayerManager.getInstance().getCurrentPlayer() != null) {
            AudioPlayerManager.getInstance().getCurrentPlayer().releaseVideos()
            AudioPlayerManager.getInstance().setCurrentPlayer(null)
        }
        setReleaseWhenLossAudio(false)
        preButton = findViewById(R.id.start_pre)
        nextButton = findViewById(R.id.start_next)
        fastForwardButton = findViewById(R.id.iv_fast_forward_15)
        fastRewindButton = findViewById(R.id.iv_fast_rewind_15)
        initButtons()
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        GSYVideoManager.instance().initContext(context.applicationContext)
        return GSYVideoManager.instance()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val id = view.id
        // The superclass has already handled the click; the guard then drops quick repeats of the
        // same id before the extra handling.
        if (ClickGuard.isFastClick(id)) return
        if (id == R.id.start_pre) {
            if (playIdx >= 1) {
                // Pre-decrement: at playIdx 3, entry 2 plays and playIdx becomes 2; at 0 nothing
                // happens.
                playProgram(--playIdx)
            }
        } else if (id == R.id.start_next) {
            // At the last entry, next does nothing, which also stops auto-advance after completion
            // or an error.
            if (playIdx < programBeanList.size - 1) {
                playProgram(++playIdx)
            }
        } else if (id == R.id.iv_fast_rewind_15) {
            // Rewind runs while playing or in state 6. At 10 000 ms the target is -5 000, so it
            // seeks to 1 ms.
            if (isInPlayingState || currentState == 6) {
                val target = gsyVideoManager.currentPosition - 15 * 1000
                seekTo(if (target < 0) 1L else target)
            }
        } else if (id == R.id.iv_fast_forward_15) {
            if (isInPlayingState) {
                val target =
                    gsyVideoManager.currentPosition + 15 * 1000
                // Clamped to duration: at 50 000 ms of 60 000, the target 65 000 becomes 60 000.
                seekTo(if (target > duration) duration.toLong() else target)
            }
        }
    }

    /**
     * Left empty, so the library's widget show and hide calls have no effect on this layout.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        //
    }

    override fun hideAllWidget() {
        //
    }

    /**
     * Dims all four buttons to alpha 80 and routes their clicks to onClick. The seek buttons also
     * stay unclickable until setProgressAndTime enables them, while previous and next remain
     * clickable.
     */
    private fun initButtons() {
        if (preButton != null) {
            preButton!!.imageAlpha = 80
            preButton!!.setOnClickListener(this)
        }
        if (nextButton != null) {
            nextButton!!.imageAlpha = 80
            nextButton!!.setOnClickListener(this)
        }
        if (fastForwardButton != null) {
            fastForwardButton!!.imageAlpha = 80
            fastForwardButton!!.setOnClickListener(this)
            fastForwardButton!!.isClickable = false
        }
        if (fastRewindButton != null) {
            fastRewindButton!!.imageAlpha = 80
            fastRewindButton!!.setOnClickListener(this)
            fastRewindButton!!.isClickable = false
        }
    }

    /**
     * Resets the buttons, applies the previous/next alpha for this index, notifies the listener,
     * then calls setUp with true and an empty title and starts playback. The index must be within
     * the list; onClick checks bounds before calling.
     */
    private fun playProgram(index: Int) {
        initButtons()
        updateButtonStates(index)
        val program = programBeanList[index]
        playListener?.onProgramPlay(program)
        this.setUp(program.playUrl, true, "")
        startPlayLogic()
    }



    /**
     * Null when playIdx is outside the list, for example while the list is empty.
     */
    val playId: String?
        get() = if (playIdx >= 0 && playIdx < programBeanList.size) {
            programBeanList[playIdx].id
        } else null

    /**
     * Changes alpha only, and onClick's bounds checks do the limiting. With 3 entries, index 0
     * gives previous 80 and next 255, and index 2 gives previous 255 and next 80.
     */
    private fun updateButtonStates(index: Int) {
        var preEnabled = false
        var nextEnabled = false
        if (index != 0) {
            preEnabled = true
        }
        if (index < programBeanList.size - 1) {
            nextEnabled = true
        }
        preButton?.imageAlpha = if (preEnabled) 255 else 80
        nextButton?.imageAlpha = if (nextEnabled) 255 else 80
    }

    override fun setProgressAndTime(
        progress: Long,
        secProgress: Long,
        currentTime: Long,
        totalTime: Long,
        seekWithProgress: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, seekWithProgress)
        // At time 0, rewind is off and forward is on. When current equals total, both are off;
        // otherwise both are on. A total of 0 with current 0 takes the first branch.
        if (currentTime == 0L) {
            if (fastRewindButton != null) {
                fastRewindButton!!.imageAlpha = 80
                fastRewindButton!!.isClickable = false
            }
            if (fastForwardButton != null) {
                fastForwardButton!!.imageAlpha = 255
                fastForwardButton!!.isClickable = true
            }
        } else if (currentTime == totalTime) {
            if (fastRewindButton != null) {
                fastRewindButton!!.imageAlpha = 80
                fastRewindButton!!.isClickable = false
            }
            if (fastForwardButton != null) {
                fastForwardButton!!.imageAlpha = 80
                fastForwardButton!!.isClickable = false
            }
        } else {
            if (fastRewindButton != null) {
                fastRewindButton!!.imageAlpha = 255
                fastRewindButton!!.isClickable = true
            }
            if (fastForwardButton != null) {
                fastForwardButton!!.imageAlpha = 255
                fastForwardButton!!.isClickable = true
            }
        }
    }

    fun resetProgress() {
        setTextAndProgress(0)
    }

    /**
     * Left empty, so the secondary (buffered) progress is never drawn.
     */
    override fun setSecondaryProgress(secProgress: Long) {
        //
    }

    /**
     * 自动播放完后进行下一首自动播放
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // performClick runs through onClick, so the click guard and the last-entry check apply
        // here too.
        nextButton?.performClick()
    }

    /**
     * 播放出错后进行下一首播放
     */
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        nextButton?.performClick()
    }

    override fun startPrepare() {
        super.startPrepare()
        // Tags the shared manager with this player's tag once preparation has started.
        gsyVideoManager.setPlayTag("RadioDetailPlayer")
    }

    override fun onLossTransientAudio() {
        resumeOnAudioGain = currentState != 5
        super.onLossTransientAudio()
    }

    override fun onGankAudio() {
        // Resumes only if playback was not in state 5 at the loss and the app is in the
        // foreground; the superclass handler is not called.
        if (resumeOnAudioGain && context != null && LiveGSYVideoPlayer.isAppForeground(context)) {
            GSYVideoManager.onResume()
        }
    }

    override fun onLossAudio() {
        resumeOnAudioGain = currentState != 5
        super.onLossAudio()
    }


    /**
     * Picks the start icon for states 2 and 7, then shows the notification for
     * programBeanList[playIdx]. The notifier is created once and reused until release.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                2 -> imageView.setImageResource(R.drawable.video_vertical_stop)
                7 -> imageView.setImageResource(R.drawable.ic_pause)
                else -> imageView.setImageResource(R.drawable.ic_pause)
            }
        }
        val vodProgramBean: VodProgramBean = programBeanList[playIdx]
        if (mediaNotifier == null) {
            mediaNotifier = MediaNotifier(mContext, notificationControlListener)
        }
        mediaNotifier?.show(
            mCurrentState == CURRENT_STATE_PLAYING,
            false, false, vodProgramBean.title,
            vodProgramBean.coverImg_s
        )
    }

    /**
     * Notification controls: play/pause toggles through clickStartIcon and close releases the
     * player, while next and previous do nothing.
     */
    private val notificationControlListener: AudioControl = object : AudioControl {
        override fun playOrPause() {
            clickStartIcon()
        }

        override fun next() {
        }

        override fun bringToFront() {
            val activityManager =
                mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Scans up to 100 running tasks and moves the first one whose top activity belongs to
            // this package to the front.
            val list = activityManager.getRunningTasks(100)
            for (info in list) {
                if (info.topActivity!!.packageName == mContext.packageName) {
                    activityManager.moveTaskToFront(info.id, 0)
                    break
                }
            }
        }

        override fun close() {
            release()
        }

        override fun previous() {}
    }

    /**
     * Also cancels and drops the notification, so a later updateStartImage creates a fresh one.
     */
    override fun release() {
        super.release()
        mediaNotifier?.cancel()
        mediaNotifier = null
    }

    /**
     * Copies the entries into the player's own list and keeps playIdx as it was, so the caller
     * sets playIdx to fit the new list.
     */
    fun setProgramBeanList(programBeanList: List<VodProgramBean>) {
        this.programBeanList.clear()
        this.programBeanList.addAll(programBeanList)

        updateButtonStates(playIdx)
    }

    fun getProgressBar(): SeekBar {
        return mProgressBar
    }

    /**
     * Same effect as assigning playListener directly.
     */
    fun setPlayListener1(playListener: PlayListener) {
        this.playListener = playListener
    }

    fun interface PlayListener {
        fun onProgramPlay(program: VodProgramBean)
    }
}
