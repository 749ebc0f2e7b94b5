/*
 * Shows an office document inside a TBS reader view after downloading it from a URL passed in by
 * the router. The flow starts in onCreate. initViews injects officeUrl, wires up the views, adds
 * the reader view to the root layout and starts the download. Download progress drives the number
 * progress bar. When the download finishes, the callback goes through the companion helper into
 * openFile, which prepares a temp folder and hands the file path to the reader. readerView is
 * shared state: openFile recreates it if it is null, and onDestroy stops it.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.blankj.utilcode.util.PathUtils
import click.guard.UrlCacheUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.TbsReaderView
import com.vector.update_app.view.NumberProgressBar
import com.dravator.basic.main.R
import java.io.File

@Route(path = "/main/TbsReaderurl")
class TbsReaderActivity : Activity(), TbsReaderView.ReaderCallback {

    var readerView: TbsReaderView? = null
    lateinit var rootLayout: FrameLayout
    /**
     * Scratch folder under external storage that is passed to the reader as "tempPath"; openFile
     * creates it when it is missing.
     */
    var tempPath = Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"
    lateinit var progressBar: NumberProgressBar
    @JvmField
    @Autowired
    var officeUrl: String? = null
    lateinit var closeButton: ImageButton
    var file: File? = null

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_reader)
        initViews()
    }


    /**
     * Saves into the app's internal cache folder. Progress updates are posted to the main thread
     * with runOnUiThread, since the progress bar view should only be changed there. A finished
     * download continues into openFile through openDownloadedFile.
     */
    fun downloadOfficeFile() {
            UrlCacheUtils.getInstance()
                .download(officeUrl, PathUtils.getInternalAppCachePath(), object :
                UrlCacheUtils.DownloadCallback {
                override fun onDownloaded(file: File) {
                    openDownloadedFile(this@TbsReaderActivity, file)
                }

                override fun onProgress(progress: Int) {
                    runOnUiThread(Runnable { progressBar.progress = progress })
                }

                override fun onFailed() {

                }
            })

    }

    fun createReaderView(): TbsReaderView {
        return TbsReaderView(this, this)
    }

    fun initViews() {
        // Must run first so that officeUrl is set before downloadOfficeFile reads it at the end of
        // this method.
        ARouter.getInstance().inject(this)
        closeButton = findViewById<ImageButton>(R.id.right_btn)
        closeButton.setImageResource(R.drawable.ic_url_close)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener(View.OnClickListener { view ->
            onCloseClicked(
                view
            )
        })
        progressBar = findViewById<NumberProgressBar>(R.id.number_progress_bar)
        readerView = createReaderView()
        rootLayout = findViewById(R.id.li_root)
        rootLayout.addView(readerView)
        downloadOfficeFile()
    }



    fun openFile(file: File) {
        this.file = file
        val tempfile = File(tempPath)
        // mkdir creates only the last folder in the path. A failure is only logged, and opening
        // still goes ahead.
        if (!tempfile.exists()) {
            val mk = tempfile.mkdir()
            if (!mk) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！")
            }
        }
        val bs = Bundle()
        bs.putString("filePath", file.toString())
        bs.putString("tempPath", tempPath)
        if (readerView == null) {
            readerView = createReaderView()
        }

        var result: Boolean
        // preOpen is asked with the file's extension. Only when it returns true is the bundle
        // passed to openFile, so an extension it rejects leaves the reader empty.
        result = readerView!!.preOpen(com.blankj.utilcode.util.FileUtils.getFileExtension(file.toString()), false)
        if (result) {
            runOnUiThread(
                Runnable { readerView!!.openFile(bs) }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        readerView!!.onStop()
    }

    companion object {
        @JvmStatic
        fun openDownloadedFile(activity: TbsReaderActivity, file: File) {
            activity.openFile(file)
        }
    }

}
