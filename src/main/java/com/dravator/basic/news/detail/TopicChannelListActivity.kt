/*
 * Shows a screen that hosts one topic's channel list fragment. initData fills topicBean from the
 * intent, sets up the title and back button, and then loads a fragment by router path and passes
 * topicBean on to it. The lifecycle callbacks forward back presses, pause, resume and destruction
 * to AudioPlayerManager, so audio playback follows this screen.
 */
package com.dravator.basic.news.detail

import presenter.BasePresenter
import router.RouterHelper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import state.AppStateUtils
import audioplayer.AudioPlayerManager

@Route(path = "/news/topicChannelList")
class TopicChannelListActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Filled by the generated injector from the "topicBean" extra. If that extra is missing it
     * stays null, and the fragment then receives a null parcelable.
     */
    @Autowired
    @JvmField
    var topicBean: NewsTopicBean? = null

    @BindView(R2.id.left_btn)
    @JvmField
    var leftBtn: ImageButton? = null

    @BindView(R2.id.title_tv)
    @JvmField
    var titleTv: TextView? = null

    override fun getContentView(): Int {
        return R.layout.activity_topic_detail
    }

    public override fun initData() {
        // Must run before the fragment is built, so topicBean holds the intent's value when it is
        // passed on.
        RouterHelper.getInstance().inject(this)
        // The !! calls assume ButterKnife bound title_tv and left_btn from activity_topic_detail,
        // and they throw NullPointerException if it did not.
        titleTv!!.visibility = View.VISIBLE
        titleTv!!.setText(R.string.news_special)
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        leftBtn!!.setOnClickListener { view -> onLeftClick(view) }
        // The cast throws ClassCastException if the route does not resolve to a Fragment.
        val fragment = RouterHelper.getInstance().build("/news/topicChannelListFragment")
                .withParcelable("topicBean", topicBean)
                .navigation() as Fragment
        switchFragment(R.id.fl_content, fragment)
    }

    private fun onLeftClick(v: View) {
        finish()
    }

    override fun onBackPressed() {
        // When the audio player consumes the back press, the activity stays open.
        if (AudioPlayerManager.handleBackPressed(this)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the app state says playback should not continue after
        // this screen is gone.
        if (!AppStateUtils.shouldKeepPlaying()) {
            AudioPlayerManager.release()
        }
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.onActivityResume()
    }
}
