/*
 * Shows the full list behind a style card's more link. The card arrives through ARouter, its title
 * fills the header, and the card's type picks which list fragment fills the body. The page also
 * answers video share events by opening the share dialog for the shared article.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 样式卡片点击更多跳到的页面
 */
@Route(path = "/main/styleCardMoreActivity")
open class StyleCardMoreActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Filled from the route's extras by ARouter.inject at the start of initData.
     */
    @Autowired
    lateinit var styleCardBean: StyleCardBean

    @BindView(R2.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    override fun getContentView(): Int {
        return R.layout.activity_style_card
    }

    override fun initData() {
        // This call must come first, because reading the lateinit styleCardBean before injection
        // would throw.
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        val title: String? = styleCardBean.title
        // A non-empty title may carry HTML markup and is reduced to plain text, so <b>News</b>
        // shows as News. A null or empty title is shown unchanged.
        val titleDisplay = if (!TextUtils.isEmpty(title)) {
            Html.fromHtml(title).toString()
        } else {
            title
        }
        titleTv.text = titleDisplay
        titleTv.visibility = View.VISIBLE
        leftBtn.setOnClickListener { finish() }

        // 卡片类型 2、5 打开新闻列表，3 打开短视频列表
        if (styleCardBean.cardType == 2 || styleCardBean.cardType == 5) {
            val bundle = Bundle()
            val channelBean = ChannelBean()
            channelBean.id = styleCardBean.channelId
            channelBean.jsonPath = styleCardBean.jsonPath
            // The channel type is 2 for card type 2 and 0 for card type 5. Both card types also
            // pass the card itself to NewsFragment next to the channel.
            channelBean.channelType = if (styleCardBean.cardType == 2) 2 else 0
            bundle.putParcelable("channel", channelBean)
            bundle.putParcelable("styleCardBean", styleCardBean)

            val fragment = ARouter.getInstance().build("/news/fragment/NewsFragment")
                .with(bundle)
                .navigation() as Fragment?
            switchFragment(R.id.fl_body_search, fragment)

        } else if (styleCardBean.cardType == 3) {
            // Short video cards pass only the card itself. For any card type other than 2, 3 or 5,
            // the body stays empty.
            val fragment = ARouter.getInstance()
                .build("/main/NewsShortVideoFragment")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation() as Fragment?

            switchFragment(R.id.fl_body_search, fragment)
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoShareEvent?) {
        // Runs on the main thread for each posted VideoShareEvent, and a null event is ignored.
        // The share info is built from the article, and its type and id are then set explicitly
        // from the article's content type and id before the dialog opens.
        event?.let {
            val bean = it.bean.articleBean
            val shareInfo: ShareInfo = ShareInfo.getShareInfo(bean)
            shareInfo.type = bean.contentType
            shareInfo.id = bean.id
            ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false)
        }
    }

}
