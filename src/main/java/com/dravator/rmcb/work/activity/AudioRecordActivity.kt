/*
 * Records microphone audio into a timestamp-named .mp3 and passes the finished file's path to
 * CreateAudioActivity, or forwards to UploadFileActivity instead. A tap on the record button asks
 * for the microphone permission, and each grant calls toggleRecording, which starts a recording
 * from idle and otherwise calls finishRecording. While recording, a background thread counts
 * elapsed milliseconds and posts messages to a main-thread handler that refreshes the clock and
 * stops the recorder at the time limit. The fields state, elapsedTime, recorder and outputFile are
 * shared by these paths, and onDestroy resets them.
 */
package com.dravator.rmcb.work.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.utils.FileSizeUtils
import com.dravator.basic.core.utils.PermissionUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.rmcb.R
import com.dravator.rmcb.common.utils.ExtAudioRecorder
import com.dravator.rmcb.databinding.RmcbActivityAudioRecord2Binding
import media.AudioPermissionUtils
import app.media.TimeFormatter
import click.guard.ToastUtils2
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

//录音
@Route(path = "/work/activity/AudioRecordActivity")
class AudioRecordActivity : BaseViewBindingActivity<RmcbActivityAudioRecord2Binding>() {

    /**
     * Moves from IDLE to RECORDING on start, then to STOPPED on a finish or at the time limit, and
     * returns to IDLE only in onDestroy; the timer thread reads it to know when to stop counting.
     */
    private var state = STATE_IDLE
    private var recorder: ExtAudioRecorder? = null
    private var filePath: String? = null
    private var fileName: String? = null
    /**
     * Milliseconds counted by the timer thread in steps of 200; a recording starts only while it
     * is 0.
     */
    private var elapsedTime: Long = 0L
    /**
     * Set only after the recorder has been stopped; openCreateAudio does nothing while it is null.
     */
    private var outputFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustCloseButtonMargin()
        viewBinding.pageCloseIv.onClick { finish() }
        viewBinding.startRecordIv.onClick {
            PermissionUtils.requestPermissionsWithMessageActivity(
                this@AudioRecordActivity,
                "录音",
                RecordPermissionCallback(),
                Manifest.permission.RECORD_AUDIO
            )
        }
        viewBinding.uploadIv.onClick {
            // Closes this screen after launching the upload screen, so back does not return here.
            startActivity<UploadFileActivity>("file_type" to 2)
            finish()
        }
    }

    // 调整关闭按钮的边距
    private fun adjustCloseButtonMargin() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The cast needs the close icon's parent to be a RelativeLayout. With the immersive status
        // bar, content starts under the bar, so its height is added: a 72 px bar on a density-3
        // screen gives 72 + 105 = 177 px.
        val layoutParams = viewBinding.pageCloseIv.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, statusBarHeight + dip(35), 0, 0)
        viewBinding.pageCloseIv.layoutParams = layoutParams
    }

    // 切换录音状态
    private fun toggleRecording() {
        // A tap while STOPPED lands here after the time limit and tries again to open the result.
        if (state == STATE_RECORDING || state == STATE_STOPPED) {
            finishRecording()
            viewBinding.animView.stopAnimation()
        } else {
            // Both checks must pass or the tap does nothing; elapsedTime is 0 only before any
            // timer has counted.
            if (AudioPermissionUtils.check(this) && elapsedTime.toInt() == STATE_RESET) {
                state = STATE_RECORDING
                val svName =
                    SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis()))
                fileName = svName
                recorder = ExtAudioRecorder.create(true)
                // 获取输出文件路径
                filePath = recorder?.buildFilePath(fileName, ".mp3")
                recorder?.setOutputPath(filePath)
                recorder?.prepare()
                recorder?.start()
                viewBinding.startRecordIv.setImageResource(R.drawable.rmcb_work_ic_audio_pause)
                viewBinding.animView.startAnimation()
                // The timer runs on its own thread and loops while state stays RECORDING.
                Thread(recordRunnable).start()
            }
        }
    }

    private val recordRunnable = RecordRunnable()

    inner class RecordRunnable : Runnable {
        @SuppressLint("HandlerLeak")
        private val recordHandler = RecordHandler()

        override fun run() {
            elapsedTime = 0L
            while (state == STATE_RECORDING) {
                // At 600,000 ms the loop posts 0 without sleeping until the handler moves state
                // off RECORDING; extra 0 messages find STOPPED and do nothing.
                if (elapsedTime >= MAX_TIME) {
                    recordHandler.sendEmptyMessage(0)
                    continue
                }
                try {
                    Thread.sleep(200)
                    elapsedTime += 200
                    // Rechecked after the sleep so no tick is posted once a finish has happened
                    // during it.
                    if (state == STATE_RECORDING) {
                        recordHandler.sendEmptyMessage(1)
                    }
                } catch (ie: InterruptedException) {
                    ie.printStackTrace()
                }
            }
        }
    }

    inner class RecordHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> { // Max time reached
                    if (state == STATE_RECORDING) {
                        state = STATE_STOPPED
                        try {
                            recorder?.stop()
                            recorder?.release()
                            recorder = null
                            outputFile = filePath?.let { File(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (elapsedTime > MIN_TIME) {
                            viewBinding.recordTimeTv.text = TimeFormatter.formatFinal(elapsedTime)
                            recorder?.stop()
                            recorder?.release()
                            outputFile = filePath?.let { File(it) }
                        }
                        // The file is not opened here; the user's next tap reaches it through
                        // finishRecording's STOPPED branch.
                        viewBinding.startRecordIv.isSelected = false
                    }
                }
                1 -> { // Update time
                    if (!isFinishing && state == STATE_RECORDING) {
                        viewBinding.recordTimeTv.text = TimeFormatter.formatElapsed(elapsedTime)
                    }
                }
            }
        }
    }

    // 完成录音
    private fun finishRecording() {
        when (state) {
            STATE_RECORDING -> {
                // elapsedTime grows by 200 ms, so the first tick already passes MIN_TIME of 3; a
                // tap before that tick leaves the recording running.
                if (elapsedTime > MIN_TIME) {
                    state = STATE_STOPPED
                    try {
                        recorder?.stop()
                        recorder?.release()
                        recorder = null
                        // 使用输出文件路径创建 File 对象
                        outputFile = filePath?.let { File(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    openCreateAudio()
                }
            }
            // This is reached after the 10-minute limit, once the handler has already stopped the
            // recorder and set outputFile, or after a failed stop, which left outputFile null.
            STATE_STOPPED -> openCreateAudio()
        }
    }

    private fun openCreateAudio() {
        if (outputFile != null) {
            // Above 50 MB the state stays STOPPED, so each later tap shows the same message again.
            if (FileSizeUtils.getPathSizeIn(filePath, FileSizeUtils.UNIT_MB) > 50.0) {
                ToastUtils2.show("请选择50M以内音频")
                return
            }
            startActivity<CreateAudioActivity>("FILE_PATH" to outputFile!!.absolutePath)
            finish()
        }
    }

    override fun useImmersiveStatusBar() = true

    override fun onDestroy() {
        super.onDestroy()
        // A recording left right after its start has no data, and its stop throws.
        runCatching { recorder?.stop() }
        recorder?.release()
        recorder = null
        elapsedTime = 0L
        // Leaving RECORDING also ends the timer thread's loop at its next check.
        state = STATE_IDLE
        outputFile = null
    }

    private inner class RecordPermissionCallback : PermissionUtils.PermissionCallback {
        override fun onGranted() {
            // Hidden on every grant, before toggleRecording runs, and nothing on this screen shows
            // it again.
            viewBinding.uploadIv.visibility = View.GONE
            toggleRecording()
        }

        override fun onDenied(isUserRefused: Boolean) {
            ToastUtils2.show("请开启录音权限")
        }

        override fun onSettingsRequested() {}
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1
        const val STATE_STOPPED = 2
        const val STATE_RESET = 0
        /**
         * Time limit in milliseconds, checked by the timer loop against elapsedTime.
         */
        const val MAX_TIME = 10 * 60 * 1000
        /**
         * Compared with elapsedTime, which is in milliseconds.
         */
        const val MIN_TIME = 3
    }
}
