/*
 * Registers a result callback on the base class's startActivityBack. It then launches the system
 * content picker for openable files of any type, allowing multiple picks when FileSelectManager's
 * maxCount exceeds one. The callback collects the returned URIs, resolves them to file paths and
 * appends them to the manager's selectedFiles before finishing.
 */
package com.dravator.rmcb.work.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import com.luck.picture.lib.tools.PictureFileUtils
import si.FileSelectManager
import java.io.File

/**
 * Picks local files (up to FileSelectManager's count) and leaves them in FileSelectManager for
 * the opening screen, answering RESULT_OK; a cancelled pick answers RESULT_CANCELED.
 */
@Route(path = "/work/FilePickActivity")
class FilePickActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val manager = FileSelectManager.getInstance()
        // Assigned before the launch, so the callback is in place when the picker answers.
        startActivityBack = { result ->
            val data = result.data
            val uris = if (data?.clipData != null) {
                (0 until data.clipData!!.itemCount).map { data.clipData!!.getItemAt(it).uri }
            } else {
                // A multi-pick arrives as clipData and a single pick as data; with neither, the
                // list is empty. With 5 picks and maxCount 3, the first 3 are kept, and a URI
                // whose path cannot be resolved is dropped.
                listOfNotNull(data?.data)
            }
            uris.take(manager.maxCount).mapNotNull { PictureFileUtils.getPath(this, it) }
                .forEach { manager.selectedFiles.add(File(it)) }
            setResult(if (result.resultCode == Activity.RESULT_OK && uris.isNotEmpty()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
        // Skipped when the activity is recreated, so the picker is not opened a second time.
        if (savedInstanceState == null) startActivityLauncher.launch(
            Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, manager.maxCount > 1)
        )
    }
}
