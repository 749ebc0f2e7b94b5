package com.dravator.rmcb.work.fragment

import androidx.core.os.bundleOf
import com.dravator.rmcb.work.network.response.FastManuscriptListResult
import com.dravator.rmcb.work.network.viewmodel.myManuscriptList

/**
 * One tab of "my manuscripts": the user's fast manuscripts of one state (0 all, 1 first draft,
 * 2 pending review, 3 published, 4 offline), paged; a tap opens the manuscript.
 */
class MyManuscriptListFragment : FastManuscriptListFragment() {

    override suspend fun page(): FastManuscriptListResult = repository.myManuscriptList(pageNum, index)

    companion object {
        @JvmStatic
        fun newInstance(index: Int) = MyManuscriptListFragment().apply {
            arguments = bundleOf("index" to index)
        }
    }
}
