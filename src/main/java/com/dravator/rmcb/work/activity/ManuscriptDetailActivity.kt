/*
 * Loads one library manuscript by the "id" extra on a background thread and, on a successful
 * reply, puts its title in the title bar and shows the whole reply in an AudioDetailFragment
 * inside the container. A failed reply or a thrown exception only shows a toast and leaves the
 * container empty.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.work.fragment.detail.AudioDetailFragment
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A manuscript of the library ("id"): its title, description and attachment.
 */
@Route(path = "/work/activity/ManuscriptDetailActivity")
class ManuscriptDetailActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun getTitleText(): String = getString(R.string.rmcb_manuscript_detail)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // A missing extra becomes an empty id, which is still sent in the request.
        val id = intent.getStringExtra("id").orEmpty()
        lifecycleScope.launch {
            try {
                val detail = withContext(Dispatchers.IO) { WorkRepository().manuscriptDetail(id) }
                if (!detail.isSuccess) {
                    ToastUtils2.show(detail.msg)
                    return@launch
                }
                // A null title keeps the text from getTitleText.
                detail.manus.title?.let { titleBar.setTitle(it) }
                // commitAllowingStateLoss lets the swap go through even if the reply arrives after
                // the activity has saved its state.
                supportFragmentManager.beginTransaction()
                    .replace(binding.flContent.id, AudioDetailFragment.newInstance(detail))
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                ToastUtils2.show(e.message)
            }
        }
    }
}
