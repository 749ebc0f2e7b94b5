package com.dravator.rmcb.work.fragment

import androidx.core.os.bundleOf
import com.dravator.rmcb.work.network.response.FastManuscriptListResult
import com.dravator.rmcb.work.network.viewmodel.fastGetSubmitContentList
import com.dravator.rmcb.work.network.viewmodel.fastGetUnSubmitContentList

/**
 * One tab of "pending review": index 0 lists the fast manuscripts still being edited (not
 * submitted), index 1 those submitted for the user to review; a tap opens the manuscript.
 */
class PendingReviewManuscriptListFragment : FastManuscriptListFragment() {

    override suspend fun page(): FastManuscriptListResult =
        if (index == 0) repository.fastGetUnSubmitContentList("0", pageNum)
        else repository.fastGetSubmitContentList("0", pageNum)

    companion object {
        @JvmStatic
        fun newInstance(index: Int) = PendingReviewManuscriptListFragment().apply {
            arguments = bundleOf("index" to index)
        }
    }
}
