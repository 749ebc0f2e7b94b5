/*
 * Shows a label news fragment full screen with a back button. initData injects newsLabel from the
 * intent and pads the top bar for the status bar. It then fetches the fragment by route with a
 * bundle holding the label and a channel object, and switches it into fl_content. The audio player
 * is released when the activity is destroyed.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import router.RouterHelper
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import audioplayer.AudioPlayerManager

@Route(path = "/main/LabelNewsActivity")
open class LabelNewsActivity : BaseActivity<BasePresenter<*>>() {
    @BindView(R2.id.liner_bar)
    lateinit var container: LinearLayout

    @JvmField
    @BindView(R2.id.ic_back_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @Autowired(name = "KEY_NEWS_LABEL")
    var newsLabel: String? = null

    override fun getContentView(): Int {
        return R.layout.activity_news
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {
        // This must run first, so that newsLabel holds the intent extra before it is copied into
        // the fragment bundle below.
        RouterHelper.getInstance().inject(this)
        StatusBarUtils.setSystemStatusBar(this)
        StatusBarUtils.setPaddingSmart(this, container)
        leftBtn!!.setVisibility(View.VISIBLE)
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        leftBtn!!.setOnClickListener { v: View -> onBackClickListener(v) }
        val bundle = Bundle()
        bundle.putString("KEY_NEWS_LABEL", newsLabel)
        val channelBean = ChannelBean()
        // javaClass is the runtime class, so a subclass of this open activity sends its own simple
        // name as the channel id.
        channelBean.setId(javaClass.getSimpleName())
        channelBean.setChannelType(1)
        bundle.putParcelable("channel", channelBean)
        // The route result is cast to Fragment, so a route that returns anything else fails at
        // this line.
        val fragment = RouterHelper.getInstance().build("/news/fragment/LabelNewsFragment").with(bundle).navigation() as Fragment
        switchFragment(R.id.fl_content, fragment)
    }

    private fun onBackClickListener(v: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.release()
    }
}
