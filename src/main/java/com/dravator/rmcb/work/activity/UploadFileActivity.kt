package com.dravator.rmcb.work.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import com.luck.picture.lib.tools.PictureFileUtils

/**
 * Picks a local file for a manuscript ("file_type" 1 video, 2 audio, else any file) and hands its
 * path as "FILE_PATH" to the audio screen, which is brought back to the top; a cancelled pick
 * just closes.
 */
@Route(path = "/video/UploadFileActivity")
class UploadFileActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val mime = when (intent.getIntExtra("file_type", 0)) {
            1 -> "video/*"
            2 -> "audio/*"
            else -> "*/*"
        }
        startActivityBack = { result ->
            val uri = result.data?.data
            val path = if (result.resultCode == Activity.RESULT_OK && uri != null) PictureFileUtils.getPath(this, uri) else null
            if (path != null) {
                startActivity(Intent(this, CreateAudioActivity::class.java)
                    .putExtra("FILE_PATH", path)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
            finish()
        }
        if (savedInstanceState == null) startActivityLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType(mime).addCategory(Intent.CATEGORY_OPENABLE))
    }
}
