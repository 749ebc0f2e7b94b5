package net.dravator.topics.fragment

import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import net.dravator.topics.viewmodel.SideViewModel

/**
 * The "nearby" page of the strait-circle tab: the posts of the nearby plate, page by page.
 */
@Route(path = "/topics/SideFragment")
class SideFragment : UserPostListFragment() {

    private val sideViewModel: SideViewModel by viewModels()

    override fun requestData() {
        sideViewModel.getPostListByCode(pageNum, PLATE_CODE).observe(this) { showPage(it) }
    }

    companion object {
        /** The plate of nearby posts, as the tab's publish button names it. */
        const val PLATE_CODE = "shenbian"
    }
}
