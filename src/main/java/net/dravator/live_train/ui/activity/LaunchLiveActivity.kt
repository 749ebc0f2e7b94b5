/*
 * Shows a pre-broadcast screen for the live item passed in as the "liveBean" extra: the title with
 * a state icon, the cover image and the start time. Its start button copies the item's id, style,
 * push URL and title, together with the current user id, into a LivePushSettingBean and routes to
 * the push activity with it.
 */
package net.dravator.live_train.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.allivepush.LivePushSettingBean
import com.dravator.basic.dao.model.response.live.NewsLiveBean
import app.imageloader.ImageLoaderFacade
import auth.UserSession
import click.guard.ColorUtils2
import net.dravator.live_train.R
import net.dravator.live_train.databinding.ActivityLauncherLiveBinding

@Route(path = "/live_train/activity/LauncherLiveActivity")
class LaunchLiveActivity : BaseViewBindingActivity<ActivityLauncherLiveBinding>() {

    /**
     * Read lazily on first use, so it is null when the extra is missing. Every use below is
     * null-safe.
     */
    val liveBean by lazy {
        intent.getParcelableExtra<NewsLiveBean>("liveBean")
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        StatusBarUtils.setDarkMode(this)
        StatusBarUtils.setColor(this, ColorUtils2.parseColor("#000000"))
        val state = liveBean?.state
        // The item's state picks the icon and whether the start button is shown. For example,
        // state 2 shows the button and gives ic_live_living2. State 3 gives the record icon but
        // leaves the button's visibility as the layout sets it. A null or unknown state gives no
        // icon.
        val drawable = when (state) {
            1 -> {
                binding.tvLauncherLive.visibility=View.VISIBLE
                ContextCompat.getDrawable(this,R.drawable.ic_live_notice)
            }
            2 -> {
                binding.tvLauncherLive.visibility=View.VISIBLE
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_live_living2
                )
            }
            3-> {
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_live_record
                )
            }
            else -> null
        }
        binding.ivBack.setOnClickListener { finish() }
        // When no icon was chosen, appendImage is not called, so the title text is not set by this
        // screen at all.
        drawable?.let {
            binding.tvTitle.appendImage(liveBean?.title, it)
        }
        ImageLoaderFacade.newBuilder(this)
            .placeholder(R.drawable.vc_default_image_16_9)
            .load(liveBean?.videoCover)
            .into(binding.ivImg)
        binding.tvStartTime.text = getString(R.string.live_begin_time_format, liveBean?.begintime)
        // Both colour arguments are the theme colour, and 20dp is converted to pixels first.
        binding.tvLauncherLive.background = ColorUtils2.createRoundRectDrawable(0,
            AppThemeInstance.getInstance().getThemeColorRes(),
            AppThemeInstance.getInstance().getThemeColorRes() ,
            SizeUtils.dp2px(20f))
        binding.tvLauncherLive.setOnClickListener {
            // The button does nothing without an item. Because liveBean is a lazy value, it cannot
            // change between this null check and the !! reads below.
            liveBean?.let {
                val livePushSettingBean = LivePushSettingBean()
                livePushSettingBean.id = liveBean!!.id
                livePushSettingBean.liveStyle = liveBean!!.liveStyle
                // These are fixed values, set the same way whatever the item's state is.
                livePushSettingBean.liveType = 2
                livePushSettingBean.pushStreamUrl = it.pushUrl
                livePushSettingBean.reporterId = UserSession.getInstance().userId
                livePushSettingBean.resolution = "lp_hd"
                livePushSettingBean.liveTitle =it.title
                val bundle = Bundle()
                // The setting travels in the bundle under this key to the route path given to
                // AppNavigator.
                bundle.putParcelable("ALI_LIVE_PUSH_SETTING", livePushSettingBean)
                AppNavigator.navigateTo("/al_live_push/activity/AliLivePushActivity", bundle)
            }
        }
    }

}
