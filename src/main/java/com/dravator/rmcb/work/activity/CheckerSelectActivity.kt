/*
 * Fetches the audit user list from CentralViewModel. On success, it maps each commAuditList
 * entry's id and username to a CheckerBean and shows them in a CheckerListFragment in select mode.
 * The "checkerIds" extra is passed through unchanged as the preselection. An error result only
 * shows its message as a toast, and no list appears.
 */
package com.dravator.rmcb.work.activity

import android.os.Bundle
import androidx.activity.viewModels
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.work.fragment.CheckerListFragment
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.response.CheckerBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

/**
 * Picks the reviewers of a manuscript among the common reviewers; "checkerIds" are shown picked.
 * The list returns "ids", "names" and "type" with RESULT_OK.
 */
@Route(path = "/work/activity/CheckerSelectActivity")
class CheckerSelectActivity : BaseTitleActivity<XinhuaActivityFragmentContainerBinding>() {

    private val viewModel by viewModels<CentralViewModel>()

    override fun getTitleText(): String = "选择审核人"

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val checkerIds = intent.getStringExtra("checkerIds").orEmpty()
        viewModel.getAuditUserList().observe(this) {
            if (it is Result.Success) {
                // Null data or a null list yields an empty list, so the fragment is still shown,
                // just with no rows.
                val checkers = it.data?.commAuditList.orEmpty().map { c -> CheckerBean(c.id, c.username) }
                // replace is used, so a repeated Success emission swaps in a fresh fragment
                // instead of stacking another.
                supportFragmentManager.beginTransaction()
                    .replace(binding.flContent.id, CheckerListFragment.createInstance(CheckerListFragment.TYPE_SELECT, checkers, checkerIds))
                    .commitAllowingStateLoss()
            } else if (it is Result.Error) {
                ToastUtils2.show(it.msg)
            }
        }
    }
}
