/*
 * Hosts one InteractionTopicFragment in fl_container under a visible title bar showing the title
 * taken from the intent. The title, plate code and page style are read lazily from intent extras
 * and repacked into the fragment's arguments. The fragment is created through its ARouter route.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseTitleActivity
import net.dravator.topics.R
import net.dravator.topics.databinding.ActivityPlateDetailBinding
import net.dravator.topics.fragment.InteractionTopicFragment

/**
 * @desc 选题 -- 版块
 */
@Route(path = "/topics/PlateDetailActivity")
class PlateDetailActivity : BaseTitleActivity<ActivityPlateDetailBinding>() {

    /**
     * Missing extras become an empty string or 0 instead of null.
     */
    private val middleTitleName by lazy { intent?.getStringExtra("TOPIC_TITLE")?:"" }
    private val topicCode by lazy { intent?.getStringExtra("PLATE_CODE")?:"" }
    private val pageStyle by lazy { intent?.getIntExtra("PAGE_STYLE",0)?:0 }


    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle(middleTitleName)
        titleBar.setLeftButton(0, R.mipmap.ic_back_black, { v -> onBackClick(v) })
        bottomBar.visibility = View.GONE

        val bundle = Bundle()
        bundle.apply {
            putString("PLATE_CODE", topicCode)
            // The TOPIC_TITLE extra is passed to the fragment under a different key, PLATE_NAME.
            putString("PLATE_NAME", middleTitleName)
            putInt("PAGE_STYLE", pageStyle)
        }

        // The hard cast throws if the route yields nothing or a different type.
        val topFragment =
            ARouter.getInstance()
                .build("/topics/InteractionTopicFragment")
                .with(bundle)
                .navigation() as InteractionTopicFragment
        replaceFragment(R.id.fl_container, topFragment)
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
