package com.dravator.rmcb.common.utils

import android.media.MediaRecorder
import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Records the microphone to a file for an audio manuscript: build the path, set it, prepare,
 * start, then stop and release. The recording is compressed (AAC); create(true) asks for that,
 * the only mode the workbench uses. stop and release may be called more than once.
 */
class ExtAudioRecorder private constructor() {

    private var recorder: MediaRecorder? = null
    private var outputPath: String? = null
    private var recording = false

    /** A file in the app's music folder (its files folder when there is no external storage). */
    fun buildFilePath(name: String?, extension: String): String {
        val app = Utils.getApp()
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: app.filesDir
        dir.mkdirs()
        return File(dir, name + extension).absolutePath
    }

    fun setOutputPath(path: String?) {
        outputPath = path
    }

    fun prepare() {
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(outputPath)
            r.prepare()
        } catch (e: Exception) {
            r.release()
            throw e
        }
        recorder = r
    }

    fun start() {
        recorder?.start()
        recording = recorder != null
    }

    /** Throws when stopped right after start, before any valid data was written: the file is no recording. */
    fun stop() {
        if (recording) {
            recording = false
            recorder?.stop()
        }
    }

    fun release() {
        recorder?.release()
        recorder = null
    }

    companion object {
        @JvmStatic
        fun create(compressed: Boolean): ExtAudioRecorder = ExtAudioRecorder()
    }
}
